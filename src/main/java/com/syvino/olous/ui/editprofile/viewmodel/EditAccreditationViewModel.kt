/*
 * Sends the user's accreditations to the server as JSON and, on success, replaces the cached CV's
 * accreditation list with what the server returns. The result reaches the caller through a
 * CompletionInterface that must be registered with handleListeners before saving, and a
 * UserUpdateEvent is also posted on success.
 */
package com.syvino.olous.ui.editprofile.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.UserUpdateEvent
import com.syvino.olous.model.CVAccreditationModel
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

class EditAccreditationViewModel : BaseViewModel(){


    fun handleListeners(listener: CompletionInterface) {
        this.listener = listener
    }
    private var listener: CompletionInterface? = null
    interface CompletionInterface{
        fun accredationUpdated(isSuccess : Boolean)
    }

    var request: Call<ResponseBody>? = null

    fun saveAccreditation(accList : ArrayList<CVAccreditationModel>) {
        // Without a cached CV nothing is sent and no callback fires.
        if(Utils.userCV == null) return
        val arr = JSONArray()
        for(a in accList)
        {
            val obj = JSONObject()
            obj.put("accredition",a.accredition)
            // year is sent as a string while month is put as is.
            obj.put("year",a.year.toString())
            obj.put("month",a.month)
            arr.put(obj)
        }
        val obj = JSONObject()
        obj.put("accreditions",arr)
        showLoader(true)
        val body = obj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        apiService.updateUserAccreditation(body).enqueue(object : Callback<ResponseBody>{
            // A network failure only hides the loader; the listener gets no call.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if(response.isSuccessful)
                {
                    val t = response.body()?.string()
                    // The response body is expected to hold an "accreditions" array, and each
                    // element is parsed by CVAccreditationModel.
                    val modelArray = JSONObject(t).getJSONArray("accreditions")
                    val accreditations = ArrayList<CVAccreditationModel>()
                    for(i in 0 until modelArray.length())
                    {
                        val model = modelArray.getJSONObject(i)
                        accreditations.add(CVAccreditationModel(model))
                    }
                    // The event is posted before the cached list is replaced below.
                    EventBus.getDefault().post(
                        UserUpdateEvent()
                    )
                    // The list is cleared and refilled in place, so holders of the same list
                    // object see the new entries.
                    Utils.userCV!!.userAccreditationList.clear()
                    Utils.userCV!!.userAccreditationList.addAll(accreditations)
                    listener?.accredationUpdated(true)
                }
                else{
                    listener?.accredationUpdated(false)
                }
            }


        })
    }
}
