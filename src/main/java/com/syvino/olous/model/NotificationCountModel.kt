/*
 * Parses the new and total counts for leads, jobs and events from JSON and turns the model into
 * feed rows. Only the event total affects getFeedItems; the other counts are just stored on the
 * model.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.NotificationEventItem

import org.json.JSONObject

class NotificationCountModel(json: JSONObject? = null) : BaseModel(json) {

    var new_leads_count = 0
    var new_jobs_count = 0
    var new_events_count = 0
    var total_events_count = 0
    var total_jobs_count = 0
    var total_leads_count = 0

    init {
        if (json != null) {
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        new_leads_count = getIntFromJson("new_leads_count")
        new_jobs_count = getIntFromJson("new_jobs_count")
        new_events_count = getIntFromJson("new_events_count")
        total_events_count = getIntFromJson("total_events_count")
        total_jobs_count = getIntFromJson("total_jobs_count")
        total_leads_count = getIntFromJson("total_leads_count")

    }

    /**
     * Returns a single NotificationEventItem bound to this model when total_events_count is
     * positive. When it is zero or negative, the list is empty, so no event row appears.
     */
    override fun getFeedItems(): ArrayList<BaseItem> {

        val itemArray = ArrayList<BaseItem>()

        if (total_events_count > 0) {
            itemArray.add(NotificationEventItem(this, this.getId()))
        }

        return itemArray
    }
}
