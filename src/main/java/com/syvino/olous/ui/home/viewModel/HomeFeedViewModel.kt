/*
 * Gives the UI its home feed operations and passes almost every call straight to
 * HomeFeedRepository. The progress, error and feed LiveData it hands out belong to the repository,
 * so they are shared with any other holder of the same repository instance. Suspend methods return
 * the repository's nullable results unchanged, and createNewPost returns a Retrofit Call instead
 * of a result.
 */
package com.syvino.olous.ui.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.CreatePost
import com.syvino.olous.model.EmptyResponse
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.model.HomeFeedResponse
import com.syvino.olous.model.NotificationResult
import com.syvino.olous.model.PostLike
import com.syvino.olous.model.StatusResponse
import com.syvino.olous.model.User
import com.syvino.olous.remote.ApiService
import com.syvino.olous.repository.HomeFeedRepository

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call

open class HomeFeedViewModel @Inject constructor(val dataRepo: HomeFeedRepository,
                                                 private val apiService: ApiService
) : ViewModel() {

    private val progress = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String>()

    /**
     * This returns the repository's LiveData, so observers see whatever progress the repository
     * posts, including posts made through other ViewModels that use the same instance.
     */
    fun getProgress(): MutableLiveData<Boolean> {
        return dataRepo.progress
    }

    suspend fun getFeedResult(offset: Int): HomeFeedResponse? {
        return dataRepo.getFeedResult(offset)
    }

    fun getErrors(): MutableLiveData<String> {
        return dataRepo.errors
    }

    fun setError() {
        dataRepo.setError()
    }

    /**
     * This only returns the repository's feedData and does not start a load. Updates arrive when
     * the repository posts them.
     */
    fun feedUpdateList(): MutableLiveData<HomeFeedResponse> {
        return dataRepo.feedData
    }

    /**
     * The caller receives a Retrofit Call, not a response. Whoever holds it decides whether to
     * execute or enqueue it and must read the ResponseBody.
     */
    fun createNewPost(postData: CreatePost): Call<ResponseBody> {
        return dataRepo.createNewPost(postData)
    }

    /**
     * post and auhtor are forwarded as given. A null result comes straight from
     * shareOnTimelineFeed.
     */
    suspend fun shareOnTimeline(
        post: String,
        auhtor: String
    ): FeedShareResponse? {
        return dataRepo.shareOnTimelineFeed(post, auhtor)
    }

    fun getFeed(page: Int, callback: (List<BaseFeedResult>) -> Unit) {
        // Does nothing; the callback is never invoked.
    }

    suspend fun unLikePost(postId: String): StatusResponse?{
        return dataRepo.unlikePost(postId)
    }

    suspend fun bookmarkPost(type: String, postId: String): StatusResponse? {
        return dataRepo.bookmarkPost(type, postId)
    }

    suspend fun unBookmark(bookmarkId: String): EmptyResponse? {
        return  dataRepo.unBookmark(bookmarkId)
    }

    suspend fun deletePost(postId: String): EmptyResponse? {
        return dataRepo.deletePost(postId)
    }

    suspend fun getPostLikes(postId: String, offset: Int): List<PostLike>? {
        return dataRepo.getPostLikes(postId, offset)
    }

    suspend fun getSuggestedUsers(offset: Int): List<User>? {
        return dataRepo.getSuggestedUsers(offset)
    }

    suspend fun getFeedUserSuggestions(userIds: ArrayList<String>): List<User>? {
        return dataRepo.getFeedUserSuggestions(userIds)
    }

    suspend fun getNotifications(offset: Int): List<NotificationResult>? {
        return dataRepo.getNotifications(offset)
    }
}
