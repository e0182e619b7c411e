package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of MovieResponse. Nothing reads a field of it, so it carries none; it is written to
 * and read from a parcel as an empty record.
 */
class Movie() : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            return Movie()
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }
}
