/*
 * Parses a bookmark from JSON into a model that wraps the bookmarked feed object, its author and a
 * type. It can then turn itself into a single feed item or back into a JSON string.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.BookmarkedtItem

import org.json.JSONObject

class Bookmark : BaseModel {
    var bookmark_type : Int= 1
    var bookmarkedObject : FeedResult = FeedResult()
    var authorid : String = ""

    constructor(json : JSONObject?=null) : super(json) {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        // The author and type are read only when "object_json" is present; otherwise they keep
        // their defaults, so a bookmark_type of 1 can mean the value was never parsed.
        if(getObjectFromJson("object_json")!=null) {
            getObjectFromJson("object_json")?.let { bookmarkedObject = FeedResult(it) }
            authorid = getStringFromJson("author")
            bookmark_type = getIntFromJson("clip_type")
        }
    }

    override fun getFeedItems() : ArrayList<BaseItem> {
        val feedItems: ArrayList<BaseItem> = ArrayList()
        feedItems.add(BookmarkedtItem(this, id))
        return feedItems
    }

    override fun string(): String {
        // The current bookmarkedObject is written back first, so changes made to it appear in the
        // output.
        write("object_json", json, JSONObject(bookmarkedObject.string()))
        return json.toString()
    }

}
