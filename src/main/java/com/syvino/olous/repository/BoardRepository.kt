/*
 * Holds progress, error and result LiveData for boards; getBoardResult ignores its request and
 * returns the shared data instance.
 */
package com.syvino.olous.repository

import androidx.lifecycle.MutableLiveData

import com.syvino.olous.model.AddUserBoardRequest
import com.syvino.olous.model.BoardResult
import com.syvino.olous.remote.ApiService

import javax.inject.Inject

class BoardRepository @Inject constructor(private val apiService: ApiService) {

    val progress = MutableLiveData<Boolean>()
    val errors = MutableLiveData<String>()
    val data = MutableLiveData<BoardResult>();

    fun getBoardResult(boardRequest: AddUserBoardRequest): MutableLiveData<BoardResult> {
        return data;
    }

    fun setError() {
        // Posting null clears any shown error for observers.
        errors.postValue(null);
    }
}
