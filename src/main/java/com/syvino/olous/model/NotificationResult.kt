/*
 * Builds a notification model from a JSON object and turns it into feed rows. The init block
 * parses any JSON it is given. parseJsonToModel reads the shared fields, then checks the verb
 * string to decide which nested object ("action_object" or "target") fills comment, post or reply.
 * getFeedItems then wraps the model as a notification row followed by a divider.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.NotificationVerb
import com.syvino.olous.viewHolders.HolderItems.DividerItem
import com.syvino.olous.viewHolders.HolderItems.NotificationItem
import org.json.JSONObject

class NotificationResult(json: JSONObject? = null) : BaseModel(json) {
    var unread: Boolean = true
    var verb: String = ""
    var slug: String = ""
    var timestamp: String = ""
    var actor: Author = Author()
    var comment: CommentResult? = null
    var post: FeedResult? = null
    /**
     * Only the fields that match the parsed verb are set; the others stay null, so callers must
     * null-check comment, post and reply.
     */
    var reply: ReplyResult? = null

    init {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        verb = getStringFromJson("verb")
        if (getObjectFromJson("actor") != null) {
            actor = Author(getObjectFromJson("actor"))
        }
        slug = getStringFromJson("slug")
        timestamp = getStringFromJson("timestamp")
        // For comment verbs, the comment itself comes from "action_object" and the post it was
        // made on comes from "target".
        if (verb == NotificationVerb.commentedOnKnowledgePost.verb || verb == NotificationVerb.commentedOnPost.verb) {
            // isNull is true for a missing key or a JSON null, so both cases skip the branch;
            // getJSONObject throws JSONException if the value is present but is not an object.
            if (!json.isNull("action_object")) {
                val actionObject = json.getJSONObject("action_object")
                comment = CommentResult(actionObject)
            }
            if (!json.isNull("target")) {
                val target = json.getJSONObject("target")
                post = FeedResult(target)
            }
        }

        if (verb == NotificationVerb.likedPost.verb || verb == NotificationVerb.likedknowledgearticle.verb || verb == NotificationVerb.share.verb) {
            if (!json.isNull("target")) {
                val target = json.getJSONObject("target")
                post = FeedResult(target)
            }
        }

        if (verb == NotificationVerb.likedComment.verb) {
            if (!json.isNull("target")) {
                val target = json.getJSONObject("target")
                comment = CommentResult(target)
            }
        }

        if (verb == NotificationVerb.repliedtoyourcomment.verb) {
            if (!json.isNull("target")) {
                val target = json.getJSONObject("target")
                reply = ReplyResult(target)
            }
        }

        // Reads "actor" again straight from the JSON, replacing the Author built above for this
        // verb.
        if (verb == NotificationVerb.startedFollowing.verb) {
            if (!json.isNull("actor")) {
                val actor = json.getJSONObject("actor")
                this.actor = Author(actor)
            }
        }

        // For created content the post comes from "action_object", not from "target" as in the
        // like and share branches.
        if (verb == NotificationVerb.createdPost.verb || verb == NotificationVerb.createdKnowledgeArticle.verb) {
            if (!json.isNull("action_object")) {
                val target = json.getJSONObject("action_object")
                post = FeedResult(target)
            }
        }
    }

    override fun getFeedItems(): ArrayList<BaseItem> {
        val items = ArrayList<BaseItem>()
        // Both rows get the same model and id; the notification row comes first and the divider
        // second.
        items.add(NotificationItem(this, id))
        items.add(DividerItem(this, id))
        return items
    }
}
