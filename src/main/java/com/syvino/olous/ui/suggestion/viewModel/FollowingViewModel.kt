/*
 * Loads one page of the authors a given author follows and turns each of them into feed items for
 * the base view model's list. Page 1 clears the list and shows the loader. Every page computes its
 * offset from the page number and enqueues an async call to getUserFollowings. The response
 * callback ends the loader and spinner, keeps paging on only while "next" is present, and passes
 * the built batch to loadData. loadData checks for the paging loader before the base class adds
 * the items.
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

class FollowingViewModel : BaseViewModel(), FollowActions {

    /**
     * Required for any request; while it is null, dataFetchCall only clears state.
     */
    var authorID: String? = null
    private var offset = 0
    private var limit = 20

    override fun dataFetchCall(page: Int) {
        // Cleared up front so that any path not reaching a non-null "next" stops further page
        // requests.
        moreDataAvailable = false
        if (page == 1) {
            items.clear()
        }

        if (authorID != null) {
            // Only the first page shows the full loader from here.
            if (page == 1) {
                showLoader(false)
            }

            // Offset is (page - 1) * limit, so page 2 asks for rows from 20.
            offset = (page - 1) * limit

            apiService.getUserFollowings(authorID!!,limit, offset, page)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Runs before the isSuccessful check, so an error status ends the loader
                        // and spinner just as onFailure does.
                        removeLoader()
                        stopRefreshing()
                        if (response.isSuccessful) {
                            val responseObject = JSONObject(response.body()?.string())
                            val results = responseObject.getJSONArray("results")
                            val gson = Gson()

                            // org.json's isNull is true for both a missing key and a JSON null, so
                            // either one ends paging.
                            if (!responseObject.isNull("next")) {
                                moreDataAvailable = true
                            }

                            // This local list shadows the base items field; only this batch is
                            // built here and passed to loadData.
                            val items = ArrayList<BaseItem>()
                            for (i in 0 until results.length()) {

                                val jsonObj = results.getJSONObject(i)

                                if (jsonObj != null) {
                                    val author = Author(jsonObj)
                                    // Appending keeps author order within the batch the same as
                                    // the response.
                                    items.addAll(author.feedItems)
                                }
                            }
                            loadData(items)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        removeLoader()
                        stopRefreshing()
                    }
                })
        }

    }

    /**
     * Does nothing if canStopRefreshing is false or the fragment has no view yet.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing) {
            if (fragment?.view != null) {
                fragment?.view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.isRefreshing =
                    false
            }
        }
    }

    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        checkAndAddPagingLoader(_items)
        super.loadData(_items, shouldClear)
    }
}
