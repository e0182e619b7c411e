/*
 * Gives the UI its knowledge and document queries, all answered by HomeFeedRepository. Progress
 * and error state are the repository's own LiveData, so they are shared with any other holder of
 * that repository instance. List queries are suspend calls that return the repository's nullable
 * lists. createNewDocument instead returns a Deferred that the caller awaits to get the Retrofit
 * Response.
 */
package com.syvino.olous.ui.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syvino.olous.model.CreateDocument
import com.syvino.olous.model.CreatedFeedResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.HomeFeedResponse
import com.syvino.olous.repository.HomeFeedRepository
import com.syvino.olous.repository.ProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred

import retrofit2.Response

class KnowledgesViewModel @Inject constructor(private val homeRepo: HomeFeedRepository,
                                              private val profileRepo: ProfileRepository
) : ViewModel() {

    fun getProgress(): MutableLiveData<Boolean> {
        return homeRepo.progress
    }

    suspend fun getFeedResult(offset: Int): HomeFeedResponse? {
        return homeRepo.getFeedResult(offset)
    }

    fun getErrors(): MutableLiveData<String> {
        return homeRepo.errors
    }

    fun setError() {
        homeRepo.setError()
    }

    /**
     * This is not a suspend function: it returns the Deferred at once. Awaiting it yields a
     * Response whose status and body the caller still has to check.
     */
    fun createNewDocument(postData: CreateDocument): Deferred<Response<CreatedFeedResult>> {
        return homeRepo.createNewDocument(postData)
    }

    suspend fun getKnowledges(offset: Int): List<FeedResult>? {
        return homeRepo.getKnowledges(offset)
    }

    /**
     * catId is a Long here, while getFilteredDocuments below takes its category id as a String.
     */
    suspend fun getCatKnowledges(offset: Int, catId: Long): List<FeedResult>? {
        return homeRepo.getCatKnowledges(offset, catId)
    }

    /**
     * All five arguments go to the repository in the order they are declared. No filter is checked
     * or given a default here.
     */
    suspend fun getFilteredDocuments(catId: String,
                                     docId: String,
                                     region: String,
                                     author: String,
                                     offset: Int
    ): List<FeedResult>? {
        return homeRepo.getFilteredDocuments(catId, docId, region,
                author, offset)
    }

    /**
     * Unlike the other list queries, this one takes no offset.
     */
    suspend fun getUserDocument(userId: String): List<FeedResult>? {
        return homeRepo.getUserDocuments(userId)
    }

}
