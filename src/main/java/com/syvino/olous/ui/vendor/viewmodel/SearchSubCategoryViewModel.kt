/*
 * Shows the sub-categories of one category in the shared item list, either as a paged listing or
 * as a text search. dataFetchCall cancels any pending request, posts MinimumSearchSubCategoryEvent
 * to say which mode applies, and starts one of the two requests. Both callbacks append hits
 * straight into items, so loadData here only refreshes the adapter. The listing also records
 * whether a next page exists and copies the accumulated list into originalItems, while the search
 * reports empty or non-empty results with EmptySubCategoryList.
 */
package com.syvino.olous.ui.vendor.viewmodel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.EmptySubCategoryList
import com.syvino.olous.event.MinimumSearchSubCategoryEvent
import com.syvino.olous.model.CompanySubCategoryModel
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchSubCategoryViewModel : BaseViewModel()  {

    var mSelectedCategoryId: Int = 0

    var mSearchQuery: String = ""

    var request: Call<ResponseBody>? = null
    /**
     * Page size for the listing and also the step for offset, so page 3 gives (3 - 1) * 200 = 400.
     */
    private var limit = 200
    private var offset = 0

    var originalItems: ArrayList<BaseItem> = ArrayList()

    override fun dataFetchCall(page: Int) {
        isMoreDataAvailable = false
        // Later pages keep earlier items because both callbacks append instead of replacing.
        if (page == 1) {
            items.clear()
        }
        offset = (page - 1) * limit
        // Cancels the previous listing or search so only one request is pending on the shared
        // field.
        request?.cancel()
        // For example, "a" lists every sub-category of the category, while "ab" searches by text;
        // the event tells listeners which mode is active.
        if (mSearchQuery.length < 2) {
            EventBus.getDefault().post(MinimumSearchSubCategoryEvent(false))
            searchAllSubCategories()
        } else {
            EventBus.getDefault().post(MinimumSearchSubCategoryEvent(true))
            searchQuery()
        }
    }

    private fun searchQuery() {
        request = apiService.searchCustomerRequirementSubCategory(
            mSearchQuery,
            mSelectedCategoryId.toString()
        )
        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Runs before the body is read, so the loader is cleared even when the body is
                // null, as it is on an unsuccessful response.
                removeLoader()
                val body = response.body()
                val jsonObject: JSONObject
                try {
                    if (body != null) {
                        val string = body.string()
                        if (string != null) {
                            jsonObject = JSONObject(string)
                            val jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits")
                            // The search request is not paged, so no further page is marked
                            // available; every fetch first resets this to false.
                            val count = jsonArray?.length() ?: 0
                            for (i in 0 until count) {
                                val jo = jsonArray?.getJSONObject(i)
                                val subCatJson = jo?.getJSONObject("_source")
                                // A hit without _source or name throws here and the catch rethrows
                                // it, while an empty name adds nothing.
                                val itemName = subCatJson!!.getString("name")
                                if (itemName.isNotEmpty()) {
                                    val model = CompanySubCategoryModel(subCatJson)
                                    items.addAll(model.feedItems)
                                }
                            }
                            // Checks the whole list, so on a later page where earlier items are
                            // kept, an empty response still posts false.
                            if (items.size == 0) {
                                EventBus.getDefault().post(EmptySubCategoryList(true))
                            } else {
                                EventBus.getDefault().post(EmptySubCategoryList(false))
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

    private fun searchAllSubCategories() {
        // page comes from the base class, while limit and offset are the values set by
        // dataFetchCall.
        request = apiService.listCustomerRequirementSubCategory(
            mSelectedCategoryId.toString(),
            page,
            limit,
            offset
        )
        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val jsonObject: JSONObject
                    try {
                        if (body != null) {
                            val string = body.string()
                            if (string != null) {
                                jsonObject = JSONObject(string)
                                val jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits")
                                // Any present, non-null next value marks another page.
                                // dataFetchCall reset the flag to false first, so a missing or
                                // null next leaves it false.
                                if (!jsonObject.isNull("next")) isMoreDataAvailable = true
                                val count = jsonArray?.length() ?: 0
                                for (i in 0 until count) {
                                    val jo = jsonArray?.getJSONObject(i)
                                    val item = jo?.getJSONObject("_source").toString()
                                    if (item.isNotBlank()) {
                                        val subCatJson = jo?.getJSONObject("_source")
                                        val itemName = subCatJson!!.getString("name")
                                        if (itemName.isNotEmpty()) {
                                            val model =
                                                CompanySubCategoryModel(subCatJson)
                                            items.addAll(model.feedItems)
                                        }
                                    }
                                }

                                // Holds every item loaded so far across pages, since items is not
                                // cleared after page 1.
                                originalItems.clear()
                                originalItems.addAll(items)
                                loadData(items)
                                removeLoader()
                            }
                        }
                    } catch (e: Throwable) {
                        throw e
                    }
                } else {
                    // An unsuccessful response posts no event and leaves items unchanged.
                    removeLoader()
                }
            }
        })
    }

    /**
     * Does not touch items or use _items, because callers have already filled items in place. It
     * only refreshes the activity's adapter, or the fragment's when no activity is attached.
     */
    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        if (activity != null) {
            activity?.adapterActivity?.notifyDataSetChanged()
        } else {
            fragment?.adapter?.notifyDataSetChanged()
        }
    }
}
