/*
 * Runs a comment thread for one post: it pages comments from the server, keeps the inherited items
 * list of cells (the post's own cells on top unless only comments are shown), and adds, deletes
 * and updates comments, replies, likes, bookmarks and shares in place. Each server call is
 * enqueued with Retrofit, and its callback edits items and then notifies whichever adapter is
 * attached: the activity's adapterActivity when an activity is set, otherwise the fragment's
 * adapter. Changes other screens must see go out as EventBus events such as PostUpdateEvent,
 * UpdateCommentCount, UpdateKnowledgeItem and VideoActionPerformedEvent. The fields postId, post,
 * page and replyingToComment are shared state. loadPost, getPostDetails and getCommentDetails fill
 * post and postId and chain into each other before comments are paged for that post.
 */
package com.syvino.olous.ui.feedcomment

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.NotificationVerb
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.event.ErrorMessageForPost
import com.syvino.olous.event.FullScreenVideoEvent
import com.syvino.olous.event.PostUnBookmarked
import com.syvino.olous.event.PostUpdateEvent
import com.syvino.olous.event.ResetBoardEvent
import com.syvino.olous.event.ShowInitialInputData
import com.syvino.olous.event.TagUserListEvent
import com.syvino.olous.event.UpdateCommentCount
import com.syvino.olous.event.UpdateCommentItemCount
import com.syvino.olous.event.UpdateKnowledgeItem
import com.syvino.olous.event.VideoActionPerformedEvent
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.model.Author
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.Comments
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShare
import com.syvino.olous.model.LikeRequest
import com.syvino.olous.model.LoaderResult
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.model.TaggedUserList
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.ui.videos.VideoCommentsFragment
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.toast
import com.syvino.olous.viewHolders.HolderItems.LoaderItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CommentViewModel() : HomeVM() {
    /**
     * Id used to request comments and post details. dataFetchCall and getVideoComments overwrite
     * it with post.id whenever post is set, and getCommentDetails replaces it with the loaded
     * comment's post_id.
     */
    var postId: String? = null
    /**
     * Id of the comment a new reply is sent to. createReply force-unwraps it, so it must be set
     * before createReply is called. When it is non-empty, getCommentDetails loads this comment
     * instead of postId.
     */
    var replyingToComment: String? = null
    /**
     * Reset to "" together with replyingToCommentTagLength after every reply response, unless
     * isFromActivities is set.
     */
    var replyingToCommentTagName: String = ""
    var replyingToCommentTagLength: Int = 0
    /**
     * Only checked for presence: createComment and createReply send nothing while it is null.
     */
    var author: Author? = null
    /**
     * Page size for post comments. The offset in dataFetchCall and getVideoComments steps by a
     * fixed 20, so changing this alone changes how many rows come back but not where each page
     * starts.
     */
    var limit: Int = 20
    /**
     * Derived from page before each request; for example, page 3 gives (3 - 1) * 20 = 40.
     */
    var offset: Int = 0
    /**
     * When true, new comments target object type "document" instead of "post", and like, unlike
     * and delete results post UpdateKnowledgeItem instead of PostUpdateEvent.
     */
    var isKnowledgePost: Boolean = false
    /**
     * Set when the screen is opened from an activity entry. It keeps the reply target after a
     * reply is sent, makes getCommentDetails set replyingToComment and then fetch the post, and
     * makes loadPostOnlyDetails put the post cells at the top.
     */
    var isFromActivities: Boolean = false
    /**
     * Same routing as isFromActivities for comment details and post placement. getPostDetails also
     * uses it to choose loadPostOnlyDetails over loadPost.
     */
    var isFromPushNotifications: Boolean = false
    /**
     * Once set, its feedItems head the list on every page-1 reload unless showCommentsOnly is
     * true. Its comment, like and bookmark fields are changed in place by the callbacks below.
     */
    var post: FeedResult? = null
    /**
     * The comments-page call in flight. It is set before enqueueing and cleared in both callbacks,
     * so null means no page request is pending.
     */
    var currentRequest: Call<ResponseBody>? = null
    /**
     * When true, page-1 reloads leave out the post cells. Inside a VideoCommentsFragment, the
     * no_comment_message view is also shown or hidden from the list size.
     */
    var showCommentsOnly: Boolean = false
    /**
     * Compared with NotificationVerb verbs to pick how loadPost and getPostDetails load. The empty
     * default makes loadPost fetch the post itself, and getPostDetails force-unwraps it, so it
     * must not be set to null.
     */
    var notificationVerb: String? = ""
    /**
     * Counts responses with code 600 from getPostDetails and getVideoPostDetails. It is never
     * reset here, so getPostDetails retries through loadPost at most twice over the view model's
     * life: the counter reaches 1, then 2, and at 3 retries stop.
     */
    var count: Int = 0
    /**
     * Requests one page of the post's comments and turns each comment into cells for loadData.
     * Nothing is requested when neither post nor postId is known. page is not advanced here, so a
     * failed or unsuccessful call leaves the same page to be requested again.
     */
    override fun dataFetchCall(page: Int) {

        // Cleared first so that a failed, empty or unsuccessful response leaves no further pages.
        // Only a non-null "next" in a successful body sets it again.
        moreDataAvailable = false

        // post takes precedence, so a postId set by hand is replaced with the id of the loaded
        // post.
        if (post != null) {
            postId = post!!.id
        } else if (postId == null) {
            return
        }

        // Page 1 starts at offset 0, page 2 at 20.
        offset = (page - 1) * 20
        showLoader(true)
        currentRequest =
            apiService.getComments("post", postId!!, limit, offset, page)
        // Both callbacks remove the loader and stop refreshing, so the spinner state does not
        // depend on the result.
        currentRequest!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                currentRequest = null
                stopRefreshing()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                removeLoader()
                stopRefreshing()

                if (response.isSuccessful) {

                    response.body()?.let {
                        // The body stream can be read only once, so the whole JSON is taken here
                        // and parsed a single time.
                        val jsonObject = JSONObject(it.string())
                        val dataArray: JSONArray =
                            jsonObject.getJSONObject("results").getJSONArray("data")

                        if (!jsonObject.isNull("next")) {
                            moreDataAvailable = true
                        }

                        val feedItems = ArrayList<BaseItem>()

                        // A single comment expands into several cells (CommentResult.feedItems).
                        // All cells are appended in server order before one loadData call.
                        for (i in 0 until dataArray.length()) {
                            val item = dataArray.getJSONObject(i)
                            val result = CommentResult(item)
                            feedItems.addAll(result.feedItems)
                        }
                        loadData(feedItems)
                    }
                }

                // Cleared after any HTTP response, successful or not. A non-2xx response changes
                // no items.
                currentRequest = null

            }
        })
    }

    /**
     * Appends a page of cells and tells the adapter. On page 1 it rebuilds the list from the post
     * cells plus the new cells and redraws everything. Later pages only notify the inserted range.
     * It then advances page, so each delivered page, even an empty one, moves paging forward by
     * one.
     */
    override fun loadData(items: ArrayList<BaseItem>, shouldClear: Boolean) {

        // The list is rebuilt only if it already holds cells. On a first load with an empty list,
        // the post cells are not added here and must already have been placed, as loadPost does.
        if (page == 1 && this.items.size != 0) {
            this.items.clear()
            if (post != null && !showCommentsOnly) {
                this.items.addAll(post!!.feedItems)
            }
        }

        // Index of the last existing cell. With 10 cells, insertPos is 9 and the new range starts
        // at position 10.
        val insertPos = this.items.size - 1

        if (items.size > 0) {
            this.items.addAll(items)
        }

        // Page 1 always gets a full refresh, because the clear above may have removed any number
        // of rows.
        if (page == 1) {
            if (activity != null) {
                activity?.adapterActivity?.notifyDataSetChanged()
            } else {
                fragment?.adapter?.notifyDataSetChanged()
            }
        } else {
            if (activity != null) {
                activity?.adapterActivity?.notifyItemRangeInserted(insertPos + 1, items.size)
            } else {
                fragment?.adapter?.notifyItemRangeInserted(insertPos + 1, items.size)
            }
        }
        // Checked after the update, so the empty-state text reflects the list including this page.
        if (showCommentsOnly && fragment is VideoCommentsFragment) {
            if (this.items.size == 0) {
                fragment!!.view?.findViewById<TextView>(R.id.no_comment_message)?.visibility =
                    View.VISIBLE
            } else {
                fragment!!.view?.findViewById<TextView>(R.id.no_comment_message)?.visibility = View.GONE
            }
        }

        // isLoading is cleared only once the list and adapter agree.
        page += 1
        isLoading = false
    }

    /**
     * Deletes a knowledge document on the server and then removes its cells through deleteItem. An
     * unsuccessful response leaves the list unchanged, and a network failure only removes the
     * loader.
     */
    fun deleteKnowledgePost(postId: String) {
        apiService.deleteKnowledge(postId).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    deleteItem(postId)
                }
            }
        })
    }

    /**
     * Keeps at most one "load more" cell: any existing cell with id "loader" is removed from
     * items. A new LoaderItem is inserted into objects at index only while moreDataAvailable is
     * true. Callers pass the target list and index, so the removal and the insertion can touch
     * different lists.
     */
    internal fun checkAndAddLoadMore(objects: ArrayList<BaseItem>, index: Int) {

        val loaderItem = itemIndex("loader", FeedCellTypes.LOADER_CELL)
        if (loaderItem != null) {
            items.removeAt(loaderItem)
        }

        if (moreDataAvailable) {
            objects.add(index, LoaderItem(LoaderResult("commentsloader"), "loader"))
        }
    }
    // add comments
    fun createComment(message: String, taggedUserList : List<TaggedUserList>) {

        // Sends a new top-level comment on the current post. Nothing is sent when postId or author
        // is missing or the message is empty.
        if (postId == null || author == null || message.length == 0) {
            return
        }

        // The last argument is always postId, because postId was checked for null above. Knowledge
        // posts use target type "document" instead.
        var comment = Comments("post", postId!!, message, taggedUserList, postId ?: "")
        if (isKnowledgePost) {
            comment = Comments("document", postId!!, message, taggedUserList, postId ?: "")
        }
        // Logs the outgoing comment at error level through the app logger.
        AppLogger.Logger.error("CommentViewModel", comment.toString())
        apiService.addComment(comment).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    // This local count shadows the count field, so the retry counter is not
                    // touched here.
                    var count = 0
                    if (showCommentsOnly) {
                        (fragment as VideoCommentsFragment).view?.findViewById<TextView>(R.id.no_comment_message)?.visibility = View.GONE
                    }
                    // The server copy of the comment gets the signed-in user from preferences
                    // attached as "author" before parsing, so the new cells show the current user.
                    val jsonObj = JSONObject(response.body()?.string())
                    val resultObj = jsonObj.getJSONObject("results").getJSONObject("data")
                    val authorJson = JSONObject(Gson().toJson(Utils.pref.user).toString())
                    resultObj.put("author", authorJson)
                    val result = CommentResult(resultObj)
                    // count is the number of cells the post occupies at the top of the list, and
                    // stays 0 without a post. The list is scrolled to that position.
                    if (post != null && post?.feedItems != null) {
                        count = post?.feedItems?.size!!
                    }
                    // New comments go to the end of the list. With 12 cells and a 3-cell comment,
                    // items grows to 15 and positions 12 to 14 are reported as inserted.
                    items.addAll(result.feedItems)
                    if (activity != null) {
                        activity?.adapterActivity?.notifyItemRangeInserted(
                            items.size - result.feedItems.size, result.feedItems.size
                        )
                        activity?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(count)
                        if (post != null) {
                            // Clearing the input and bumping the post's comment count only happen
                            // when a post is loaded. With only postId set, the comment is shown
                            // but nothing else changes.
                            activity!!.findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).setText(null)
                            post!!.numberOfComments = post!!.numberOfComments + 1
                            // Refreshes the post cell second from the end of the post's own cells.
                            // A post with 4 cells refreshes position 2, so this depends on the
                            // post cells sitting at the top of the list.
                            activity?.adapterActivity?.notifyItemChanged(post!!.feedItems!!.size - 2)
                            if (activity is FullScreenVideoActivity2) {
                                (activity as FullScreenVideoActivity2).renderPostDetails()
                            }
                            // Three events carry the same updated post, so screens listening for
                            // video actions, comment counts or post updates each refresh.
                            EventBus.getDefault().post(VideoActionPerformedEvent(post!!))
                            EventBus.getDefault()
                                .post(UpdateCommentCount(post!!.numberOfComments))
                            EventBus.getDefault().post(PostUpdateEvent(post!!))
                        }

                    } else {
                        // The fragment path scrolls only inside a VideoCommentsFragment and does
                        // not call renderPostDetails. Otherwise it mirrors the activity path.
                        fragment?.adapter?.notifyItemRangeInserted(
                            items.size - result.feedItems.size, result.feedItems.size
                        )
                        if (fragment is VideoCommentsFragment) {
                            fragment?.view?.findViewById<RecyclerView>(R.id.rel_comments)?.scrollToPosition(count)
                        }
                        if (post != null) {
                            fragment!!.view?.findViewById<AutoCompleteTextView>(R.id.editTextChatMessage)
                                ?.setText(null)
                            post!!.numberOfComments = post!!.numberOfComments + 1
                            fragment?.adapter?.notifyItemChanged(post!!.feedItems!!.size - 2)
                            EventBus.getDefault().post(VideoActionPerformedEvent(post!!))
                            EventBus.getDefault()
                                .post(UpdateCommentCount(post!!.numberOfComments))
                            EventBus.getDefault().post(PostUpdateEvent(post!!))
                        }
                    }
                }
            }

            // A failed send changes nothing, so the typed text stays in the input.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    /**
     * Sends a reply to replyingToComment and inserts its cells under the parent comment's thread.
     * It updates the parent model's replies list and reply count, then notifies the adapter.
     */
    fun createReply(message: String, taggedList: List<TaggedUserList>) {
        if (postId == null || author == null || message.length == 0) {
            return
        }

        // The !! throws NullPointerException if no reply target is set, even though postId and
        // author passed the check above.
        val reply = Comments("comment", replyingToComment!!, message, taggedList, postId ?: "")
        AppLogger.Logger.error("CommentViewModel", Comments("comment", replyingToComment!!, message, taggedList, postId ?: "").toString())

        apiService.addComment(reply).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The reply target and tag state are reset on every HTTP response, successful or
                // not, unless the screen came from activities. A network failure resets only
                // replyingToComment.
                if (!isFromActivities) {
                    replyingToComment = null
                    replyingToCommentTagName = ""
                    replyingToCommentTagLength = 0
                }

                if (response.isSuccessful) {
                    val jsonObj = JSONObject(response.body()?.string())
                    // As in createComment, the current user is attached as author before the reply
                    // is parsed.
                    val resultObj = jsonObj.getJSONObject("results").getJSONObject("data")
                    val authorJson = JSONObject(Gson().toJson(Utils.pref.user).toString())
                    resultObj.put("author", authorJson)
                    val result = ReplyResult(resultObj)

                    // The parent comment is found through its action cell, keyed by the reply's
                    // commentId.
                    val actionBar = item(result.commentId, FeedCellTypes.COMMENT_ACTION_CELL)

                    // The parent's "load more replies" cell is preferred as the anchor. When it is
                    // missing, the parent's action cell is used instead.
                    var insertPos = itemIndex(result.commentId, FeedCellTypes.LOADER_CELL)

                    if (insertPos == null) {
                        insertPos = itemIndex(result.commentId, FeedCellTypes.COMMENT_ACTION_CELL)
                    }

                    if (actionBar != null && actionBar.model != null && actionBar.model is CommentResult) {
                        val actionBarModel = actionBar.model as CommentResult
                        if (actionBarModel.replies == null) {
                            actionBarModel.replies = ArrayList()
                        }

                        // New replies go right after the newest existing reply, or after the comment itself
                        val replyInsertPos = if (actionBarModel.replies.size > 0) {
                            // replies[0] is always the newest reply, because new ones are added at
                            // index 0 below. The new cells go right after that reply's action
                            // cell.
                            itemIndex(actionBarModel.replies[0].id, FeedCellTypes.COMMENT_ACTION_CELL)
                        } else {
                            insertPos
                        }

                        // When no anchor is found, no cells are inserted, but the reply is still
                        // recorded in the parent model below.
                        if (replyInsertPos != null) {
                            items.addAll(replyInsertPos + 1, result.feedItems)

                            if (activity != null) {
                                activity?.adapterActivity?.notifyItemRangeInserted(
                                    replyInsertPos + 1,
                                    result.feedItems.size
                                )
                            } else {
                                fragment?.adapter?.notifyItemRangeInserted(
                                    replyInsertPos + 1,
                                    result.feedItems.size
                                )
                            }
                        }

                        // Added at the front so replies[0] stays the newest, which the next reply
                        // uses as its anchor.
                        actionBarModel.replies.add(0, result)
                        actionBarModel.numberOfComments = actionBarModel.numberOfComments + 1

                        if (activity != null) {
                            // insertPos cannot be null when this line is reached with a parent
                            // cell present, because it falls back to the same action cell found
                            // above. The cells were inserted at or after insertPos + 1, so its
                            // index still points at the same cell.
                            activity?.adapterActivity?.notifyItemChanged(insertPos!!)
                        } else {
                            fragment?.adapter?.notifyItemChanged(insertPos!!)
                        }

                        // Reports the list size minus one after the insertion.
                        EventBus.getDefault().post(UpdateCommentItemCount(items.size - 1))
                        if (post != null) {
                            EventBus.getDefault().post(UpdateKnowledgeItem(post!!))
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (!isFromActivities) {
                    replyingToComment = null
                }
            }
        })

    }

    /**
     * Deletes a comment on the server. On success it removes the cells of every loaded reply and
     * then the comment's own cells, lowers the post's count and redraws. A failure or an
     * unsuccessful response changes nothing.
     */
    fun deleteComment(commentId: String) {
        apiService.deleteComment(commentId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    val actionBar = item(commentId, FeedCellTypes.COMMENT_ACTION_CELL)

                    if (actionBar != null && actionBar.model != null && actionBar.model is CommentResult) {
                        (actionBar.model as CommentResult).replies.forEach {
                            deleteItem(it.id)
                        }
                    }

                    deleteItem(commentId)

                    if (post != null) {
                        // The count never goes below zero, even if the server and local counts
                        // disagree.
                        if (post!!.numberOfComments > 0) {
                            post!!.numberOfComments = post!!.numberOfComments - 1
                        }

                        if (activity != null) {
                            activity?.adapterActivity?.notifyDataSetChanged()
                            if (activity is FullScreenVideoActivity2) {
                                (activity as FullScreenVideoActivity2).renderPostDetails()
                            }
                        } else {
                            fragment?.adapter?.notifyDataSetChanged()
                        }

                        // Knowledge posts get UpdateKnowledgeItem, and other posts get
                        // PostUpdateEvent plus the new count.
                        if(isKnowledgePost) {
                            EventBus.getDefault().post(UpdateKnowledgeItem(post!!))
                        } else {
                            EventBus.getDefault().post(PostUpdateEvent(post!!))
                            EventBus.getDefault().post(UpdateCommentCount(post!!.numberOfComments))
                        }
                    }

                    // Posted for any loaded post, in addition to the events above.
                    if (post != null) {
                        EventBus.getDefault().post(UpdateKnowledgeItem(post!!))
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

            }
        })
    }

    /**
     * Deletes one reply on the server. On success it drops the reply from its parent's replies
     * list, lowers the parent's count without going below zero and redraws, then removes the
     * reply's own cells.
     */
    fun deleteReply(reply: ReplyResult) {
        apiService.deleteComment(reply.id).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    val actionBar = item(reply.commentId, FeedCellTypes.COMMENT_ACTION_CELL)
                    val index =
                        itemIndex(reply.commentId, FeedCellTypes.COMMENT_ACTION_CELL)

                    if (actionBar != null && actionBar.model != null && actionBar.model is CommentResult) {
                        val commentResult = actionBar.model as CommentResult
                        // remove uses equality with the given ReplyResult, so the list is
                        // unchanged if the caller's object does not match an entry.
                        commentResult.replies.remove(reply)

                        if (commentResult.numberOfComments > 0) {
                            commentResult.numberOfComments = commentResult.numberOfComments - 1
                        }

                        if (activity != null) {
                            activity?.adapterActivity?.notifyDataSetChanged()
                        } else {
                            fragment?.adapter?.notifyDataSetChanged()
                        }
                    }

                    deleteItem(reply.id)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    /**
     * Likes on anything other than a post are passed to the parent with the loaded post's id, or
     * "" when no post is set. Post likes are sent here, and on success the returned like id is
     * stored on the post model found in the list.
     */
    override fun likeObject(objectId: String, objectType: ObjectType, cellTypes: FeedCellTypes,
                            post_id: String) {


        if (objectType != ObjectType.post) {
            val currentPost = post
            if (currentPost != null) {
                super.likeObject(objectId, objectType, cellTypes, currentPost.id)
            } else {
                super.likeObject(objectId, objectType, cellTypes, "")
            }
            return
        }

        apiService.actionLike(LikeRequest(objectType.name, objectId, "")).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // A failure or an unsuccessful response rolls back the ACTIONS_CELL like, whatever
                // cellTypes was passed in.
                rollBackLike(objectId, FeedCellTypes.ACTIONS_CELL)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    val jsonResults =
                        JSONObject(response.body()?.string()).getJSONObject("results")
                    val data = jsonResults.getJSONObject("data")
                    // The model is looked up with the caller's cellTypes, while rollbacks always
                    // use ACTIONS_CELL.
                    val item = item(objectId, cellTypes)
                    if (item != null) {
                        val postItem =
                            Utils.getPostFromItem(item)
                        if (postItem != null && postItem is Likable) {
                            // A null like id leaves the model unchanged and posts no event.
                            if (!data.isNull("id")) {
                                postItem.like_id = data.getString("id")
                                postItem.like_deleted = false
                                if(isKnowledgePost){
                                    EventBus.getDefault()
                                        .post(UpdateKnowledgeItem(postItem))
                                } else {
                                    EventBus.getDefault().post(PostUpdateEvent(postItem))
                                }

                            }
                        }
                    }
                } else {
                    rollBackLike(objectId, FeedCellTypes.ACTIONS_CELL)
                }
            }

        })
    }



    /**
     * Removes a like. On success it clears the like id, marks the like deleted and unliked on the
     * cell's model, and broadcasts the change only when that model is a FeedResult.
     */
    override fun unLikeObject(likeID: String, objectId: String, cellTypes: FeedCellTypes) {
        apiService.actionUnLike(likeID).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                rollBackUnlike(objectId, cellTypes)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // Looked up before the status check. Only the success path uses it.
                val item = item(objectId, cellTypes)
                if (response.isSuccessful) {

                    if (item != null && item.model != null && item.model is Likable) {
                        val likable: Likable = item.model as Likable
                        likable.like_id = null;
                        likable.like_deleted = true
                        likable.likedByUser = false

                        if (item.model is FeedResult) {

                            if(isKnowledgePost) {
                                EventBus.getDefault().post(UpdateKnowledgeItem(item.model as FeedResult))
                            } else {
                                EventBus.getDefault().post(PostUpdateEvent(item.model as FeedResult))
                            }

                        }
                    }
                } else {
                    // An error response restores the liked state and adds the like back to the
                    // count. A network failure does the same.
                    rollBackUnlike(objectId, cellTypes)
                }
            }

        })
    }

    /**
     * Loads the full post for postId and then routes on why the screen was opened. The
     * commentedOnPost verb or a push notification goes to loadPostOnlyDetails. Any other case goes
     * to loadPost, which now finds post set and shows it with its comments. Parsing errors post
     * "Nothing found here !!!".
     */
    private fun getPostDetails() {
        // A null or empty id sends nothing.
        if (postId.isNullOrEmpty()) {
            return
        }
        showLoader(false)
        apiService.postDetails(postId!!).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()?.string())
                        try {
                            val dataArray = Utils.createPostJson(jsonObject)
                            // The first element of the JSON built by Utils.createPostJson becomes
                            // the post. A null or empty result throws and lands in the catch
                            // below.
                            post = FeedResult(dataArray!!.getJSONObject(0))
                            removeLoader()
                            if (notificationVerb!!.equals(NotificationVerb.commentedOnPost.verb)) {
                                loadPostOnlyDetails(post!!)
                            } else if (isFromPushNotifications) {
                                loadPostOnlyDetails(post!!)
                            }
                            else {
                                loadPost()
                            }
                        } catch(e: Exception){
                            AppLogger.Logger.error("CommentViewModel", e.message.toString())
                            removeLoader()
                            EventBus.getDefault().post(ErrorMessageForPost("Nothing found here !!!"))
                        }

                    } else {
                        // Code 600 retries through loadPost while count stays below 3. Since post
                        // is still null, loadPost routes back here or to getCommentDetails
                        // depending on notificationVerb. Other error codes just remove the loader.
                        if (response.code() == 600) {
                            count += 1
                            if (count < 3) {
                                loadPost()
                            }
                            removeLoader()
                        } else {
                            removeLoader()
                        }
                    }
            }
        })
    }

    /**
     * Entry point for filling the screen. With a post in hand, it replaces the list with the
     * post's cells and calls fetchInitialData(true). With only postId, any non-empty
     * notificationVerb leads to getCommentDetails, and an empty one to getPostDetails. With
     * neither, it does nothing.
     */
    fun loadPost() {
        if (post != null) {
            items.clear()
            items.addAll(post!!.feedItems)
            // Only the activity adapter is refreshed here. A fragment adapter is not notified
            // until later data arrives.
            if (activity != null) {
                activity?.adapterActivity?.notifyDataSetChanged()
            }
            fetchInitialData(true)
        } else if (postId != null) {
            if (!notificationVerb.isNullOrEmpty()) {
                if (notificationVerb!!.equals(NotificationVerb.repliedtoyourcomment.verb)) {
                    getCommentDetails()
                } else {
                    if (notificationVerb!!.equals(NotificationVerb.commentedOnPost.verb)) {
                        getCommentDetails()
                    } else {
                        getCommentDetails()
                    }
                }
            } else {
                getPostDetails()
            }
        }
    }

    /**
     * Places the post's comment-object cells. In the normal path they are appended and the comment
     * is then fetched. From push or activities, getCommentDetails has already loaded the comment
     * cells, so the post cells go in at index 0 to sit above them.
     */
    private fun loadPostOnlyDetails(myPost: FeedResult) {

        if (!isFromPushNotifications && !isFromActivities) {
            items.addAll(myPost!!.getPostCommentObject())
            getCommentDetails()
        } else {
            items.addAll(0, myPost!!.getPostCommentObject())
        }

        if (activity != null) {
            activity?.adapterActivity?.notifyDataSetChanged()
        }
        // Reports the list size minus one after the post cells are added.
        EventBus.getDefault().post(UpdateCommentItemCount(items.size - 1))
    }

    /**
     * Loads one comment by id (replyingToComment if set, else postId, which must then be non-null)
     * and adds its cells through loadData without clearing. For push or activity entries, it then
     * makes that comment the reply target and fetches the parent post.
     */
    private fun getCommentDetails() {
        val commentID: String?

        if (!replyingToComment.isNullOrEmpty()) {
            commentID = replyingToComment!!
        } else {
            commentID = postId!!
        }

        apiService.commentDetails(commentID).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        try {
                            val body = response.body()?.string()
                            val feedItems = ArrayList<BaseItem>()
                            if (body != null) {
                                val dataObject = JSONObject(body).getJSONObject("results").getJSONObject("data")
                                feedItems.addAll(CommentResult(dataObject).feedItems)

                                // The comment model is expected at cell index 1. A response with
                                // fewer cells throws IndexOutOfBoundsException, which the catch
                                // below only prints.
                                if (feedItems[1].model is CommentResult) {
                                    val model = feedItems[1].model as CommentResult
                                    // postId switches from the comment id to the comment's post,
                                    // so the getPostDetails call below fetches the post.
                                    postId = model.post_id
                                    // Tells the input area who is being answered: the comment
                                    // author's first name, last name and id.
                                    EventBus.getDefault().post(ShowInitialInputData(model.author.first_name,model.author.last_name,model.author.id))
                                    if (isFromPushNotifications || isFromActivities) {
                                        replyingToComment = model.id
                                    }
                                }
                            }

                            // loadData also advances page, so comment paging that follows starts
                            // one page later.
                            loadData(feedItems, false)

                            if (isFromPushNotifications || isFromActivities) {
                                getPostDetails()
                            }

                        } catch (it: Exception) {
                            it.printStackTrace()
                        }
                    } else {
                        // An unsuccessful response shows the "Nothing found here !!!" message,
                        // while a network failure only removes the loader.
                        EventBus.getDefault().post(ErrorMessageForPost("Nothing found here !!!"))
                    }
            }
        })
    }

    /**
     * Fetches the next batch of up to 3 replies for a comment and inserts their cells after the
     * comment's "load more" cell. Nothing is requested when the comment's action cell is not in
     * the list.
     */
    fun loadReplies(commentid: String) {
        val commentActionItem = item(commentid, FeedCellTypes.COMMENT_ACTION_CELL) ?: return

        val limit = 3
        var page = 1

        if (commentActionItem != null && commentActionItem.model != null && commentActionItem.model is CommentResult) {
            val commentResult = commentActionItem.model as CommentResult
            if (commentResult.replies != null) {
                // The page is derived from replies already loaded. With 6 loaded, page is 6 / 3 +
                // 1 = 3 and the offset is 6.
                page = (commentResult.replies.size / limit) + 1
            }
        }

        val offset = (page - 1) * limit

        apiService.getComments("comment", commentid, limit, offset, page)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    removeLoader()
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>)
                {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()?.string())
                        val dataArray: JSONArray =
                            jsonObject.getJSONObject("results").getJSONArray("data")

                        jsonObject.isNull("next")

                        // Each reply in the batch is inserted directly after the loader cell. Each
                        // insertion pushes the earlier ones down, so the last reply in the
                        // response ends up nearest the loader.
                        var loadAt = itemIndex(commentid, FeedCellTypes.LOADER_CELL)

                        for (i in 0 until dataArray.length()) {
                            val item = dataArray.getJSONObject(i)
                            val eachResult = ReplyResult(item)
                            if (commentActionItem != null && commentActionItem.model != null && commentActionItem.model is CommentResult) {
                                val commentResult = commentActionItem.model as CommentResult
                                if (commentResult.replies == null) {
                                    commentResult.replies = ArrayList()
                                }
                                // When there is no loader cell, replies are recorded in the model
                                // but get no cells.
                                if (loadAt != null) {
                                    items.addAll(loadAt + 1, eachResult.feedItems)
                                }
                                commentResult.replies.add(eachResult)
                                // All replies loaded: drop the "load more" cell
                                if (commentResult.replies.size == commentResult.numberOfComments) {
                                    // Throws NullPointerException if loadAt is null when the
                                    // counts match.
                                    items.removeAt(loadAt!!)
                                }
                            }
                        }

                        // One full refresh covers all insertions and the possible loader removal.
                        if (activity != null) {
                            activity?.adapterActivity?.notifyDataSetChanged()
                        } else {
                            fragment?.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            })

    }

    /**
     * Shares the post to the user's timeline and shows a toast on success. activity must be set,
     * or the !! throws. A failure only removes the loader.
     */
    fun shareIsPost(post: FeedResult, authorid: String){
        apiService.shareOnTimeline(FeedShare(post.id)).enqueue(object :
            Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                if (response.isSuccessful) {
                    " Share Post on Timeline Successfully.".toast(activity!!)
                }
            }
        })


    }

    /**
     * Requests a page of post comments like dataFetchCall, without the loader, refresh handling or
     * currentRequest tracking. A network failure is ignored.
     */
    fun getVideoComments() {
        moreDataAvailable = false
        if (post != null) {
            postId = post!!.id
        } else if (postId == null) {
            return
        }
        // Uses the current page field; page 2 gives offset 20.
        offset = (page - 1) * 20
        apiService.getComments("post", postId!!, limit, offset, page)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val jsonObject = JSONObject(it.string())
                            val dataArray: JSONArray =
                                jsonObject.getJSONObject("results").getJSONArray("data")

                            if (!jsonObject.isNull("next")) {
                                moreDataAvailable = true
                            }

                            val feedItems = ArrayList<BaseItem>()

                            for (i in 0 until dataArray.length()) {
                                val item = dataArray.getJSONObject(i)
                                val result = CommentResult(item)
                                feedItems.addAll(result.feedItems)
                            }
                            loadData(feedItems)
                        }

                    }
                }
            })
    }

    /**
     * Loads the post for the full-screen video view and posts FullScreenVideoEvent with it.
     * Parsing errors are only printed.
     */
    fun getVideoPostDetails() {
        if (postId == null) {
            return
        }

        apiService.postDetails(postId!!).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    try {
                        val jsonObject = JSONObject(response.body()?.string())
                        val dataArray = Utils.createPostJson(jsonObject)
                        post = FeedResult(dataArray!!.getJSONObject(0))
                        removeLoader()
                        EventBus.getDefault().post(FullScreenVideoEvent(post))

                    } catch (it: Exception) {

                        it.printStackTrace()
                    }

                } else {
                    // Code 600 increments the same count that getPostDetails uses, so these
                    // responses also use up its retry limit.
                    if (response.code() == 600) {
                        count += 1
                        if (count < 3) {
                        }
                    }
                }
            }
        })
    }

    /**
     * Creates a bookmark (clip) of a post on the given board and mirrors the result on the loaded
     * post. post must be set, because every callback force-unwraps it.
     */
    fun bookmarkVideoPost(postid: String, boardid: String){
        val jsonObject = JSONObject()
        jsonObject.put("clip_type", 1)
        jsonObject.put("object_id", postid)
        jsonObject.put("board", boardid)
        val body: RequestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        apiService.createClip(body).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.d("baseResultThrowable------------------------" + t.localizedMessage)
                    // A network failure marks the post as not bookmarked, matching the
                    // error-response branch below.
                    post!!.bookmark_id = null;
                    post!!.bookmark_deleted = true;
                    post!!.isBookmarked = false
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        EventBus.getDefault().post(ResetBoardEvent())
                        val jsonResults = JSONObject(response.body()?.string())
                        // The new bookmark id is read from the top level of the response, not from
                        // under "results" as in the other calls.
                        post!!.bookmark_id = jsonResults.getString("id")
                        post!!.bookmark_deleted = false
                        post!!.isBookmarked = true;
                        EventBus.getDefault().post(VideoActionPerformedEvent(post!!))
                    } else {
                        post!!.bookmark_id = null;
                        post!!.bookmark_deleted = true;
                        post!!.isBookmarked = false
                    }
                }

            })
    }

    /**
     * Removes a bookmark by id. On success it tells the board and bookmark lists through
     * ResetBoardEvent and PostUnBookmarked, clears the bookmark fields on the loaded post and
     * broadcasts the change. A failure or an unsuccessful response changes nothing.
     */
    fun deleteBookmarkVideo(postid: String, bookmarkId: String){

        apiService.unBookmark(bookmarkId).enqueue(object :
            Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                var bookmarkItem: BaseItem? = item(postid, FeedCellTypes.ACTIONS_CELL)

                if (response.isSuccessful) {
                    EventBus.getDefault().post(ResetBoardEvent())
                    EventBus.getDefault().post(PostUnBookmarked(bookmarkId))
                    post!!.bookmark_id = null;
                    post!!.bookmark_deleted = true;
                    post!!.isBookmarked = false
                    EventBus.getDefault().post(VideoActionPerformedEvent(post!!))
                }
            }
        })

    }

    /**
     * Likes the loaded video post. Unlike likeObject, it writes the result to the post field
     * rather than to a list cell, and also sets likedByUser. A failure or an unsuccessful response
     * rolls back the ACTIONS_CELL like.
     */
    fun likeVideoPost(id: String, objectType: ObjectType, actionsCell: FeedCellTypes) {

        apiService.actionLike(LikeRequest(objectType.name, id, ""))
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    rollBackLike(id, FeedCellTypes.ACTIONS_CELL)
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        val jsonResults =
                            JSONObject(response.body()?.string()).getJSONObject("results")
                        val data = jsonResults.getJSONObject("data")
                        // A null like id leaves the post unchanged and posts no event.
                        if (!data.isNull("id")) {
                            // Add like_id value to the model
                            post!!.like_id = data.getString("id")
                            post!!.likedByUser = true
                            post!!.like_deleted = false
                            EventBus.getDefault().post(VideoActionPerformedEvent(post!!))
                        }
                    } else {
                        rollBackLike(id, FeedCellTypes.ACTIONS_CELL)
                    }
                }

            })
    }
    // for un like
    fun onUnLikeVideoPost(likeID: String, objectId: String, cellTypes: FeedCellTypes) {
        // On success it clears the like on the loaded post field and broadcasts it. A failure or
        // an unsuccessful response rolls back the unlike for the given cell.
        apiService.actionUnLike(likeID).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                rollBackUnlike(objectId, cellTypes)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    JSONObject(response.body()?.string())
                    post!!.like_id = null
                    post!!.likedByUser = false
                    post!!.like_deleted = true;
                    EventBus.getDefault().post(VideoActionPerformedEvent(post!!))
                } else {
                    rollBackUnlike(objectId, cellTypes)
                }
            }

        })
    }

    /**
     * Shares a post by id to the timeline with the same toast and loader handling as shareIsPost.
     * activity must be set on success.
     */
    fun shareVideoPost(id: String, userId: String) {
        apiService.shareOnTimeline(FeedShare(id)).enqueue(object :
            Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                if (response.isSuccessful) {
                    " Share Post on Timeline Successfully.".toast(activity!!)
                }
            }
        })

    }

    // For User Tagging in Comments
    fun searchTaggingUsers(searchInput: String) {
        // Searches users by name for tagging. Each hit's "_source" becomes an Author, and the list
        // is posted as TagUserListEvent. An error response has no body in Retrofit, so nothing is
        // posted then.
        apiService.searchUserName(searchInput).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val body = response.body()?.string()
                if (body != null) {
                    try {
                        val jsonObject = JSONObject(body)
                        var dataArray: JSONArray? = jsonObject.getJSONObject("hits").getJSONArray("hits")
                        // Writes the same moreDataAvailable flag that comment paging uses.
                        if (!jsonObject.isNull("next")) {
                            moreDataAvailable = true
                        }
                        val users = ArrayList<Author>()

                        for (i in 0 until (dataArray?.length() ?: 0)) {
                            val item: JSONObject? = dataArray?.getJSONObject(i)
                            // Hits whose source text is blank are skipped. Any parse error drops
                            // the whole list: the catch prints it and no event is posted.
                            if ("${item?.getJSONObject("_source")}".isNullOrBlank()){ } else{
                                users.add(Author(item?.getJSONObject("_source")))
                            }
                        }
                        AppLogger.Logger.error("tag", "handleTaggedUserListEvent onSuccess executed...")
                        EventBus.getDefault().post(TagUserListEvent(users))
                    } catch (it: Exception) {
                        it.printStackTrace()
                    }
                }
            }
        })
    }

}
