/*
 * Holds LiveData for progress, errors and HomeFeedResponse data around an injected ApiService;
 * only the error holder has a getter, and the other holders are public properties.
 */
package com.syvino.olous.repository

import androidx.lifecycle.MutableLiveData
import com.syvino.olous.model.HomeFeedResponse
import com.syvino.olous.remote.ApiService
import javax.inject.Inject

class SearchRepository @Inject constructor(private val apiService: ApiService) {

    val progress = MutableLiveData<Boolean>()
    private val error: MutableLiveData<String> = MutableLiveData()
    fun getErrors(): MutableLiveData<String> {
        return error
    }

    val data: MutableLiveData<HomeFeedResponse> = MutableLiveData()

    suspend fun searchUsers(index: String?, query: String?, page: Int) {
    }

}
