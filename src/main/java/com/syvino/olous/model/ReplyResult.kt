/*
 * Models a reply parsed from a JSONObject and turns it into three feed items. A non-null JSON
 * given to the constructor goes through parseJsonToModel, which runs the BaseModel parse, reads
 * content, post_id, the commented object's id and the tagged-user ranges, then sets author and
 * like state from the same JSON. With no JSON, every field keeps its default.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.interfaces.Timeable
import com.syvino.olous.viewHolders.HolderItems.CommentActiontItem
import com.syvino.olous.viewHolders.HolderItems.CommentContentItem
import com.syvino.olous.viewHolders.HolderItems.UserItem

import org.json.JSONObject

class ReplyResult(json: JSONObject? = null) : BaseModel(	json),Likable, Timeable, Authorable {

    override var like_id: String? = null
    override var likedByUser: Boolean = false
    override var numberOfLikes: Int = 0
    override var like_deleted: Boolean = true
    override fun getOriginalTime(): String?
        = created_at
    override var author: Author = Author()



    var tagged_user: ArrayList<TaggedUserList>? = ArrayList()
    var reply: String = ""
    var post_id: String = ""
    var commentId: String = ""


    init {
        json?.let {
            parseJsonToModel(it)

        }
    }

    override fun getFeedItems(): ArrayList<BaseItem> {

        // Items come in the order user, content, actions, each built from this reply and its id.
        return arrayListOf(

                UserItem(this, id),
                CommentContentItem(this, id),
                CommentActiontItem(this, id),

                )
    }


    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        reply = getStringFromJson("content")
        post_id = getStringFromJson("post_id")


        // Only the id of commented_object is kept; when that object is absent, commentId stays an
        // empty string.
        getObjectFromJson("commented_object")?.let { commentId = it.getString("id") }






        getArrayFromJson("tagged_users") ?.let{

            // For an empty array the range is 0..-1, so no iterations run and tagged_user stays
            // empty.
            for (i in 0..(it.length() - 1)) {
                val json = it.getJSONObject(i)

                val `object` = TaggedUserList(json.getInt("start"), json.getInt("end"), json.getString("id"))

                tagged_user?.add(`object`)

            }
        }




        setAuthor(json)

        setLike(json)

    }
}
