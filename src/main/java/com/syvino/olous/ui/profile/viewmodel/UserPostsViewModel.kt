/*
 * Loads one author's posts page by page into the item list and adapter inherited from HomeVM.
 * fetchInitialData resets to page 1, and dataFetchCall then calls getUserPosts. That method works
 * out the offset, requests the feed and turns each result into BaseItems. loadData then appends
 * the items, notifies the adapter, toggles the empty-state message and advances the page. The
 * author field must be set before any fetch. updatePostActions copies like, bookmark and comment
 * changes made elsewhere onto matching posts already shown.
 */
package com.syvino.olous.ui.profile.viewmodel

import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.EmptyUserPostList
import com.syvino.olous.interfaces.FollowActions
import com.syvino.olous.model.Author
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.utlis.Utils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPostsViewModel : HomeVM(), FollowActions {

    var author: Author? = null
    private var offset = 0
    private var limit = 20
    var shouldAddNaviagtion = true

    override fun dataFetchCall(page: Int) {
        // The flag is reset here and set back to true only when a successful response carries a
        // non-null "next".
        moreDataAvailable = false
        // The loader is shown only for the first page.
        if (page==1) showLoader(false)
        getUserPosts()
    }

    override fun fetchInitialData(showLoader: Boolean) {
        // Always restarts from page 1; the showLoader argument is not used.
        this.page = 1
        dataFetchCall(this.page)
    }

    override fun loadData(items: ArrayList<BaseItem>, shouldClear: Boolean) {
        // A first page replaces the list instead of appending to it.
        if (page == 1) {
            this.items.clear()
        }

        // Captured before appending so that only the new rows are announced; with 20 rows already
        // shown and 15 added, this gives notifyItemRangeInserted(20, 15).
        val initialSize = this.items.size

        if (items.size > 0) {
            this.items.addAll(items)
            checkAndAddPagingLoader(items)
        }
        if (page == 1) {
            // The activity's adapter takes precedence; the fragment's adapter is used only when no
            // activity is attached.
            if (activity != null) {
                activity?.adapterActivity?.notifyDataSetChanged()
            } else {
                fragment?.adapter?.notifyDataSetChanged()
            }
        } else {
            if (activity != null) {
                activity?.adapterActivity?.notifyItemRangeInserted(initialSize, this.items.size - initialSize)
            } else {
                fragment?.adapter?.notifyItemRangeInserted(initialSize, this.items.size - initialSize)
            }
        }

        // The empty-state message shows only when the first page comes back empty; any other load
        // hides it and removes the no-data indicator.
        if (page == 1 && items.size == 0) {
            fragment?.let {
                it.requireView().findViewById<TextView>(R.id.noActivityMessage).visibility =
                        View.VISIBLE
            }
        } else {
            fragment?.let {
                it.requireView().findViewById<TextView>(R.id.noActivityMessage).visibility =
                        View.GONE
                removenoDataIndicator()
            }
        }

        // The page advances after every load, including empty and failed ones, because those also
        // pass through here.
        page += 1
        isLoading = false
    }

    private fun getUserPosts() {
        // The offset follows from the page at limit per page, so page 3 gives offset 40.
        offset =  (page-1)*limit
        getApiService().getSelfFeedList(
            author!!.id,
            limit,
            offset,
            page
        ).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                // A network failure is handled as an empty page.
                val tList = ArrayList<BaseItem>()
                loadData(tList, false)
            }


            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                removeLoader()
                if (response.isSuccessful) {
                    val str = response.body()?.string()
                    val tList = ArrayList<BaseItem>()


                    val jsonObject = JSONObject(str)


                val results = Utils.createPostJson(jsonObject.getJSONObject("results"))
                if (!jsonObject.isNull("next")) {
                    moreDataAvailable = true
                }

                for (i in 0 until results.length()) {
                    val resultItem = results.getJSONObject(i)
                    // entries carrying a "post" object are shares of another post
                    if (!resultItem.isNull("post")) {
                        tList.addAll(FeedShareResponse(resultItem).feedItems)
                    } else {
                        tList.addAll(FeedResult(resultItem).feedItems)
                    }

                }

                loadData(tList, false)
                // The event fires for any successful response that yields no items, not only for
                // the first page.
                if (tList.isEmpty()) EventBus.getDefault().post(EmptyUserPostList())
                } else {
                    // A non-2xx status is handled as an empty page.
                    val tList = ArrayList<BaseItem>()
                    loadData(tList, false)
                }

            }
        })
    }

    fun updatePostActions(post: FeedResult) {
        for (i in items.indices) {
            // Every row whose model is a FeedResult with the same id is updated and redrawn; rows
            // with other model types are skipped.
            if (items[i].model is FeedResult && (items[i].model as FeedResult).id == post.id) {
                val d = items[i].model as FeedResult
                d.isBookmarked = post.isBookmarked
                d.likedByUser = post.likedByUser
                d.numberOfLikes = post.numberOfLikes
                d.bookmark_id = post.bookmark_id
                d.like_id = post.like_id
                d.numberOfComments = post.numberOfComments

                if (activity != null) {
                    activity?.adapterActivity?.notifyItemChanged(i)
                } else {
                    fragment?.adapter?.notifyItemChanged(i)
                }

            }

        }
    }
}
