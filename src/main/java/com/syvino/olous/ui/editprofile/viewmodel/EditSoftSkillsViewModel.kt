package com.syvino.olous.ui.editprofile.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.UpdateSoftSkills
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

/**
 * Holds up to five soft-skill texts and sends the non-empty ones to the server, then reports the
 * result through EventBus.
 */
class EditSoftSkillsViewModel : BaseViewModel(){

    var mSoftSkill1: String = ""
    var mSoftSkill2: String = ""
    var mSoftSkill3: String = ""
    var mSoftSkill4: String = ""
    var mSoftSkill5: String = ""

    var request: Call<ResponseBody>? = null

    fun saveSoftSkills(){
        showLoader(true)
        /* Each of the five soft skills is added to the skills array only when it is not empty. */

        val skillsArray = JSONArray()

        if (mSoftSkill1.isNotEmpty().and(mSoftSkill1.length > 0)) {
            /*each skill is stored as a {"skill": value} object*/
            val softSkill1Object = JSONObject()
            softSkill1Object.put("skill", mSoftSkill1)
            skillsArray.put(softSkill1Object)
        }

        if (mSoftSkill2.isNotEmpty().and(mSoftSkill2.length > 0)) {
            /*each skill is stored as a {"skill": value} object*/
            val softSkill2Object = JSONObject()
            softSkill2Object.put("skill", mSoftSkill2)
            skillsArray.put(softSkill2Object)
        }

        if (mSoftSkill3.isNotEmpty().and(mSoftSkill3.length > 0)) {
            /*each skill is stored as a {"skill": value} object*/
            val softSkill3Object = JSONObject()
            softSkill3Object.put("skill", mSoftSkill3)
            skillsArray.put(softSkill3Object)
        }

        if (mSoftSkill4.isNotEmpty().and(mSoftSkill4.length > 0)) {
            /*each skill is stored as a {"skill": value} object*/
            val softSkill4Object = JSONObject()
            softSkill4Object.put("skill", mSoftSkill4)
            skillsArray.put(softSkill4Object)
        }

        if (mSoftSkill5.isNotEmpty().and(mSoftSkill5.length > 0)) {
            /*each skill is stored as a {"skill": value} object*/
            val softSkill5Object = JSONObject()
            softSkill5Object.put("skill", mSoftSkill5)
            skillsArray.put(softSkill5Object)
        }

        // If only skills 1 and 3 are filled, the body is {"skills":[{"skill":s1},{"skill":s3}]},
        // so the array keeps field order.
        val softSkillListObject = JSONObject()
        softSkillListObject.put("skills", skillsArray)

        // The double-bang throws if no activity is attached when saving.
        activity!!.addLoader(true)
        //send the json object as the request body
        val body = softSkillListObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        apiService.updateUserSoftSkills(body).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The loader is hidden on every HTTP response, successful or not, before any
                // parsing.
                removeLoader()

                if (response.isSuccessful) {

                    // The response must carry "id" and "skills"; org.json throws JSONException if
                    // either is missing.
                    val jsonObjRecv = JSONObject(response.body()?.string())
                    /*store the saved skills back into the user CV*/

                    Utils.userCV!!.userSoftSkillsId = jsonObjRecv.getString("id")

                    val softSkillsArray: JSONArray = jsonObjRecv.getJSONArray("skills")
                    val size: Int = softSkillsArray.length()
                    // The stored list is rebuilt from the server reply in its order, not from the
                    // fields sent.
                    var softSkillList = Array(size) { "" }
                    for (i in 0..size - 1) {
                        val eachSkillObject: JSONObject = softSkillsArray.getJSONObject(i)
                        softSkillList[i] = eachSkillObject.getString("skill")
                    }

                    // An empty "skills" reply clears the stored list.
                    if(softSkillList.size > 0){
                        Utils.userCV!!.userSoftSkillsList = softSkillList
                    } else {
                        Utils.userCV!!.userSoftSkillsList = emptyArray()
                    }

                    //notify listeners that the user was updated
                    EventBus.getDefault().post(UserUpdateEvent())
                    EventBus.getDefault().post(
                        UpdateSoftSkills(
                            "Updated Soft Skills",
                            true
                        )
                    )
                } else {
                    // Any non-2xx status posts a failed UpdateSoftSkills event.
                    EventBus.getDefault().post(
                        UpdateSoftSkills(
                            "Failed",
                            false
                        )
                    )
                }

            }

            // A network failure only hides the loader; no UpdateSoftSkills event is posted.
            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                removeLoader()
            }


        })
    }

}
