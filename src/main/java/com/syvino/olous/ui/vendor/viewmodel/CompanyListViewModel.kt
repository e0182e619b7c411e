/*
 * Pages through the vendor list for userCity. dataFetchCall clears the items and shows a loader on
 * page 1, computes the offset, and calls searchDefaultCompanies to enqueue getVendorList. Each
 * company in the response's companies array becomes one or more items through
 * getSearchVendorContent, and loadData adds a paging loader before delegating to the base class.
 * moreDataAvailable is set false before each request and becomes true only when the response's
 * "next" is non-null. After loading, two events tell listeners to hide the vendor loader and
 * unfreeze the recycler view.
 */
package com.syvino.olous.ui.vendor.viewmodel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.FreezeVendorRecyclerView
import com.syvino.olous.event.ShowVendorLoader
import com.syvino.olous.model.Vendor

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyListViewModel : BaseViewModel() {

    var request: Call<ResponseBody>? = null

    /**
     * While this is true, page 1 skips the full loader because the swipe-refresh indicator already
     * shows progress.
     */
    var mIsRefreshing = false
    private var limit = 20
    private var offset = 0
    var userCity = ""

    override fun dataFetchCall(page: Int) {

        if (page == 1) {
            items.clear()
            if (!mIsRefreshing)
                showLoader()
        }

        moreDataAvailable = false
        // With limit 20, page 2 gives an offset of (2 - 1) * 20 = 20.
        offset = (page - 1) * limit

        searchDefaultCompanies()
    }

    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        checkAndAddPagingLoader(_items)
        super.loadData(_items, shouldClear)
    }

    private fun searchDefaultCompanies() {

        request = apiService.getVendorList(userCity, limit, offset, page)
        request?.enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                stopRefreshing()
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Refresh and loader are stopped before parsing so they end even when nothing gets
                // loaded.
                stopRefreshing()
                removeLoader()

                // For a non-2xx response Retrofit's body() is null, so nothing is loaded and
                // moreDataAvailable stays false.
                val respData = response.body()?.string()

                if (respData != null) {

                    val vendors = arrayListOf<BaseItem>()
                    val res = JSONObject(respData)
                    val data = res.getJSONArray("companies")
                    // isNull is true when "next" is missing or explicitly JSON null, and either
                    // case means this is the last page.
                    if (!res.isNull("next")) {
                        moreDataAvailable = true
                    }

                    // addAll is used because one company can produce several list items.
                    for (i in 0 until (data?.length() ?: 0)) {
                        vendors.addAll(Vendor(data?.getJSONObject(i)).getSearchVendorContent())
                    }

                    loadData(vendors)
                    EventBus.getDefault().post(ShowVendorLoader(false))
                    EventBus.getDefault().post(FreezeVendorRecyclerView(false))

                }
            }
        })


    }

    /**
     * The indicator is cleared in both the fragment's view and the activity when either is
     * present, so this works whichever host holds the SwipeRefreshLayout.
     */
    override fun stopRefreshing() {
        if (fragment != null && fragment!!.view != null && fragment!!.view?.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh) != null)
            fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)?.isRefreshing =
                false
        if (activity != null && activity!!.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh) != null)
            activity!!.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).isRefreshing = false
    }


}
