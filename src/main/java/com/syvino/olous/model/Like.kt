/*
 * Holds a like's id and deletion flag, filled by Gson from JSON and carried in Android Parcels.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Like(
    @SerializedName("id")
    var like_id: String,
    @SerializedName("is_deleted")
    var is_deleted: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(like_id)
        // Stored as 1 or 0; createFromParcel must read the id, then this int, in the same order.
        parcel.writeInt(if (is_deleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Like> {
        override fun createFromParcel(parcel: Parcel): Like {
            // Any nonzero int reads back as true.
            return Like(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Like?> {
            return arrayOfNulls(size)
        }
    }

}
