/*
 * Fills Model.languages from the data array of a JSON object response and reports through
 * completion whether any language arrived.
 */
package com.syvino.olous.utlis

import com.syvino.olous.model.CatgeoryModel
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguagesCallback(private var completion: (success: Boolean) -> Unit):Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        completion(false)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.string()?.let {
            val dataObject = JSONObject(it)
            val jsonArray = dataObject.getJSONArray("data")
            // Only a non-empty array clears and rebuilds the list; empty data, a null body or a
            // network failure reports false and leaves Model.languages as it was.
            if(jsonArray.length() > 0) {
                Model.languages.clear()
                for(i in 0 until jsonArray.length()) {
                    val `object` = jsonArray.getJSONObject(i)
                    val lang = CatgeoryModel(`object`)
                    Model.languages.add(lang)
                }
                completion(true)
            }
            else {
                completion(false)
            }

        } ?: this.completion(false)
    }
}
