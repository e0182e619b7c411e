/*
 * Describes a category or sector node mapped by Gson, with optional child lists of the same type,
 * and makes it Parcelable. writeToParcel writes the fields in a fixed order and recurses into the
 * children, and the Creator reads them back in exactly that order, so a change to one side must be
 * mirrored on the other.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(
    val id: Long,
    @SerializedName("display_string") val displayString: String,
    @SerializedName("sub_categories") val subCategories: List<Category>?,
    @SerializedName("sub_sectors") val subSectors: List<Category>?,
    val category: Long,
    val sector: Long,
    @SerializedName("is_org_sector") val isOrgSector: Boolean
) : Parcelable {
    /**
     * Returns false for both a null list and an empty one.
     */
    fun hasSubcategories(): Boolean = subCategories?.isNotEmpty() == true
    fun hasSubSectors(): Boolean = subSectors?.isNotEmpty() == true

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int): Unit = with(parcel) {
        writeLong(id)
        writeString(displayString)
        // Each nullable list is written as a flag (0 for null), then its size, then each child;
        // e.g. a null list and two sectors give 0, 1, 2, child, child.
        val subCategories = subCategories
        if (subCategories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(subCategories.size)
            subCategories.forEach { it.writeToParcel(parcel, flag) }
        }
        val subSectors = subSectors
        if (subSectors == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(subSectors.size)
            subSectors.forEach { it.writeToParcel(parcel, flag) }
        }
        writeLong(category)
        writeLong(sector)
        writeInt(if (isOrgSector) 1 else 0)
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category = with(parcel) {
            // Arguments are evaluated left to right, so the reads follow the write order.
            Category(
                readLong(),
                readString()!!,
                if (readInt() == 0) null else  readInt().let {  List(it){ CREATOR.createFromParcel(parcel) }},
                if (readInt() == 0) null else  readInt().let {  List(it){ CREATOR.createFromParcel(parcel) }},
                readLong(),
                readLong(),
                readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }




}
