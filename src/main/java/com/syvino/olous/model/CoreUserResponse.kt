package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoreUserResponse(
    @SerializedName("token")
    val token: Token,
    @SerializedName("user")
    val user: Author
):Parcelable {
    /**
     * Reads must follow the write order in writeToParcel: token's fields inline with no class
     * header, then user as a tagged parcelable. The !! throws if user was written as null.
     */
    constructor(parcel: Parcel) : this(
        Token(parcel.readString()!!, parcel.readString()!!),
        parcel.readParcelable(CoreUserResponse::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Token is written without a type header, as its two strings (access, refresh), so the
        // constructor reads those two strings back directly.
        token.writeToParcel(parcel, flags)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreUserResponse> {
        override fun createFromParcel(parcel: Parcel): CoreUserResponse {
            return CoreUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<CoreUserResponse?> {
            return arrayOfNulls(size)
        }
    }

}
