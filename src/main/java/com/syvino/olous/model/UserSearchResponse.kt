/*
 * Holds one page of a user search result (a count, next and previous links, and a list of Author
 * entries), mapped from JSON by Gson and carried as a Parcelable. Authors are written as a length
 * prefix followed by one writeParcelable entry each, which createFromParcel reads back in the same
 * order.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserSearchResponse(
    @SerializedName("count")
    val count: String,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("results")
    val results: List<Author>,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // Size prefix followed by each author as a parcelable
        parcel.writeInt(results.size)
        // writeParcelable also stores each author's class name, so the reader needs a class loader
        // that can resolve Author.
        for (author in results) {
            parcel.writeParcelable(author, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSearchResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserSearchResponse {
            // Reads mirror the write order, and count must have been written non-null. A null
            // next or previous link reads back as "".
            val count = parcel.readString()!!
            val next = parcel.readString() ?: ""
            val previous = parcel.readString() ?: ""
            val size = parcel.readInt()
            val list = ArrayList<Author?>(size)
            var i = 0
            while (i != size) {
                // Uses this class's loader to find the Author class named in the parcel.
                list.add(parcel.readParcelable(UserSearchResponse::class.java.classLoader))
                i++
            }
            // The cast checks no elements; it holds here because every written entry came from a
            // non-null Author.
            return UserSearchResponse(count, next, previous, list as List<Author>)
        }

        override fun newArray(size: Int): Array<UserSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
