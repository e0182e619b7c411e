/*
 * Loads a news list page by page, either from a search endpoint or from the general feed, and
 * turns each JSON response into list items. dataFetchCall picks the path from searchQuery, and
 * each request is enqueued with a callback that stops the swipe refresh and removes the loader,
 * whether the request succeeds or fails. On success the parsed items go to loadData, which this
 * class extends to run checkAndAddPagingLoader first. The callbacks also post EventBus events
 * about empty results, and set moreDataAvailable when the response carries a non-null "next"
 * value.
 */
package com.syvino.olous.ui.news

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.NewsEvents
import com.syvino.olous.event.NewsEventsEmptyResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.utlis.AppLogger

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsViewModel : BaseViewModel() {

    var mIsRefreshing = false
    var request: Call<ResponseBody>? = null
    var searchQuery = ""
    /**
     * Derived from page and limit before each feed request. For example, page 3 with a limit of 20
     * gives an offset of 40.
     */
    private var offset = 0
    private val limit = 20

    override fun dataFetchCall(page: Int) {

        // Search runs only for queries of three or more characters. A query such as "ab" falls
        // through to the full feed.
        if (searchQuery.isNotEmpty() && searchQuery.length > 2) {
            searchNews()
        } else {
            getAllNews()
        }
    }

    private fun searchNews() {
        showLoader(false)
        val call = apiService.search("news_post", searchQuery, page)

        // A search clears the current items and redraws the activity's adapter before sending the
        // request. moreDataAvailable stays false unless the response has a "next" value.
        moreDataAvailable = false
        mIsRefreshing = false
        items.clear()

        activity!!.adapterActivity!!.notifyDataSetChanged()

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                stopRefreshing()
                removeLoader()
                if (response.isSuccessful) {
                    // If the body is null, the callback returns here with nothing loaded, after
                    // the loader has already been removed.
                    val hitWrapper = JSONObject(response.body()?.string() ?: return)
                    val hits = hitWrapper.getJSONObject("hits").getJSONArray("hits")
                    if (!hitWrapper.isNull("next")) {
                        moreDataAvailable = true
                    }
                    // Posts true when the hits array is empty and false otherwise.
                    if (hits.length() == 0) {
                        EventBus.getDefault().post(NewsEventsEmptyResult(true))
                    } else {
                        EventBus.getDefault().post(NewsEventsEmptyResult(false))
                    }
                    val items = ArrayList<BaseItem>()
                    items.clear()
                    for (count in 0 until hits!!.length()) {
                        val resultObject = hits?.getJSONObject(count)
                        // Each hit's "_source" object is turned into news items through
                        // FeedResult.
                        if (resultObject?.getJSONObject("_source").toString().isNotBlank()) {
                            items.addAll(FeedResult(resultObject?.getJSONObject("_source")).getNewsFeedItems())
                        }
                    }

                    loadData(items)
                    EventBus.getDefault().post(NewsEvents(false))
                    stopRefreshing()
                    removeLoader()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                removeLoader()
                stopRefreshing()
            }
        })

    }

    private fun getAllNews() {
        // A pending pull-to-refresh empties the list and redraws the fragment's adapter before the
        // new request goes out.
        if (mIsRefreshing) {
            mIsRefreshing = false
            items.clear()
            fragment!!.adapter.notifyDataSetChanged()
        }

        moreDataAvailable = false
        // Only page 1 clears the items and shows the loader, so later pages add to what is already
        // there.
        if (page == 1) {
            items.clear()
            showLoader(false)
        }
        offset = (page - 1) * limit
        apiService.getNewsFeds(limit, offset, page).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                stopRefreshing()
                removeLoader()
                if (response.isSuccessful) {
                    val responseJson = JSONObject(response.body()?.string())
                    val results = responseJson.getJSONObject("results")
                    val listNews = results.getJSONArray("data")
                    // Here "next" is read from the top level of the response, while the items come
                    // from results.data.
                    if (!responseJson.isNull("next")) {
                        moreDataAvailable = true
                    }
                    val items = ArrayList<BaseItem>()
                    for (count in 0 until listNews.length()) {
                        val resultObject = listNews.getJSONObject(count)
                        items.addAll(FeedResult(resultObject).getNewsFeedItems())
                    }
                    loadData(items)
                    EventBus.getDefault().post(NewsEvents(false))
                    // The feed path posts a not-empty event even when the data array has no
                    // entries.
                    EventBus.getDefault().post(NewsEventsEmptyResult(false))

                    stopRefreshing()
                    removeLoader()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                stopRefreshing()
            }
        })
    }

    override fun stopRefreshing() {
        AppLogger.error("stopRefreshing","stopRefreshing called")
        // When canStopRefreshing is set, the swipe layout is reset in both the activity and the
        // fragment, if each has one.
        if (canStopRefreshing) {
            activity?.let {
                if (it.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh) != null) {
                    it.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).isRefreshing = false
                }
            }

            fragment?.let {
                // the fragment's view is gone once it has been destroyed
                if (it.view?.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh) != null) {
                    it.view!!.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).isRefreshing = false
                }
            }
        }
    }

    override fun loadData(itemList: ArrayList<BaseItem>, shouldClear: Boolean) {
        // The paging loader check runs on the new items before the base class stores them.
        checkAndAddPagingLoader(itemList)
        super.loadData(itemList, shouldClear)
    }
}
