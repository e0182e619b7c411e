/*
 * Represents a feed post that Gson fills from JSON and that Android can pass between components as
 * a Parcel. writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads
 * them back in exactly that order. Adding, removing or reordering a field therefore needs the same
 * change on both sides. The CREATOR companion lets the platform rebuild single posts and arrays of
 * them.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field except medias is non-null, so the Parcel constructor asserts each string and
 * parcelable it reads with !!.
 */
data class Post(
    override var id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("author")
    val author: Author,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("medias")
    var medias: ArrayList<Media>? = null,
    @SerializedName("likedByUser")
    val likedByUser: Boolean,
    @SerializedName("numberOfLikes")
    val numberOfLikes: Int,
    @SerializedName("numberOfComments")
    val numberOfComments: Int,
    @SerializedName("numberOfMedias")
    val numberOfMedias: Int,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("like_id")
    val like_id: String,
    @SerializedName("bookmark_id")
    val bookmark_id: String,
    @SerializedName("cover_image")
    val cover_image: String
) : BaseFeedResult, Parcelable {
    /**
     * Mirrors writeToParcel read for read; one mismatched step shifts every later value onto the
     * wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(Post::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.run {
            // A leading 0 marks a null media list, otherwise the size follows
            when (readInt()) {
                0 -> null
                else -> {
                    val temp  = arrayListOf<Media>()
                    // A size of 3 gives the range 1..3 and reads three medias; a size of 0 gives
                    // the empty range 1..0, so the result is an empty, non-null list.
                    for (index in (1..readInt())) {
                        val media: Media = parcel.readParcelable(Post::class.java.classLoader)!!
                        temp.add(media)
                    }
                    temp
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(content)
        parcel.writeParcelable(author, flags)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)

        // A null list writes only the 0 flag; a list [a, b] writes 1, then 2, then a and b.
        when (medias == null) {
            true -> parcel.writeInt(0)
            false -> {
                parcel.writeInt(1)
                parcel.run {
                    writeInt(medias!!.size)

                    medias!!.forEach{

                        writeParcelable(it, flags)

                    }
                }
            }
        }

        parcel.writeInt(if (likedByUser) 1 else 0)
        parcel.writeInt(numberOfLikes)
        parcel.writeInt(numberOfComments)
        // Written as stored and not derived from the medias list, so the two values can differ.
        parcel.writeInt(numberOfMedias)
        parcel.writeInt(if(isBookmarked) 1 else 0)
        parcel.writeString(uri)
        parcel.writeString(like_id)
        parcel.writeString(bookmark_id)
        parcel.writeString(cover_image)
    }

    /**
     * 0 means the flattened post carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds posts through the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            return Post(parcel)
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }

}
