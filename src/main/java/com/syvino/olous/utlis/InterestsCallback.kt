/*
 * Loads the interest list from a JSON array response. A non-empty array replaces Model.interests
 * and is also saved to the local database as InterestEntity rows, and then completion gets true.
 */
package com.syvino.olous.utlis

import com.syvino.olous.localstorage.room.entity.InterestEntity
import com.syvino.olous.model.Interests
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InterestsCallback(var completion: (success: Boolean) -> Unit) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        completion(false)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.string()?.let {
            val jsonArray = JSONArray(it)

            // An empty array, a null body or a network failure reports false and keeps the
            // previous Model.interests untouched.
            if (jsonArray.length() > 0) {
                Model.interests.clear()
                val listInterest: MutableList<InterestEntity> = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    val `object` = jsonArray.getJSONObject(i)
                    val interest = Interests(`object`)
                    Model.interests.add(interest)
                    // Each entity copies the id, displayString and both timestamps, which are the
                    // fields LocalStoreLoader reads back.
                    listInterest.add(InterestEntity(interest.id, interest.displayString, interest.created_at, interest.updated_at))

                }
                Utils.saveUserInterestToLocalDB(listInterest)
                completion(true)
            } else {
                completion(false)
            }

        } ?: completion(false)

    }
}
