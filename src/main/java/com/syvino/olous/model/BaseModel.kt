/*
 * Base for JSON-backed models: subclasses fill fields through parseJsonToModel, and string()
 * writes interface-specific values into the stored JSONObject before serializing it. Equality and
 * hashing use only id.
 */
package com.syvino.olous.model

import android.os.Parcel
import android.os.Parcelable
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Bookmarkable
import com.syvino.olous.interfaces.Commentable
import com.syvino.olous.interfaces.Likable
import org.json.JSONArray
import org.json.JSONObject

open class BaseModel : BaseInterface, Parcelable {

    override var json: JSONObject = JSONObject()
    override var id: String = ""
    /**
     * The JVM name idValue avoids a clash with the getId accessor generated for the id property.
     */
    @JvmName("idValue") fun getId() = id
    override var created_at: String = ""
    override var updated_at: String = ""

    // The JSON is not parsed here; subclasses do that in their own constructors.
    @JvmOverloads
    constructor(json: JSONObject? = null)

    /**
     * Stores json first, because the lookups below take only a key.
     */
    open fun parseJsonToModel(json: JSONObject) {
        this.json = json
        this.id = getStringFromJson("id")
        this.updated_at = getStringFromJson("updated_at")
        this.created_at = getStringFromJson("created_at")
    }

    override fun getFeedItems(): ArrayList<BaseItem> {
        return arrayListOf()
    }
    /**
     * Calls getFeedItems on each access, so subclass overrides show here too.
     */
    @get:JvmName("feedItemsValue") val feedItems get() = getFeedItems()

    /**
     * A model that is both Likable and Bookmarkable gets like_id, numberOfLikes and bookmark_id
     * written.
     */
    open fun string(): String {
        if (this is Likable) {
            write("like_id", json, getLike())
            write("numberOfLikes", json, numberOfLikes)
        }

        if (this is Commentable) {
            write("numberOfComments", json, numberOfComments)
        }

        if (this is Bookmarkable) {
            write("bookmark_id", json, bookmark)
        }

        // Copies responsibilities into a JSONArray before writing it.
        if (this is CVEducationModel) {
            val responsibility = JSONArray()
            responsibilities.forEach {
                responsibility.put(it)
            }
            write("responsibilities", json, responsibility)
        }

        return json.toString()
    }

    /**
     * Models with the same id are equal whatever their other fields, and hashCode uses id to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return other is BaseModel && this.id == other.id;
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = object : Parcelable.Creator<BaseModel> {
            override fun createFromParcel(parcel: Parcel) = BaseModel()
            override fun newArray(size: Int): Array<BaseModel?> = arrayOfNulls(size)
        }
    }
}
