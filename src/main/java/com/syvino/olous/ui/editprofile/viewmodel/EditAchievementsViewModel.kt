/*
 * Collects up to five achievement strings, sends the non-empty ones to the server as a JSON array,
 * and on success stores the returned id and achievement texts on the cached CV. Callers set the
 * mUserAchievement fields and then call saveAchievements. The outcome is reported only through
 * EventBus, as UpdateAchievements with a message and success flag, alongside UserUpdateEvent.
 */
package com.syvino.olous.ui.editprofile.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.UpdateAchievements
import com.syvino.olous.event.UserUpdateEvent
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

class EditAchievementsViewModel : BaseViewModel(){

    var request: Call<ResponseBody>? = null

    /**
     * An empty string means the slot is unused and is left out of the request.
     */
    var mUserAchievement1 : String = ""
    var mUserAchievement2 : String = ""
    var mUserAchievement3 : String = ""
    var mUserAchievement4 : String = ""
    var mUserAchievement5 : String = ""

    fun saveAchievements() {
        val arr = JSONArray()
        // Slots keep their order and empty ones are skipped, so "A", "", "B", "", "" sends
        // {"achievements":[{"achievement":"A"},{"achievement":"B"}]}; if all are empty, an empty
        // array is sent.
        if(mUserAchievement1.isNotEmpty())
        {
            if(mUserAchievement1.length> 0) {
                val obj = JSONObject()
                obj.put("achievement", mUserAchievement1)
                arr.put(obj)
            }
        }
        if(mUserAchievement2.isNotEmpty())
        {
            if(mUserAchievement2.length> 0) {
                val obj = JSONObject()
                obj.put("achievement", mUserAchievement2)
                arr.put(obj)
            }
        }
        if(mUserAchievement3.isNotEmpty())
        {
            if(mUserAchievement3.length> 0) {
                val obj = JSONObject()
                obj.put("achievement", mUserAchievement3)
                arr.put(obj)
            }
        }
        if(mUserAchievement4.isNotEmpty())
        {
            if(mUserAchievement4.length> 0) {
                val obj = JSONObject()
                obj.put("achievement", mUserAchievement4)
                arr.put(obj)
            }
        }
        if(mUserAchievement5.isNotEmpty())
        {
            if(mUserAchievement5.length> 0) {
                val obj = JSONObject()
                obj.put("achievement", mUserAchievement5)
                arr.put(obj)
            }
        }
        val obj = JSONObject()
        obj.put("achievements",arr)
        // activity must be set; a null value throws before the request is built.
        activity!!.addLoader(true)
        val body = obj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        apiService.updateUserAchievements(body).enqueue(object : Callback<ResponseBody> {
            // On a network failure only the loader is removed and no UpdateAchievements event is
            // posted.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    val t = response.body()?.string()
                    val model = JSONObject(t)
                    EventBus.getDefault().post(
                        UserUpdateEvent()
                    )
                    // The cached CV must exist here, and the response must contain "id" and an
                    // "achievements" array of objects with an "achievement" string.
                    Utils.userCV!!.userAchievementsId = model.getString("id")
                    val arr = model.getJSONArray("achievements")
                    // The stored array is sized from the response, not from the five local slots.
                    val items = Array<String>(arr.length()) { "" }
                    for (i in 0 until arr.length()) {
                        val achievement = arr.getJSONObject(i).getString("achievement")
                        items.set(i, achievement)
                    }
                    Utils.userCV!!.userAchievementsList = items
                    // UserUpdateEvent is posted a second time, now after the cached CV has been
                    // updated.
                    EventBus.getDefault().post(
                        UserUpdateEvent()
                    )
                    EventBus.getDefault().post(
                        UpdateAchievements("Updated achievements",true)
                    )
                } else {
                    EventBus.getDefault().post(
                        UpdateAchievements("Failed",false)
                    )
                }
            }
        })
    }

}
