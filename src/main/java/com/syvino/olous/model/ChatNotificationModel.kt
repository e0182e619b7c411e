/*
 * Models a chat request notification parsed from JSON. The model is shown in the feed as two rows.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.ChatNotificationItem
import com.syvino.olous.viewHolders.HolderItems.DividerItem

import java.util.ArrayList

import org.json.JSONObject

class ChatNotificationModel : BaseModel {
    /**
     * Each notification adds two feed rows, the item and then a divider, both keyed by id.
     */
    override fun getFeedItems(): ArrayList<BaseItem> {
        var items = ArrayList<BaseItem>()
        items.add(ChatNotificationItem(this, id))
        items.add(DividerItem(this, id))

        return items
    }

    /**
     * The sender is kept as an unparsed JSONObject.
     */
    var fromUserObject: JSONObject? = null
    var requestId: String? = null
    var toUser: String? = null
    var isAccepted: Boolean = false

    /**
     * A null JSON skips parsing, so these fields keep their defaults.
     */
    constructor(json: JSONObject? = null) : super(json) {
        if (json != null) {
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        this.fromUserObject = getObjectFromJson("from_user")
        // requestId is read from the "id" key, and isAccepted comes from "accepted".
        this.requestId = getStringFromJson("id")
        this.toUser = getStringFromJson("to_user")
        this.isAccepted = getBoolFromJson("accepted")
    }
}
