/*
 * Requests the movie list through ApiService and reports the outcome through LiveData holders for
 * progress, data and errors. getMoviesList returns the data holder at once while the request runs
 * in a coroutine, so callers must observe it rather than read it. Progress is posted true first
 * and false on every exit path.
 */
package com.syvino.olous.repository

import androidx.lifecycle.MutableLiveData
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.model.MovieResponse
import com.syvino.olous.remote.ApiService
import com.syvino.olous.utlis.AppLogger
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MovieRepository @Inject constructor(private val apiService: ApiService) {

    val progress = MutableLiveData<Boolean>()
    private val error: MutableLiveData<String> = MutableLiveData()
    fun getErrors(): MutableLiveData<String> {
        return error
    }

    val data: MutableLiveData<MovieResponse> = MutableLiveData()

    fun getMoviesList(): MutableLiveData<MovieResponse> {
        progress.postValue(true)
        // The connectivity flag is read once on the calling thread; when false, no request starts
        // and a fixed message goes to the error holder.
        if (BaseActivity.isInternetConnected) {
            GlobalScope.launch {
                try {
                    val call = apiService.getMoviesList()
                    val response = call.await()
                    // Non-2xx responses do not throw; their status message is posted as the error
                    // and data keeps its previous value.
                    if (response.isSuccessful) {
                        progress.postValue(false)
                        data.postValue(response.body())
                    } else {
                        progress.postValue(false)
                        AppLogger.Logger.error("Error", "" + response.message())
                        error.postValue(response.message())
                    }
                } catch (t: Exception) {
                    progress.postValue(false)
                    error.postValue(t.localizedMessage)
                    t.printStackTrace()
                }
            }
        } else {
            progress.postValue(false)
            error.postValue("It seems internet is slow or disconnected!")
        }
        return data
    }

}
