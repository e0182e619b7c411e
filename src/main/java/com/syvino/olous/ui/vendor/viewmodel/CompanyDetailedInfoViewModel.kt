/*
 * Loads one vendor's details for a detail screen. fetchInitialData requests getVendorDetails for
 * vendorId, builds a Vendor from the JSON, appends its getCompanyDetailedInfo items to the shared
 * items list, and then calls the overridden loadData to refresh the adapter. After that it posts a
 * CompanyEmployeeListReceivedEvent. On failure or a non-2xx response it calls dataFetchCall, which
 * only resets paging state. vendorId should be set before fetchInitialData runs.
 */
package com.syvino.olous.ui.vendor.viewmodel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.CompanyEmployeeListReceivedEvent
import com.syvino.olous.model.EmployeeContacts
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.home.viewModel.HomeVM

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyDetailedInfoViewModel : HomeVM() {
    override fun dataFetchCall(page: Int) {
        // Paging state is reset: no further pages, and the offset is derived from the page, so
        // page 3 gives (3 - 1) * 20 = 40.
        moreDataAvailable = false
        offset = (page - 1) * 20
    }

    override fun fetchInitialData(showLoader: Boolean) {
        apiService.getVendorDetails(vendorId).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dataFetchCall(page)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    val respData = response.body()?.string()
                    val res = JSONObject(respData ?: "")

                    vendor = Vendor(res)
                    items.addAll(vendor!!.getCompanyDetailedInfo())

                    // loadData ignores its arguments here, because the items were already added to
                    // the shared list on the line above.
                    loadData(items, false)

                    val employees = arrayListOf<EmployeeContacts>()
                    EventBus.getDefault().post(CompanyEmployeeListReceivedEvent(employees))

                } else {
                    dataFetchCall(page)
                }
            }
        })
    }



    var limit = 20
    var offset = 0

    var vendorId: String = "d142562d-3dd9-48dd-933d-3ee5301f1626"
    var vendor: Vendor? = null

    /**
     * This only tells the adapter to redraw, using the activity's adapter when an activity is
     * attached and otherwise the fragment's.
     */
    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        if (activity != null) {
            activity?.adapterActivity?.notifyDataSetChanged()
        } else {
            fragment?.adapter?.notifyDataSetChanged()
        }
    }


}
