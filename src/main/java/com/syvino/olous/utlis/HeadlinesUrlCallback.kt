package com.syvino.olous.utlis

import com.syvino.olous.model.HeadlineModel
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills Model.headlines, then passes the outcome on to the wrapped callback. onFailure passes
 * network failures on as well.
 */
class HeadlinesUrlCallback(val callback: Callback<ResponseBody>) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Model.isHeadlineLoading = false
        callback.onFailure(call, t)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Model.isHeadlineLoading = false
        if (response.isSuccessful) {
            try {
                val jsonString = response.body()?.string()
                val json = JSONObject(jsonString)
                val jsonArray = json.getJSONArray("articles")
                if(!json.isNull("next"))
                    Model.isMoreHeadlineAvailable = true
                // Stays empty unless the server names a selected article. In that case
                // selectedArticlePosition becomes that article's index j within this response's
                // articles.
                var id = ""
                if(!json.isNull("selected_article_id"))
                    id = json.getString("selected_article_id")
                val length = jsonArray?.length() ?: 0
                for (j in 0 until length) {
                    val jsonobject = jsonArray?.getJSONObject(j)
                    val headline = HeadlineModel(jsonobject)
                    Model.headlines.add(headline)
                    if(headline.id == id){
                        Model.selectedArticlePosition = j
                    }
                }

                callback.onResponse(call,response)
            } catch(e: Exception){
                // A parse error is reported as failure, and headlines added before it stay in
                // Model.headlines.
                e.printStackTrace()
                callback.onFailure(call,null)
            }

        }
        else {
            callback.onFailure(call,null)
        }
    }
}
