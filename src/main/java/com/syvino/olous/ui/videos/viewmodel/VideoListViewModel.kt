/*
 * Pages through default video results for a list screen. dataFetchCall resets state on page 1 and
 * seeds the list with initialPost's video content. searchDefaultVideos then requests the page and
 * passes the parsed items to loadData. The share and block actions run their own callbacks and
 * show warnings through context, which must be assigned before those callbacks fire.
 */
package com.syvino.olous.ui.videos.viewmodel

import android.app.Activity
import android.content.Context

import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.model.FeedResult
import com.syvino.olous.utlis.Utils

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoListViewModel : BaseViewModel() {

    var request: Call<ResponseBody>? = null
    internal var context: Context? = null
    private var lastId: String = "";
    /**
     * Derived as (page - 1) * limit; with limit 5, page 3 gives offset 10.
     */
    private var offset=0
    private var limit=5
    var initialPost:FeedResult?=null
    override fun dataFetchCall(page: Int) {
        // This stays false until a response reports a non-null next field.
        moreDataAvailable = false

        if (page==1) {
            items.clear()

            // On the first page, the opening post's content is loaded before the request is sent.
            if (initialPost!=null) {
                val list= ArrayList<BaseItem>()
                list.addAll(initialPost!!.getSearchVideoContent())
                loadData(list, false)
            }
        }

        // searchDefaultVideos recomputes the same offset from the page property before sending.
        offset = (page - 1) * limit
        searchDefaultVideos()
    }

    private fun searchDefaultVideos() {
        offset = (page - 1) * limit
        showLoader(false)

        val id=initialPost?.id
        request = apiService.exploreDefaultVideo(limit,page,offset)

        request?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                stopRefreshing()
                removeLoader()
                // A null body ends here with the loader and refresh already stopped and nothing
                // loaded.
                val resp = response?.body()?.string() ?: return
                val resObj = JSONObject(resp)
                val resultObj = Utils.createPostJson(resObj.getJSONObject("results"))
                moreDataAvailable = !resObj.isNull("next")
                if (!resObj.isNull("last_id")) {
                    lastId = resObj.getString("last_id")
                }
                val list=ArrayList<BaseItem>()
                // Each post's content is inserted at index 0 and the whole list is reversed
                // afterwards, so posts A(a1,a2) and B(b1,b2) build [b1,b2,a1,a2], which loads as
                // [a2,a1,b2,b1].
                for (i in 0 until resultObj.length()) {
                    val obj = resultObj.getJSONObject(i);
                    list.addAll(0,FeedResult(obj).getSearchVideoContent())
                }
                val newItemList = ArrayList(list.reversed())
                loadData(newItemList, false)
            }

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                removeLoader()
                stopRefreshing()
            }
        })
    }

    fun shareUrl(feedResult: FeedResult) {
        showLoader(true)
        val _tags = ArrayList(feedResult.tags.map { it.replace(" ", "-", ignoreCase = true) })
        _tags.joinToString("-").toLowerCase()

        Utils.getShareUrl(ShareLinkType.POST.type, feedResult.content, "", feedResult.author.slug, feedResult.id, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                // Non-successful responses only remove the loader and show no warning.
                if (response.isSuccessful) {
                    val jsonObj = JSONObject(response?.body()?.string())
                    val url = jsonObj.optString("url")
                    // An absent or empty url field produces a warning instead of sharing.
                    if (url.isNullOrEmpty()) {
                        (context as BaseActivity).showWarningMessage("URL not found.")
                        return
                    }
                    feedResult.shareOnOtherSocialMediaWithUrl(context as Activity, url, feedResult.content)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                removeLoader()
                (context as BaseActivity).showWarningMessage("URL not found.")
            }
        })
    }

    fun blockUser(postid: String, author_id: String,shouldFireEvent:Boolean=false) {
        apiService.blockUser(author_id).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // The post is removed from items only after the server confirms the block;
                // a network failure shows a warning.
                if (response.isSuccessful) {
                    deleteItem(postid)
                }
            }

            // The as? cast means a missing or non-BaseActivity context skips the warning instead
            // of throwing, unlike the casts in shareUrl.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                (context as? BaseActivity)?.showWarningMessage("Unable to block user.")
            }
        })
    }
}
