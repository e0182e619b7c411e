/*
 * Backs a search screen: with no query it shows recommendation carousels, cached or freshly
 * fetched, and with a query of three or more characters it runs a paged search against an endpoint
 * chosen by index. dataFetchCall checks the query and sets page, searchOther sends the request and
 * turns each hit into list items according to index, and loadData merges those items into the
 * shared items list and notifies the activity's adapter if there is an activity, otherwise the
 * fragment's. page is shared state: dataFetchCall sets it, searchOther sends it, and loadData uses
 * it to choose between replacing and appending, then advances it. getUserData separately loads one
 * profile and passes it to a DataFetchListner as ConversationData.
 */
package com.syvino.olous.ui.messaging.ViewModel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.SearchMinimumLettersEvent
import com.syvino.olous.interfaces.FollowActions
import com.syvino.olous.model.Author
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.ConversationData
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.model.Vendor
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.ui.discover.items.HorizontalBusinessScrollingItem
import com.syvino.olous.ui.discover.items.HorizontalLibraryScrollingItem
import com.syvino.olous.ui.discover.items.HorizontalUsersScrollingItem
import com.syvino.olous.utlis.Utils

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchUserViewModel : BaseViewModel(), FollowActions {

    /**
     * Cache of recommendation carousels, so that returning to the empty-query state reuses them
     * instead of fetching again.
     */
    var recommendeditems: ArrayList<BaseItem> = ArrayList()
    /**
     * The search call in flight, kept so that a newer search can cancel it before starting.
     */
    var request: Call<ResponseBody>? = null
    /**
     * Selects both the search endpoint and the model each hit's _source is parsed into; "users",
     * "posts", "knowledges", "company_search", "product" and "news" each have a parsing branch.
     */
    var index: String = "users"
    var query: String = ""
    /**
     * Set while a recommendations request is in flight, so that repeated calls don't start
     * parallel requests.
     */
    private var fetchingRecomendations = false
    private var offset: Int = 0
    private var usercv: UserCVModel = UserCVModel()
    private var limit: Int = 20
    private var lastId: String = ""

    fun loadRecommendations() {
        // Resets paging so that loadData treats the carousels as a fresh first page and replaces
        // whatever the list held.
        page = 1
        if (recommendeditems.size == 0) {
            getRecommendations()
        } else {
            loadData(recommendeditems)
        }
    }

    /**
     * Rebuilds the cache from the server, adding one horizontal carousel for each non-empty
     * suggestion array: users, products and docs, in that order.
     */
    private fun getRecommendations() {
        if (fetchingRecomendations)
            return

        showLoader(false)
        removenoDataIndicator()
        recommendeditems = ArrayList()
        fetchingRecomendations = true

        apiService.getRecommendations().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The flag is cleared on failure too; otherwise every later call would return
                // early.
                fetchingRecomendations = false
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                var jresponse: JSONObject
                // Cleared before parsing, so a JSONException from a missing array key can't leave
                // the flag stuck.
                fetchingRecomendations = false
                val body: ResponseBody? = response.body()
                if (body != null) {
                    val data = body.string()
                    if (data != null) {
                        jresponse = JSONObject(data)
                        val horizontal_users = jresponse.getJSONArray("suggested_users")
                        val horizontal_business = jresponse.getJSONArray("suggested_products")
                        val horizontal_libraries = jresponse.getJSONArray("suggested_docs")

                        if (horizontal_users.length() > 0) {
                            recommendeditems.add(
                                HorizontalUsersScrollingItem(
                                    BaseModel(), "horizontal_user_scrolling_item_id", horizontal_users
                                )
                            )
                        }
                        if (horizontal_business.length() > 0) {
                            recommendeditems.add(
                                HorizontalBusinessScrollingItem(
                                    BaseModel(), "horizontal_business_scrolling_item_id", horizontal_business
                                )
                            )
                        }
                        if (horizontal_libraries.length() > 0) {
                            recommendeditems.add(
                                HorizontalLibraryScrollingItem(
                                    BaseModel(), "horizontal_business_library_item_id", horizontal_libraries
                                )
                            )
                        }
                        removeLoader()
                        loadData(recommendeditems)
                    }
                } else {
                    // With no body the cache stays empty, so the next loadRecommendations tries
                    // the request again.
                    removeLoader()
                }
            }
        })
    }

    /**
     * Runs one page of the current query against the endpoint for index; "news" is sent under the
     * index name "news_post", while vendor and product searches send only the query, without page.
     */
    private fun searchOther() {
        removenoDataIndicator()
        // Retrofit reports a cancelled call through onFailure, so the superseded request only
        // removes the loader and never adds stale items.
        request?.cancel()
        request = if (index == "company_search") {
            apiService.searchVendor(query)
        } else if (index == "product") {
            apiService.searchProducts(query)
        } else if (index == "news") {
            apiService.search("news_post", query, page)
        } else {
            apiService.search(index, query, page)
        }
        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body: ResponseBody? = response.body()
                if (body != null) {
                    val data = body.string()
                    if (data != null) {
                        val jresponse = JSONObject(data)
                        val hits = jresponse.getJSONObject("hits")
                        val jsonArray = hits.getJSONArray("hits")
                        // dataFetchCall has already reset moreDataAvailable to false, so
                        // pagination continues only when the response carries a non-null "next".
                        if (!jresponse.isNull("next")) {
                            moreDataAvailable = true
                        }
                        val searchedItems = ArrayList<BaseItem>()
                        val total = jsonArray?.length() ?: 0

                        for (i in 0 until total) {
                            val searchObj = jsonArray?.getJSONObject(i)
                            val content = searchObj?.getJSONObject("_source")
                            if (content.toString() != null && !content.toString().isBlank()) {
                                if (index == "users") {
                                    val author = Author(searchObj?.getJSONObject("_source"))
                                    author.is_search_result = true
                                    // The signed-in user is left out of user results.
                                    if (author.id != Utils.pref.user.id) {
                                        searchedItems.addAll(author.feedItems)
                                    }
                                }
                                if (index == "posts") {
                                    val fr = FeedResult(searchObj?.getJSONObject("_source"))
                                    searchedItems.addAll(fr.getSearchItems())
                                }
                                if (index == "knowledges") {
                                    val fr = FeedResult(searchObj?.getJSONObject("_source"))
                                    searchedItems.addAll(fr.getDocumentItems())
                                }
                                if (index == "company_search") {
                                    val vendorData = Vendor(searchObj?.getJSONObject("_source"))
                                    searchedItems.addAll(vendorData.getSearchVendorContent())
                                }
                                if (index == "product") {
                                    val product = VendorProducts(searchObj?.getJSONObject("_source"))
                                    searchedItems.addAll(product.feedItems)
                                }

                                if (index == "news") {
                                    val fr = FeedResult(searchObj?.getJSONObject("_source"))
                                    searchedItems.addAll(fr.getNewsFeedItems())
                                }
                            }
                        }
                        // An empty hit list is sent with shouldClear, so a first page with no
                        // results clears the list and shows the no-data indicator.
                        if (jsonArray != null && jsonArray.length() == 0) {
                            loadData(searchedItems, true)
                        } else {
                            loadData(searchedItems)
                        }
                    }
                } else {
                    // Without a body, page is not advanced and isLoading is reset here, so the
                    // same page can be requested again.
                    removeLoader()
                    isLoading = false
                }
            }
        })
    }

    /**
     * Entry point for paging; page 1 first clears the current items.
     */
    override fun dataFetchCall(page: Int) {
        moreDataAvailable = false
        if (page == 1)
            items.clear()
        // Offset of the first row for the page, e.g. page 3 with limit 20 gives 40.
        offset = (page - 1) * limit
        // An empty query on the "company" index asks the UI, through EventBus, to show a
        // minimum-letters hint instead of searching.
        if (query.isEmpty() && index == "company") {
            EventBus.getDefault().post(SearchMinimumLettersEvent(true))
        } else if (query.length > 2) {
            // This sets the field from the parameter. searchOther reads the field, so the request
            // asks for the requested page.
            this.page = page
            searchOther()
        }
    }

    override fun loadData(itemList: ArrayList<BaseItem>, shouldClear: Boolean) {
        removenoDataIndicator()
        // Size before appending; it is the start of the inserted range, e.g. 20 existing rows plus
        // 20 new ones gives notifyItemRangeInserted(20, 20).
        val currentCount = items.size
        if (itemList.size > 0) {
            // On the first page new results replace the old ones, so the whole adapter is
            // refreshed rather than a range.
            if (page == 1) {
                items.clear()
            }
            items.addAll(itemList)

            if (page == 1) {
                if (activity != null) {
                    activity?.getAdapterActivity()?.notifyDataSetChanged()
                } else {
                    fragment?.adapter?.notifyDataSetChanged()
                }
            } else {
                if (activity != null) {
                    activity?.getAdapterActivity()?.notifyItemRangeInserted(
                        currentCount,
                        itemList.size
                    )
                } else {
                    fragment?.adapter?.notifyItemRangeInserted(currentCount, itemList.size)
                }
            }
        } else if (shouldClear && page == 1) {
            items.clear()
            if (activity != null) {
                activity?.getAdapterActivity()?.notifyDataSetChanged()
            } else fragment?.adapter?.notifyDataSetChanged()
            // Removing first keeps a second no-data indicator from being stacked on an existing
            // one.
            removenoDataIndicator()
            addnoDataIndicator()
        }
        // page is advanced even when nothing was added, so after any load it names the next page
        // to request.
        page++
        isLoading = false
    }

    /**
     * Stops the fragment's swipe-refresh spinner, only when canStopRefreshing allows it and the
     * fragment's view exists.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing) {
            if (fragment?.view != null) {
                val swipeRefreshLayout: SwipeRefreshLayout? = fragment?.view?.findViewById<SwipeRefreshLayout>(
                    R.id.swipeRefresh
                )
                swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    /**
     * Fetches one user's profile and copies its conversation id, user id and author details into a
     * ConversationData; the listener is called only for a successful response, and the loader is
     * removed in both cases.
     */
    fun getUserData(authorid: String, onDataFetchListner: DataFetchListner) {
        val cd= ConversationData()
        apiService.getUserProfileData(authorid).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                stopRefreshing()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                stopRefreshing()
                if (response.isSuccessful) {
                    val data = response.body()?.string()
                    val obj = JSONObject(data)
                    // The parsed profile is also stored in usercv.
                    usercv = UserCVModel(obj)
                    cd.conversation_id=usercv.userConversationId
                    cd.user_id=usercv.id
                    cd.profile_image=usercv.author.profile_image
                    cd.about=usercv.author.about
                    cd.full_name=usercv.author.authorName
                    cd.slug=usercv.author.slug
                    cd.first_name = usercv.author.first_name
                    cd.last_name = usercv.author.last_name
                    onDataFetchListner.onDataFetched(cd)
                }
                removeLoader()
            }
        })
    }
}
