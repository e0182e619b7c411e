/*
 * Drives a discover screen that shows either cached recommendation rows or paged search results in
 * one shared `items` list. `loadRecommendations` fetches recommendation rows once and reuses them
 * afterwards. `dataFetchCall`, the paging entry point from the base class, decides from `query`
 * and `index` whether to start a search. `searchOther` and `getRecommendations` enqueue Retrofit
 * calls whose callbacks parse the JSON and pass the built items to `loadData`. `loadData` fills
 * `items`, notifies the adapter of the hosting activity or fragment, and advances `page`. Loader
 * and search state reach the UI through EventBus events posted along the way.
 */
package com.syvino.olous.ui.discover.ViewModel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.DiscoverEvents
import com.syvino.olous.event.SearchMinimumLettersEvent
import com.syvino.olous.event.ShowSearchLoader
import com.syvino.olous.interfaces.FollowActions
import com.syvino.olous.model.Author
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.Vendor
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.ui.discover.items.HorizontalBusinessScrollingItem
import com.syvino.olous.ui.discover.items.HorizontalLibraryScrollingItem
import com.syvino.olous.ui.discover.items.HorizontalUsersScrollingItem

import java.util.ArrayList

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscoverViewModel : BaseViewModel(), FollowActions {

    /**
     * Guards `getRecommendations` so only one recommendations call is in flight; both callbacks
     * reset it so a later call can retry.
     */
    private var fetchingRecomendations = false;
    /**
     * Cache of recommendation rows; once it holds any row, `loadRecommendations` reuses it without
     * a network call.
     */
    var recommendeditems = arrayListOf<BaseItem>()
    private var offset = 0
    private var limit = 20
    private var lastId = ""
    /**
     * Selects both the search endpoint in `searchOther` and the model class used to parse each
     * hit, by exact string match.
     */
    var index = "posts"
    var query = ""
    /**
     * Keeps the latest search call so that starting a new search can cancel the previous one.
     */
    var request: Call<ResponseBody>? = null


    override fun dataFetchCall(page: Int) {
        // Stays false until a search response carries a non-null "next", which sets it back to
        // true.
        isMoreDataAvailable = false
        // A first page always starts from an empty list, so the new results replace the old ones
        // instead of being appended to them.
        if (page == 1) {
            items.clear()
        }
        // The offset for the requested page, e.g. page 3 with a limit of 20 gives 40.
        offset = (page - 1) * limit
        // Three outcomes: an empty query on the "company" index only reports the minimum-letters
        // state; three or more letters run a search; anything else, e.g. "ab" (length 2), posts
        // `false` and no search is started.
        if (query.isEmpty() && index == "company") {
            EventBus.getDefault().post(SearchMinimumLettersEvent(true))
        } else if (query.length > 2) {
            // A search continues from the requested page
            this.page = page
            EventBus.getDefault().post(ShowSearchLoader(true))
            searchOther()
            EventBus.getDefault().post(SearchMinimumLettersEvent(true))
        } else {
            EventBus.getDefault().post(SearchMinimumLettersEvent(false))
        }
    }

    fun loadRecommendations(){
        // Page 1 makes `loadData` clear the list and fully refresh the adapter instead of
        // appending.
        page = 1
        // An empty cache triggers a fetch; otherwise the cached rows are shown again at no network
        // cost.
        if(recommendeditems.size == 0) {
            getRecommendations()
        }else{
            loadData(recommendeditems)
        }
    }

    private fun getRecommendations() {
        if (fetchingRecomendations) {
            return
        }

        // The cache is emptied before it is refilled, so rows from an earlier response are not
        // duplicated.
        showLoader(false)
        removenoDataIndicator()
        recommendeditems = arrayListOf()
        fetchingRecomendations = true
        getApiService().getRecommendations().enqueue(object : Callback<ResponseBody> {

            // On failure allow a new request and hide the loader
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                fetchingRecomendations = false
                this@DiscoverViewModel.removeLoader()
            }

            // On success, build the recommendation rows and hand them to the list
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Allow new recommendation requests
                fetchingRecomendations = false
                // With a null body only the loader is removed; the guard flag was already reset
                // above.
                if (response.body() != null) {

                    // Read the response body
                    response.body()?.string()?.let { responseJson ->
                        //Our response JSON object
                        val responseObject = JSONObject(responseJson)
                        var suggestedUsers = responseObject.getJSONArray("suggested_users")
                        val suggested_products =
                            responseObject.getJSONArray("suggested_products")
                        var suggested_docs =
                            responseObject.getJSONArray("suggested_docs")
                        // Each of the three arrays becomes one horizontal row only when it is
                        // non-empty, in the order users, products, docs; with no suggested
                        // products, for example, just two rows are added.
                        if (suggestedUsers.length() > 0) {
                            recommendeditems.add(
                                HorizontalUsersScrollingItem(
                                    BaseModel(),
                                    "horizontal_user_scrolling_item_id",
                                    suggestedUsers
                                )
                            )
                        }
                        if (suggested_products.length() > 0) {
                            recommendeditems.add(
                                HorizontalBusinessScrollingItem(
                                    BaseModel(),
                                    "horizontal_business_scrolling_item_id",
                                    suggested_products
                                )
                            )
                        }
                        if (suggested_docs.length() > 0) {
                            recommendeditems.add(
                                HorizontalLibraryScrollingItem(
                                    BaseModel(),
                                    "horizontal_business_library_item_id",
                                    suggested_docs
                                )
                            )
                        }

                        removeLoader()

                        // `page` was set to 1 in `loadRecommendations`, so these rows replace
                        // whatever the list held.
                        loadData(recommendeditems)

                    }
                } else {
                    removeLoader()
                }


            }
        })
    }


    private fun searchOther() {

        showLoader(false)
        removenoDataIndicator()
       // Cancelling the previous call stops results from an outdated query from being added to the
       // list after the new ones.
       request?.cancel()
        // "company_search" and "product" use dedicated endpoints that take only the query; "news"
        // searches the "news_post" index; any other value is passed to `search` as the index name.
        // Only the last two carry `page`.
        if(index.equals("company_search")){
            request = getApiService().searchVendor(query)
        }else if(index.equals("product")){
            request = getApiService().searchProducts(query)
        }else if(index.equals("news")){
            request = getApiService().search("news_post",query,page)
        }else {
            request = getApiService().search(index, query, page)
        }
        request!!.enqueue(object : Callback<ResponseBody> {
            // On failure hide the loader
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                // A cancelled call has been replaced by a newer search that still shows the search
                // loader, so the loader event is posted only for real failures.
                if (!call.isCanceled) {
                    EventBus.getDefault().post(ShowSearchLoader(false))
                }
            }

            // On success, turn the search hits into list items and hand them to the list
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {


                if (response.body() != null) {
                    // Read the response body
                    response.body()?.string()?.let { responseJson ->
                        val responseObject = JSONObject(responseJson)
                        // Hits are expected nested as `hits.hits`.
                        val hitsObject = responseObject.getJSONObject("hits")
                        var hits: JSONArray? = hitsObject.getJSONArray("hits");

                        // A non-null "next" field means another page exists, which re-enables
                        // paging.
                        if (!responseObject.isNull("next")) {
                            isMoreDataAvailable = true
                        }

                        val itemsList = arrayListOf<BaseItem>()
                        val arrayLength: Int = hits?.length() ?: 0

                        for (i in 0 until arrayLength) {

                            val hit: JSONObject? = hits?.getJSONObject(i)
                            // Hits whose `_source` serializes to a blank string add no items.
                            if (hit!!.getJSONObject("_source").toString().isBlank()) {
                                continue
                            }
                            // Only the six index values checked below produce items; for any other
                            // value of `index` each hit is skipped, and `itemsList` stays empty.
                            if (index == "users") {

                                var author = Author(hit!!.getJSONObject("_source"))
                                author.is_search_result = true
                                itemsList.addAll(
                                    author.getFeedItems()
                                )
                            }
                            if (index == "posts") {
                                var post = FeedResult(hit!!.getJSONObject("_source"))
                                itemsList.addAll(
                                    post.getSearchItems()
                                )
                            }
                            if (index == "knowledges") {
                                var post = FeedResult(hit!!.getJSONObject("_source"))
                                itemsList.addAll(
                                    post.getDocumentItems()
                                )
                            }
                            if (index == "company_search") {
                                var vendor = Vendor(hit!!.getJSONObject("_source"))
                                itemsList.addAll(
                                    vendor.getSearchVendorContent()
                                )
                            }
                            if (index == "product") {
                                var product = VendorProducts(hit!!.getJSONObject("_source"))
                                itemsList.addAll(
                                    product.getFeedItems()

                                )
                            }
                            if (index == "news") {
                                var post = FeedResult(hit!!.getJSONObject("_source"))
                                itemsList.addAll(
                                    post.getNewsFeedItems()
                                )
                            }
                        }

                        // Zero hits passes `shouldClear` as true, so on page 1 the list is emptied
                        // and the no-data indicator is shown. If hits exist but none produce
                        // items, the list is left unchanged.
                        if (hits != null && hits!!.length() == 0) {
                            loadData(itemsList, true)
                            EventBus.getDefault().post(DiscoverEvents(true))
                        } else {
                            loadData(itemsList)
                            EventBus.getDefault().post(DiscoverEvents(false))
                        }
                    }
                }
                // Runs after every response, including ones with a null body, so the loaders never
                // stay visible.
                this@DiscoverViewModel.removeLoader()
                EventBus.getDefault().post(ShowSearchLoader(false))

            }
        })
    }

    /**
     * Fills `items` from `itemList`. On page 1 it replaces the whole list; on later pages it
     * appends and reports only the inserted range. The position is read before the add, e.g. 20
     * existing items and 20 new ones give an insert at 20 with a count of 20. `page` increments
     * and `isLoading` resets even when nothing was added.
     */
    override fun loadData(itemList: ArrayList<BaseItem>, shouldClear: Boolean) {

        removenoDataIndicator()

        // Get current position
        val currentPosition: Int = items.size

        // If the item list size is more then 0, we can display the list
        if (itemList.size > 0) {

            // If we are on page 1 and do not clear our current list
            if (page == 1) {
                // Make sure our list is empty
                items.clear()
            }
            // Now add the new items to the list
            items.addAll(itemList)

            // We check if we are on page 1 and notify the adapter that our data set has changed
            if (page == 1) {
                // Inform our adapter
                if (activity != null) {
                    // An attached activity's adapter takes precedence; the fragment's adapter is
                    // used only when there is no activity.
                    this.activity?.adapterActivity?.notifyDataSetChanged()
                } else {
                    this.fragment?.adapter?.notifyDataSetChanged()
                }
            } else {
                // If we are not on page 1, we notify the adapter that a range of the list has been added
                if (activity != null) {
                    this.activity?.adapterActivity?.notifyItemRangeInserted(currentPosition, itemList.size)

                } else {
                    this.fragment?.adapter?.notifyItemRangeInserted(currentPosition, itemList.size)
                }
            }
        } else {
            // If the item list size is 0 but we want the list to be empty we do that.
            // This is a special case that can be used when we show search results and have no results
            if (shouldClear && page == 1) {

                items.clear()
                if (activity != null) {
                    this.activity?.adapterActivity?.notifyDataSetChanged()
                } else {
                    this.fragment?.adapter?.notifyDataSetChanged()
                }
                // Removing before adding leaves at most one no-data indicator in the list.
                removenoDataIndicator()
                addnoDataIndicator()

            }
        }

        // Next page
        page++

        isLoading = false
    }

    /**
     * Stops the pull-to-refresh spinner only when `canStopRefreshing` is set and the fragment has
     * a view; when the screen is hosted by an activity with no fragment, nothing happens.
     */
    override fun stopRefreshing() {

        if (canStopRefreshing) {
            if (fragment != null && fragment!!.view != null) {
                fragment!!.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setRefreshing(false)
            }
        }
    }



}
