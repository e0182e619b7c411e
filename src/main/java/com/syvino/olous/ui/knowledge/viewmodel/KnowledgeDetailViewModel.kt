/*
 * Sends the detail screen's like, unlike, share-link and delete requests through apiService from
 * BaseViewModel. Like and unlike work on the very FeedResult the screen already changed, fix its
 * fields when the server disagrees and post that object back. Share and delete show the loader for
 * the length of their request.
 */
package com.syvino.olous.ui.knowledge.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.event.KnowledgeDeleteEvent
import com.syvino.olous.event.UpdateKnowledgeItem
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.LikeRequest
import com.syvino.olous.utlis.Utils

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Actions of the document detail screen. The screen changes the like count and icon itself before
 * calling in; the results come back as UpdateKnowledgeItem and KnowledgeDeleteEvent.
 */
class KnowledgeDetailViewModel : BaseViewModel() {

    /**
     * Stores the new like's id on the document. An error response takes the like back.
     */
    fun likeObject(knowledge: FeedResult) {
        apiService.actionLike(LikeRequest(ObjectType.document.name, knowledge.id, ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A network failure undoes the screen's early like exactly as an error reply
                    // does: flag off, count down by one, no like id.
                    knowledge.likedByUser = false
                    knowledge.numberOfLikes = knowledge.numberOfLikes - 1
                    knowledge.like_id = null
                    knowledge.like_deleted = true
                    EventBus.getDefault().post(UpdateKnowledgeItem(knowledge))
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // The new like's id is read from results.data of the reply body.
                        val data = JSONObject(response.body()?.string())
                            .getJSONObject("results").getJSONObject("data")
                        // A null id leaves like_id as it was, yet the update below is still
                        // posted.
                        if (!data.isNull("id")) {
                            knowledge.like_id = data.getString("id")
                            knowledge.like_deleted = false
                        }
                    } else {
                        knowledge.likedByUser = false
                        knowledge.numberOfLikes = knowledge.numberOfLikes - 1
                        knowledge.like_id = null
                        knowledge.like_deleted = true
                    }
                    // Posted after every reply, so the screen redraws from the model's final state
                    // either way.
                    EventBus.getDefault().post(UpdateKnowledgeItem(knowledge))
                }
            })
    }

    /**
     * Needs the like's id, so a like whose request has not come back yet cannot be removed. An
     * error response restores the like.
     */
    fun unlikeObject(knowledge: FeedResult) {
        // Without a like id no request is sent and the screen's early unlike is reversed at once,
        // e.g. 5 likes shown as 4 go back to 5.
        val likeId = knowledge.like_id ?: run {
            knowledge.likedByUser = true
            knowledge.numberOfLikes = knowledge.numberOfLikes + 1
            EventBus.getDefault().post(UpdateKnowledgeItem(knowledge))
            return
        }
        apiService.actionUnLike(likeId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // On failure like_id is kept, so a later unlike can send the same id again.
                knowledge.likedByUser = true
                knowledge.numberOfLikes = knowledge.numberOfLikes + 1
                EventBus.getDefault().post(UpdateKnowledgeItem(knowledge))
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The count is left alone here because the screen lowered it before calling
                    // in.
                    knowledge.like_id = null
                    knowledge.like_deleted = true
                    knowledge.likedByUser = false
                } else {
                    knowledge.likedByUser = true
                    knowledge.numberOfLikes = knowledge.numberOfLikes + 1
                }
                EventBus.getDefault().post(UpdateKnowledgeItem(knowledge))
            }
        })
    }

    fun shareUrl(knowledge: FeedResult) {
        // Each callback removes the loader; a non-success reply removes it and shows nothing.
        showLoader(true)
        Utils.getShareUrl(ShareLinkType.DOCUMENT.type, knowledge.title, "", knowledge.author.slug, knowledge.id,
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    removeLoader()
                    if (response.isSuccessful) {
                        // An absent or empty url field leads to the warning instead of the share
                        // sheet.
                        val url = JSONObject(response.body()?.string()).optString("url")
                        if (url.isNotEmpty()) {
                            // Both branches need the activity; if it is gone, nothing is shown.
                            activity?.let { knowledge.shareOnOtherSocialMediaWithUrl(it, url, knowledge.title) }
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

    /**
     * Deletes the user's own document; KnowledgeDeleteEvent closes the detail screen.
     */
    fun deleteKnowledgePost(postId: String) {
        showLoader(true)
        apiService.deleteKnowledge(postId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    // Only a successful reply posts the event; a failure or error drops the loader
                    // and leaves the screen open.
                    EventBus.getDefault().post(KnowledgeDeleteEvent(postId))
                }
            }
        })
    }
}
