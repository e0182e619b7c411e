/*
 * Drives a paged home feed and the actions taken on its posts. dataFetchCall first shows cached
 * temp posts for page 1, then asks the server for the page; results pass through loadData, which
 * merges them into the inherited items list and notifies whichever adapter is attached, the
 * activity's or the fragment's. The page counter, offset and items list are shared by fetching,
 * paging and the post actions (share, create, delete, block, follow, update, logout, share link).
 * fetchInitialData must reset page to 1 before fetching, because loadData advances page after
 * every load and clears the list only when page is 1.
 */
package com.syvino.olous.ui.home.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.event.LogoutSuccessEvent
import com.syvino.olous.event.PostDeleteEvent
import com.syvino.olous.model.Author
import com.syvino.olous.model.CreatePost
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShare
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.objects.MediaContent
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.home.HomeFragment
import com.syvino.olous.ui.profile.UserPostsActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.toast
import im.ene.toro.widget.Container
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class HomeVM : BaseViewModel() {

    /**
     * Set when a create request starts and reset in both its success and failure callbacks, so
     * canCreatePost can block a second upload while one is in flight.
     */
    var isCreatingPost = false
    val error = MutableLiveData<String>()
    var isOpenByURL = false
    fun canCreatePost(): Boolean {
        return !isCreatingPost
    }

    /**
     * Derived from limit and page in fetchFromServer rather than kept up to date by callers.
     */
    private var offset: Int = 0
    private var limit: Int = 10
    var progress = MutableLiveData<Boolean>()
    var fourthPostId = ""

    /**
     * moreDataAvailable is cleared before every request. Page 1 shows cached posts first and then
     * still hits the server, so the cached list is only a placeholder until the server replies.
     */
    override fun dataFetchCall(page: Int) {
        moreDataAvailable = false
        if (page == 1) {
            showLoader(false)
            loadOfflineDataFirst()
            fetchFromServer()
        } else {
            fetchFromServer()
        }
    }

    fun fetchFromServer() {
        // With limit 10, page 1 gives offset 0 and page 3 gives offset 10 * 2 = 20.
        this.offset = this.limit * (this.page - 1)
        suggestedUsersIds.clear()
        apiService.getFeedV2(this.limit, this.offset, this.page, true).enqueue(FetchFromServerCallback(this))
    }

    /**
     * Reads the temp post table on a background thread and hands the result back on the UI thread.
     * That is where items and page are touched.
     */
    private fun loadOfflineDataFirst() {
        doAsync {
            val tempPostDao = OlousApplication.appDatabase?.getTempPostDao()
            val posts = tempPostDao?.getAllTempPosts()
            uiThread {
                if (posts != null) {
                    if (posts.isNotEmpty()) {
                        // Only applies while the list is still empty and page 1 is pending. If the
                        // server page has already arrived and filled items, the cache is ignored.
                        if (page == 1 && items.size == 0) {
                            // Setting page to 0 makes loadData append instead of clear, and its
                            // page += 1 then brings page back to 1. The server reply for page 1
                            // therefore still takes the clearing branch and replaces the cached
                            // posts.
                            page = 0
                            loadData(BaseItem.fromIterable(posts as ArrayList<Any>), true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the share to the timeline and shows a toast through the fragment's context when a
     * fragment is attached, otherwise through the activity's application context.
     */
    fun sharePost(post: FeedResult, authorId: String, shouldReloadMainFeed: Boolean = true) {
        apiService.shareOnTimeline(FeedShare(post.id)).enqueue(
            object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    resp: Response<ResponseBody?>
                ) {
                    if (resp.isSuccessful) {
                        if (fragment != null)
                            " Share Post on Timeline Successfully.".toast(this@HomeVM.fragment!!.requireContext())
                        else
                            " Share Post on Timeline Successfully.".toast(this@HomeVM.activity!!.applicationContext)

                        // The response body is parsed into the share entry and inserted only when
                        // the caller asks for a reload; otherwise only the toast appears.
                        if(shouldReloadMainFeed) {
                            val feedShareResponse = FeedShareResponse(
                                JSONObject(resp.body()?.string())
                            )
                            // The original post is attached to the parsed share, and its feed
                            // items are prepended at index 0, so the adapter is told about exactly
                            // list.size rows starting at the top.
                            feedShareResponse._post = post
                            val list = feedShareResponse.feedItems
                            items.addAll(0, list)
                            if(fragment != null) {
                                fragment!!.adapter?.notifyItemRangeInserted(0, list.size)
                            } else {
                                activity?.adapterActivity?.notifyItemRangeInserted(0, list.size)
                            }
                        }
                    } else {
                        if (fragment != null)
                            " Share Post on Timeline Failed. Please try later".toast(this@HomeVM.fragment!!.requireContext())
                        else
                            " Share Post on Timeline Failed. Please try later".toast(this@HomeVM.activity!!.applicationContext)
                    }

                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

                }
            }
        )
    }

    /**
     * The row is removed locally only after the server confirms the delete. The optional
     * PostDeleteEvent lets other EventBus subscribers drop the same post.
     */
    fun deleteSharePost(postId: String, shouldFireEvent: Boolean = false) {
        apiService.deleteSharePost(postId).enqueue(object: Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if(response.isSuccessful) {
                    deleteItem(postId)
                    if(shouldFireEvent)
                        EventBus.getDefault().post(PostDeleteEvent(postId))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

            }

        })
    }

    /**
     * Result handling, including the optional event, is done by DeletePostCallback, which receives
     * this view model.
     */
    fun deletePost(postid: String, shouldFireEvent: Boolean = false) {
        apiService.deletePost(postid).enqueue(DeletePostCallback(shouldFireEvent, postid, this))
    }

    /**
     * Blocks by author id. The post id is passed along so BlockUserCallback can act on the feed
     * row.
     */
    fun blockUser(postid: String, author_id: String, shouldFireEvent: Boolean = false) {
        apiService.blockUser(author_id).enqueue(BlockUserCallback(shouldFireEvent, postid, this))
    }

    /**
     * Callers should check canCreatePost first. The flag is raised here and cleared in whichever
     * callback runs.
     */
    fun createNewPost(raw: CreatePost) {
            isCreatingPost = true
        AppLogger.error("HomeVM", "create new post request : \n" + Gson().toJson(raw))
            apiService.createNewPost(raw).enqueue(
                object : Callback<ResponseBody?> {
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        isCreatingPost = false
                        (fragment as HomeFragment).postFailedToUpload()
                        t.printStackTrace()
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        // The fragment is told the upload finished even when the response is
                        // unsuccessful. Only a successful response clears the pending media and
                        // inserts the post.
                        isCreatingPost = false
                        (fragment as HomeFragment).postUploaded()
                        if (response.isSuccessful) {
                            Model.clearMedia()
                            MediaContent.content = ""
                            response.body()?.let {
                                val usr_post =
                                    JSONObject(it.string()).getJSONObject("results").getJSONObject("data")
                                val gson = Gson()
                                // the response carries no author, so the current user is attached
                                usr_post.put("author", JSONObject(gson.toJson(Utils.pref.user).toString()))
                                val feedResult = FeedResult(usr_post)
                                // Personal posts are inserted into the feed. Company posts are
                                // not, and only a success message is shown.
                                if(!feedResult.is_company_post()) {
                                    val list = feedResult.feedItems
                                    // Caps the insert position at 2: an empty list inserts at 0, a
                                    // one-item list at 1, and any longer list at index 2. The list
                                    // is then scrolled there so the new post is visible.
                                    val insertAt = minOf(2, items.size)
                                    items.addAll(insertAt, list)
                                    fragment!!.adapter.notifyItemRangeInserted(insertAt, list.size)
                                    fragment!!.view?.findViewById<Container>(R.id.listRV)?.scrollToPosition(insertAt)
                                } else {
                                    (fragment!!.activity as BaseActivity).showSuccessMessage("Post uploaded successfully! You can check the post in your company's activities.")
                                }
                            }
                        }
                    }

                }
            )
    }

    /**
     * The showLoader argument is not used; page is reset to 1 so dataFetchCall takes the
     * cached-first path and loadData clears the list.
     */
    override fun fetchInitialData(showLoader: Boolean) {
        page = 1
        dataFetchCall(page)
    }

    private var suggestedUsersIds: ArrayList<String> = ArrayList<String>()
    /**
     * Asks the server for suggested users, excluding the ids in suggestedUsersIds, and fills the
     * shared Utils.suggestedUsers list.
     */
    private fun fetchUserSuggestions() {
        apiService.getFeedUserSuggestions(suggestedUsersIds).enqueue(
            object: Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

                }

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if(response.isSuccessful) {
                        // The shared list is cleared on every successful response, even if fewer
                        // than three users come back and nothing is refilled.
                        Utils.suggestedUsers.clear()
                        val res = JSONObject(response.body()?.string()).getJSONArray("data")
                        // Fewer than 3 suggestions leaves the list empty and the adapters
                        // untouched.
                        if(res.length() >= 3) {
                            for (i in 0 until res.length()) {
                                val jsonObject = res.getJSONObject(i)
                                val author = Author(jsonObject)
                                // Each author's suggestion items go in at index 0, so the final
                                // list holds the authors in reverse of the response order.
                                Utils.suggestedUsers.addAll(0, author.getSuggestionItem())
                            }
                            if(activity != null) {
                                activity?.adapterActivity?.notifyDataSetChanged()
                            } else {
                                fragment?.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

            }
        )
    }

    /**
     * Receives one page of rows and decides between replacing the list (page 1) and appending to
     * it (later pages, or the cached page 0 case).
     */
    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        checkAndAddPagingLoader(_items)
        if (_items.size > 0) {
            val prevItemsSize = items.size
            // Page 1 replaces everything, including any cached posts shown earlier.
            if (page == 1) {
                items.clear()
            }
            items.addAll(_items)
            if (page == 1) {
                // Suggestion cells are spliced in only on page 1, and only when there are at least
                // two rows and suggestedUsersIds is non-empty.
                if(suggestedUsersIds.size > 0) {
                    if (items.size > 1) {
                        val model = items[1].model
                        var customIndex = 0
                        // If the second row belongs to a FeedResult, the insert index is that
                        // post's feed item count, for example 3 when that post has three rows. For
                        // any other model the index stays 0 and the suggestions go to the top.
                        when (model) {
                            is FeedResult -> {
                                customIndex = model.feedItems.size
                            }
                        }
                        // Inserted after the page is added, so a full notifyDataSetChanged follows
                        // instead of a range insert.
                        items.addAll(customIndex, Utils.suggestedCells)
                    }
                }

                if (activity != null) {
                    activity?.adapterActivity?.notifyDataSetChanged()
                } else {
                    fragment?.adapter?.notifyDataSetChanged()
                }
            } else {
                // For appends, the inserted range runs from the old size to the new size, for
                // example 10 old rows plus 10 new gives a range of 10 starting at 10.
                if (activity != null) {
                    activity?.adapterActivity?.notifyItemRangeInserted(
                        prevItemsSize,
                        items.size - prevItemsSize
                    )
                } else {
                    fragment!!.adapter.notifyItemRangeInserted(prevItemsSize, items.size - prevItemsSize)
                }
            }
        } else if (shouldClear && page == 1) {
            items.clear()
            if (activity != null) {
                activity?.adapterActivity?.notifyDataSetChanged()
            } else {
                fragment!!.adapter.notifyDataSetChanged()
            }
        }

        // page advances even when the page came back empty, so the next call asks for the
        // following page.
        page += 1
        isLoading = false

    }

    /**
     * canStopRefreshing gates the whole method. The fragment view is checked first because
     * requireView throws when the fragment has no view.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing) {
            if(fragment?.view != null) {
                fragment?.requireView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            }
            if (activity != null)
                if (activity!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null)
                    activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
        }
    }

    /**
     * reset_feeds is sent as true only when the user id is already in the shared feedUserIds set,
     * otherwise false, as a JSON body.
     */
    fun followUser(userId: String, cellType: FeedCellTypes) {
        val type = "application/json"

        val bodyObj = JSONObject()
        if (com.syvino.olous.utlis.Model.feedUserIds.contains(userId)) {
            bodyObj.put("reset_feeds", true)
        } else {
            bodyObj.put("reset_feeds", false)
        }
        val body = bodyObj.toString()
        val payload = body.toRequestBody(type.toMediaTypeOrNull())

        // The index of the horizontal list cell is looked up before the request and passed to the
        // callback, which receives this view model and the user id.
        val index =
            this.itemIndex("HorizontalList", FeedCellTypes.HORIZONTAL_LIST_CELL)

        apiService.followUser(userId, payload).enqueue(FollowUserCallback(index, this, userId))
    }

    /**
     * Uses the same horizontal list index lookup as followUser, but sends no body.
     */
    fun unFollowUser(userId: String, cellType: FeedCellTypes) {
        val index =
            this.itemIndex("HorizontalList", FeedCellTypes.HORIZONTAL_LIST_CELL)

        apiService.unFollowUser(userId).enqueue(UnFollowUserCallback(index, this, userId))
    }

    /**
     * Copies like, bookmark and comment state onto every FeedResult row with the same id, because
     * one post can span several rows.
     */
    fun updateVideoPostActions(post: FeedResult) {
        items.forEachIndexed { index, _ ->
            val item = items[index].model
            if(item is FeedResult) {
                if (item.id == post.id) {
                    item.isBookmarked = post.isBookmarked
                    item.likedByUser = post.likedByUser
                    item.numberOfLikes = post.numberOfLikes
                    item.bookmark_id = post.bookmark_id
                    item.like_id = post.like_id
                    item.numberOfComments = post.numberOfComments
                    // The activity adapter gets a full refresh while the fragment adapter gets a
                    // single-row change. Errors from either notify are only printed.
                    try {
                        activity?.adapterActivity?.notifyDataSetChanged()
                        fragment?.adapter?.notifyItemChanged(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Unlike updateVideoPostActions, this touches only the actions cell of the post and notifies
     * only the fragment adapter.
     */
    fun updatePost(post: FeedResult) {
        val index = itemIndex(post.id, FeedCellTypes.ACTIONS_CELL)
        val item = item(post.id, FeedCellTypes.ACTIONS_CELL)
        if (item != null && item.model is FeedResult) {
            (item.model as FeedResult).isBookmarked = post.isBookmarked
            (item.model as FeedResult).likedByUser = post.likedByUser
            (item.model as FeedResult).numberOfLikes = post.numberOfLikes
            (item.model as FeedResult).bookmark_id = post.bookmark_id
            (item.model as FeedResult).like_id = post.like_id
            (item.model as FeedResult).numberOfComments = post.numberOfComments
        }
        // A null index means no actions cell was found, and no notification is sent.
        index?.let {
            fragment?.adapter?.notifyItemChanged(it)
        }
    }

    fun getUser(id: String) {
        apiService.getCurrentUser(id).enqueue(GetUserCallback())
    }

    /**
     * The loader is removed on both outcomes. LogoutSuccessEvent is posted only for a successful
     * response, so failed logouts stay silent.
     */
    fun logoutUser() {
        showLoader(true)
        apiService.logout(Utils.pref.getUUID()).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                if (response.isSuccessful) {
                    EventBus.getDefault().post(LogoutSuccessEvent())
                }
            }
        })
    }

    /**
     * Fallback host for shareUrl when activity is null. Only HomeActivity and UserPostsActivity
     * are recognised.
     */
    internal var context: Context? = null
    /**
     * Requests a share link for the post from its content, author slug and id, then opens the
     * share flow with the returned URL.
     */
    fun shareUrl(feedResult: FeedResult) {
        showLoader(true)

        var tags: List<String> = feedResult.tags.map {
            it.replace(" ", "-", true)
        }

        var str = tags.joinToString("-").toLowerCase()
        Utils.getShareUrl(ShareLinkType.POST.type,
            feedResult.content,
            "", feedResult.author.slug, feedResult.id,

            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    removeLoader()
                    if (response.isSuccessful) {
                        // optString yields an empty string when the url key is missing, which
                        // sends control to the warning branch below.
                        val url = JSONObject(response.body()?.string()).optString("url")
                        println(url)
                        if (url.isNotEmpty()) {
                            // The attached activity is preferred. Without one, the context is
                            // checked against HomeActivity and then UserPostsActivity.
                            activity?.let {
                                feedResult.shareOnOtherSocialMediaWithUrl(it, url, feedResult.content)
                            }
                                ?: run {
                                    if (context is HomeActivity) {
                                        feedResult.shareOnOtherSocialMediaWithUrl(
                                            (context as HomeActivity),
                                            url,
                                            feedResult.content
                                        )
                                    }
                                    if (context is UserPostsActivity) {
                                        feedResult.shareOnOtherSocialMediaWithUrl(
                                            (context as UserPostsActivity),
                                            url,
                                            feedResult.content
                                        )
                                    }
                                }
                        } else {
                            // Missing URLs produce the same warning as a network failure, using
                            // the same activity-then-context order.
                            activity?.showWarningMessage("URL not found.")
                                ?: run {
                                    (context as? HomeActivity)?.showWarningMessage("URL not found.")
                                    (context as? UserPostsActivity)?.showWarningMessage("URL not found.")
                                }
                        }
                    }
                }

                // The loader is removed before the warning so it never stays on screen after a
                // failed request.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    activity?.showWarningMessage("URL not found.")
                        ?: run {
                            (context as? HomeActivity)?.showWarningMessage("URL not found.")
                            (context as? UserPostsActivity)?.showWarningMessage("URL not found.")
                        }
                }
            })
    }

    fun reportPost(post: FeedResult) {
    }

}
