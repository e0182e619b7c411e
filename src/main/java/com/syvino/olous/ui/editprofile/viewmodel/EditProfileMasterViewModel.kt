/*
 * Loads a user's profile into the shared Utils.userCV and keeps the edit screen's tab status in
 * step with the server's list of incomplete fields. The flow runs fetchInitialData, then
 * updateCompletionStatus, and the new CV must be cached before the completion check runs.
 * saveSoftwares sends the merged software list and then runs the same completion check. Each tab
 * refresh reaches the screen only when the attached activity is an EditProfileMasterActivity.
 */
package com.syvino.olous.ui.editprofile.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.UserUpdateEvent
import com.syvino.olous.model.SoftwareProficienciesModel
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileMasterViewModel : BaseViewModel() {
    /**
     * Sets whose profile fetchInitialData loads; set it before that call, because it defaults to
     * an empty string.
     */
    var authorid = ""
    var request: Call<ResponseBody>? = null

    override fun fetchInitialData(showLoader: Boolean) {
        showLoader(showLoader)

        getApiService().getUserProfileData(authorid)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    if (response.isSuccessful) {
                        stopRefreshing()
                        val s = response.body()?.string()
                        val jObj = JSONObject(s.toString())

                        // The whole cached CV is replaced first, so the completion check below
                        // writes its fields onto the new object.
                        Utils.userCV = (UserCVModel(jObj))
                        updateCompletionStatus()

                    }
                    // Runs for both successful and unsuccessful HTTP replies.
                    removeLoader()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

            })

    }

    /**
     * Returns 0 while no CV is cached, for example before the first fetch completes.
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

                        // The cached fields change only when the reply has an "incomplete_fields"
                        // array and a CV is cached. If either is missing on a successful reply,
                        // the tab status is not refreshed.
                        if (jObj.optJSONArray("incomplete_fields") != null && Utils.userCV != null) {
                            // Copies the integers in order; for example,
                            // {"incomplete_fields":[2,5]} yields an array of 2 and 5.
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

                // On failure the tabs are still refreshed, using whatever incomplete fields are
                // already cached.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    (activity as? EditProfileMasterActivity)?.updateTabStatus()
                }

            })


    }

    /**
     * Adds the picked softwares to the CV's list and saves the whole list, then sets the rows'
     * status again.
     */
    fun saveSoftwares(picked: ArrayList<SoftwareProficienciesModel>) {
        val jsonArray = JSONArray()
        // Existing entries come first, then the picked ones, with no duplicate check. For example,
        // 2 cached and 1 picked sends 3 items.
        for (software in Utils.userCV!!.userSoftwareProficiencies.toList() + picked) {
            val item = JSONObject()
            item.put("software", software.software)
            item.put("stars", software.stars)
            // Each model's id is sent under the "software_id" key.
            item.put("software_id", software.id)
            jsonArray.put(item)
        }
        val jsonObject = JSONObject()
        jsonObject.put("software_proficiencies", jsonArray)

        showLoader(true)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        getApiService().updateUserSoftwareProf(body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    removeLoader()
                    if (response.isSuccessful) {
                        val jObj = JSONObject(response.body()?.string().toString())
                        // The reply must contain a "software_proficiencies" array and an "id"
                        // string, or an exception is thrown inside the callback.
                        val softwares = jObj.getJSONArray("software_proficiencies")
                        // The cached list is rebuilt from the server's reply.
                        Utils.userCV!!.userSoftwareProficienciesId = jObj.getString("id")
                        Utils.userCV!!.userSoftwareProficiencies =
                            Array(softwares.length()) { i -> SoftwareProficienciesModel(softwares.getJSONObject(i)) }
                        EventBus.getDefault().post(UserUpdateEvent())
                        // The completion check runs again after the list is cached, so the tab
                        // status reflects the saved softwares.
                        updateCompletionStatus()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }
            })
    }
}
