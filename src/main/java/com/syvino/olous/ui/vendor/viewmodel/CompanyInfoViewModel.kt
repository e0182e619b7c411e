/*
 * Loads a company profile, keeps its follow state and pages through its posts for a screen hosted
 * by either an activity or a fragment. fetchInitialData picks one of three lookups: by user id,
 * then by slug, then by vendor id. Each lookup parses the response into vendor, appends the
 * vendor's feed items to the shared items list inherited from HomeVM, refreshes the adapter and
 * posts VendorInfoProductReceived on EventBus. A follow-status request then fills in
 * is_following_company. The follow, unfollow and post calls all dereference vendor with !!, so
 * they must run only after a lookup has succeeded.
 */
package com.syvino.olous.ui.vendor.viewmodel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.event.VendorInfoProductReceived
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyInfoViewModel : HomeVM() {
    var vendor: Vendor? = null
    var vendorId: String = ""
    /**
     * When non-empty, this id takes priority over company_slug and vendorId in fetchInitialData.
     */
    var company_user_id: String = ""
    var company_slug: String = ""
    /**
     * Derived from page as (page - 1) * 20, so page 3 gives offset 40, which lines up with the
     * default limit of 20.
     */
    var offset: Int = 0
    var limit: Int = 20
    /**
     * Copied onto the vendor only on the vendorId path, where a false value also triggers the
     * follow-status request.
     */
    var canEdit:Boolean = false

    /**
     * fetch initial data
     */
    override fun fetchInitialData(showLoader: Boolean) {
        // The priority is user id first, then slug, then vendor id. If all three are empty, no
        // request is made and nothing changes.
        if (company_user_id.isNotEmpty()) {
            fetchVendorFromUser()
        } else if (company_slug.isNotEmpty()) {
            fetchVendorFromSlug()
        } else {
            if (vendorId.isNotEmpty()) {
                val request = getApiService().getVendorDetails(vendorId)
                request.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // A failed request does not show an error; it only stops paging through
                        // dataFetchCall.
                        dataFetchCall(page)
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            // An OkHttp ResponseBody can be read only once, so it is turned into a
                            // string a single time before parsing.
                            val resultString = response.body()?.string()
                            val objects = ArrayList<BaseItem>()
                            val vendorJson = JSONObject(resultString ?: "")
                            vendor = Vendor(vendorJson)
                            vendor!!.canEdit = canEdit
                            // New items are appended rather than replacing existing ones, so the
                            // vendor's feed items land after anything items already holds.
                            items.addAll(vendor!!.feedItems)
                            // loadData only notifies the adapter, which is expected to display
                            // items directly.
                            loadData(items, false)
                            EventBus.getDefault().post(VendorInfoProductReceived(true))
                            // The follow status is fetched only for viewers who cannot edit, and
                            // only when the vendor carries a user id.
                            if (!canEdit) {
                                vendor?.let {
                                    if (it.company_user_id.isNotEmpty()) {
                                        fetchUserStatus(it.company_user_id)
                                    }
                                }
                            }
                        } else {
                            dataFetchCall(page)
                        }
                    }
                })
            }
        }
    }

    private fun fetchVendorFromUser() {
        val request = getApiService().getVendorDetailsFromUser(company_user_id)
        request.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dataFetchCall(page)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    val resultString = response.body()?.string()
                    val objects = ArrayList<BaseItem>()
                    val vendorJson = JSONObject(resultString ?: "")

                    vendor = Vendor(vendorJson)
                    items.addAll(vendor!!.feedItems)
                    loadData(items, false)
                    EventBus.getDefault().post(VendorInfoProductReceived(true))
                    // Unlike the vendorId path, this path requests follow status regardless of
                    // canEdit or whether the id is empty.
                    fetchUserStatus(vendor!!.company_user_id)
                } else {
                    dataFetchCall(page)
                }
            }
        })
    }

    private fun fetchVendorFromSlug() {
        val request = getApiService().getVendorDetailsFromSlug(company_slug)
        request.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Only the slug lookup and the post and share calls clear the loader; the other
                // two lookups leave it as it is.
                removeLoader()
                dataFetchCall(page)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    val resultString = response.body()?.string()
                    val vendorJson = JSONObject(resultString ?: "")

                    vendor = Vendor(vendorJson)
                    items.addAll(vendor!!.feedItems)
                    loadData(items, false)
                    EventBus.getDefault().post(VendorInfoProductReceived(true))
                    fetchUserStatus(vendor!!.company_user_id)
                } else {
                    dataFetchCall(page)
                }
            }
        })
    }

    /**
     * Stops further paging and recomputes the offset for the given page.
     * @param page
     */
    override fun dataFetchCall(page: Int) {
        // Turns paging off, so a caller expecting more pages sees none until getCompanyPosts finds
        // a non-null "next".
        moreDataAvailable = false
        // Page 1 maps to offset 0 and page 2 to offset 20.
        offset = (page - 1) * 20
    }

    /**
     * The two arguments do not change what is shown. The activity's adapter is preferred, and the
     * fragment's adapter is refreshed only when no activity is attached.
     */
    override fun loadData(_items: ArrayList<BaseItem>, shouldClear: Boolean) {
        if (activity != null) {
            activity?.apply {
                adapterActivity?.notifyDataSetChanged()
            }
        } else {
            fragment?.let {
                it.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * follow unfollow performing methods
     */
    @Throws(JSONException::class)
    fun performFollowUnfollowAction() {
        // The branch depends on the cached flag set by the Vendor parse or by fetchUserStatus, so
        // a stale flag sends the opposite request.
        if (vendor!!.is_following_company) {
            unFollowUser()
        } else {
            followUser()
        }
    }

    private fun unFollowUser() {
        val request = getApiService().unFollowUser(vendor!!.company_user_id)
        AppLogger.Logger.error("FollowAction", "unFollowUser Request : "+request.request().url)
        request.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.Logger.error("FollowAction", "UnFollowUser Response Failed : "+t.message)
                // Row 1 is redrawn even on failure so the view rebinds to the unchanged follow
                // state.
                activity!!.adapterActivity!!.notifyItemChanged(1)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                AppLogger.Logger.error("FollowAction", "UnFollowUser Response: "+response.body()?.string())
                if (response.isSuccessful) {

                    // The count is adjusted locally instead of being re-read from the server. It
                    // is clamped so that 0 followers become -1 and are then reset to 0.
                    vendor!!.company_followers = vendor!!.company_followers - 1
                    if (vendor!!.company_followers<0){
                        vendor!!.company_followers =0
                    }

                    vendor!!.is_following_company = false
                    activity!!.adapterActivity!!.notifyItemChanged(1)

                } else {
                    activity!!.adapterActivity!!.notifyItemChanged(1)
                }
            }
        })
    }


    /**
     * On failure the status is left as it was; nothing is shown or logged.
     */
    private fun fetchUserStatus(authorid: String) {
        val request = getApiService().getUserStatus(authorid)
        request.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    val resultString = response.body()?.string()
                    // The response is expected to hold a "data" array whose first element is a
                    // JSON boolean; any other type makes the cast throw.
                    val data = JSONObject(resultString).getJSONArray("data")
                    vendor!!.is_following_company = data.get(0) as Boolean

                    // This refresh targets row 0, while the follow and unfollow results refresh
                    // row 1.
                    activity!!.adapterActivity!!.notifyItemChanged(0)
                }
            }
        })
    }

    @Throws(JSONException::class)
    private fun followUser() {
        val authorId: String = vendor!!.company_user_id
        val jsonObject = JSONObject()

        // reset_feeds is true only when this author's id is already in Model.feedUserIds.
        if (Model.feedUserIds.contains(authorId)) {
            jsonObject.put("reset_feeds", true)
        } else {
            jsonObject.put("reset_feeds", false)
        }

        // The body is a single-key JSON object such as {"reset_feeds":false}.
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val request = getApiService().followUser(authorId, body)
        AppLogger.Logger.error("FollowAction", "FollowUser Request : "+request.request().url)
        request.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.Logger.error("FollowAction", "FollowUser Response Failed : "+t.message)
                activity!!.adapterActivity!!.notifyItemChanged(1)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                AppLogger.Logger.error("FollowAction", "FollowUser Response : "+response.body()?.string())
                if (response.isSuccessful) {
                    // The increment has no upper bound, and a failed request leaves both the count
                    // and the flag unchanged.
                    vendor!!.company_followers = vendor!!.company_followers + 1
                    vendor!!.is_following_company = true
                    activity!!.adapterActivity!!.notifyItemChanged(1)
                } else {
                    activity!!.adapterActivity!!.notifyItemChanged(1)
                }
            }
        })
    }

    fun getCompanyPosts() {
        // The offset is recomputed from the current page on every call, so page 2 requests items
        // 20 onward with the limit of 20.
        offset = (page - 1) * 20
        val request = getApiService().getSelfFeedList(vendor!!.company_user_id, limit, offset, page)
        request.enqueue(object : Callback<ResponseBody> {
            // After a failure the adapter is still notified with an empty list, so the view
            // refreshes once the loader is gone.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                val feedItems = ArrayList<BaseItem>()

                loadData(feedItems, false)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    val resultString = response.body()?.string()
                    val feedItems = ArrayList<BaseItem>()
                    val root = JSONObject(resultString)
                    val results = root.getJSONObject("results")
                    val resultsArray: JSONArray = Utils.createPostJson(results)
                    // This only switches paging on; it never sets the flag back to false, which is
                    // left to dataFetchCall.
                    if (!root.isNull("next")) {
                        moreDataAvailable = true
                    }
                    for (i in 0 until resultsArray.length()) {
                        val objectResult = resultsArray.getJSONObject(i)
                        // A result with a non-null "post" is parsed as a shared post; any other
                        // result is parsed as an ordinary feed entry.
                        if (!objectResult.isNull("post")) {
                            val feedShareResponse = FeedShareResponse(objectResult)
                            feedItems.addAll(feedShareResponse.feedItems)
                        } else {
                            val feedResult = FeedResult(objectResult)
                            feedItems.addAll(feedResult.feedItems)

                        }
                    }

                    // Parsed posts are appended after the vendor's own feed items in the shared
                    // list.
                    items.addAll(feedItems)
                    loadData(feedItems, false)

                    if (feedItems.isEmpty()) {
                    }
                } else {
                    val feedItems = ArrayList<BaseItem>()
                    loadData(feedItems, false)
                }
            }
        })

    }

    /**
     * This requests a company share link for the given slug and id, passing empty strings for the
     * other two link fields, then opens the share flow with the returned URL.
     */
    fun shareUrl(feedResult: FeedResult, slug: String, id:String) {
        showLoader(true)
        Utils.getShareUrl(ShareLinkType.COMPANY.type,"", "",slug,id, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                // A non-successful response only clears the loader and shows no warning.
                if (response.isSuccessful) {
                    val resultString = response.body()?.string()
                    val urlJson = JSONObject(resultString)
                    // optString returns an empty string when "url" is missing, so a missing key
                    // and an empty value both lead to the warning.
                    val url = urlJson.optString("url")
                    if (!url.isNullOrEmpty()){
                        // The share is started only when an activity is attached; with a fragment
                        // alone, a valid URL is silently dropped.
                        activity?.let {
                            feedResult.shareOnOtherSocialMediaWithUrl(it,url, feedResult.content)
                        }
                    } else {
                        activity?.showWarningMessage("URL not found.")
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                activity?.showWarningMessage("URL not found.")
            }
        })
    }
}
