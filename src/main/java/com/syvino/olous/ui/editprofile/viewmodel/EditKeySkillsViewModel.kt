/*
 * Builds a key-skills payload from five editable text slots, sends it to the server and mirrors
 * the server's reply into the shared cached CV. Callers fill the slot fields first and then call
 * saveKeySkills. That call builds the JSON and hands it to saveDataToServer, which shows the
 * activity's loader and enqueues the request. On a successful reply, the callback replaces
 * Utils.userCV's key skills and posts two EventBus events. On a failed request it only clears the
 * loader.
 */
package com.syvino.olous.ui.editprofile.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.UpdateKeySkills
import com.syvino.olous.event.UserUpdateEvent
import com.syvino.olous.utlis.AppLogger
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

class EditKeySkillsViewModel : BaseViewModel() {
    var request: Call<ResponseBody>? = null

    /**
     * Each slot holds one skill; a slot left as an empty string is left out of the payload.
     */
    var mKeySkills1 = ""
    var mKeySkills2 = ""
    var mKeySkills3 = ""
    var mKeySkills4 = ""
    var mKeySkills5 = ""

    fun saveKeySkills() {

        val jsonArray = JSONArray()

        // Skills are added in slot order and gaps are dropped. For example, if slots 1 and 3 are
        // filled and the rest are empty, the payload is {"skills":[{"skill":s1},{"skill":s3}]}.
        if (mKeySkills1.isNotEmpty()) {
            val skills1 = JSONObject()
            skills1.put("skill", mKeySkills1)
            jsonArray.put(skills1)
        }

        if (mKeySkills2.isNotEmpty()) {
            val skills2 = JSONObject()
            skills2.put("skill", mKeySkills2)
            jsonArray.put(skills2)
        }

        if (mKeySkills3.isNotEmpty()) {
            val skills3 = JSONObject()
            skills3.put("skill", mKeySkills3)
            jsonArray.put(skills3)
        }

        if (mKeySkills4.isNotEmpty()) {
            val skills4 = JSONObject()
            skills4.put("skill", mKeySkills4)
            jsonArray.put(skills4)
        }

        if (mKeySkills5.isNotEmpty()) {
            val skills5 = JSONObject()
            skills5.put("skill", mKeySkills5)
            jsonArray.put(skills5)
        }

        val jsonObject = JSONObject()
        jsonObject.put("skills", jsonArray)

        AppLogger.Logger.error("json", jsonObject.toString())

        saveDataToServer(jsonObject)
    }


    private fun saveDataToServer(jsonObject: JSONObject) {

        // The activity must be attached, or this line throws before any request is sent.
        activity!!.addLoader(true)

        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        getApiService().updateUserKeySkills(body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    // The loader is cleared before parsing, so it is gone even if parsing the
                    // reply throws.
                    removeLoader()
                    if (response.isSuccessful) {
                        val s = response.body()?.string()
                        // The reply must be a JSON object with a "skills" array of objects that
                        // each have a "skill" string; otherwise an exception is thrown inside the
                        // callback.
                        val jObj = JSONObject(s.toString())
                        val jsonArray = jObj.getJSONArray("skills")
                        val arrayKeySills =
                            Array(jsonArray.length()) { i -> jsonArray.getJSONObject(i).getString("skill") }
                        if (arrayKeySills.isNotEmpty()) {
                            // Utils.userCV must already be set. The cached skills are replaced by
                            // what the server returned, not by what was sent.
                            Utils.userCV!!.userKeySkillsList = arrayKeySills
                        } else {
                            Utils.userCV!!.userKeySkillsList = arrayOf()
                        }

                        // UserUpdateEvent is posted first, then UpdateKeySkills with the message
                        // text and a true flag.
                        EventBus.getDefault().post(UserUpdateEvent())
                        EventBus.getDefault().post(UpdateKeySkills("Updated technical skills", true))
                    }

                }

                // On failure the cached skills stay unchanged and no events are posted.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }
            })

    }

}
