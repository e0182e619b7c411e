/*
 * Loads notifications page by page into the shared items list and keeps the swipe-refresh
 * indicator and the empty-list event in step with each response. dataFetchCall computes the offset
 * from the page and limit and adds a count row group on the first page, then one row group per
 * notification. loadData only notifies whichever adapter is attached, the activity's first.
 * moreDataAvailable becomes true only when a response has a non-null "next".
 * notificationMarkAsRead sends a notification id as JSON and uses the result only to hide the
 * loader.
 */
package com.syvino.olous.ui.Activities.viewModel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.NotificationEmptyListEvent
import com.syvino.olous.model.NotificationCountModel
import com.syvino.olous.model.NotificationModelNew
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationViewModel  : BaseViewModel() {

    var offset = 0
    var limit = 20
    /**
     * When true, page 1 loads without the full-screen loader, leaving only the swipe indicator.
     */
    var mIsRefreshing = false

    override fun dataFetchCall(page: Int) {

        if (page == 1 &&!mIsRefreshing) {

            showLoader(false)
        }
        moreDataAvailable = false
        // Page 3 with limit 20 gives offset 40.
        offset = (page - 1) * limit
        apiService.getNotificationsNew(limit, offset, page)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                        // Both callbacks clear the refresh indicator and loader first, so neither
                        // stays visible whatever the outcome.
                        stopRefreshing()
                        removeLoader()
                    }

                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        stopRefreshing()
                        removeLoader()

                        if (response.isSuccessful) {
                            try {
                                val result = response.body()
                                val stringResponse = result?.string()
                                val json = JSONObject(stringResponse)
                                if (!json.isNull("next")) {

                                    moreDataAvailable = true

                                }


                                val data = json.getJSONObject("results")

                                data?.let {

                                    val notificationResult = Utils.createNotificationData(it)

                                    // Only page 1 adds the first "activity_count" object as count
                                    // rows at the head of the list.
                                    if (page == 1) {
                                        val notificationCount =
                                                it.getJSONArray("activity_count").getJSONObject(0)
                                        val notificationCountModel =
                                                NotificationCountModel(notificationCount)
                                        items.addAll(notificationCountModel.feedItems)
                                    }

                                    // Runs from 0 to length minus 1; an empty array adds nothing.
                                    for (i in 0..notificationResult.length().dec()){
                                        val notificationModel =
                                                notificationResult.getJSONObject(i)
                                        items.addAll(NotificationModelNew(notificationModel).feedItems)
                                    }

                                    AppLogger.error("Notification Model", notificationResult.toString())
                                }



                                // Nothing here clears items, so later pages count the earlier rows
                                // and report not-empty once page 1 had any.
                                if(items.size < 1){
                                    EventBus.getDefault().post(NotificationEmptyListEvent(true))
                                }else{
                                    EventBus.getDefault().post(NotificationEmptyListEvent(false))
                                }


                                loadData(items)


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // An unsuccessful status flags the list as empty without touching
                            // items.
                            EventBus.getDefault().post(NotificationEmptyListEvent(true))

                        }

                    }
                })
    }

    /**
     * Ignores both arguments: items is already filled, so only the adapter is told to redraw, and
     * the activity wins when both are attached.
     */
    override fun loadData(itemList: ArrayList<BaseItem>, shouldClear: Boolean) {
        if(activity != null){
            activity?.getAdapterActivity()?.notifyDataSetChanged()
        }else{
            fragment?.getAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * Clears the indicator with the same view id in the fragment and in the activity, whichever is
     * present.
     */
    override fun stopRefreshing() {
        if(fragment != null && fragment?.view != null)
            fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNotification)?.isRefreshing = false;
        if(activity != null){
            val swipeRefresh = activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNotification)
            swipeRefresh?.isRefreshing = false;
        }
    }

    fun notificationMarkAsRead(id: String?) {
        val jsonObj = JSONObject()
        try {
            // With a null id, org.json removes the key, so the body is an empty object.
            jsonObj.put("notification_id", id)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val body = jsonObj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        apiService.saveReadNotificationFlag(body)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        removeLoader()
                    }

                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        // The response status is not checked beyond hiding the loader.
                        removeLoader()
                        if (response.isSuccessful) {

                        }
                    }
                })
    }
}
