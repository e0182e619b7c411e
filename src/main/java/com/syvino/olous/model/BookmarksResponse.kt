package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Data class to hold the model for
 * bookmark response
 */
data class BookmarksResponse (

    @SerializedName("count")
    val count :String,

    @SerializedName("next")
    val next :String,

    @SerializedName("previous")
    val previous :String,

    @SerializedName("results")
    val results :List<Bookmark>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // The list size goes before the items so the reader knows how many items to read.
        parcel.writeInt(results.size)
        results.forEach { parcel.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<BookmarksResponse> {
        override fun createFromParcel(parcel: Parcel): BookmarksResponse {
            // The strings are read in the same order they were written. The `!!` calls below throw
            // if count was null; a null next or previous link is restored as an empty string.
            val count = parcel.readString()
            val next = parcel.readString()
            val previous = parcel.readString()
            val size = parcel.readInt()
            val list = ArrayList<Bookmark?>(size)
            repeat(size) {
                list.add(parcel.readParcelable<Bookmark>(BookmarksResponse::class.java.classLoader))
            }
            // Entries can be null if readParcelable returned null, so this cast does not guarantee
            // non-null items.
            @Suppress("UNCHECKED_CAST")
            return BookmarksResponse(count!!, next ?: "", previous ?: "", list as List<Bookmark>)
        }

        override fun newArray(size: Int): Array<BookmarksResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarksResponse> = Creator()
    }
}
