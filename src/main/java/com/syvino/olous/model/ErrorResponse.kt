/*
 * Gson-mapped form errors, where each key holds the messages for one field and non_field_errors
 * holds general messages. The object is Parcelable. writeToParcel writes the twelve arrays in
 * constructor order, and createFromParcel reads them back in that same order.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is an Array, so the data class equals and hashCode compare these by reference and
 * not by their messages.
 */
data class ErrorResponse(
        @SerializedName("username") val usernameError : Array<String>,
        @SerializedName("email") val emailError : Array<String>,
        @SerializedName("password1") val password1Error : Array<String>,
        @SerializedName("password2") val password2Error : Array<String>,
        @SerializedName("first_name") val firstNameError : Array<String>,
        @SerializedName("last_name") val lastNameError : Array<String>,
        @SerializedName("profile_image") val profileImageError : Array<String>,
        @SerializedName("birthday") val birthdayError : Array<String>,
        @SerializedName("about") val aboutError : Array<String>,
        @SerializedName("city") val cityError : Array<String>,
        @SerializedName("phone") val phoneError : Array<String>,
        @SerializedName("non_field_errors") val nonFieldErrors : Array<String>
) : Parcelable{

    /**
     * Gson does not enforce Kotlin non-null types, so a key missing from the JSON leaves its array
     * null. The array is then written as null, and createFromParcel reads it back as empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor's parameter order, because createFromParcel
        // rebuilds the object by position alone.
        parcel.writeStringArray(usernameError)
        parcel.writeStringArray(emailError)
        parcel.writeStringArray(password1Error)
        parcel.writeStringArray(password2Error)
        parcel.writeStringArray(firstNameError)
        parcel.writeStringArray(lastNameError)
        parcel.writeStringArray(profileImageError)
        parcel.writeStringArray(birthdayError)
        parcel.writeStringArray(aboutError)
        parcel.writeStringArray(cityError)
        parcel.writeStringArray(phoneError)
        // nonFieldErrors is written last and so fills the twelfth constructor argument on read.
        parcel.writeStringArray(nonFieldErrors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            // Kotlin evaluates arguments left to right, so the nth createStringArray call fills
            // the nth parameter. For example, a null password2 array written fourth comes back as
            // an empty array in password2Error.
            return ErrorResponse(
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray(),
                    parcel.createStringArray() ?: emptyArray())
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
