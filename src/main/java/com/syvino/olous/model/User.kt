/*
 * Holds a user profile that Gson fills from JSON, with each @SerializedName giving the JSON key
 * for its property, and that Android can pass between components as a Parcelable. writeToParcel
 * writes every field in one fixed order, and Creator.createFromParcel reads them back in that same
 * order to rebuild an equal User. The companion CREATOR exposes that Creator to the Android
 * runtime. Counts are kept as nullable strings, and the category, sector and interest fields are
 * nullable lists of Long ids.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * is_following is the only var here, so it is the only field that can change after the object is
 * built; because this is a data class, changing it also changes equals and hashCode.
 */
data class User(
    @SerializedName(value = "is_admin")
    val is_admin: Boolean,

    @SerializedName(value = "is_chat_enabled")
    val is_chat_enabled: Boolean,

    @SerializedName(value = "is_following")
    var is_following: Boolean,

    @SerializedName(value = "email")
    val email: String?,

    @SerializedName(value = "first_name")
    val first_name: String,

    @SerializedName(value = "last_name")
    val last_name: String,

    @SerializedName(value = "username")
    val username: String?,

    @SerializedName(value = "id")
    val id: String,

    @SerializedName(value = "last_login")
    val last_login: String?,

    @SerializedName(value = "profile_image")
    val profile_image: String?,

    @SerializedName(value = "followers_count")
    val followers_count: String?,

    @SerializedName(value = "following_count")
    val following_count: String?,

    @SerializedName(value = "posts_count")
    val posts_count: String?,

    @SerializedName(value = "birthday")
    val birthday: String?,

    @SerializedName(value = "about")
    val about: String?,

    @SerializedName(value = "phone")
    val phone: String?,

    @SerializedName(value = "city")
    val city: String?,

    @SerializedName(value = "portfolio_video_url")
    val portfolioVideoUrl: String?,

    @SerializedName(value = "designation")
    val designation: String?,

    @SerializedName(value = "profession_cat")
    val professionCat: List<Long>?,

    @SerializedName(value = "document_count")
    val document_count: Long,

    @SerializedName(value = "profession_sub_cats")
    val professionSubCats: List<Long>?,

    @SerializedName(value = "sectors")
    val sectors: List<Long>?,

    @SerializedName(value = "sub_sectors")
    val subSectors: List<Long>?,

    @SerializedName(value = "interests")
    val interests: List<Long>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (is_admin) 1 else 0)
        parcel.writeInt(if (is_chat_enabled) 1 else 0)
        parcel.writeInt(if (is_following) 1 else 0)
        // writeString accepts null, so nullable strings such as email come back as null after the
        // round trip.
        parcel.writeString(email)
        // first_name, last_name and id must not be null here, because createFromParcel asserts
        // them with !! and would throw on a null.
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(username)
        parcel.writeString(id)
        parcel.writeString(last_login)
        parcel.writeString(profile_image)
        parcel.writeString(followers_count)
        parcel.writeString(following_count)
        parcel.writeString(posts_count)
        parcel.writeString(birthday)
        parcel.writeString(about)
        parcel.writeString(phone)
        parcel.writeString(city)
        parcel.writeString(portfolioVideoUrl)
        parcel.writeString(designation)
        
        // Each list is written as a presence flag, then its size and items
        professionCat?.let {
            // For example, professionCat = [3, 7] writes 1, 2, 3L, 7L, while null writes only 0;
            // an empty list writes 1, 0, so empty and null stay distinct.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> parcel.writeLong(item) }
        } ?: parcel.writeInt(0)
        
        // document_count sits between the first and second lists, and createFromParcel reads it at
        // the same position.
        parcel.writeLong(document_count)
        
        professionSubCats?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> parcel.writeLong(item) }
        } ?: parcel.writeInt(0)
        
        sectors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> parcel.writeLong(item) }
        } ?: parcel.writeInt(0)
        
        subSectors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> parcel.writeLong(item) }
        } ?: parcel.writeInt(0)
        
        interests?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> parcel.writeLong(item) }
        } ?: parcel.writeInt(0)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads fields strictly in the order writeToParcel wrote them; any reordering on either
         * side shifts every later read and yields wrong values or an exception.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
            is_admin = parcel.readInt() != 0,
            is_chat_enabled = parcel.readInt() != 0,
            is_following = parcel.readInt() != 0,
            email = parcel.readString(),
            first_name = parcel.readString()!!,
            last_name = parcel.readString()!!,
            username = parcel.readString(),
            id = parcel.readString()!!,
            last_login = parcel.readString(),
            profile_image = parcel.readString(),
            followers_count = parcel.readString(),
            following_count = parcel.readString(),
            posts_count = parcel.readString(),
            birthday = parcel.readString(),
            about = parcel.readString(),
            phone = parcel.readString(),
            city = parcel.readString(),
            portfolioVideoUrl = parcel.readString(),
            designation = parcel.readString(),
            professionCat = if (parcel.readInt() == 0) null else {
                // A flag of 0 gives null; otherwise the size is read first and that many longs
                // follow, so [3, 7] is read back as 2, then 3L and 7L.
                ArrayList<Long>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(parcel.readLong()) }
                }
            },
            document_count = parcel.readLong(),
            professionSubCats = if (parcel.readInt() == 0) null else {
                // Reached only after document_count has been read, which matches the write order.
                ArrayList<Long>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(parcel.readLong()) }
                }
            },
            sectors = if (parcel.readInt() == 0) null else {
                ArrayList<Long>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(parcel.readLong()) }
                }
            },
            subSectors = if (parcel.readInt() == 0) null else {
                ArrayList<Long>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(parcel.readLong()) }
                }
            },
            interests = if (parcel.readInt() == 0) null else {
                ArrayList<Long>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(parcel.readLong()) }
                }
            }
        )

        /**
         * Returns an array of nulls of the given size, which the framework fills when reading User
         * arrays.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
