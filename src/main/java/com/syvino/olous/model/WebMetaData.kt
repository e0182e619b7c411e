/*
 * Holds link preview metadata and makes it Parcelable so it can pass between Android components,
 * writing and reading its five strings in one fixed order.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

data class WebMetaData(
        var title: String,
        var description: String,
        var image :String,
        var url: String,
        var type: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebMetaData> {
        /**
         * The reads must follow the write order in writeToParcel, and the non-null asserts hold
         * because every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): WebMetaData {
            return WebMetaData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WebMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android runtime looks up when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WebMetaData> = Creator()
    }
}
