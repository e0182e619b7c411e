/*
 * Loads the current user's blocked accounts and unblocks them. dataFetchCall clears dataItems,
 * requests the blocked list, turns each entry of the "users" array into an Author and collects
 * that Author's getBlockedUserItems, then hands the list to loadData. getBlockedUsersData does the
 * same from a "data" array fetched by ids. unBlockUser removes a row from items only after the
 * server confirms, then notifies the activity's adapter.
 */
package com.syvino.olous.ui.profile.viewmodel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.model.Author
import com.syvino.olous.ui.jobs.viewmodel.JobListViewModel
import com.syvino.olous.utlis.AppLogger

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockedUsersViewModel : BaseViewModel() {

    /**
     * Holds the most recent call; each fetch overwrites it.
     */
    var request: Call<ResponseBody>? = null
    var dataItems: ArrayList<BaseItem> = ArrayList()

    /**
     * The page argument is ignored and the whole list is fetched each time; clearing first makes a
     * refresh rebuild the list instead of appending duplicates.
     */
    override fun dataFetchCall(page: Int) {
        dataItems.clear()
        request = apiService.getBlockedUsers(true)
        showLoader(true)
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                stopRefreshing()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // JSON errors, such as a missing "users" key or a malformed body, are caught and
                // logged under JobListViewModel's tag, and the loader cleanup below still runs.
                try {
                    if (response.isSuccessful) {
                        stopRefreshing()
                        response.body()?.string()?.let {
                            val response = JSONObject(it)
                            var data = JSONArray()
                            data = response.getJSONArray("users")
                            for (i in 0 until data.length()) {
                                val author = Author(data.getJSONObject(i))
                                // A single Author can contribute several items, so the list is
                                // flattened with addAll.
                                dataItems.addAll(author.getBlockedUserItems())
                            }
                            loadData(dataItems)
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.Logger.error(JobListViewModel.TAG, e.message + "")
                }
                // Reached after success, after a non-success HTTP status and after a caught
                // exception alike.
                removeLoader()
                stopRefreshing()
            }
        })
    }

    /**
     * Unlike dataFetchCall, this appends to dataItems without clearing them and does not stop
     * refreshing.
     */
    private fun getBlockedUsersData(payload: List<String>) {
        request = apiService.getUsersByIds(payload)
        showLoader(true)
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        response.body()?.string()?.let {
                            val response = JSONObject(it)
                            val data = response.getJSONArray("data")
                            for (i in 0 until data.length()) {
                                // Each element is cast to JSONObject; a non-object element throws,
                                // and the catch below logs it.
                                val author = Author(data.get(i) as JSONObject)
                                dataItems.addAll(author.getBlockedUserItems())
                            }
                            loadData(dataItems)
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.Logger.error(JobListViewModel.TAG, e.message + "")
                }
                removeLoader()
            }
        })
    }

    fun unBlockUser(position: Int, author_id: String) {
        apiService.unBlockUser(author_id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Removing the last remaining row clears the list with a full refresh;
                    // otherwise a single removal is animated, e.g. position 2 of 5 calls
                    // removeAt(2) and notifyItemRangeRemoved(2, 1). On failure the row stays as it
                    // is.
                    if (position == 0 && items.size == 1) {
                        items.clear()
                        activity?.adapterActivity?.notifyDataSetChanged()
                    } else {
                        items.removeAt(position)
                        activity?.adapterActivity?.notifyItemRangeRemoved(position, 1)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }
}
