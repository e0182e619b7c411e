/*
 * Holds a book's id, the board it sits on and its bookmark, and lets Android pass this between
 * components through a Parcel. writeToParcel writes the id, then the board, then the bookmark, and
 * Creator reads them back in that same order, so the two must change together. The CREATOR field
 * exposes Creator under the name Android looks up when unparcelling.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response struct
 * of a book on a board
 */
data class BookToBoardResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("board")
    val boardResult: BoardResult,

    @SerializedName("bookmark")
    val bookmark: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(boardResult, flags)
        parcel.writeString(bookmark)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookToBoardResponse> {
        override fun createFromParcel(parcel: Parcel): BookToBoardResponse {
            // Each `!!` throws if that value was written as null, because the properties are
            // non-null.
            return BookToBoardResponse(
                parcel.readString()!!,
                parcel.readParcelable<BoardResult>(BookToBoardResponse::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookToBoardResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookToBoardResponse> = Creator()
    }
}
