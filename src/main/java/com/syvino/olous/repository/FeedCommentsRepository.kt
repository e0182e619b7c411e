/*
 * Groups comment operations for feed and knowledge posts, alongside progress, error and data
 * LiveData. Only createCommentRequest reaches apiService; the suspend functions return null as
 * written.
 */
package com.syvino.olous.repository

import androidx.lifecycle.MutableLiveData

import com.syvino.olous.model.Comments
import com.syvino.olous.model.EmptyResponse
import com.syvino.olous.model.HomeFeedResponse
import com.syvino.olous.model.KnowledgeComment
import com.syvino.olous.model.KnowledgeCommentRequest
import com.syvino.olous.model.LikeCommentResponse
import com.syvino.olous.model.LikeRequest
import com.syvino.olous.remote.ApiService

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call

class FeedCommentsRepository @Inject constructor(private val apiService: ApiService) {
    val progress = MutableLiveData<Boolean>()
    val errors = MutableLiveData<String>()
    val data = MutableLiveData<HomeFeedResponse>()

    suspend fun getFeedCommentResult(postId: String, offset: Int): HomeFeedResponse? {
      return null
    }

    suspend fun likeComment(request: LikeRequest): LikeCommentResponse? {
        return null
    }

    fun setError() {
        // Posting null clears the current error for observers.
        errors.postValue(null);
    }

    /**
     * Returns an unexecuted Retrofit Call; nothing is sent until the caller executes or enqueues
     * it.
     */
    fun createCommentRequest(data: Comments): Call<ResponseBody> {
        return apiService.addComment(data)
    }

    suspend fun getKnowledgeComments(postId: String, offset: Int): HomeFeedResponse? {
        return null
    }

    suspend fun addKnowledgeComment(request: KnowledgeCommentRequest): KnowledgeComment? {
        return null
    }

    suspend fun deleteComment(commentId: String): EmptyResponse? {
        return null
    }
}
