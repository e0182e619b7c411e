/*
 * Holds a timeline call-to-action read from JSON. When the constructor gets JSON, it calls
 * parseJsonToModel. That method lets the base class parse first and then copies each property from
 * its key. Without JSON, every property keeps its default.
 */
package com.syvino.olous.model

import org.json.JSONObject

class CTATimelineModel : BaseModel {

    var type: Int = 0
    var url: String = ""
    var show_actionbar: Boolean = false
    var action_button_title: String = ""
    var title: String = ""
    var cta_content: String = ""
    var header_title: String = ""
    var add_token : Boolean = false
    var shareable_url: Boolean = false
    var promoted_title: String = ""

    constructor(json: JSONObject? = null) : super(json) {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        type = getIntFromJson("type")
        url = getStringFromJson("url")
        show_actionbar = getBoolFromJson("show_actionbar")
        action_button_title = getStringFromJson("action_button_title")
        title = getStringFromJson("title")
        cta_content = getStringFromJson("cta_content")
        header_title = getStringFromJson("header_title")
        // This is the only property whose JSON key, "add_token_to_url", differs from its own name.
        add_token = getBoolFromJson("add_token_to_url")
        shareable_url = getBoolFromJson("shareable_url")
        promoted_title = getStringFromJson("promoted_title")
    }
}
