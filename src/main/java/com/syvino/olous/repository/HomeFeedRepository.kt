/*
 * Wraps ApiService calls for the home feed, knowledge documents, bookmarks, post deletion and
 * timeline sharing, and reports request state through LiveData that observers read. The progress
 * and error LiveData are shared by every call and written with postValue, so background threads
 * can update them. Feed and knowledge fetches await the Deferred that ApiService returns inside a
 * GlobalScope async, and give null when an exception is thrown. Bookmark, unbookmark, delete and
 * share calls go through send, which executes a Retrofit Call on the IO dispatcher, converts the
 * body text and clears progress in its finally block. createNewPost and createNewDocument hand the
 * unstarted call objects back to the caller.
 */
package com.syvino.olous.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.syvino.olous.model.BookmarkRequest
import com.syvino.olous.model.CreateDocument
import com.syvino.olous.model.CreatePost
import com.syvino.olous.model.CreatedFeedResult
import com.syvino.olous.model.EmptyResponse
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShare
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.model.HomeFeedResponse
import com.syvino.olous.model.NotificationResult
import com.syvino.olous.model.PostLike
import com.syvino.olous.model.StatusResponse
import com.syvino.olous.model.User
import com.syvino.olous.remote.ApiService
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class HomeFeedRepository @Inject
constructor(private val apiService: ApiService) {

    // True while a request runs: getFeedResult sets it only for the first page, and each
    // send-based call sets it before sending.
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    private val error: MutableLiveData<String> = MutableLiveData()
    val data: MutableLiveData<HomeFeedResponse> = MutableLiveData()
    // Exposes the private error LiveData: an empty string after a successful feed fetch, the API
    // error text or exception message after a failure, and null after setError.
    val errors: MutableLiveData<String>
        get() = error

    // Returns the same object as data, so observing either one gives the same updates.
    val feedData: MutableLiveData<HomeFeedResponse>
        get() = data

    suspend fun getFeedResult(offset: Int): HomeFeedResponse? {
        // Only the first page shows the progress indicator
        if (offset == 1)
            progress.postValue(true)

        return try{
            // The request runs on the IO dispatcher, and progress is cleared as soon as the
            // response arrives, whether or not it succeeded.
            GlobalScope.async(Dispatchers.IO) {
                // The offset is passed through unchanged, unlike the knowledge fetches, which
                // scale it by 20.
                val deferred =  apiService.getHomeFeedList(offset * 1)

                    val response = deferred.await()
                    progress.postValue(false)
                    if (response.isSuccessful) {
                        // Posting an empty string marks success, so observers can drop an earlier
                        // message.
                        error.postValue("")
                    } else {
                        AppLogger.error("Error",response.message())
                        error.postValue(Utils.getAPI_ERROR())
                    }

                // This is returned even for an unsuccessful response, so the caller may get a null
                // body after an error has been posted.
                response.body()

            }.await()

        }catch (ex : Exception){

            // Progress is cleared here as well, because an exception skips the inner clear; the
            // caller then gets null.
            progress.postValue(false)
            error.postValue(ex.localizedMessage)
            ex.printStackTrace()
            null
        }

    }

    // Posts null so observers see no pending message.
    fun setError(){
        error.postValue(null)

    }


    // The Call comes back unexecuted; the caller has to enqueue or execute it.
    fun createNewPost(postData: CreatePost): Call<ResponseBody> {

        return  apiService.createNewPost(postData)
    }

    fun createNewDocument(postData: CreateDocument): Deferred<Response<CreatedFeedResult>> {

        return  apiService.createNewDocument(postData)
    }


    // Replaced, not added to, by setCustomListener.
    var listener: HomeFeedsListener? = null

    suspend fun likePost(postId: String, authorId: String) {
    }

    suspend fun unlikePost(postId: String): StatusResponse? {

        progress.postValue(true)

        return null

    }

    // The calls below clear progress when they end, and return null on any exception or
    // unsuccessful response.
    suspend fun bookmarkPost(type: String, postId: String): StatusResponse? {
        progress.postValue(true)

        return send(apiService.bookmarkPost(BookmarkRequest(type, postId))) {
            Gson().fromJson(it, StatusResponse::class.java)
        }

    }

    suspend fun unBookmark(bookmarkId: String): EmptyResponse? {
        progress.postValue(true)

        // The body text is ignored; a non-null result only means the response was successful.
        return send(apiService.unBookmark(bookmarkId)) { EmptyResponse() }

    }

    suspend fun deletePost(postId: String): EmptyResponse? {
        progress.postValue(true)

        return send(apiService.deletePost(postId)) { EmptyResponse() }

    }

    /**
     * Runs the call on the IO dispatcher and reads the body text of a successful response.
     */
    private suspend fun <T> send(call: Call<ResponseBody>, read: (String) -> T): T? {
        return try {
            GlobalScope.async(Dispatchers.IO) {
                // execute() blocks until the response arrives, which is why this runs on
                // Dispatchers.IO; a Retrofit Call can run only once, so each caller passes a fresh
                // one.
                val response = call.execute()
                // A missing body reaches read as an empty string.
                if (response.isSuccessful) read(response.body()?.string() ?: "") else null
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } finally {
            // Runs on success, failure and exception alike, matching the progress.postValue(true)
            // that each caller posts before calling send.
            progress.postValue(false)
        }
    }



    suspend fun getKnowledges(offset: Int): List<FeedResult>? {
        return try{
            // No dispatcher is given, so async uses GlobalScope's default dispatcher; no progress
            // or error is posted, and an unsuccessful response gives a null body and so null.
            GlobalScope.async() {
                // Pages hold 20 items: an offset of 3 passes 20 and 60.
                val deferred =  apiService.getKnowledges(20, offset *20)
                val response = deferred.await()
                response.body()?.results

            }.await()

        }catch (ex : Exception){
            ex.printStackTrace()
            null
        }
    }
    suspend fun getCatKnowledges(offset: Int, catId: Long): List<FeedResult>? {
        return try{
            GlobalScope.async() {
            // Uses the same 20-item paging as getKnowledges, narrowed by catId.
            val deferred =  apiService.getCatKnowledges(20, offset *20, catId)
                val response = deferred.await()
                response.body()?.results

            }.await()

        }catch (ex : Exception){
            ex.printStackTrace()
            null
        }
    }

    suspend fun getUserDocuments( authorId: String): List<FeedResult>? {
        return try{
            GlobalScope.async() {
                // Not paged: every result the API returns for the author comes back at once.
                val deferred =  apiService.getUserDocuments(authorId)
                val response = deferred.await()
                response.body()?.results

            }.await()

        }catch (ex : Exception){
            ex.printStackTrace()
            null
        }
    }



    suspend fun getFilteredDocuments(catId: String, docId: String, region: String, author: String, offset: Int): List<FeedResult>? {
        return null

    }


    suspend fun getNotifications(offset: Int): List<NotificationResult>? {
        return null

    }

    suspend fun followUser(userId: String): StatusResponse? {
        return null

    }

    suspend fun unFollowUser(userId: String): StatusResponse? {
        return null

    }

    suspend fun getSuggestedUsers(offset: Int): List<User>? {
        return null
    }

    suspend fun getFeedUserSuggestions(userIds: ArrayList<String>): List<User>? {

        return null
    }



    suspend fun getResult(authorId: String, offset: Int): HomeFeedResponse? {

        return  null
    }
    suspend fun getSelfResult(authorId: String, offset: Int): HomeFeedResponse? {

        return  null
    }


    suspend fun getPostLikes(postId: String, offset: Int): List<PostLike>? {
        return  null
    }




    fun setCustomListener(listener: HomeFeedsListener) {
        this.listener = listener

    }

    suspend fun shareOnTimelineFeed( post: String, auhtor: String): FeedShareResponse? {
        progress.postValue(true)
        // The body text is parsed as a JSONObject, so a body that isn't JSON throws inside the
        // async block, and send catches it and returns null.
        return send(apiService.shareOnTimeline(FeedShare(post))) { FeedShareResponse(JSONObject(it)) }
    }

}
