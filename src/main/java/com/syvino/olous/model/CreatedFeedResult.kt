/*
 * Holds one feed post, filled by Gson from the JSON keys named in its annotations, and lets it
 * travel between Android components as a Parcelable. The private constructor reads values in
 * exactly the order writeToParcel writes them, so any field change must be made in both places.
 * The author is nested inline through User's own write and create calls, and medias is written as
 * a presence flag, then a count, then each item.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreatedFeedResult(
    @SerializedName("id") val id: String,
    @SerializedName("author") val author: User,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("content") val content: String,
    @SerializedName("created_at") val created_at: String,
    @SerializedName("updated_at") val updated_at: String,
    @SerializedName("medias") val medias: ArrayList<Media>?,
    @SerializedName("likedByUser") val likedByUser:Boolean,
    @SerializedName("numberOfLikes") val numberOfLikes:Int,
    @SerializedName("numberOfComments") val numberOfComments:Int,
    @SerializedName("numberOfMedias") val numberOfMedias:Int,
    @SerializedName("uri") val uri:String
) : Parcelable {
    /**
     * Every readString is forced non-null, so a parcel written with a null string in any of these
     * positions would throw here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        User.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt()==0) null else {
            // The count is only present when the flag read just before was nonzero.
            val size = parcel.readInt()

            ArrayList<Media>(size).apply {
                for(i in 0 until size)
                   // The class loader lets readParcelable resolve Media; a null entry throws
                   // because of the non-null assertion.
                   add(parcel.readParcelable(CreatedFeedResult::class.java.classLoader)!!)
            }
        },
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // No type header is written for the author, which is why the constructor reads it back
        // with User.CREATOR directly.
        author.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(content)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        // The flag keeps null apart from an empty list: null writes 0, while an empty list writes
        // 1 and then a size of 0.
        if(medias==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(medias.size)
            // map is used only for its side effect of writing each media in list order.
            medias.map{
                parcel.writeParcelable(it,flags)
            }
        }

        // Parcel has no boolean write here, so true becomes 1 and the constructor reads any
        // nonzero value as true.
        parcel.writeInt(if(likedByUser) 1 else 0)

        parcel.writeInt(numberOfLikes)
        parcel.writeInt(numberOfComments)
        parcel.writeInt(numberOfMedias)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which the companion
     * object's name provides.
     */
    companion object CREATOR : Parcelable.Creator<CreatedFeedResult> {
        override fun createFromParcel(parcel: Parcel): CreatedFeedResult {
            return CreatedFeedResult(parcel)
        }

        override fun newArray(size: Int): Array<CreatedFeedResult?> {
            return arrayOfNulls(size)
        }
    }
}
