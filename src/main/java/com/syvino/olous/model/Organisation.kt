/*
 * Holds an organisation record and carries it between Android components as a Parcelable. Gson
 * fills the fields by name, and SerializedName maps the snake_case keys. writeToParcel flattens
 * the fields in a fixed order and Creator.createFromParcel reads them back in exactly that order,
 * so adding or reordering a field means changing both methods together. CREATOR exposes the
 * Creator under the static name that Android's parcel code looks for.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Organisation(
    val id: String,
    val name: String,
    val address: String,
    val lat: String,
    val lng: String,
    val city: String,
    val listed: Boolean,
    val verified: Boolean,
    @SerializedName("is_edu_institute") val isEduInstitute: Boolean,
    val description: String,
    @SerializedName("org_image") val orgImage: String?,
    val sectors: List<Long>,
    @SerializedName("sub_sectors") val subSectors: List<Long>,
    @SerializedName("company_size") val companySize: String?,
    val website: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(address)
        out.writeString(lat)
        out.writeString(lng)
        out.writeString(city)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (listed) 1 else 0)
        out.writeInt(if (verified) 1 else 0)
        out.writeInt(if (isEduInstitute) 1 else 0)
        out.writeString(description)
        out.writeString(orgImage)
        // Each list is written as its size followed by its elements, so sectors [3, 7] becomes 2,
        // 3, 7; the reader uses the size to know how many longs to read.
        out.writeInt(sectors.size)
        sectors.forEach { out.writeLong(it) }
        out.writeInt(subSectors.size)
        subSectors.forEach { out.writeLong(it) }
        out.writeString(companySize)
        out.writeString(website)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Organisation> {
        override fun createFromParcel(parcel: Parcel): Organisation {
            val id = parcel.readString()
            val name = parcel.readString()
            val address = parcel.readString()
            val lat = parcel.readString()
            val lng = parcel.readString()
            val city = parcel.readString()
            val listed = parcel.readInt() != 0
            val verified = parcel.readInt() != 0
            val isEduInstitute = parcel.readInt() != 0
            val description = parcel.readString()
            // orgImage and companySize may be null and are passed through unchanged. Every other
            // string is asserted non-null below, so a null in any of them throws
            // NullPointerException.
            val orgImage = parcel.readString()
            val sectorsSize = parcel.readInt()
            val sectors = ArrayList<Long>(sectorsSize)
            repeat(sectorsSize) {
                sectors.add(parcel.readLong())
            }
            val subSectorsSize = parcel.readInt()
            val subSectors = ArrayList<Long>(subSectorsSize)
            repeat(subSectorsSize) {
                subSectors.add(parcel.readLong())
            }
            val companySize = parcel.readString()
            val website = parcel.readString()
            return Organisation(
                id!!,
                name!!,
                address!!,
                lat!!,
                lng!!,
                city!!,
                listed,
                verified,
                isEduInstitute,
                description!!,
                orgImage,
                sectors,
                subSectors,
                companySize,
                website!!
            )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<Organisation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organisation> = Creator()
    }
}
