/*
 * Loads a page of users related to an author from the API and turns each result's author into feed
 * items for the list. dataFetchCall starts the request only when author is set, and both callbacks
 * clear the refresh and loader state whatever the outcome.
 */
package com.syvino.olous.ui.suggestion.adapter

import com.google.gson.Gson
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.model.Author

import java.util.ArrayList

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserItemViewModel : BaseViewModel() {
    private var offset = 0
    private var limit = 20
    var author: Author? = null

    override fun dataFetchCall(page: Int) {
        // moreDataAvailable stays false unless a successful response carries a non-null next
        // field, so a failed or unsuccessful call ends paging.
        moreDataAvailable = false
        if (author != null)
            getUserLists()
    }

    private fun getUserLists() {
        moreDataAvailable = false
        // With the limit of 20, page 1 gives offset 0 and page 3 gives offset 40.
        offset = (page - 1) * limit
        apiService.getUserFollowers(author!!.id, limit, offset, page)
                .enqueue(object : Callback<ResponseBody> {

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        stopRefreshing()
                        removeLoader()
                        if (response.isSuccessful) {
                            val jsonObject = JSONObject(response.body()?.string())
                            val jsonArray = jsonObject.getJSONArray("results")

                            Gson()
                            if (!jsonObject.isNull("next")) {
                                moreDataAvailable = true
                            }
                            val arrayList: ArrayList<BaseItem> = ArrayList()
                            for (i in 0 until jsonArray.length()) {
                                val json = jsonArray.getJSONObject(i)
                                // Results whose author is missing or JSON null are skipped.
                                if (!json.isNull("author")) {
                                    val authir = Author(json.getJSONObject("author"))
                                    // Appending keeps the batch in result order.
                                    arrayList.addAll(authir.getFeedItems())
                                }
                            }
                            // A successful response with no usable results still passes an empty
                            // list on, while failures pass nothing.
                            loadData(arrayList)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        stopRefreshing()
                        removeLoader()
                    }
                })
    }
}
