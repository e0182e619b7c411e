/*
 * Holds registration state in LiveData holders and offers helpers for the registration flow.
 * registerDevice hands back an unexecuted Retrofit call, setError clears the error holder, and
 * setErrorMsg turns a server ErrorResponse into a map from field name to message for display.
 */
package com.syvino.olous.repository

import androidx.lifecycle.MutableLiveData
import com.syvino.olous.model.CoreUserResponse
import com.syvino.olous.model.ErrorResponse
import com.syvino.olous.model.RegisterDeviceRequest
import com.syvino.olous.model.RequestRegister
import com.syvino.olous.remote.ApiService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * fetches data from remote server
 */
class RegisterRepository @Inject constructor(private val apiService: ApiService) {

    val progress = MutableLiveData<Boolean>()
    private val error: MutableLiveData<String> = MutableLiveData()
    fun getErrors(): MutableLiveData<String> {
        return error
    }

    /**
     * Posting null clears the error, so observers receive null and must treat it as no error.
     */
    fun setError() {
        error.postValue(null)
    }

    val data: MutableLiveData<CoreUserResponse> = MutableLiveData()

    fun getRegisterResult(registerData: RequestRegister): MutableLiveData<CoreUserResponse> {
        return data
    }

    /**
     * The call is only created here; the caller must enqueue or execute it to send the request.
     */
    fun registerDevice(registerDevice: RegisterDeviceRequest): Call<ResponseBody> {
        return apiService.registerDevice(registerDevice)
    }

    /**
     * Keeps only the first message per field and skips fields with no messages; an emailError of
     * [a, b] with all other lists empty yields {email=a}.
     */
    fun setErrorMsg(response: ErrorResponse): HashMap<String, String?> {
        val errorMessages = HashMap<String, String?>()
        // Keys are fixed strings, not taken from the response, so callers must match them exactly.
        if(response.usernameError.isNotEmpty()) {
            errorMessages.put("username", response.usernameError[0])
        }
        if(response.emailError.isNotEmpty()) {
            errorMessages.put("email", response.emailError[0])
        }
        if(response.password1Error.isNotEmpty()) {
            errorMessages.put("password1", response.password1Error[0])
        }
        if(response.password2Error.isNotEmpty()) {
            errorMessages.put("password2", response.password2Error[0])
        }
        if(response.firstNameError.isNotEmpty()) {
            errorMessages.put("firstName", response.firstNameError[0])
        }
        if(response.lastNameError.isNotEmpty()) {
            errorMessages.put("lastName", response.lastNameError[0])
        }
        if(response.profileImageError.isNotEmpty()) {
            errorMessages.put("profileImage", response.profileImageError[0])
        }
        if(response.birthdayError.isNotEmpty()) {
            errorMessages.put("birthday", response.birthdayError[0])
        }
        if(response.phoneError.isNotEmpty()) {
            errorMessages.put("phone", response.phoneError[0])
        }
        if(response.cityError.isNotEmpty()) {
            errorMessages.put("city", response.cityError[0])
        }
        if(response.aboutError.isNotEmpty()) {
            errorMessages.put("about", response.aboutError[0])
        }
        return errorMessages
    }
}
