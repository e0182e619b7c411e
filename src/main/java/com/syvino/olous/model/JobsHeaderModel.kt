/*
 * Model for the jobs list header, shown as a single JobsListHeader row tagged with this model's
 * id. The recommended flag starts false.
 */
package com.syvino.olous.model

import android.os.Parcelable

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.JobsListHeader

import org.json.JSONObject

class JobsHeaderModel(json: JSONObject? = null) : BaseModel(json), Parcelable {

    var recommended = false
    override fun getFeedItems(): java.util.ArrayList<BaseItem> {
        var feedItems = arrayListOf<BaseItem>()
        feedItems.add(JobsListHeader(this, getId()))
        return feedItems
    }

}
