/*
 * Holds a customer's requirement and contact details, read from a JSONObject through BaseModel's
 * get*FromJson helpers, and shows them in a feed as a single list item.
 */
package com.syvino.olous.model

import android.os.Parcelable
import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.CustomerRequirementList
import org.json.JSONObject

class CustomerRequirementModel(json: JSONObject? = null) : BaseModel(json), Parcelable {
    var country: String = ""
    var contact_name: String = ""
    var address: String = ""
    var city: String = ""
    var min_work_value: Int = 0
    var requirement: String = ""
    var country_code: String = ""
    var phone: String = ""
    var company_name: String = ""
    var state: String = ""
    var urgent: Boolean = false
    var lat: String = ""
    var lng: String = ""
    var timestamp: String = ""
    var email: String = ""

    /**
     * This block comes after the property declarations, so their defaults are set first and
     * parsing then replaces them. With a null json every field keeps its default.
     */
    init {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        // The parent call runs first and handles the inherited fields, including the id that
        // getFeedItems passes on.
        super.parseJsonToModel(json)
        country = getStringFromJson("country")
        contact_name = getStringFromJson("contact_name")
        address = getStringFromJson("address")
        city = getStringFromJson("city")
        min_work_value = getIntFromJson("min_work_value")
        requirement = getStringFromJson("requirement")
        country_code = getStringFromJson("country_code")
        phone = getStringFromJson("phone")
        company_name = getStringFromJson("company_name")
        state = getStringFromJson("state")
        urgent = getBoolFromJson("urgent")
        lat = getStringFromJson("lat")
        lng = getStringFromJson("lng")
        timestamp = getStringFromJson("timestamp")
        email = getStringFromJson("email")
    }

    /**
     * Always returns a list holding exactly one CustomerRequirementList, built from this model and
     * its id.
     */
    override fun getFeedItems(): ArrayList<BaseItem> {
        val list: ArrayList<BaseItem> = ArrayList()
        list.add(CustomerRequirementList(this, id))
        return list
    }
}
