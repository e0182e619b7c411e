/*
 * Loads one user's profile for the profile screen and runs the actions offered on it: follow and
 * unfollow, block and unblock, sharing a profile link, and logout. fetchInitialData picks the id
 * or the slug endpoint. Both paths parse the reply into usercv, show the profile only when its
 * account status is below 3, and then either cache it as the signed-in user's own profile or fetch
 * the follow status. They then fill the shared items list and fetch companies, which rebuilds the
 * list again. authorid must be set before the first fetch, and the follow, status and conversation
 * methods read the last loaded usercv, so they should run after a successful load.
 */
package com.syvino.olous.ui.profile.viewmodel

import android.content.Context

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.event.AuthorUpdatedEvent
import com.syvino.olous.event.LogoutSuccessEvent
import com.syvino.olous.model.ConversationData
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.home.HomeFragment
import com.syvino.olous.ui.profile.UserProfileFragment
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserProfileModel : BaseViewModel() {
    /**
     * Starts as an empty model, so slug and the conversation getters return its defaults until a
     * load succeeds. Each successful load replaces the whole object rather than updating it.
     */
    private var usercv = UserCVModel()
    var request: Call<ResponseBody>? = null
    /**
     * Set to true only when the loaded author's id matches the signed-in user's id. refreshAllData
     * acts only while this flag is true.
     */
    private var isLoggedInUsersProfile = false
    /**
     * Cast to BaseActivity in shareUrl, so it must hold an activity of that type before a share is
     * started.
     */
    internal var context: Context? = null
    /**
     * Holds either a UUID or a profile slug as given by the caller. The slug path overwrites it
     * with the resolved id.
     */
    var authorid = ""

    val slug get() = usercv.slug

    /**
     * For example, "3f2504e0-4f89-11d3-9a0c-0305e82c3301" parses and goes to the id endpoint,
     * while "jane-doe" makes UUID.fromString throw IllegalArgumentException and takes the slug
     * path instead.
     */
    override fun fetchInitialData(showLoader: Boolean) {
        // Anything that is not a UUID is treated as a profile slug
        try {
            UUID.fromString(authorid)
        } catch (e: Exception) {
            fetchUserFromSlug(showLoader)
            return
        }
        showLoader(showLoader)
        // The pull-to-refresh spinner is cleared when the request starts and cleared again on
        // every outcome, so only the loader shows while the request is in flight.
        stopRefreshing()
        getApiService().getUserProfileData(authorid).enqueue(object : Callback<ResponseBody?> {

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                stopRefreshing()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                stopRefreshing()
                if (response.isSuccessful) {
                    val body = response.body()?.string()
                    val jsonObject = JSONObject(body)
                    usercv = UserCVModel(jsonObject)
                    // A status of 2 shows the profile, while 3 or higher shows the not-active
                    // message and skips the list and the companies fetch.
                    if (usercv.author.account_status < 3) {
                        // Matching the stored signed-in user's id marks this as the user's own
                        // profile. In that case the follow status is never requested.
                        if (usercv.author.id == Utils.pref.user.id) {
                            isLoggedInUsersProfile = true
                            Utils.userCV = usercv
                        } else {
                            //USER VISITING ANOTHER USER'S PROFILE
                            fetchUserStatus()
                        }
                        // The list is built from the profile straight away, without waiting for
                        // the companies reply, which rebuilds it a second time.
                        items.clear()
                        items.addAll(usercv.getUserCVInfo())
                        loadData(items, false)
                        fetchUserCompanies()
                    } else {
                        (fragment as UserProfileFragment).showNotActiveMessage()
                    }
                    // Checked separately from the status gate, so a blocked notice can appear even
                    // when the not-active message was shown.
                    if (usercv.isBlocked) {
                        (fragment as UserProfileFragment).showUserBlocked()
                    }
                }
                // Runs after both successful and unsuccessful HTTP responses. A failed request
                // removes the loader in onFailure instead.
                removeLoader()
            }
        })
    }

    /**
     * Does the same work as the id path in fetchInitialData, but resolves the profile through the
     * slug endpoint.
     */
    private fun fetchUserFromSlug(showLoader: Boolean) {
        showLoader(showLoader)
        stopRefreshing()
        getApiService().getUserFromSlug(authorid).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                stopRefreshing()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                stopRefreshing()
                if (response.isSuccessful) {
                    val body = response.body()?.string()
                    val jsonObject = JSONObject(body)
                    usercv = UserCVModel(jsonObject)
                    if (usercv.author.account_status < 3) {
                        // The slug is swapped for the resolved id here, so that the status, follow
                        // and block calls later on send an id. When the slug names the signed-in
                        // user, the profile is cached just as on the id path.
                        authorid = usercv.author.id
                        if (usercv.author.id == Utils.pref.user.id) {
                            isLoggedInUsersProfile = true
                            Utils.userCV = usercv
                        } else {
                            fetchUserStatus()
                        }
                        items.clear()
                        items.addAll(usercv.getUserCVInfo())
                        loadData(items, false)
                        fetchUserCompanies()
                    } else {
                        (fragment as UserProfileFragment).showNotActiveMessage()
                    }
                    if (usercv.isBlocked) {
                        (fragment as UserProfileFragment).showUserBlocked()
                    }
                }
                removeLoader()
            }
        })
    }

    /**
     * The companies request takes no author argument and fills the global Model.userCompanies. The
     * list is rebuilt from usercv only after the new companies are stored.
     */
    private fun fetchUserCompanies() {
        showLoader(false)
        getApiService().getUserCompanies()?.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                // Cleared before parsing, so a body without "data" leaves the global list empty.
                // In that case the early return also skips rebuilding the items.
                Model.userCompanies.clear()
                response.body()?.string()?.let { body ->
                    val result = JSONObject(body)
                    if (!result.has("data")) return
                    val vendorArray = result.getJSONArray("data")
                    Model.userCompanies.clear()
                    // A null array counts as length 0, so the loop adds nothing and the list is
                    // still rebuilt.
                    val len = vendorArray?.length() ?: 0
                    for (i in 0 until len) {
                        val vendorObject = vendorArray?.getJSONObject(i)
                        val vendor = Vendor(vendorObject)
                        Model.userCompanies.add(vendor)
                    }
                    items.clear()
                    items.addAll(usercv.getUserCVInfo())
                    loadData(items, false)
                }
            }
        })
    }

    /**
     * Does nothing while canStopRefreshing is false or the fragment has no view yet. Otherwise it
     * looks up the swiper_refresh layout in that view and stops its spinner.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing && fragment?.view != null) {
            fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)?.isRefreshing =
                false
        }
    }

    /**
     * Rebuilds the list from the cached Utils.userCV without a network call. It has no effect on
     * another user's profile or when nothing has been cached.
     */
    fun refreshAllData() {
        if (Utils.userCV != null && isLoggedInUsersProfile) {
            items.clear()
            items.addAll(Utils.userCV!!.getUserCVInfo())
            loadData(items, false)
        }
    }

    /**
     * Reads the first element of the "data" array into is_following. Failures are ignored, which
     * leaves the value that came with the profile.
     */
    private fun fetchUserStatus() {
        getApiService().getUserStatus(authorid).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()?.string()
                    val jsonArray = JSONObject(body).getJSONArray("data")
                    // The cast needs the first element to be a JSON boolean. A string such as
                    // "true" would throw ClassCastException here.
                    usercv.author.is_following = jsonArray.get(0) as Boolean
                    fragment!!.adapter?.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

            }

        })
    }

    /**
     * Ignores both arguments and only notifies an adapter. When an activity is set, its adapter is
     * notified instead of the fragment's.
     */
    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        if (activity != null) {
            activity?.adapterActivity?.notifyDataSetChanged()
        } else {
            fragment?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sends the stored UUID to the logout endpoint. On success it clears the cached headlines and
     * posts LogoutSuccessEvent for subscribers to handle.
     */
    fun logoutUser() {
        showLoader(true)
        getApiService().logout(Utils.pref.getUUID()).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                if (response.isSuccessful) {
                    Model.headlines.clear()
                    EventBus.getDefault().post(LogoutSuccessEvent())
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }
        })
    }

    /**
     * Chooses the action from the current is_following value. That flag changes only after the
     * server reports success.
     */
    fun performFollowUnfollowAction() {
        if (usercv.author.is_following) {
            unFollowUser()
        } else {
            followUser()
        }
    }

    /**
     * Sends the unfollow request for authorid, which is an id by this point if a slug load has
     * completed.
     */
    private fun unFollowUser() {
        val request = getApiService().unFollowUser(authorid)
        AppLogger.Logger.error("FollowAction", "unFollowUser Request : ${request.request().url}")
        request.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                AppLogger.Logger.error("FollowAction", "UnFollowUser Response Failed : ${t.message}")
                // The row at adapter position 2 is redrawn on every outcome, so it always reflects
                // is_following as it stands, whether the change went through or not.
                fragment!!.adapter!!.notifyItemChanged(2)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // string() reads the body here, so the log line consumes it. The success path
                // below relies only on the status code.
                AppLogger.Logger.error("FollowAction", "UnFollowUser Response: ${response.body()?.string()}")
                if (response.isSuccessful) {
                    val user = Utils.pref.user
                    // The count is changed on the user object from preferences, but putUser runs
                    // only when both the interests and the sectors lists are non-empty.
                    user.following_count = user.following_count - 1
                    if (!user.userinterests.isNullOrEmpty() && !user.userSectors.isNullOrEmpty()) {
                        Utils.pref.putUser(user, false)
                    }
                    // The local flag is flipped only after success, so the next call to
                    // performFollowUnfollowAction sends the opposite request.
                    usercv.author.is_following = false
                    fragment!!.adapter!!.notifyItemChanged(2)
                    EventBus.getDefault().post(AuthorUpdatedEvent())

                } else {
                    fragment!!.adapter!!.notifyItemChanged(2)
                }
            }
        })

    }

    /**
     * reset_feeds is true when authorid appears in Model.feedUserIds. For example, if the list
     * holds "a1" and authorid is "a1", the body sent is {"reset_feeds":true}.
     */
    private fun followUser() {
        val jsonObject = JSONObject()
        if (Model.feedUserIds.contains(authorid)) {
            jsonObject.put("reset_feeds", true)
        } else {
            jsonObject.put("reset_feeds", false)
        }
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val request = getApiService().followUser(authorid, body)

        AppLogger.Logger.error("FollowAction", "FollowUser Request : ${request.request().url}")
        request.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                AppLogger.Logger.error("FollowAction", "FollowUser Response Failed : ${t.message}")
                fragment!!.adapter!!.notifyItemChanged(2)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                AppLogger.Logger.error("FollowAction", "FollowUser Response : ${response.body()?.string()}")
                if (response.isSuccessful) {
                    val user = Utils.pref.user
                    // Mirrors the unfollow path in the other direction: the count goes up by one
                    // and is saved under the same two-list condition.
                    user.following_count = user.following_count + 1
                    if (!user.userinterests.isNullOrEmpty() && !user.userSectors.isNullOrEmpty()) {
                        Utils.pref.putUser(user, false)
                    }
                    usercv.author.is_following = true
                    fragment!!.adapter!!.notifyItemChanged(2)
                    // Adds authorid to the shared HomeFragment list only if it is not already
                    // there, so repeated follows leave a single entry.
                    if (!HomeFragment.followedUserIds.contains(authorid)) HomeFragment.followedUserIds.add(authorid)
                    EventBus.getDefault().post(AuthorUpdatedEvent())
                } else {
                    fragment!!.adapter!!.notifyItemChanged(2)
                }
            }
        })
    }

    /**
     * Returns the stored id when it is non-empty, otherwise "new". A null id and "" both give
     * "new", and "c42" gives "c42".
     */
    fun getConversationId(): String {
        var conversationId = "new"
        if (!usercv.userConversationId.isNullOrEmpty() && !usercv.userConversationId.equals("")) {
            conversationId = usercv.userConversationId!!
        }
        return conversationId
    }

    /**
     * Copies the conversation and author fields from the last loaded profile into a new object.
     * conversation_id is copied as is, so it may be null, unlike the fallback in
     * getConversationId.
     */
    fun getConversationData():ConversationData{
        val conversationData = ConversationData()
        conversationData.conversation_id = usercv.userConversationId
        conversationData.user_id = usercv.id
        conversationData.profile_image = usercv.author.profile_image
        conversationData.about = usercv.author.about
        conversationData.full_name = usercv.author.authorName
        conversationData.slug = usercv.author.slug
        conversationData.first_name = usercv.author.first_name
        conversationData.last_name = usercv.author.last_name

        // Writes the copied fields to standard output before the object is returned.
        println("conversationData.conversation_id:${conversationData.conversation_id}")
        println("conversationData.user_id:${conversationData.user_id}")
        println("conversationData.profile_image:${conversationData.profile_image}")
        println("conversationData.about:${conversationData.about}")
        println("conversationData.full_name:${conversationData.full_name}")
        println("conversationData.slug:${conversationData.slug}")

        return conversationData
    }
    /**
     * Requests a user-type share link built from mSlug and mUserId, passing empty strings for the
     * two other arguments. On success it opens mFeed's share flow with the returned url and
     * mFeed.content.
     */
    fun shareUrl(mFeed: FeedResult, mSlug:String, mUserId:String) {
        showLoader(true)
        Utils.getShareUrl(
            ShareLinkType.USER.type,
            "",
            "",
            mSlug,
            mUserId,
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    removeLoader()
                    // An unsuccessful HTTP status only removes the loader and shows no message,
                    // unlike a network failure.
                    if (response.isSuccessful) {
                        val jsonResponse = response.body()?.string()
                        val jsonObject = JSONObject(jsonResponse)
                        // optString returns "" if "url" is absent. An empty value shows the warning
                        // instead of the share sheet.
                        val shareUrl: String = jsonObject.optString("url")
                        if (!shareUrl.isNullOrEmpty()) {
                            mFeed.shareOnOtherSocialMediaWithUrl(
                                context as BaseActivity,
                                shareUrl,
                                mFeed.content
                            )
                        } else {
                            (context as BaseActivity).showWarningMessage("URL not found.")
                        }
                    }
                }

                // A network failure shows the same warning as a reply that has no url.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    (context as BaseActivity).showWarningMessage("URL not found.")
                }
            }
        )
    }


    /**
     * Uses the author_id argument rather than the authorid field. On success it shows the blocked
     * notice, and failures are ignored.
     */
    fun blockUser(author_id: String, shouldFireEvent: Boolean = false) {
        getApiService().blockUser(author_id).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    (fragment as UserProfileFragment).showUserBlocked()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

            }
        })
    }

    /**
     * On a successful reply it hides the blocked notice. A failed request leaves the screen as it
     * was.
     */
    fun unBlockUser(author_id: String) {
        getApiService().unBlockUser(author_id).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    (fragment as UserProfileFragment).hideUserBlocked()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }
}
