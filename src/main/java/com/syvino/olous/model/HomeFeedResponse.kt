package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeFeedResponse(
    @SerializedName("count")
    val count: String,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("results")
    val results: List<FeedResult>
) : Parcelable {
    /**
     * The read order must mirror writeToParcel: three strings, a size, then that many results. The
     * !! throws if count was written as null; a null next or previous link reads back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        ArrayList<FeedResult>().apply {
            // The size written by writeToParcel drives the loop, so an empty list writes 0 and
            // reads none.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<FeedResult>(HomeFeedResponse::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // Size prefix needed by the reader. Do not reorder these writes.
        parcel.writeInt(results.size)
        for (result in results) {
            parcel.writeParcelable(result, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeFeedResponse> {
        override fun createFromParcel(parcel: Parcel): HomeFeedResponse {
            return HomeFeedResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomeFeedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
