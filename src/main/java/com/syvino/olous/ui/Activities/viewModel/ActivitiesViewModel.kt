/*
 * Loads the paged notification feed and turns each server page into feed items, and sends two
 * fire-and-forget updates that clear a leads count and mark one notification as read.
 * dataFetchCall resets state, works out an offset from the page number and enqueues the request.
 * On success it parses the "results" object into items and hands them to loadData, adding count
 * cells and a section header on page 1 only. Every callback removes the loader, and the feed
 * callbacks also stop the pull-to-refresh spinner. Empty-list and unfreeze events go out through
 * the default EventBus.
 */
package com.syvino.olous.ui.Activities.viewModel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.event.FreezeUiEvent
import com.syvino.olous.event.NotificationEmptyListEvent
import com.syvino.olous.model.NotificationCountModel
import com.syvino.olous.model.NotificationModelNew
import com.syvino.olous.utlis.Utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivitiesViewModel : BaseViewModel() {

    /**
     * When true, the next dataFetchCall clears the items and redraws the adapter before loading,
     * then resets the flag so this happens once per refresh.
     */
    var mIsRefreshing = false
    /**
     * Offset of the current page, rewritten on every fetch from page and limit.
     */
    var offset = 0
    var request: Call<ResponseBody>? = null
    /**
     * Page size sent to the server and used for the offset.
     */
    var limit = 20

    override fun dataFetchCall(page: Int) {
        if (mIsRefreshing) {
            mIsRefreshing = false
            items.clear()
            fragment?.adapter!!.notifyDataSetChanged()
        }
        // Stays false unless the response carries a non-null "next" value.
        moreDataAvailable = false
        if (page == 1) {
            items.clear()
            showLoader(false)
        }
        // Page 1 gives offset 0, and page 3 gives (3 - 1) * 20 = 40.
        offset = (page - 1) * limit

        apiService.getNotificationsNew(limit, offset, page).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                stopRefreshing()
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                stopRefreshing()
                removeLoader()
                if (response.isSuccessful) {

                    // The body is read as a string once, and a null body throws here.
                    var json = JSONObject(response.body()?.string()!!)
                    val results = json.getJSONObject("results")

                    if (!json.isNull("next"))
                        moreDataAvailable = true

                    var feedItems = ArrayList<BaseItem>()
                    if (results != null) {
                        val notificationList = Utils.createNotificationData(results)
                        // Only page 1 adds the count cells, built from the first element of
                        // "activity_count".
                        if (page == 1) {

                            val jsonCount = results.getJSONArray("activity_count")
                                .getJSONObject(0)
                            val model = NotificationCountModel(jsonCount)
                            feedItems.addAll(model.getFeedItems())
                        }
                        for (i in 0 until notificationList.length()) {

                            // A header goes before the first notification only when count cells
                            // already precede it, which happens only on page 1.
                            if (i == 0 && feedItems.isNotEmpty())
                                feedItems.addAll(
                                    NotificationModelNew(null).addSectionHeader()
                                )

                            var modelNotification = NotificationModelNew(
                                notificationList.getJSONObject(
                                    i

                                )
                            )
                            feedItems.addAll(modelNotification.getFeedItems())
                        }
                    }

                    // The empty flag counts every item, count cells included, so page 1 with count
                    // cells is never reported empty.
                    if (feedItems.size < 1)
                        EventBus.getDefault().post(NotificationEmptyListEvent(true))
                    else
                        EventBus.getDefault().post(NotificationEmptyListEvent(false))

                    EventBus.getDefault().post(FreezeUiEvent(false))
                    loadData(feedItems)
                }
            }
        })
    }

    fun updateLeadJobsEventCountAsZero(type: Int) {

        var request: Call<ResponseBody>? = null
        if (type == FeedCellTypes.NOTIFICATION_LEADS_COUNT.type)
            request = apiService.saveEmptyNewLeadsCount()
        else
            request = apiService.saveEmptyNewLeadsCount()

        // The response is ignored, and both outcomes only remove the loader.
        request!!.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                removeLoader()

                if (response.isSuccessful) {
                    // DO NOTHING
                }
            }
        }
        )
    }

    fun notificationMarkAsRead(id: String?){
        val params = JSONObject()
        try {
            // If id is null, org.json's put removes the key, so the body is sent without
            // "notification_id".
            params.put("notification_id", id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val body = params.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        val request = apiService.saveReadNotificationFlag(
            body
        )
        // This is a fire-and-forget call, and success or failure only removes the loader.
        request!!.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                removeLoader()
                if (response.isSuccessful) {
                    // DO NOTHING
                }
            }
        }
        )
    }

    /**
     * Clears the swiper_refresh spinner in the activity and in the fragment's view, but only when
     * canStopRefreshing is set. Either lookup can find no view, and that side is then skipped.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing && activity != null) {
            if (activity!!.findViewById<SwipeRefreshLayout?>(R.id.swiper_refresh) != null) {
                activity!!.findViewById<SwipeRefreshLayout?>(R.id.swiper_refresh).isRefreshing =
                    false
            }
        }
        if (canStopRefreshing && fragment != null) {
            if (fragment!!.view?.findViewById<SwipeRefreshLayout?>(R.id.swiper_refresh) != null) {
                fragment!!.view?.findViewById<SwipeRefreshLayout?>(R.id.swiper_refresh)?.isRefreshing =
                    false
            }
        }
    }
}
