/*
 * Holds the progress, error and user-response LiveData that a login screen observes.
 * getLoginResult returns the shared data LiveData, so anything posted to data reaches its
 * observers, and setError clears the error by posting null.
 */
package com.syvino.olous.repository

import androidx.lifecycle.MutableLiveData
import com.syvino.olous.model.CoreUserResponse
import com.syvino.olous.model.RequestLogin
import com.syvino.olous.remote.ApiService
import javax.inject.Inject

class LoginRepository @Inject
    constructor(private val apiService: ApiService) {

        val progress : MutableLiveData<Boolean> = MutableLiveData()
        private val error : MutableLiveData<String> = MutableLiveData()
        val data : MutableLiveData<CoreUserResponse> = MutableLiveData()

        fun getLoginResult(loginData: RequestLogin) :MutableLiveData<CoreUserResponse> {


            return data
        }

        val errors: MutableLiveData<String>
            get()=   error

        fun setError(){
            error.postValue(null)

        }

}
