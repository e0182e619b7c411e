/*
 * Carries one user-organisation record, read from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order, since a Parcel holds no field names; the nested Organisation is
 * stored inline through its own parcel methods.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserOrganisation(
    val id: String,
    val user: String,
    val org: Organisation,
    val designation: String,
    val address: String?,
    val department: String?,
    val degree: String?,
    val year: String?,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("is_edu_detail")
    val isEduDetail: Boolean,
    @SerializedName("current_org")
    val currentOrg: Boolean,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user)
        // Writes the Organisation's fields straight into this parcel with no type tag, so
        // createFromParcel must read it back with Organisation.CREATOR at exactly this point.
        org.writeToParcel(parcel, flags)
        parcel.writeString(designation)
        parcel.writeString(address)
        parcel.writeString(department)
        parcel.writeString(degree)
        parcel.writeString(year)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // Booleans go out as 1 or 0 and come back as true for any non-zero int.
        parcel.writeInt(if (isEduDetail) 1 else 0)
        parcel.writeInt(if (currentOrg) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOrganisation> {
        override fun createFromParcel(parcel: Parcel): UserOrganisation {
            return UserOrganisation(
                parcel.readString()!!,
                parcel.readString()!!,
                Organisation.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserOrganisation?> {
            return arrayOfNulls(size)
        }
    }
}
