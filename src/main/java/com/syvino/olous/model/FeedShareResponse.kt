/*
 * Models a shared feed post. The constructor parses the base fields, the author and the nested
 * "post" object from JSON. getFeedItems then turns the share into ordered rows for a feed list.
 * User, action and divider rows take the share itself, while content, media, title, link and
 * share-content rows take the nested post. Every row carries this share's id.
 */
package com.syvino.olous.model

import android.content.Context

import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.MediaType
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.interfaces.Timeable
import com.syvino.olous.viewHolders.HolderItems.ActionItem
import com.syvino.olous.viewHolders.HolderItems.ContentItem
import com.syvino.olous.viewHolders.HolderItems.ContentTitleItem
import com.syvino.olous.viewHolders.HolderItems.DividerItem
import com.syvino.olous.viewHolders.HolderItems.ImageContentItem
import com.syvino.olous.viewHolders.HolderItems.ShareContentItem
import com.syvino.olous.viewHolders.HolderItems.UserItem
import com.syvino.olous.viewHolders.HolderItems.VideoContentItem
import com.syvino.olous.viewHolders.HolderItems.WebLinkItem

import org.json.JSONObject

class FeedShareResponse(json: JSONObject? = null) : BaseModel(json), Timeable, Authorable {

    var uri = ""
    override var author: Author = Author()
    /**
     * Starts as an empty FeedResult so getFeedItems can still read it when the JSON has no "post"
     * object.
     */
    var _post: FeedResult = FeedResult()

    override fun getFormatedTime(context: Context): String? {
        return super.getFormatedTime(context)
    }

    override fun setAuthor(json: JSONObject) {
        super.setAuthor(json)
    }

    /**
     * Returns created_at from the base model as stored, without the formatting getFormatedTime
     * applies.
     */
    override fun getOriginalTime(): String? {
        return created_at
    }

    /**
     * Rows come in this order: user, optional content, optional media, optional title, optional
     * link, then share content, action and divider. For example, a post with content "hi", no
     * media, an empty title and a non-empty url yields six rows: user, content, web link, share
     * content, action, divider.
     */
    override fun getFeedItems(): java.util.ArrayList<BaseItem> {
        var feedItems = arrayListOf<BaseItem>()

        feedItems.add(UserItem(this, getId()))
        // The == true check treats null content the same as empty content.
        if(_post.content?.isNotEmpty() == true)
            feedItems.add(ContentItem(_post, getId()))
        if(_post.numberOfMedias > 0) {
            // Only the first media decides the media row. MediaType.IMAGE adds an image row,
            // MediaType.VIDEO adds a video row, and any other type adds none.
            _post.medias?.get(0)?.let {
                if(it.mediaType == MediaType.IMAGE.type) {
                    feedItems.add(ImageContentItem(_post, getId()))
                }
                if(it.mediaType == MediaType.VIDEO.type) {
                    feedItems.add(VideoContentItem(_post, getId()))
                }
            }
        }
        // These three rows are built here but appended after the title and link rows, so they
        // always end the list.
        val actionItem = ActionItem(this, getId())
        val dividerItem = DividerItem(this, getId())
        val shareContentItem = ShareContentItem(_post, getId())

        if(_post.title.isNotEmpty()) {
            feedItems.add(ContentTitleItem(_post, getId()))
        }
        if(_post.url?.isNotEmpty() == true) {
            feedItems.add(WebLinkItem(_post, getId()))
        }
        feedItems.add(shareContentItem)
        feedItems.add(actionItem)
        feedItems.add(dividerItem)


        return feedItems
    }


    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        setAuthor(json)
        getObjectFromJson("post")?.let {
            _post = FeedResult(it)
        }
    }


    /**
     * This block sits below the property declarations, so their defaults are assigned first. Above
     * them, the initializers would run after parsing and reset _post and author.
     */
    init {
        json?.let {
            this.parseJsonToModel(it)
        }
    }

}
