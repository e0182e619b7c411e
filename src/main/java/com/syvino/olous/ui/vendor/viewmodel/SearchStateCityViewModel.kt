/*
 * Runs type-ahead searches for states, cities, countries or sub-categories and shows the hits in
 * the shared item list. mSearchOption picks both the endpoint in searchQuery and how hits are
 * read, while the selected category, state and country codes narrow the search. dataFetchCall
 * checks the query length and reports the result over EventBus before it searches.
 * fetchAllSubCategories loads one fixed batch for the selected category and also keeps it in
 * originalItems. Both paths share the request field and end in loadData, which replaces the items
 * and refreshes whichever adapter is attached.
 */
package com.syvino.olous.ui.vendor.viewmodel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.DiscoverEvents
import com.syvino.olous.event.SearchMinimumQueryEvent
import com.syvino.olous.model.CityStateModel
import com.syvino.olous.utlis.AppLogger
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchStateCityViewModel : BaseViewModel() {

    /**
     * The values searchQuery names are SUB_CAT, CITY, COUNTRY and COUNTRY_NO_PHONE; STATE, like
     * any other value, is sent as a state search.
     */
    var mSearchOption: String = "STATE"
    var request: Call<ResponseBody>? = null
    private var limit = 20
    private var offset = 0
    var mSelectedCategoryId = 0
    var mSelectedStateCode = ""
    var mSelectedCountryCode = "IN"
    var originalItems: ArrayList<BaseItem> = ArrayList()
    var mSearchQuery: String = ""

    override fun dataFetchCall(page: Int) {
        isMoreDataAvailable = false
        if (page == 1) {
            items.clear()
        }
        offset = (page - 1) * limit
        AppLogger.Logger.error(
            "SearchStateCityViewModel",
            "Query length : ${mSearchQuery.length}, query : $mSearchQuery"
        )
        // Queries under two characters send no request. For example, "a" posts
        // SearchMinimumQueryEvent(false) and leaves items as they are, or empty when page is 1,
        // while "ab" posts true and searches.
        if (mSearchQuery.length < 2)
            EventBus.getDefault().post(SearchMinimumQueryEvent(false))
        else {
            EventBus.getDefault().post(SearchMinimumQueryEvent(true))
            searchQuery()
        }
    }

    fun fetchAllSubCategories() {
        // Requires an attached activity; with none, this throws before any request is made.
        activity!!.addLoader(true)

        // The fixed arguments 1, 100 and 0 are sent instead of the paging fields, so every call
        // asks for the same single batch.
        request = apiService.listCustomerRequirementSubCategory(
            mSelectedCategoryId.toString(),
            1,
            100,
            0
        )
        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                removeLoader()
                val dataItems = ArrayList<BaseItem>()
                val body = response.body()
                val jsonObject: JSONObject
                try {
                    if (body != null) {
                        val string = body.string()
                        if (string != null) {
                            jsonObject = JSONObject(string)
                            val jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits")

                            val count = jsonArray?.length() ?: 0

                            for (i in 0 until count) {
                                val jo = jsonArray?.getJSONObject(i)
                                val item = jo?.getJSONObject("_source").toString()
                                if (item.isNotBlank()) {
                                    val cityStateModel = CityStateModel(jo?.getJSONObject("_source"))
                                    // Hits whose model has an empty name add nothing.
                                    if (cityStateModel.name.isNotEmpty()) {
                                        dataItems.addAll(cityStateModel.searchContent)
                                    }
                                }
                            }

                            // originalItems is replaced, not appended to, so it holds exactly the
                            // latest batch.
                            originalItems.clear()
                            originalItems.addAll(dataItems)
                            loadData(dataItems)
                            removeLoader()
                        }
                    }
                } catch (e: Throwable) {
                    throw e
                }
            }
        })
    }


    private fun searchQuery() {
        // Cancels whatever the shared request field holds, including a pending
        // fetchAllSubCategories call, so only the newest query's request is left running.
        request?.cancel()
        // Country lookups go through the unauthenticated API service
        request = when (mSearchOption) {
            "SUB_CAT" -> apiService.searchCustomerRequirementSubCategory(
                mSearchQuery,
                mSelectedCategoryId.toString()
            )
            "CITY" -> apiService.searchVendorCity(
                mSearchQuery,
                mSelectedStateCode,
                mSelectedCountryCode
            )
            "COUNTRY_NO_PHONE" -> NetworkModule().apiServiceNoAuth().searchVendorCountry(mSearchQuery)
            "COUNTRY" -> NetworkModule().apiServiceNoAuth().searchVendorCountry(mSearchQuery)

            else -> apiService.searchVendorState(mSearchQuery, mSelectedCountryCode)
        }

        // This is non-null here because every branch of the when above assigns a call.
        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                val body = response.body()
                val jsonObject: JSONObject
                try {
                    if (body != null) {
                        val string = body.string()
                        if (string != null) {
                            jsonObject = JSONObject(string)
                            val jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits")
                            // A local list that shadows the field. loadData clears the field
                            // before copying, so passing the field itself would copy nothing.
                            val items = ArrayList<BaseItem>()
                            val count = jsonArray?.length() ?: 0

                            for (i in 0 until count) {
                                val jo = jsonArray?.getJSONObject(i)
                                // A present _source, even an empty one, renders as non-blank text.
                                // A missing one throws from getJSONObject and is rethrown by the
                                // catch.
                                val item = jo?.getJSONObject("_source").toString()
                                var model: CityStateModel
                                if (item.isNotBlank()) {
                                    // Each of these checks builds a CityStateModel from the hit
                                    // and adds its searchContent entries, so one hit can add zero
                                    // or more items.
                                    if (mSearchOption == "CITY") {
                                        model = CityStateModel(jo?.getJSONObject("_source"))
                                        items.addAll(model.searchContent)
                                    }
                                    if (mSearchOption == "STATE") {
                                        model = CityStateModel(jo?.getJSONObject("_source"))
                                        items.addAll(model.searchContent)
                                    }
                                    if ((mSearchOption == "COUNTRY") || (mSearchOption == "COUNTRY_NO_PHONE")) {
                                        model = CityStateModel(jo?.getJSONObject("_source"))
                                        items.addAll(model.searchContent)
                                    }
                                    if (mSearchOption == "SUB_CAT") {
                                        model = CityStateModel(jo?.getJSONObject("_source"))
                                        items.addAll(model.searchContent)
                                    }
                                }
                            }
                            // An empty result is announced with DiscoverEvents(true) and still
                            // passed to loadData, which then empties the list. Non-empty results
                            // post no event.
                            if (items.size == 0) {
                                EventBus.getDefault().post(DiscoverEvents(true))
                            }
                            loadData(items)
                            removeLoader()
                        }
                    }
                } catch (e: Throwable) {
                    throw e
                }
            }
        })
    }

    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        // Replaces rather than appends, whatever shouldClear says, so each response shows only its
        // own hits.
        items.clear()
        items.addAll(_items)
        // The activity's adapter takes precedence, and the fragment's adapter is refreshed only
        // when no activity is attached.
        if (activity != null) {
            activity?.adapterActivity?.notifyDataSetChanged()
        } else {
            fragment?.adapter?.notifyDataSetChanged()
        }
    }
}
