/*
 * Loads one page of an author's followers from the API and turns each returned author into feed
 * items for the list held by the base view model. dataFetchCall resets paging state, clears the
 * list on page 1, works out the row offset and enqueues an async request. The callback hides the
 * loader and refresh spinner, sets moreDataAvailable from the response's "next" field and hands
 * the batch to loadData. loadData runs the paging loader check on the batch before the base class
 * adds it.
 */
package com.syvino.olous.ui.suggestion.viewModel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.interfaces.FollowActions
import com.syvino.olous.model.Author
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowersViewModel : BaseViewModel() , FollowActions {

    /**
     * Must be set before dataFetchCall; while it is null, a fetch only resets state and sends no
     * request.
     */
    var authorID: String? = null
    private var offset = 0
    private var limit = 20
    /**
     * Copied onto every Author parsed from a response.
     */
    var is_pseudo_user: Boolean = false

    override fun dataFetchCall(page: Int) {
        // Reset first so that an error status or a failed call leaves paging stopped; only a
        // non-null "next" sets it back to true.
        moreDataAvailable = false
        if (page == 1) {
            items.clear()
        }

        if(authorID != null) {
            if (page == 1) {
                showLoader(false)
            }
            // With limit 20, page 1 gives offset 0 and page 3 gives offset 40.
            offset = (page - 1) * limit
            apiService.getUserFollowers(authorID!!,limit, offset, page).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Loader and spinner are cleared before the success check, so an error status
                    // also ends them.
                    removeLoader()
                    stopRefreshing()
                    if (response.isSuccessful) {

                        val responseObject = JSONObject(response.body()?.string())
                        val results = responseObject.getJSONArray("results")
                        val gson = Gson()

                        if (!responseObject.isNull("next")) {
                            moreDataAvailable = true
                        }

                        val data = ArrayList<BaseItem>()
                        for (i in 0 until results.length()) {

                            val jsonObj = results.getJSONObject(i)

                            if (jsonObj != null) {
                                val author = Author(jsonObj)
                                author.is_pseudo_user = is_pseudo_user
                                // Appending keeps author order: results A, B yield A's items
                                // before B's.
                                data.addAll(author.feedItems)
                            }
                        }
                        loadData(data)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    stopRefreshing()
                }
            })
        }

    }

    override fun stopRefreshing() {
        // Skipped when canStopRefreshing is false or the fragment has no view, so the spinner is
        // cleared only on a live view.
        if (canStopRefreshing) {
            if (fragment?.view != null) {
                fragment?.view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.isRefreshing = false
            }
        }
    }

    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        checkAndAddPagingLoader(_items)
        super.loadData(_items, shouldClear)
    }
}
