/*
 * Holds a board with its author and bookmark list, mapped from the JSON keys named in the
 * annotations, and moves it through a Parcel. writeToParcel and createFromParcel must keep the
 * same order: id, image, name, the author inline, the list size, each bookmark, then
 * bookmark_count. Reading in any other order would misread every later field.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewBoardResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("author")
    val author: User,
    @SerializedName("results")
    val results: List<Bookmark>,
    @SerializedName("bookmark_count")
    val bookmark_count: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
        // The author is written inline through User's own writer, which matches User.CREATOR on
        // the read side.
        author.writeToParcel(parcel, flag)
        parcel.writeInt(results.size)
        results.forEach {
            // writeParcelable stores the class name before each bookmark, so reading must use
            // readParcelable with a class loader.
            parcel.writeParcelable(it, flag)
        }
        parcel.writeInt(bookmark_count)
    }

    companion object CREATOR : Parcelable.Creator<NewBoardResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NewBoardResponse {
            // These strings were written from non-null fields, so the !! calls below hold for
            // parcels that this class wrote.
            val id = parcel.readString()
            val image = parcel.readString()
            val name = parcel.readString()
            val author = User.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // readParcelable can return null, so items are collected as nullable and then cast to
            // a non-null list.
            val data = ArrayList<Bookmark?>(size)
            for (i in 0 until size) {
                data += parcel.readParcelable<Bookmark>(NewBoardResponse::class.java.classLoader)
            }
            val bookmark_count = parcel.readInt()
            return NewBoardResponse(id!!, image!!, name!!, author, data as List<Bookmark>, bookmark_count)
        }

        override fun newArray(p0: Int): Array<NewBoardResponse?> {
            return arrayOfNulls(p0)
        }
    }
}
