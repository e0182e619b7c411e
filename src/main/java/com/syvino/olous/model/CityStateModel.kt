/*
 * Holds one city or state parsed from JSON and turns it into list rows for search screens. The
 * constructor parses a non-null JSON argument through parseJsonToModel, which runs the base parse
 * and then copies string fields. Each getter pairs a row item with a DividerItem, and both items
 * carry this model and its id.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.DividerItem
import com.syvino.olous.viewHolders.HolderItems.SearchCityState
import com.syvino.olous.viewHolders.HolderItems.SearchRequirementSubCategory

import org.json.JSONObject

class CityStateModel(json: JSONObject? = null): BaseModel(json) {


    var name ="";
    var state_code = "";
    var country_iso2 ="";
    var latitude ="";
    var longitude ="";
    var phone_code ="";
    var capital ="";
    var currency ="";


    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)

        name = getStringFromJson("name")
        // The JSON keys differ from the field names here: state_code reads "state_iso" and
        // country_iso2 reads "iso2".
        state_code = getStringFromJson("state_iso")
        country_iso2 = getStringFromJson("iso2")
        latitude = getStringFromJson("latitude")
        longitude = getStringFromJson("longitude")
        phone_code = getStringFromJson("phone_code")
        capital = getStringFromJson("capital")
        currency = getStringFromJson("currency")

    }


    /**
     * The list is built anew on each read, so every caller gets its own two-item list.
     */
    val searchContent: ArrayList<BaseItem>
        get(){
            var list = ArrayList<BaseItem>()
            list.add(SearchCityState(this,this.id))
           list.add(DividerItem(this,this.id))
            return list
        }

    val subCategoryContent: ArrayList<BaseItem>
        get() {
            var list = ArrayList<BaseItem>()
            list.add(SearchRequirementSubCategory(this,this.id))
            list.add(DividerItem(this,this.id))
            return list
        }

    /**
     * This block sits after the property initializers, so their empty-string defaults cannot
     * overwrite the parsed values.
     */
    init {
        json?.let {
            parseJsonToModel(it)
        }
    }
}
