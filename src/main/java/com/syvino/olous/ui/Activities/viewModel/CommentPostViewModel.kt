/*
 * Shows one post by id, optionally followed by the details of one comment, lets the user add a
 * reply to that comment's thread, and searches users for tagging. dataFetchCall fetches the post,
 * and loadPost replaces the shared items with the post's rows. Only after that succeeds does
 * getCommentDetails append the comment's rows through loadComment, so the post always sits above
 * the comment. createReply inserts the server's reply rows next to the parent comment's rows and
 * updates that comment's model in place. postId, and commentId if used, must be set before
 * dataFetchCall; errors and results go out as EventBus events.
 */
package com.syvino.olous.ui.Activities.viewModel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.event.TagUserListEvent
import com.syvino.olous.event.ErrorMessageForPost
import com.syvino.olous.event.ShowInitialInputData
import com.syvino.olous.event.UpdateKnowledgeItem
import com.syvino.olous.model.Author
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.Comments
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.model.TaggedUserList
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentPostViewModel : BaseViewModel()  {


    /**
     * Recomputed from the page in dataFetchCall with a fixed step of 20, not from limit; the post
     * request takes only postId.
     */
    var offset     = 0
    /**
     * Filled from the post details response, read by loadPost, and sent in UpdateKnowledgeItem
     * after a reply is added.
     */
    var post: FeedResult?     = null
    var comment: FeedResult?  = null
    var replyingToCommentTagName = ""
    var replyingToCommentTagLength = -1
    var limit      = 20
    /**
     * While empty, both dataFetchCall and createReply do nothing.
     */
    var postId     = ""
    /**
     * When non-empty, the comment's details are loaded after the post, and the value is passed in
     * the Comments body of each reply.
     */
    var commentId  = ""

    override fun dataFetchCall(page: Int) {
        // This method never sets the flag back to true, so the post is treated as a single page.
        moreDataAvailable = false
        // Page 1 gives offset 0, page 2 gives 20.
        offset = (page - 1) * 20

        if (postId.isNotEmpty()) {
            showLoader(false)
            apiService.postDetails(postId)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            removeLoader()
                        }

                        override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {
                                val result = response.body()
                                val stringResponse = result?.string()
                                val json = JSONObject(stringResponse)
                                try {
                                    // The first entry built by Utils.createPostJson becomes the
                                    // post; any parse error inside this try goes to the catch and
                                    // reports "Nothing found here".
                                    post = FeedResult(Utils.createPostJson(json).getJSONObject(0))
                                    removeLoader()
                                    loadPost()
                                    // Requested only after the post rows are in items, because
                                    // loadComment appends rather than replaces.
                                    if (commentId.isNotEmpty()) {
                                        getCommentDetails()
                                    }
                                } catch (e: Exception) {
                                    AppLogger.error("CommentViewModel", e.message.toString())
                                    removeLoader()
                                    EventBus.getDefault().post(
                                            ErrorMessageForPost
                                                    ("Nothing found here !!!")
                                    )
                                }
                            } else {
                                // An unsuccessful status is reported with the same event as a
                                // parse failure.
                                removeLoader()
                                EventBus.getDefault().post(
                                        ErrorMessageForPost
                                                ("Nothing found here !!!")
                                )
                            }
                        }
                    })
        }


    }

    /**
     * Clears items before adding, so it must run before loadComment or the comment rows are lost.
     */
    fun loadPost() {
        if(post != null) {
            items.clear()
            items.addAll(post!!.getPostCommentObject())
            activity?.getAdapterActivity()?.notifyDataSetChanged()
        }
    }

    /**
     * Reads results.data, turns it into rows with getPostCommentData, and appends them. When the
     * second row holds a CommentResult, its author's first name, last name and id are posted in
     * ShowInitialInputData. A list shorter than two rows throws here, and the catch then drops the
     * whole result, so nothing is appended.
     */
    private fun getCommentDetails() {

        apiService.commentDetails(commentId)
                .enqueue(object : Callback<ResponseBody> {
                    // A network failure only hides the loader; no error event is posted.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        removeLoader()
                    }

                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {

                        if (response.isSuccessful) {
                            try {
                                val responseBody = response.body()
                                val stringResponse = responseBody?.string()
                                val myItems = ArrayList<BaseItem>()
                                stringResponse?.let {
                                    val json = JSONObject(it)
                                    val data = json.getJSONObject("results")
                                            .getJSONObject("data")
                                    myItems.addAll(CommentResult(data).getPostCommentData())
                                    if (myItems[1].model is CommentResult) {
                                        val commentModel = myItems[1].model as CommentResult
                                        EventBus.getDefault()
                                                .post(
                                                        ShowInitialInputData(
                                                                commentModel.author.first_name,
                                                                commentModel.author.last_name,
                                                                commentModel.author.id
                                                        )
                                                )

                                        // The author's name is logged at error level under TAG.
                                        AppLogger.error(
                                                TAG,
                                                commentModel.author.first_name + " " + commentModel.author.last_name
                                        )


                                    }


                                    loadComment(myItems)


                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            // A non-2xx status posts the error event but leaves the post rows
                            // already shown.
                            EventBus.getDefault().post(
                                    ErrorMessageForPost
                                            ("Nothing found here !!!")
                            )
                        }
                    }
                })

    }


    /**
     * Runs only with a postId and a non-empty message; the Comments body carries commentId and
     * postId along with the text and the tagged users. The response's ReplyResult names the parent
     * comment through its commentId, which is used to find where to insert.
     */
    fun createReply(message: String, taggedList: List<TaggedUserList>) {
        if (postId.isNotEmpty() && message.isNotEmpty()) {
            val call = apiService.addComment(
                    Comments(
                            "comment",
                            commentId,
                            message,
                            taggedList,
                            postId
                    )
            )

            // A second, identical Comments object is built only for the log line.
            AppLogger.error(
                    "CommentViewModel", Comments(
                    "comment",
                    commentId, message, taggedList, postId
            ).toString()
            )
            call.enqueue(object :
                    Callback<ResponseBody> {
                override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        val result = response.body()
                        val stringResponse = result?.string()
                        val json = JSONObject(stringResponse)
                        val data = json.getJSONObject("results")
                                .getJSONObject(
                                        "data"
                                )

                        val reply = ReplyResult(data)

                        // The parent's action cell holds the CommentResult whose replies and count
                        // are updated below.
                        val commentItem = item(
                                reply.commentId,
                                FeedCellTypes.COMMENT_ACTION_CELL
                        )

                        // The parent's LOADER_CELL row is preferred, with its action cell as
                        // fallback; this index is the insertion point when there are no replies
                        // yet, and the row refreshed after the count changes.
                        var commentIndex = itemIndex(
                                reply.commentId,
                                FeedCellTypes.LOADER_CELL
                        )
                        if (commentIndex == null) {
                            commentIndex = itemIndex(
                                    reply.commentId,
                                    FeedCellTypes.COMMENT_ACTION_CELL
                            )
                        }
                        if (commentItem != null &&
                                commentItem.model is CommentResult
                        ) {
                            val fullCommentModel = commentItem.model as CommentResult

                            if (fullCommentModel.replies == null) {
                                fullCommentModel.replies = arrayListOf()
                            }

                            val replies = fullCommentModel.replies!!

                            // New reply goes right after the newest existing reply, or after the comment itself
                            val replyIndex =
                                    if (!replies.isNullOrEmpty())
                                        // replies[0] is the newest because each reply is added at
                                        // index 0 below; for example, if its action cell is at 7,
                                        // the new rows go in at 8.
                                        itemIndex(replies[0].id, FeedCellTypes.COMMENT_ACTION_CELL)
                                    else
                                        commentIndex

                            // If no row is found, nothing is inserted into items, but the model's
                            // replies and count are still updated.
                            if (replyIndex != null) {
                                items.addAll(replyIndex + 1, reply.getFeedItems())
                                activity?.getAdapterActivity()?.notifyItemRangeInserted(
                                        (replyIndex + 1),
                                        reply.getFeedItems().size
                                )
                            }


                            // Adding at the front keeps replies newest first, which the index
                            // lookup above depends on.
                            fullCommentModel.replies!!.add(0, reply)

                            fullCommentModel.numberOfComments += 1

                            // commentIndex!! assumes one of the two lookups found a row for the
                            // parent comment.
                            activity?.getAdapterActivity()?.notifyItemChanged(commentIndex!!)

                            if (post != null)
                                // Skipped when post is null; otherwise the stored post is sent in
                                // UpdateKnowledgeItem.
                                EventBus.getDefault().post(UpdateKnowledgeItem(post!!))
                        }
                    }
                }

                // A failed request leaves items and the comment model unchanged.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
        }
    }

    /**
     * Appends without clearing; an empty list causes no adapter refresh.
     */
    fun loadComment(myItems: ArrayList<BaseItem>) {
        if(!myItems.isNullOrEmpty()) {
            items.addAll(myItems)
            activity?.getAdapterActivity()?.notifyDataSetChanged()
        }
    }

    /**
     * Takes the "hits" array inside the "hits" object, turns each hit's "_source" into an Author,
     * and posts the list in TagUserListEvent, even when it is empty. A non-null "next" sets the
     * same moreDataAvailable flag that dataFetchCall clears.
     */
    fun searchTaggingUsers(searchInput: String) {
        apiService.searchUserName(searchInput).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // Retrofit gives a null body for non-2xx responses, so those produce no event.
                response.body()?.string()?.let {

                    try {
                        val jsonObject = JSONObject(it)
                        val hits: JSONArray = jsonObject.getJSONObject("hits")
                            .getJSONArray("hits")
                        if (!jsonObject.isNull("next")) {
                            moreDataAvailable = true
                        }

                        val tagListResult: ArrayList<Author> = arrayListOf()

                        for (i in 0 until hits.length()) {

                            val tagItem = hits.getJSONObject(i)
                            // A hit without "_source" throws, and the catch then drops the whole
                            // batch.
                            if (tagItem.getJSONObject("_source").toString().isNotBlank()) {
                                val source = tagItem.getJSONObject("_source")
                                tagListResult.add(Author(source))
                            }

                        }
                        AppLogger.error(
                            TAG,
                            "handleTaggedUserListEvent onSuccess executed..."
                        )
                            EventBus.getDefault()
                                .post( TagUserListEvent(tagListResult))

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }



    companion object {
        /**
         * Simple class name, used as the log tag.
         */
        val TAG: String = CommentPostViewModel::class.java.simpleName
    }
}
