/*
 * Models a headline parsed from JSON: the init block fills the title, url, content, international
 * flag and media list. It offers a one-row list for the normal feed and another for the fullscreen
 * view.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.viewHolders.HolderItems.Headlines
import com.syvino.olous.viewHolders.HolderItems.HeadlinesFullscreen

import org.json.JSONObject

class HeadlineModel(json: JSONObject? = null) : BaseModel(json)  {

    var title : String = ""
    var url : String? = null
    var content : String = ""
    var medias = ArrayList<Media>()
    /**
     * parseJsonToModel does not read this field, so it stays 0 after parsing.
     */
    var view_count : Int = 0
    var is_international : Boolean = false

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        title = getStringFromJson("title")
        url = getStringFromJson("url")
        content = getStringFromJson("content")
        is_international = getBoolFromJson("is_international")
        // The list is reset first, so parsing the same object again does not append duplicate
        // media.
        medias = arrayListOf()
        // isNull is true for both a missing key and a JSON null, so either leaves an empty list.
        // An element that is not an object makes getJSONObject throw.
        if(!json.isNull("medias")) {
            json.getJSONArray("medias").let { arr ->
                val len = arr.length()
                for (i in 0..len-1) {
                    val obj = arr.getJSONObject(i)
                    val model: Media = Media(obj)
                    medias.add(model)
                }
            }
        }
    }

    override fun getFeedItems(): java.util.ArrayList<BaseItem> {
        var feedItems = arrayListOf<BaseItem>()

        feedItems.add(Headlines(this, getId()))

        return feedItems
    }

    fun getFullscreenFeedItems() : java.util.ArrayList<BaseItem> {

        var feedItems = arrayListOf<BaseItem>()
        feedItems.add(HeadlinesFullscreen(this, getId()))
        return feedItems

    }

    /**
     * Placed after the property initializers so that their defaults do not overwrite the parsed
     * values.
     */
    init {
        json?.let {
            this.parseJsonToModel(it)
        }
    }

}
