/*
 * Models a comment with its author, like state, tagged users and replies, and expands it into feed
 * rows. Parsing reads the comment's own fields and the tagged-user ranges, then passes the same
 * JSON to setAuthor, setLike and setComments for the interface-backed state. getFeedItems and
 * getPostCommentData build identical row lists and add a LoaderItem only when numberOfComments is
 * positive.
 */
package com.syvino.olous.model

import android.content.Context

import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.interfaces.Commentable
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.interfaces.Timeable
import com.syvino.olous.viewHolders.HolderItems.CommentActiontItem
import com.syvino.olous.viewHolders.HolderItems.CommentContentItem
import com.syvino.olous.viewHolders.HolderItems.LoaderItem
import com.syvino.olous.viewHolders.HolderItems.UserItem

import org.json.JSONObject

class CommentResult (json: JSONObject? = null) : BaseModel(json),Likable,Commentable,Timeable,Authorable {

    override var like_id: String? = null
    override var likedByUser= false
    override var numberOfComments = 0
    override var numberOfLikes = 0
    override var like_deleted: Boolean  = true
    override var author =Author()


    var post =""
    var content =""
    var post_id = ""
    var uri =""

    var tagged_user: ArrayList<TaggedUserList>? = ArrayList<TaggedUserList>()
    var replies = ArrayList<ReplyResult>()

    override fun getOriginalTime(): String {
        return created_at
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)

        // post takes the id inside "commented_object". If that object exists but has no "id",
        // org.json's getString throws.
        getObjectFromJson("commented_object")?.let {
            post = it.getString("id")
        }

        content = getStringFromJson("content")
        post_id = getStringFromJson("post_id")

        // Each entry needs integer "start" and "end" values and a string "id", or getInt or
        // getString throws. Entries are appended without clearing the list, so parsing the same
        // model twice would duplicate them.
        getArrayFromJson("tagged_users")?.let {
            repeat(it.length()){ i->
                val obj = it.getJSONObject(i)
                val start = obj.getInt("start")
                val end = obj.getInt("end")
                val id = obj.getString("id")
                var user = TaggedUserList(start,end,id)
                tagged_user?.add(user)
            }
        }

        setAuthor(json)
        setLike(json)
        setComments(json)


    }

    override fun getFeedItems(): ArrayList<BaseItem>
        {
            var list = ArrayList<BaseItem>()
            list.add(UserItem(this,this.id))
            list.add(CommentContentItem(this,this.id))
            list.add(CommentActiontItem(this,this.id))
            // For example, a numberOfComments of 3 gives four rows ending in a LoaderItem, while 0
            // gives three rows.
            if (numberOfComments>0)
                list.add(LoaderItem(this,this.id))
            return list
        }

    fun getPostCommentData(): ArrayList<BaseItem> {
        var list = ArrayList<BaseItem>()
        list.add(UserItem(this,this.id))
        list.add(CommentContentItem(this,this.id))
        list.add(CommentActiontItem(this,this.id))
        if (numberOfComments>0)
            list.add(LoaderItem(this,this.id))
        return list
    }

    /**
     * This block comes after the field initializers, so tagged_user already holds a list when
     * parsing adds to it.
     */
    init {
        json?.let {
            parseJsonToModel(it)
        }
    }


}
