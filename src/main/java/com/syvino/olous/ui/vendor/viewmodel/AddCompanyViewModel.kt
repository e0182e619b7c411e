/*
 * Validates a new-company form, sends it as JSON to createNewCompany, and on success opens
 * AddCompanySuccessActivity and finishes the current activity. saveCompanyDetails calls
 * validateData first, which shows a flash message for the first field that fails and stops there.
 * Only after validation passes does it show the loader and enqueue the request, keeping the call
 * in mRequest. The loader is removed on network failure and after any response, whether or not it
 * succeeded. dataFetchCall is empty because this screen pages no list.
 */
package com.syvino.olous.ui.vendor.viewmodel

import android.content.Intent

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.ui.vendor.AddCompanySuccessActivity
import com.syvino.olous.utlis.AppLogger

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCompanyViewModel : BaseViewModel() {

    var mRequest: Call<ResponseBody>? = null

    override fun dataFetchCall(page: Int) {

    }

    /**
     * The country code is not validated and is sent exactly as given.
     */
    public fun saveCompanyDetails(companyName: String, customerName: String, mobile: String,country_code:String) {
        if (validateData(companyName, customerName, mobile)) {
            showLoader(true)
            showLoader(true)
            val postData = JSONObject()
            postData.put("company_name", companyName)
            postData.put("user_name", customerName)
            postData.put("phone", mobile)
            postData.put("country_code", country_code)


            AppLogger.Logger.error("AddCompany", "JSON : " + postData)

            // The JSON text is sent as the raw request body with an application/json media type.
            val requestBody = postData.toString().toRequestBody("application/json".toMediaTypeOrNull())

            mRequest = apiService.createNewCompany(requestBody)
            mRequest?.enqueue(object : Callback<ResponseBody> {
                // A network failure only removes the loader and shows the user no message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // isSuccessful means a 2xx status; the response body is not read on this path.
                    if (response.isSuccessful) {
                        activity?.startActivity(Intent(activity!!,AddCompanySuccessActivity::class.java))
                        activity?.finish()
                    } else {
                        if (activity != null)
                            activity?.showFlashBar("Something went wrong... Please try later...", activity!!)
                    }
                    removeLoader()
                }
            })

        }
    }

    /**
     * The fields are checked in order and only the first failure is reported. For example, a
     * company name of "AB" shows the company-name message and returns false without the other two
     * fields being checked.
     */
    private fun validateData(
        company_name: String,
        user_name: String,
        phone: String
    ): Boolean {

        // Names need at least three characters, while the phone only has to be non-empty and has
        // no format check.
        if (company_name.isEmpty() || company_name.length < 3) {
            if (activity != null)
                activity?.showFlashBar("Please enter valid company name...", activity!!)
            return false
        } else if (user_name.isEmpty() || user_name.length < 3) {
            if (activity != null)
                activity?.showFlashBar("Please enter valid name...", activity!!)
            return false
        } else if (phone.isEmpty()) {
            if (activity != null)
                activity?.showFlashBar("Please enter valid mobile number...", activity!!)
            return false
        }
        return true
    }

}
