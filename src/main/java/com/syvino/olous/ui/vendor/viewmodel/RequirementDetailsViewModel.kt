/*
 * Fetches the details of one customer requirement by leadId and hands the result to listeners over
 * EventBus instead of through the item list. dataFetchCall shows the loader and enqueues the
 * request. The callback parses the body into mLead, posts a CustomerRequirementEvent and removes
 * the loader.
 */
package com.syvino.olous.ui.vendor.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.CustomerRequirementEvent
import com.syvino.olous.model.CustomerRequirementModel
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequirementDetailsViewModel : BaseViewModel() {

    var mLead: CustomerRequirementModel? = null
    /**
     * Must be set before dataFetchCall, since it is the only value the details request sends.
     */
    var leadId = ""

    var request: Call<ResponseBody>? = null
    private var limit = 20
    private var offset = 0

    override fun dataFetchCall(page: Int) {
        isMoreDataAvailable = false
        if (page == 1) {
            items.clear()
        }
        offset = (page - 1) * limit
        request = apiService.getRequirementDetails(leadId)
        showLoader(true)
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    try {
                        // A malformed body throws into the catch below, so mLead keeps its old
                        // value and no event is posted.
                        val body = response.body()?.string()?.let { JSONObject(it) }
                        if (body != null) {
                            mLead = CustomerRequirementModel(body)
                            EventBus.getDefault().post(CustomerRequirementEvent(mLead))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                removeLoader()
            }
        })

    }
}
