/*
 * Parses one notification from JSON, including its sender as an Author, and offers it to a list
 * either as a notification row or as a section header row. getFeedItems and addSectionHeader both
 * wrap the same model and id, so the caller chooses which row type to show.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.NotificationItem
import com.syvino.olous.viewHolders.HolderItems.NotificationSectionHeaderItem

import org.json.JSONObject

class NotificationModelNew(json: JSONObject? = null) : BaseModel(json) {

    var count = 0
    var action_object = ""
    /**
     * Starts as true, but parseJsonToModel overwrites it with the JSON value.
     */
    var is_read = true
    var media_type = 0
    var noti_message = ""
    var notification_message = ""
    var noti_type = ""
    var action_object_content = ""
    var receiver: String = ""
    var sender: String = ""
    var content: String = ""
    var actor: Author = Author()
    var post_id: String = ""

    init {
        if (json != null) {
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        action_object = getStringFromJson("action_object")
        is_read = getBoolFromJson("is_read")
        noti_message = getStringFromJson("noti_message")
        noti_type = getStringFromJson("noti_type")
        post_id = getStringFromJson("post_id")
        receiver = getStringFromJson("receiver")
        sender = getStringFromJson("sender")
        content = getStringFromJson("content")
        // The sender_author object is passed to Author as getObjectFromJson returns it.
        actor = Author(getObjectFromJson("sender_author"))
        count = getIntFromJson("count")
        notification_message = getStringFromJson("notification_message")
        action_object_content = getStringFromJson("action_object_content")

        // media_type arrives as a string, and any failure to parse it, such as an empty or
        // non-numeric value, gives 0.
        media_type = try {
            getStringFromJson("media_type").toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns exactly one NotificationItem for this model.
     */
    override fun getFeedItems(): ArrayList<BaseItem> {

        val itemArray = ArrayList<BaseItem>()
        itemArray.add(NotificationItem(this, this.getId()))
        return itemArray
    }


    /**
     * Returns one NotificationSectionHeaderItem built from this model, which is used as a header
     * row rather than a notification row.
     */
    fun addSectionHeader(): ArrayList<BaseItem> {

        val itemArray = ArrayList<BaseItem>()

        itemArray.add(NotificationSectionHeaderItem(this, this.getId()))

        return itemArray
    }
}
