/*
 * Turns one feed post's JSON into a model and builds the lists of view-holder items that the feed,
 * search, profile, suggestion and comment screens show for it. Passing JSON to the constructor
 * runs parseJsonToModel, which fills the text, media, tag, call-to-action and document fields. The
 * item builders and mediaCellHeight only read those fields afterwards. sharePrefix builds a share
 * path from the tags, content or title plus an id from Uuid, and it reassigns the tags field as it
 * does so.
 */
package com.syvino.olous.model

import android.os.Build
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.MediaType
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.interfaces.Bookmarkable
import com.syvino.olous.interfaces.Commentable
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.interfaces.Sharable
import com.syvino.olous.interfaces.Timeable
import com.syvino.olous.ui.vendor.items.SearchVendorContentItem
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.Uuid
import com.syvino.olous.viewHolders.HolderItems.ActionItem
import com.syvino.olous.viewHolders.HolderItems.ContentItem
import com.syvino.olous.viewHolders.HolderItems.CtaContentItem
import com.syvino.olous.viewHolders.HolderItems.CtaTitleTimeline
import com.syvino.olous.viewHolders.HolderItems.DefaultVideoContentItem
import com.syvino.olous.viewHolders.HolderItems.DividerItem
import com.syvino.olous.viewHolders.HolderItems.DocumentItem
import com.syvino.olous.viewHolders.HolderItems.HorizontalDocumentItem
import com.syvino.olous.viewHolders.HolderItems.ImageContentItem
import com.syvino.olous.viewHolders.HolderItems.NewsSuggestionItem
import com.syvino.olous.viewHolders.HolderItems.NewstItem
import com.syvino.olous.viewHolders.HolderItems.SearchPostItem
import com.syvino.olous.viewHolders.HolderItems.ShareContentItem
import com.syvino.olous.viewHolders.HolderItems.UserItem
import com.syvino.olous.viewHolders.HolderItems.VideoContentItem
import com.syvino.olous.viewHolders.HolderItems.WebLinkItem
import org.json.JSONObject
import java.util.Locale

/**
 * The same object serves as the like, comment, bookmark, share, time and author source for the
 * interfaces it implements, so those screens change its fields in place.
 */
class FeedResult(json: JSONObject? = null) : BaseModel(json), Likable, Commentable, Bookmarkable,
    Sharable, Timeable, Authorable {


    override var author = Author()
    var title = ""
    var content = ""
    var url: String? = null
    var region: String? = null
    var coverImage: String? = null
    var medias = ArrayList<Media>()
    var ctaData: CTATimelineModel? = null
    var postType = 0
    var mediaType = 0
    var video_view_count = 0
    var view_count = 0
    var tags = ArrayList<String>()
    var numberOfMedias = 0
    var activityAuthor: Author? = null
    var feed_type = 0
    private var is_company_post = false

    //comments
    override var numberOfComments = 0

    //like
    override var like_id: String? = null
    override var numberOfLikes = 0
    override var likedByUser = false
    /**
     * Starts as true, so a post with no like data is treated as having no live like record.
     */
    override var like_deleted = true

    //bookmark
    override var bookmark_id: String? = null
    override var isBookmarked = false
    /**
     * Starts as true, the same default as like_deleted.
     */
    override var bookmark_deleted = true

    //docs
    var documenttype = ""
    /**
     * Set to true only when the JSON has a non-null document_type, and it switches sharePrefix to
     * the document format.
     */
    var knowledgePost = false

    // share
    val uri = ""

    /**
     * Runs after every field above has its default, so a model built without JSON keeps those
     * defaults.
     */
    init {
        json?.let { parseJsonToModel(it) }
    }


    /**
     * The first media's timestamps take priority over the post's own. For example, if medias[0]
     * has an empty created_at, its updated_at is returned even when the post's created_at is set.
     */
    override fun getOriginalTime(): String
        =//use the time of the first media if available
            if (medias.isNotEmpty())
            //if created at is empty, use the updated at field
                if (medias[0].created_at.isNotEmpty()) medias[0].created_at else medias[0].updated_at
            else if (created_at.isNotEmpty()) created_at else updated_at

    fun is_company_post(): Boolean {
        return is_company_post
    }

    fun set_company_post(is_company_post: Boolean) {
        this.is_company_post = is_company_post
    }

    /**
     * Returns an empty string below API level 26 or when building the id throws. Otherwise the
     * form is "post/<slug>_<title>_activity_<postID>p" for normal posts and
     * "post/<title>_activity_<postID>d" for document posts.
     */
    override fun sharePrefix(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val uuid = Uuid()
            val userID = Utils.pref!!.user!!.id
            try {
                val postID = uuid.createUuid(id)!!
                uuid.createUuid(userID)
                if (!knowledgePost) {
                    //p - post, d - document
                    var _title = ""
                    when {
                        tags.isNotEmpty() -> {
                            // Reassigns the tags field itself, so the spaces stay replaced after
                            // sharing. Running it again changes nothing, because no spaces are
                            // left.
                            tags = tags.map { s -> s.replace(" ", "-", true) } as ArrayList<String>
                            // For example, tags ["Solar Energy", "Tech"] give "solar-energy-tech".
                            _title = tags.joinToString("-").lowercase(Locale.getDefault())
                        }
                        // Only used when there are no tags. Content "Hello, World 2024!" is cut to
                        // 40 characters and stripped of everything but letters and spaces to give
                        // "hello world ", which then becomes "hello-world-" with a trailing dash
                        // from the empty last piece.
                        content.isNotEmpty() -> {
                            val lowercaseContent = content.lowercase(Locale.getDefault())
                            val highlight: String =
                                if (lowercaseContent.length > 40) lowercaseContent.take(40) else lowercaseContent
                            _title =
                                highlight.replace("[^A-Za-z ]".toRegex(), "").split(" ")
                                    .joinToString("-").lowercase(Locale.getDefault())
                        }
                    }

                    return "post/" + author.slug + "_" + _title + "_activity_" + postID + "p"
                } else {
                    //p - post, d - document
                    var _title = ""
                    // Document posts ignore the tags and content and use only the title, with the
                    // same 40-character cut and cleanup. An empty title leaves the title part
                    // blank.
                    when {
                        title.isNotEmpty() -> {
                            val lowercaseTitle = title.lowercase(Locale.getDefault())
                            val highlight: String =
                                if (lowercaseTitle.length > 40) lowercaseTitle.take(40) else lowercaseTitle
                            _title = highlight.replace("[^A-Za-z ]".toRegex(), "").split(" ")
                                .joinToString("-").lowercase(Locale.getDefault())
                        }
                    }
                    return "post/" + _title + "_activity_" + postID + "d"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    override fun shareText(): String {
        return "https://feed.example/"
    }


    /**
     * Falls back to the body text when the post has no title.
     */
    override fun shareTitle(): String {
        return if (title.isNotEmpty()) title else content
    }

    override
    fun parseJsonToModel(json: JSONObject) {
        // The superclass parse runs first. The like, bookmark, comment and author setters then
        // read their parts of the same JSON.
        super.parseJsonToModel(json)
        setLike(json)
        setBookmark(json)
        setComments(json)
        setAuthor(json)
        title = getStringFromJson("title")
        url = getStringFromJson("url")
        content = getStringFromJson("content")
        region = getStringFromJson("region")
        coverImage = getStringFromJson("cover_image")
        postType = getIntFromJson("post_type")
        mediaType = getIntFromJson("media_type")
        feed_type = getIntFromJson("feed_type")
        video_view_count = getIntFromJson("video_view_count")
        view_count = getIntFromJson("view_count")
        is_company_post = getBoolFromJson("is_company_post")

        // org.json's isNull is true both for a missing key and for an explicit null, so either
        // case leaves the field unchanged.
        if (!json.isNull("activityAuthor"))
            activityAuthor = Author(json.getJSONObject("activityAuthor"))

        if (!json.isNull("cta"))
            ctaData = CTATimelineModel(json.getJSONObject("cta"))

        //convert double linebreak to one
        content = content.replace("\n\n", "\n", true)
        // Reset before filling so that parsing again does not append to the medias from an earlier
        // parse.
        medias = ArrayList()
        if (!json.isNull("medias")) {
            val mediaArray = json.getJSONArray("medias")
            for (i in 0 until mediaArray.length()) {
                val mediaObjectJSON = mediaArray.getJSONObject(i)
                val media = Media(mediaObjectJSON)
                medias.add(media)
            }
        }
        // Tags are rebuilt from interest_category ids on every parse, which discards any tags that
        // sharePrefix had rewritten.
        tags = java.util.ArrayList()

        if (!json.isNull("interest_category")) {
            val interestsArray = json.getJSONArray("interest_category")
            for (i in 0 until interestsArray.length()) {
                val id = interestsArray.getString(i)
                // Ids with no match in Model.interests are dropped. Only the first match's
                // displayString becomes a tag.
                val matchingInterests = Model.interests.filter { s -> s.id == id }
                if (matchingInterests.isNotEmpty()) {
                    tags.add(matchingInterests[0].displayString)
                }
            }
        }

        // Counts only the medias parsed here.
        numberOfMedias = medias.size
        // Any non-null document_type, as an object or a string, marks the post as a knowledge
        // post.
        if (!json.isNull("document_type")) {
            val obj = getObjectFromJson("document_type")
            if (obj != null) { //document type given as an object
                documenttype = obj.getString("id")
            } else//document type given as a plain string
                documenttype = getStringFromJson("document_type")
            knowledgePost = true
        }
    }

    /**
     * This and the builders below each wrap this model and its id in exactly one item type for a
     * single screen.
     */
    fun getNewsFeedItems(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(NewstItem(this, id))
        return res
    }

    fun getDocumentItems(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(DocumentItem(this, id))
        return res
    }


    /**
     * Gives a VideoContentItem even if the post has no video media.
     */
    fun getSearchVideoItem(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(VideoContentItem(this, id))
        return res
    }
    fun getSearchVideoContent(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(DefaultVideoContentItem(this, id))
        return res
    }
    fun getSearchVendorContent(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(SearchVendorContentItem(this, id))
        return res
    }

    /**
     * Uses the horizontal document cell used on profiles.
     */
    fun getProfileDocumentItems(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(HorizontalDocumentItem(this, id))
        return res
    }

    fun getSearchItems(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(SearchPostItem(this, id))
        return res
    }

    fun getNewsSuggestionItems(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        res.add(NewsSuggestionItem(this, id))
        return res
    }

    /**
     * Builds the item order for the post-detail view: header, media, content, link, shared post
     * and divider. The header is left out for document posts, and the divider is always last.
     */
    fun getPostCommentObject(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        val header = UserItem(this, id)
        if (this.documenttype.isEmpty()) {
            res.add(header)
        }
        if (medias.size > 0) {
            val media = medias[0]
            // Only the first media decides the cell. MediaType.IMAGE shows an image,
            // MediaType.VIDEO a video, and any other type shows no media cell.
            if (media.mediaType == MediaType.IMAGE.type) {
                res.add(ImageContentItem(this, id))
            }
            if (media.mediaType == MediaType.VIDEO.type) {
                res.add(VideoContentItem(this, id))
            }
        }
        if (content.isNotEmpty() || title.isNotEmpty()) {
            res.add(ContentItem(this, id))
        }
        if (url != null && url!!.isNotEmpty()) {
            res.add(WebLinkItem(this, id))
        }
        // Shared activity, with feed_type 2 or 3, adds a nested item built from activityAuthor
        // instead of from this post.
        if ((feed_type == 2 || feed_type == 3) && activityAuthor != null) {
            res.add(ShareContentItem(activityAuthor as BaseFeedResult, id))
        }
        res.add(DividerItem(this, id))
        return res
    }


    /**
     * Builds the feed item order: header, call-to-action title, media, content, link, shared post,
     * call-to-action button, action bar and divider.
     */
    override fun getFeedItems(): ArrayList<BaseItem> {
        val res = ArrayList<BaseItem>()
        // The header needs both a non-empty author name and no document type.
        if (author.authorName.isNotEmpty()) {
            val header = UserItem(this, id)
            if (this.documenttype.isEmpty()) {
                res.add(header)
            }
        }

        if (ctaData != null) {
            if (ctaData!!.title.isNotEmpty()) {
                res.add(CtaTitleTimeline(this, id))
            }
        }

        // Unlike getPostCommentObject, any non-empty media list gives an ImageContentItem,
        // whatever the media type.
        if (medias.size > 0) {
            res.add(ImageContentItem(this, id))
        }

        if (content.isNotEmpty() || title.isNotEmpty()) {
            res.add(ContentItem(this, id))

            if (medias.size > 0) {
            }
        }

        if (url != null && !url!!.isEmpty()) {
            res.add(WebLinkItem(this, id))
        }
        if ((feed_type == 2 || feed_type == 3) && activityAuthor != null) {
            res.add(ShareContentItem(activityAuthor as BaseFeedResult, id))
        }
        // With call-to-action data, the action bar appears only if show_actionbar is set. Without
        // it, the action bar always appears.
        if (ctaData != null) {
            if (ctaData!!.action_button_title.isNotEmpty()) {
                res.add(CtaContentItem(this, id))
            }
            if (ctaData!!.show_actionbar) {
                res.add(ActionItem(this, id))
            }
        } else {
            //show the action bar
            res.add(ActionItem(this, id))
        }


        res.add(DividerItem(this, id))
        return res
    }

    /**
     * Returns 0 when there are no medias. Otherwise it scales the given width by the first media's
     * height-to-width ratio, and a media width of 0 or less counts as a square.
     */
    fun mediaCellHeight(_width: Double): Double {
        var res = 0.0
        if (medias.isNotEmpty()) {
            val media = medias[0]
            var ratio = 1.0
            if (media.width > 0) {
                ratio = media.height / media.width
            }
            // For example, a width of 400 and a 600-wide, 300-high media give a ratio of 0.5, so
            // the result is 200.
            res = _width * ratio
            if (res <= 0) {
                res = 0.0
            }
            //cap the height at 1.25 times the width
            if (res > _width * 1.25) {
                res = _width * 1.25
            }
        }
        return res
    }
}
