package com.syvino.olous.ui.editprofile.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity
import com.syvino.olous.utlis.Utils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileMasterViewModel : BaseViewModel() {
    var authorid = ""
    var request: Call<ResponseBody>? = null

    /**
     * Replaces the shared cached CV for authorid, then chains the incomplete-fields request so tab
     * status follows the fresh data.
     */
    override fun fetchInitialData(showLoader: Boolean) {
        showLoader(showLoader)

        getApiService().getUserProfileData(authorid)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    if (response.isSuccessful) {
                        // Refreshing stops only on success; error responses just remove the
                        // loader.
                        stopRefreshing()
                        val s = response.body()?.string()
                        val jObj = JSONObject(s.toString())

                        Utils.userCV = (UserCVModel(jObj))
                        updateCompletionStatus()

                    }
                    removeLoader()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

            })

    }

    /**
     * Returns 0 when no CV has been loaded yet.
     */
    fun getExpCount() : Int {
        if(Utils.userCV != null) {
            return Utils.userCV!!.experienceList.size
        } else {
            return 0
        }
    }

    fun updateCompletionStatus() {

        showLoader(true)

        getApiService().getIncompleteFields()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    if (response.isSuccessful) {
                        stopRefreshing()
                        val s = response.body()?.string()
                        val jObj = JSONObject(s.toString())

                        // Tabs are updated only when an incomplete_fields array arrives and a CV
                        // is cached. A successful reply without that array leaves the tabs as they
                        // were.
                        if (jObj.optJSONArray("incomplete_fields") != null && Utils.userCV != null) {
                            Utils.userCV?.incomplete_fields =
                                Array(jObj.getJSONArray("incomplete_fields").length()) { i ->
                                    jObj.getJSONArray("incomplete_fields").getInt(i)
                                }

                            (activity as? EditProfileMasterActivity)?.updateTabStatus()
                        }

                    } else {
                        (activity as? EditProfileMasterActivity)?.updateTabStatus()
                    }
                    removeLoader()
                }

                // On network failure the tabs are refreshed from whatever status is already
                // cached.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    (activity as? EditProfileMasterActivity)?.updateTabStatus()
                }

            })


    }


}
