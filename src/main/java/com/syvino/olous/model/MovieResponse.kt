/*
 * Carries an array of movies through a Parcel by writing the count and then each movie, so
 * createFromParcel can rebuild them in the same order.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MovieResponse(
    @SerializedName("movies")
    val movies: Array<Movie>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each movie is written inline through its own writeToParcel, with no type header, so reading
     * must call Movie.CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(movies.size)
        movies.forEach {
            it.writeToParcel(parcel, p1)
        }
    }

    companion object CREATOR : Parcelable.Creator<MovieResponse> {
        override fun createFromParcel(parcel: Parcel): MovieResponse {
            // The size read first sets how many movies are taken from the parcel.
            val size = parcel.readInt()
            return MovieResponse(Array(size) { Movie.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<MovieResponse?> {
            return arrayOfNulls(size)
        }
    }
}
