/*
 * Sends follow and unfollow requests through viewModel.apiService and, when each completes,
 * updates the stored user, the matching list item and its RecyclerView row. Each method looks up
 * the row position with viewModel.itemIndex before enqueuing the call. On success, HTTP error or
 * failure it rebinds that same position. It uses the activity's adapter when viewModel.activity is
 * set, and the fragment's adapter otherwise. followUser and unFollowUser find items by user id and
 * set Author.is_following, while followFeedUser finds them by post id and sets
 * FeedResult.feed_type. Shared state touched includes Utils.pref.user, Model.feedUserIds,
 * HomeFragment.followedUserIds and the default EventBus.
 */
package com.syvino.olous.interfaces

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.event.AuthorUpdatedEvent
import com.syvino.olous.model.Author
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.home.HomeFragment
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

interface FollowActions {

    /**
     * Follows userId and refreshes the row that is keyed by userId in cellType's list.
     */
    fun followUser(userId: String, cellType: FeedCellTypes, viewModel: BaseViewModel) {

        val requestJson: JSONObject = JSONObject()
        // Example: when Model.feedUserIds holds "u7", following "u7" sends {"reset_feeds":true},
        // and any other id sends false, so the key is always present.
        if (Model.feedUserIds.contains(userId))
            requestJson.put("reset_feeds", true)
        else requestJson.put("reset_feeds", false)
        val requestBody = requestJson.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // Looked up once before the request, and this position is reused by the callbacks; when it
        // is null no row is touched, but the count and event updates on success still run.
        val index = viewModel.itemIndex(userId,cellType)
        val call = viewModel.apiService.followUser(userId, requestBody)
        AppLogger.Logger.error("FollowAction", "FollowUser Request : ${call.request().url}")

        // enqueue is asynchronous, so this method returns before any of the updates below happen.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.Logger.error("FollowAction", "FollowUser Response Failed : ${t.message}")
                // Failure changes no model, so this only rebinds the row from its current data.
                if (index != null) {
                    if (viewModel.activity != null) {
                        viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                    } else {
                        viewModel.fragment?.adapter?.notifyItemChanged(index)
                    }

                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is read here for the log line only; nothing else uses it.
                AppLogger.Logger.error("FollowAction", "FollowUser Response : ${response.body()?.string()}")
                if (response.isSuccessful) {

                    // following_count changes on the object returned by Utils.pref.user, and
                    // putUser below is what writes it back.
                    val user = Utils.pref.user
                    user.following_count++

                    // Persist only once the profile has interests and sectors set
                    if (!user.userinterests.isNullOrEmpty() && !user.userSectors.isNullOrEmpty())
                        Utils.pref.putUser(user, false)

                    // The model is fetched again by userId rather than by index, and only an
                    // Author model is changed; for any other model type the row is still rebound.
                    if (index != null) {

                        (viewModel.item(userId, cellType)?.model as? Author)?.let {
                            it.is_following = true
                        }

                        // In the activity case position 1 is rebound as well as the followed row;
                        // the fragment case rebinds only the row.
                        if (viewModel.activity != null) {
                            viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                            viewModel.activity?.adapterActivity?.notifyItemChanged(1)
                        } else {
                            viewModel.fragment?.adapter?.notifyItemChanged(index)

                        }
                    }

                    // Posted on every successful follow, whether or not the item was found in the
                    // list.
                    EventBus.getDefault().post(AuthorUpdatedEvent())
                } else {
                    // An HTTP error response gets the same rebind as a network failure.
                    if (index != null) {
                        if (viewModel.activity != null) {
                            viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                        } else {
                            viewModel.fragment?.adapter?.notifyItemChanged(index)
                        }
                    }
                }

            }
        })
    }

    /**
     * Follows the author of a feed post, finds the row by postId instead of userId, and always
     * sends reset_feeds true, whatever Model.feedUserIds holds.
     */
    fun followFeedUser(

        userId: String, postId: String,
        cellType: FeedCellTypes, viewModel: BaseViewModel) {

        val requestJson: JSONObject = JSONObject()
        requestJson.put("reset_feeds", true)
        val requestBody = requestJson.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val index = viewModel.itemIndex(postId,cellType)

        val call = viewModel.apiService.followUser(userId, requestBody)
        AppLogger.Logger.error("FollowAction", "FollowUser Request : ${call.request().url}")
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.Logger.error("FollowAction", "FollowUser Response Failed : ${t.message}")
                if (index != null) {
                    if (viewModel.activity != null) {
                        viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                    } else {
                        viewModel.fragment?.adapter?.notifyItemChanged(index)
                    }
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                AppLogger.Logger.error("FollowAction", "FollowUser Response : ${response.body()?.string()}")
                if (response.isSuccessful) {

                    val user = Utils.pref.user
                    // Unlike followUser, this records userId in HomeFragment.followedUserIds
                    // without duplicates and posts no AuthorUpdatedEvent.
                    user.following_count++
                    if (!HomeFragment.followedUserIds.contains(userId))
                        HomeFragment.followedUserIds.add(userId)

                    // Persist only once the profile has interests and sectors set
                    if (!user.userinterests.isNullOrEmpty() && !user.userSectors.isNullOrEmpty())
                        Utils.pref.putUser(user, false)

                    // The post's FeedResult gets feed_type 0 before its row is rebound; no extra
                    // position is notified here.
                    if (index != null) {

                        (viewModel.item(postId, cellType)?.model as? FeedResult)?.let { result ->
                            result.feed_type = 0
                        }

                        if (viewModel.activity != null) {
                            viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                        } else {
                            viewModel.fragment?.adapter?.notifyItemChanged(index)

                        }
                    }
                } else {
                    if (index != null) {
                        if (viewModel.activity != null) {
                            viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                        } else {
                            viewModel.fragment?.adapter?.notifyItemChanged(index)
                        }
                    }
                }

            }
        })

    }

    /**
     * Unfollows with no request body: it decrements following_count and clears is_following on the
     * matching Author.
     */
    fun unFollowUser(userId: String, cellType: FeedCellTypes, viewModel: BaseViewModel) {

        val index = viewModel.itemIndex(userId,cellType)
        val call = viewModel.apiService.unFollowUser(userId)
        AppLogger.Logger.error("FollowAction", "unFollowUser Request : ${call.request().url}")
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.Logger.error("FollowAction", "UnFollowUser Response Failed : ${t.message}")
                if (index != null) {
                    if (viewModel.activity != null) {
                        viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                    } else {
                        viewModel.fragment?.adapter?.notifyItemChanged(index)
                    }
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                AppLogger.Logger.error("FollowAction", "UnFollowUser Response: ${response.body()?.string()}")
                if (response.isSuccessful) {
                    val user = Utils.pref.user
                    user.following_count--
                    // Persist only once the profile has interests and sectors set
                    if (!user.userinterests.isNullOrEmpty() && !user.userSectors.isNullOrEmpty())
                        Utils.pref.putUser(user, false)
                    // Here the event is posted before the list item is updated, the reverse of the
                    // order in followUser.
                    EventBus.getDefault().post(AuthorUpdatedEvent())

                    if (index != null) {

                        (viewModel.item(userId, cellType)?.model as? Author)?.let {
                            it.is_following = false
                        }

                        if (viewModel.activity != null) {
                            viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                             viewModel.activity?.adapterActivity?.notifyItemChanged(1)
                        } else {
                            viewModel.fragment?.adapter?.notifyItemChanged(index)

                        }

                    }
                } else {
                    if (index != null) {
                        if (viewModel.activity != null) {
                            viewModel.activity?.adapterActivity?.notifyItemChanged(index)
                        } else {
                            viewModel.fragment?.adapter?.notifyItemChanged(index)
                        }
                    }
                }

            }
        })
    }


}
