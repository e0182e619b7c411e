/*
 * Holds a place as address text, region codes and coordinates, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order: four strings, two doubles, two strings.
 */
package com.syvino.olous.ui.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * Olous Place
 */
data class OlousPlace(
    var address: String,
    var city: String,
    var country: String,
    var country_iso: String,
    var lat: Double,
    var lng: Double,
    var state: String,
    var state_iso: String
) : Parcelable {

    /**
     * Reads fields in write order. The non-null assertions throw if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(country_iso)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(state)
        parcel.writeString(state_iso)
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<OlousPlace> {
        override fun createFromParcel(parcel: Parcel): OlousPlace {
            return OlousPlace(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<OlousPlace?> {
            return arrayOfNulls(size)
        }
    }
}
