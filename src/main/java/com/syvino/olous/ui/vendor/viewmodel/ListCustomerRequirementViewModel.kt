/*
 * Loads the list of customer requirements ("leads") one page of 20 at a time, using offset paging.
 * Each lead in the response is converted into list items that are handed to the base view model.
 * Every response, even one that fails to parse, ends the loader and the pull-to-refresh spinner
 * and then posts a refresh event. Page 1 replaces the list, and later pages add to it.
 */
package com.syvino.olous.ui.vendor.viewmodel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.LeadsDetailsRefreshList
import com.syvino.olous.model.CustomerRequirementModel
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListCustomerRequirementViewModel : BaseViewModel() {

    var mIsRefreshing = false
    private var offset = 0
    private var limit = 20
    var request: Call<ResponseBody>? = null

    override fun dataFetchCall(page: Int) {

        // Reset before each request, so paging stops unless the response explicitly reports a
        // "next" value.
        moreDataAvailable = false

        if (1 == page) {
            items.clear()
        }

        // For example, page 1 gives offset 0 and page 3 gives offset 40.
        offset = (page - 1) * limit
        request = apiService.getRequirementList(limit, offset, page)

        showLoader(true)
        request?.enqueue(object : Callback<ResponseBody> {
            // A network failure clears the loader and spinner but does not post
            // LeadsDetailsRefreshList.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                stopRefreshing()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        response.body()?.string()?.let {
                            val responseObject = JSONObject(it)
                            val leadsArray = responseObject.getJSONArray("leads")
                            if (!responseObject.isNull("next")) {
                                // "next" is read as a boolean, so an absent or null key leaves
                                // paging off.
                                moreDataAvailable = responseObject.getBoolean("next")
                            }
                            val itemList = ArrayList<BaseItem>()

                            val pCount = leadsArray?.length() ?: 0

                            for (i in 0 until pCount) {
                                val assetObject = leadsArray?.getJSONObject(i)
                                // One lead can contribute several items through feedItems.
                                val mData = CustomerRequirementModel(assetObject)
                                itemList.addAll(mData.feedItems)
                            }
                            loadData(itemList)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                removeLoader()
                stopRefreshing()

                EventBus.getDefault().post(LeadsDetailsRefreshList(false))
            }
        })

    }

    /**
     * The spinner is cleared only when canStopRefreshing allows it and an activity is attached.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing && activity != null) {
            activity?.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)?.let {
                it.isRefreshing = false
            }
        }
    }
}
