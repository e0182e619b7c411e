/*
 * Header model holding a title and a users flag. Its feed is a single JobsListHeader row carrying
 * this model's id.
 */
package com.syvino.olous.model

import android.os.Parcelable

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.JobsListHeader

import org.json.JSONObject

class HeaderModel(json: JSONObject? = null) : BaseModel(json), Parcelable {

    var title = ""
    var isUsersHeader = false
    override fun getFeedItems(): java.util.ArrayList<BaseItem> {
        var feedItems = arrayListOf<BaseItem>()
        feedItems.add(JobsListHeader(this, getId()))
        return feedItems
    }

}
