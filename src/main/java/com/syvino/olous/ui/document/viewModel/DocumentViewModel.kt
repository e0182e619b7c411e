/*
 * Fetches a page of documents for the ids in documentIds and turns each result into list items for
 * the base view model. dataFetchCall works out the offset from the page number, starts the request
 * and keeps it in request, so applyFilters can cancel it before calling fetchInitialData. A
 * successful response sets moreDataAvailable from the "next" field and posts an EmptyDocumentList
 * event saying whether this page gave no items. It then hands the items to loadData with
 * shouldClear set to true.
 */
package com.syvino.olous.ui.document.viewModel

import com.google.gson.Gson
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.EmptyDocumentList
import com.syvino.olous.model.FeedResult
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

class DocumentViewModel : BaseViewModel() {

    var request: Call<ResponseBody>? = null
    var orderBy: String? = null
    var region: String? = null
    var author: String? = null
    var categoryId: String? = null
    var documentIds: ArrayList<String> = ArrayList()

    var limit: Int = 20
    var offset: Int = 0

    fun applyFilters() {
        request?.cancel()
        fetchInitialData(true)
    }

    override fun dataFetchCall(page: Int) {

        // This is cleared before the request is sent, so it stays false after a failure or when
        // "next" is null. Only a non-null "next" sets it back to true.
        moreDataAvailable = false

        // The offset uses a fixed 20 rather than limit: page 1 gives 0 and page 3 gives 40.
        offset = (page - 1) * 20

        request =
            apiService.getFilteredDocuments(documentIds.toTypedArray(), limit, offset, page)

        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    val json = JSONObject(response.body()?.string())

                    val jsonArray = json.getJSONArray("results")
                    val gson = Gson()
                    if (!json.isNull("next")) {
                        moreDataAvailable = true
                    }

                    val itemList = ArrayList<BaseItem>()
                    for (i in 0 until jsonArray.length()) {
                        val feedResultModel = FeedResult(jsonArray.getJSONObject(i))
                        itemList.addAll(feedResultModel.getDocumentItems())
                    }

                    // The event is posted for each page, so any page that yields no items reports
                    // an empty list.
                    if (itemList.isEmpty()) {
                        EventBus.getDefault().post(EmptyDocumentList(true))
                    } else {
                        EventBus.getDefault().post(EmptyDocumentList(false))
                    }

                    loadData(itemList, true)
                }
            }
        })
    }

}
