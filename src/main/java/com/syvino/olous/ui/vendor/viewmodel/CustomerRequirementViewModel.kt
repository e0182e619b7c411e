/*
 * Backs the post-requirement screen. It loads the category list that the form needs, validates the
 * form's fields and sends them as a JSON body, either as a customer requirement or as an enquiry
 * to a company. The screen writes each field into the public vars before calling
 * validateFormOneData and then saveRequest. Results and validation messages reach the screen only
 * as EventBus events, never as return values. isEnquiry decides which endpoint is used and whether
 * sub categories are required.
 */
package com.syvino.olous.ui.vendor.viewmodel

import android.util.Patterns
import android.widget.EditText
import com.syvino.olous.R
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.CreateCustomerRequirementSuccess
import com.syvino.olous.event.CustomerRequirementValidation
import com.syvino.olous.model.CityStateModel
import com.syvino.olous.ui.vendor.PostCustomerRequirementActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerRequirementViewModel : BaseViewModel() {

    var mRequirementText: String = ""
    var mCustomerName: String = ""
    /**
     * Stays 1 until a category list is available, when dataFetchCall replaces it with the first
     * category's id.
     */
    var mCategoryId: Int = 1
    var mExpectationRangeId: Int = 1
    var mAddress: String = ""
    var mCountry: String = ""
    var mState: String = ""
    var mCity: String = ""
    var mEmail: String = ""
    var mPhone: String = ""
    var mPin: String = ""
    /**
     * Also read by validateData: only the "91" code forces a 10-digit phone number.
     */
    var mCountryCode: String = "91"
    var mLat: String = ""
    var mLng: String = ""
    var mUrgentFlag: Boolean = false
    var mCountryIso = "IN"
    var mStateIso = "MH"
    var mSubCategoryId: String = ""
    var mSubCategoryName: String = ""
    var mCompanyName: String = ""
    var enquiryCompanyName: String = ""
    var enquiryCompanyId: String = ""
    var isEnquiry: Boolean = false
    /**
     * Holds the most recent create call, from either saveRequest or saveEnquiry.
     */
    var mRequest: Call<ResponseBody>? = null


    /**
     * The page argument is ignored. Categories are kept in the shared Model.companyCategories
     * list, so a second call skips the network and only re-applies the first category to the
     * screen.
     */
    override fun dataFetchCall(page: Int) {

        // With a cached list, the first entry is preselected by writing its name into the category
        // field and its id into mCategoryId.
        if (Model.companyCategories.size > 0) {
            if (activity is PostCustomerRequirementActivity) {
                val feed = Model.companyCategories[0].model
                if (feed is CityStateModel) {
                    (activity as PostCustomerRequirementActivity).findViewById<EditText>(R.id.edt_category).setText(feed.name)
                    mCategoryId = feed.id.toInt()
                }
            }
            return
        }

        showLoader(true)
        // Cleared before the request so that entries are appended to an empty list.
        Model.companyCategories.clear()

        val request = apiService.listCustomerRequirementCategory()
        request!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    response.body()?.string()?.let {
                        val responseObject = JSONObject(it)
                        val asset = responseObject.getJSONObject("hits")
                        val assetArray = asset.getJSONArray("hits")
                        // Here moreDataAvailable is only ever set to true, never reset to false.
                        if (!responseObject.isNull("next")) {
                            moreDataAvailable = true
                        }
                        val pCount = assetArray?.length() ?: 0

                        for (i in 0 until pCount) {
                            val assetObject = assetArray?.getJSONObject(i)
                            val source =
                                assetObject?.getJSONObject("_source").toString()


                            if ("" != source && source.isNotBlank())
                                // Each hit's "_source" object is parsed, and everything in its
                                // searchContent is appended, so one hit can add several entries.
                                Model.companyCategories.addAll(
                                    CityStateModel(assetObject?.getJSONObject("_source")).searchContent
                                )

                        }

                        // Same preselection as the cached path, done once the fresh list is in. It
                        // is skipped when the response held no categories.
                        if (activity is PostCustomerRequirementActivity && Model.companyCategories.size > 0) {
                            val feed = Model.companyCategories[0].model
                            if (feed is CityStateModel) {
                                (activity as PostCustomerRequirementActivity).findViewById<EditText>(R.id.edt_category).setText(feed.name)
                                mCategoryId = feed.id.toInt()
                            }
                        }

                    }
                }
                removeLoader()
            }
        })

    }

    /**
     * Sends the same contact and requirement fields as saveRequest, plus the target company's id
     * and name, to the enquiry endpoint. Nothing is sent when validateData fails, since that check
     * has already posted its message.
     */
    private fun saveEnquiry() {
        if (validateData()) {
            showLoader(true)

            val requestParam = JSONObject()
            requestParam.put("address", mAddress)
            requestParam.put("contact_name", mCustomerName)
            requestParam.put("country", mCountry)
            requestParam.put("state", mState)
            requestParam.put("city", mCity)
            requestParam.put("email", mEmail)
            requestParam.put("phone", mPhone)
            requestParam.put("pin", mPin)
            requestParam.put("country_code", mCountryCode)
            requestParam.put("lat", mLat)
            requestParam.put("lng", mLng)
            requestParam.put("urgent", mUrgentFlag)
            requestParam.put("country_iso", mCountryIso)
            requestParam.put("state_iso", mStateIso)
            requestParam.put("category", mCategoryId)
            requestParam.put("requirement", mRequirementText)
            requestParam.put("expected_min_val", mExpectationRangeId)
            requestParam.put("enquiry_company", enquiryCompanyId)
            requestParam.put("enquiry_company_name", enquiryCompanyName)

            // company_name is left out of the JSON entirely when blank, rather than sent as an
            // empty string.
            if(mCompanyName.isNotEmpty())
                requestParam.put("company_name", mCompanyName)

            // Enquiries are sent without sub categories
            val subCategoryArray = JSONArray()

            // The key is still present, as an empty array, so the body keeps the same shape as a
            // requirement.
            requestParam.put("sub_categories", subCategoryArray)

            AppLogger.Logger.error("CustomerRequirement", "JSON : $requestParam")

            val requestBody = requestParam.toString().toRequestBody("application/json".toMediaType())

            mRequest = apiService.createCompanyEnquiry(requestBody)
            mRequest?.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // On success only the success event is posted and the loader is not removed
                    // here. On a network failure the loader is removed but no event is posted.
                    if (response.isSuccessful) {
                        EventBus.getDefault().post(CreateCustomerRequirementSuccess(true, "Success"))
                    } else {
                        removeLoader()
                        EventBus.getDefault().post(CreateCustomerRequirementSuccess(false, "Failed to create request... Please try later..."))
                    }
                }
            })

        }
    }

    /**
     * Entry point for the submit action. The isEnquiry check comes before anything else, so
     * enquiries never go through the sub-category branch below.
     */
    fun saveRequest() {
        if (isEnquiry) {
            saveEnquiry()
            return
        }

        if (validateData()) {
            showLoader(true)

            val requestParam = JSONObject()
            requestParam.put("address", mAddress)
            requestParam.put("contact_name", mCustomerName)
            requestParam.put("country", mCountry)
            requestParam.put("state", mState)
            requestParam.put("city", mCity)
            requestParam.put("email", mEmail)
            requestParam.put("phone", mPhone)
            requestParam.put("pin", mPin)
            requestParam.put("country_code", mCountryCode)
            requestParam.put("lat", mLat)
            requestParam.put("lng", mLng)
            requestParam.put("urgent", mUrgentFlag)
            requestParam.put("country_iso", mCountryIso)
            requestParam.put("state_iso", mStateIso)
            requestParam.put("category", mCategoryId)
            requestParam.put("requirement", mRequirementText)
            requestParam.put("expected_min_val", mExpectationRangeId)
            
            if(mCompanyName.isNotEmpty())
                requestParam.put("company_name", mCompanyName)

            val subCategoryArray = JSONArray()
            // The selected sub categories are sent by id only. For example, a selection with ids 4
            // and 9 produces "sub_categories":[4,9], and no selection produces [].
            if (!Utils.getSelectedSubCategory().isNullOrEmpty()) {
                val totalArray = Utils.getSelectedSubCategory().size
                for(i in 0 until totalArray){
                    subCategoryArray.put(Utils.getSelectedSubCategory()[i].id)
                }
            }

            requestParam.put("sub_categories", subCategoryArray)

            AppLogger.Logger.error("CustomerRequirement", "JSON : $requestParam")

            val requestBody = requestParam.toString().toRequestBody("application/json".toMediaType())

            mRequest = apiService.createCustomerRequirement(requestBody)
            mRequest?.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

                // Same outcome handling as the enquiry call: a success event on a 2xx response,
                // and otherwise the loader is removed and a failure event is posted.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        EventBus.getDefault().post(CreateCustomerRequirementSuccess(true, "Success"))
                    } else {
                        removeLoader()
                        EventBus.getDefault().post(CreateCustomerRequirementSuccess(false, "Failed to create request... Please try later..."))
                    }
                }
            })
        }
    }

    /**
     * Checks run in a fixed order, and only the first failing one posts its message. City comes
     * first, then phone, then email, then name.
     */
    private fun validateData(): Boolean {
        if (mCity.isEmpty()) {
            EventBus.getDefault().post(CustomerRequirementValidation("Please select a city"))
            return false
        } else if (mPhone.isEmpty()) {
            EventBus.getDefault().post(CustomerRequirementValidation("Please enter valid mobile number"))
            return false
        } else if (mCountryCode == "91" && mPhone.length != 10) {
            EventBus.getDefault().post(CustomerRequirementValidation("Please enter valid mobile number"))
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) {
            EventBus.getDefault().post(CustomerRequirementValidation("Please enter valid email address"))
            return false
        } else if (mCustomerName.isNullOrEmpty() || mCustomerName.length < 3) {
            EventBus.getDefault().post(CustomerRequirementValidation("Please enter your name"))
            return false
        }

        return true
    }

    /**
     * Checks the first part of the form, the requirement text and the sub-category choice, before
     * the contact details are validated.
     */
    fun validateFormOneData(): Boolean {
        // The text needs at least 99 characters: 98 fails and 99 passes.
        if (mRequirementText.isNullOrEmpty() || mRequirementText.length < 99) {
            EventBus.getDefault().post(CustomerRequirementValidation("Your requirement seems too short, please add some more details to it. "))
            return false
        } else if (Utils.getSelectedSubCategory().isNullOrEmpty() && !isEnquiry) {
            EventBus.getDefault().post(CustomerRequirementValidation("Please select a sub category"))
            return false
        }
        return true
    }
}
