/*
 * Parcelable paging wrapper holding a count, next and previous links and a list of FeedResult
 * items. The Gson annotations map the JSON keys, and writeToParcel and createFromParcel must keep
 * the same order: three strings, an item count, then that many parcelables.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocFeedResponse(
        @SerializedName("count") val count: String,
        @SerializedName("next") val next: String,
        @SerializedName("previous") val previous: String,
        @SerializedName("results") val results: List<FeedResult>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // The size goes ahead of the items so the reader knows how many parcelables follow; for
        // two results the parcel holds 2, then two entries.
        parcel.writeInt(results.size)
        for (result in results) {
            parcel.writeParcelable(result, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocFeedResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DocFeedResponse {
            // !! throws if a null string was written, so count must not be null when parceled.
            // A null next or previous link is read back as an empty string.
            val count = parcel.readString()!!
            val next = parcel.readString() ?: ""
            val previous = parcel.readString() ?: ""
            val size = parcel.readInt()
            // The capacity is sized to the count read from the parcel, so adding the items never
            // resizes the list.
            val results = ArrayList<FeedResult?>(size)
            repeat(size) {
                // This class's loader is passed so the FeedResult class can be found while
                // unparceling.
                results.add(parcel.readParcelable(DocFeedResponse::class.java.classLoader))
            }
            // The unchecked cast hands the read list over as List<FeedResult> without building a
            // second list.
            return DocFeedResponse(
                    count,
                    next,
                    previous,
                    results as List<FeedResult>)
        }

        override fun newArray(size: Int): Array<DocFeedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
