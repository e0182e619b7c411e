/*
 * Loads pages of users over Retrofit, either the likers of a post, comment or document, or
 * suggested users, and passes the parsed items to loadData. The base class calls dataFetchCall
 * with a page number. Offset is derived from that page, and moreDataAvailable stays false unless a
 * response carries a non-null "next". The activity must set postId, commentId, documentId or
 * suggestions before the first fetch, because dataFetchCall reads them to choose the request.
 */
package com.syvino.olous.ui.UserList

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.UserSuggestionsEmptyList
import com.syvino.olous.event.UserSuggestionsEvents
import com.syvino.olous.interfaces.FollowActions
import com.syvino.olous.model.Author

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LikesViewModel : BaseViewModel(), FollowActions {
    private var offset: Int = 0
    private var limit = 20
    var postId: String? = null
    var commentId: String? = null
    var documentId: String? = null
    var isKnowledgePost = false
    var author: Author? = null
    var suggestions = false

    var mIsRefreshing = false
    /**
     * Page 1 starts from an empty item list, while later pages add to what is already loaded.
     */
    override fun dataFetchCall(page: Int) {
        showLoader(false)
        moreDataAvailable = false

        if (page == 1)
        {
            items.clear()
        }

        // Suggestions mode ignores postId, commentId and documentId.
        if (suggestions) {
            suggestedUsers()
            return
        }

        // If postId is null, commentId and documentId are each fetched when set, so both can issue
        // a request.
        if (postId != null) {
            // A postId takes priority, and the early return keeps commentId and documentId from
            // being requested too.
            fetchLikes(postId!!)
            return
        } else if (commentId != null) {
            fetchLikes(commentId!!)
        }

        if (documentId != null) {
            fetchLikes(documentId!!)
        }
    }

    /**
     * Expects the body shape {"results":{"data":[{"author":{...}}]},"next":...}. Entries without
     * an author object are skipped. On failure, or on an unsuccessful status, no items are added
     * and moreDataAvailable stays false.
     */
    private fun fetchLikes(objectid: String) {
        // Offset is derived from the page with a step of limit, e.g. page 3 gives (3 - 1) * 20 = 40.
        offset = (page - 1) * limit
        apiService.getLikes(objectid, limit, offset, page).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                this@LikesViewModel.stopRefreshing()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                removeLoader()
                this@LikesViewModel.stopRefreshing()
                if (response.isSuccessful) {
                    val body = response.body()?.string()
                    val jsonObject = JSONObject(body)
                    val itemsList = jsonObject.getJSONObject("results").getJSONArray("data")
                    if (!jsonObject.isNull("next")) {
                        moreDataAvailable = true
                    }
                    val list: ArrayList<BaseItem> = ArrayList<BaseItem>()
                    for (i in 0 until itemsList.length()) {
                        val authorJSONObject = itemsList.getJSONObject(i).optJSONObject("author")
                        if (authorJSONObject != null) {
                            // Each author's items are inserted at index 0, so the list ends up in
                            // reverse order; for example, authors A then B yield B's items before
                            // A's.
                            list.addAll(0, Author(authorJSONObject).feedItems)
                        }
                    }
                    loadData(list)
                }
            }
        })
    }

    /**
     * On a pull-to-refresh, clears the items and redraws whichever adapter is attached, activity
     * or fragment, before requesting the page. Resetting the flag keeps later pages from clearing
     * the list again.
     */
    private fun suggestedUsers() {
        if (mIsRefreshing) {
            mIsRefreshing = false
            items.clear()
            activity?.adapterActivity?.notifyDataSetChanged()
            fragment?.adapter?.notifyDataSetChanged()
        }
        offset = (page - 1) * limit
        EventBus.getDefault().post(UserSuggestionsEvents(true))

        apiService.getSuggestedUsers(limit, offset, page).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                this@LikesViewModel.stopRefreshing()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                this@LikesViewModel.stopRefreshing()
                if (response.isSuccessful) {
                    val body = response.body()?.string()
                    val jsonObject = JSONObject(body)
                    // Unlike the likes response, "results" here is a flat array of user objects,
                    // and each one becomes card items.
                    val itemsList = jsonObject.getJSONArray("results")
                    if (!jsonObject.isNull("next")) {
                        moreDataAvailable = true
                    }
                    val list: ArrayList<BaseItem> = ArrayList<BaseItem>()
                    for (i in 0 until itemsList.length()) {
                        val authorJSONObject = itemsList.getJSONObject(i)
                        list.addAll(0, Author(authorJSONObject).getCardItem())
                    }
                    loadData(list)
                    // The empty-list event reports whether this page has no users.
                    EventBus.getDefault().post(UserSuggestionsEmptyList(list.isEmpty()))
                    EventBus.getDefault().post(UserSuggestionsEvents(false))
                }
            }
        })
    }

    /**
     * Does nothing until canStopRefreshing is true. Otherwise it clears the refresh spinner on the
     * activity's and the fragment's swipe layout, checking each view first because either owner
     * may lack one.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing) {
            if (activity != null) {
                if (activity?.findViewById<View?>(R.id.swiper_refresh) != null) {
                    activity?.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)?.isRefreshing =
                        false
                }
            }
            if (fragment != null) {
                if (fragment?.view?.findViewById<View?>(R.id.swiper_refresh) != null) {
                    fragment
                        ?.view
                        ?.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)
                        ?.isRefreshing = false
                }
            }
        }
    }
}
