/*
 * Models a company sub-category parsed from JSON and supplies its search rows. name and
 * category_id come from keys with the same names. isSelected is not read from JSON and starts as
 * false. getFeedItems returns a new list each call, holding a SearchRequirementSubCategory row
 * followed by a DividerItem.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.DividerItem
import com.syvino.olous.viewHolders.HolderItems.SearchRequirementSubCategory

import org.json.JSONObject

class CompanySubCategoryModel(json: JSONObject? = null): BaseModel(json) {

    var name = ""
    var category_id =""
    var isSelected = false


    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        name = getStringFromJson("name")
        category_id = getStringFromJson("category_id")
    }
    init {
        json?.let {
            parseJsonToModel(it)
        }
    }

    override fun getFeedItems(): ArrayList<BaseItem>
        {
            var list = ArrayList<BaseItem>()
            list.add(SearchRequirementSubCategory(this,this.id))
            list.add(DividerItem(this,this.id))
            return list
        }
}
