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
     * Posts null so observers can tell that the error has been cleared.
     */
    fun setError() {
        error.postValue(null)
    }

    val data: MutableLiveData<CoreUserResponse> = MutableLiveData()

    fun getRegisterResult(loginData: RequestRegister): MutableLiveData<CoreUserResponse> {
        return data
    }

    /**
     * Returns the Call without running it; the caller must execute or enqueue it.
     */
    fun registerDevice(registerDevice: RegisterDeviceRequest): Call<ResponseBody> {
        return apiService.registerDevice(registerDevice)
    }

    /**
     * Keeps only the first message for each field. Fields with empty lists get no key, so a
     * response with no messages yields an empty map. Example: emailError ["taken", "invalid"]
     * gives {"email": "taken"}.
     */
    fun setErrorMsg(response: ErrorResponse): HashMap<String, String?> {
        val errorMessages = HashMap<String, String?>()
        // Keys follow the request field names, for example "password1" and "password2", so callers
        // can match them to form fields.
        if(response.usernameError.isNotEmpty()) {
            val err1 = response.usernameError[0]
            errorMessages.put("username", err1)
        }
        if(response.emailError.isNotEmpty()) {
            val err2 = response.emailError[0]
            errorMessages.put("email", err2)
        }
        if(response.password1Error.isNotEmpty()) {
            val err3 = response.password1Error[0]
            errorMessages.put("password1", err3)
        }
        if(response.password2Error.isNotEmpty()) {
            val err4 = response.password2Error[0]
            errorMessages.put("password2", err4)
        }
        if(response.firstNameError.isNotEmpty()) {
            val err5 = response.firstNameError[0]
            errorMessages.put("firstName", err5)
        }
        if(response.lastNameError.isNotEmpty()) {
            val err6 = response.lastNameError[0]
            errorMessages.put("lastName", err6)
        }
        if(response.profileImageError.isNotEmpty()) {
            val err7 = response.profileImageError[0]
            errorMessages.put("profileImage", err7)
        }
        if(response.birthdayError.isNotEmpty()) {
            val err8 = response.birthdayError[0]
            errorMessages.put("birthday", err8)
        }
        if(response.phoneError.isNotEmpty()) {
            val err9 = response.phoneError[0]
            errorMessages.put("phone", err9)
        }
        if(response.cityError.isNotEmpty()) {
            val err10 = response.cityError[0]
            errorMessages.put("city", err10)
        }
        if(response.aboutError.isNotEmpty()) {
            val err11 = response.aboutError[0]
            errorMessages.put("about", err11)
        }
        return errorMessages
    }
}
