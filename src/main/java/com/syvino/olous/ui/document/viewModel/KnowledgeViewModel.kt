/*
 * Fetches pages of documents for the ids in documentIds and reads the items from the "data" array
 * inside "results". For the first page it shows a loader before the request starts. After any HTTP
 * response, successful or not, it posts ShowDocumentLoader(false), but it does not post this from
 * onFailure. request is kept so applyFilters can cancel it before calling fetchInitialData. Items
 * pass through checkAndAddPagingLoader before the base loadData, and stopRefreshing turns off the
 * fragment's swipe-refresh view.
 */
package com.syvino.olous.ui.document.viewModel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.EmptyDocumentList
import com.syvino.olous.event.ShowDocumentLoader
import com.syvino.olous.model.FeedResult
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

class KnowledgeViewModel : BaseViewModel() {

    var request: Call<ResponseBody>? = null
    var orderBy: String? = "created_at"
    var region: String? = null
    var author: String? = null
    var categoryName: String? = null
    var categoryId: String? = null
    var documentIds: ArrayList<String> = ArrayList()

    var limit: Int = 20
    var offset: Int = 0

    fun applyFilters() {
        request?.cancel()
        fetchInitialData(true)
    }

    override fun dataFetchCall(page: Int) {

        // This is cleared before each request, so a failure or a null "next" leaves paging stopped
        // until a response with "next" arrives.
        moreDataAvailable = false

        // Only page 1 calls showLoader(false). Later pages skip it, and the offset for them is
        // (page - 1) * 20, so page 2 gives 20.
        if (page == 1) {
            showLoader(false)
        }

        offset = (page - 1) * 20

        request =
            apiService.getFilteredDocuments(documentIds.toTypedArray(), limit, offset, page)

        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                removeLoader()

                if (response.isSuccessful) {

                    val json = JSONObject(response.body()?.string())

                    // The items sit one level deeper here, under results.data, but "next" is still
                    // read from the top-level object.
                    val jsonArray = json.getJSONObject("results").getJSONArray("data")

                    if (!json.isNull("next")) {
                        moreDataAvailable = true
                    }

                    val itemList = ArrayList<BaseItem>()
                    for (i in 0 until jsonArray.length()) {
                        val feedResultModel = FeedResult(jsonArray.getJSONObject(i))
                        itemList.addAll(feedResultModel.getDocumentItems())
                    }

                    if (itemList.isEmpty()) {
                        EventBus.getDefault().post(EmptyDocumentList(true))
                    } else {
                        EventBus.getDefault().post(EmptyDocumentList(false))
                    }

                    loadData(itemList, true)
                }
                // This sits outside the success check, so an HTTP error response still posts the
                // event.
                EventBus.getDefault().post(ShowDocumentLoader(false))
            }
        })
    }

    override fun stopRefreshing() {
        // This does nothing when the fragment, its view or the swipeRefreshNotification layout is
        // missing.
        if (fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNotification) != null) {
            fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNotification)?.isRefreshing =
                false
        }
    }

    /**
     * The new items go to checkAndAddPagingLoader first, so super.loadData gets the list after
     * that call has changed it.
     */
    override fun loadData(itemList: ArrayList<BaseItem>, shouldClear: Boolean) {
        checkAndAddPagingLoader(itemList)
        super.loadData(itemList, shouldClear)
    }

}
