/*
 * Receives one page of headlines. It parses the articles array, adds each item both to the shared
 * Model.headlines and to the headlines list passed in, and hands that list to completion.
 * Model.isHeadlineLoading is cleared first on every outcome. A parse error, a non-success status
 * or a network failure reports false along with the list as it stood.
 */
package com.syvino.olous.utlis

import com.syvino.olous.model.HeadlineModel
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HeadlinesCallback(val completion: (success: Boolean, headlin: ArrayList<HeadlineModel>) -> Unit, var headlines: ArrayList<HeadlineModel>) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Model.isHeadlineLoading = false
        completion(false, headlines)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Model.isHeadlineLoading = false
        if (response.isSuccessful) {
            try {
                val jsonString = response.body()?.string()
                val json = JSONObject(jsonString)
                val jsonArray = json.getJSONArray("articles")
                // This only ever raises isMoreHeadlineAvailable; a null or absent next leaves the
                // flag as it was.
                if(!json.isNull("next"))
                    Model.isMoreHeadlineAvailable = true
                val length = jsonArray?.length() ?: 0
                for (j in 0 until length) {
                    val jsonobject = jsonArray?.getJSONObject(j)
                    // A separate HeadlineModel is built for each list, so the shared list and the
                    // caller's list hold different objects.
                    Model.headlines.add(HeadlineModel(jsonobject))
                    headlines.add(HeadlineModel(jsonobject))
                }
                completion(true, headlines)

            } catch (e: Exception) {
                e.printStackTrace()
                completion(false, headlines)
            }
        } else {
            completion(false, headlines)
        }
    }


}
