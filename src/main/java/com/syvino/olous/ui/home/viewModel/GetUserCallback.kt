package com.syvino.olous.ui.home.viewModel

import com.syvino.olous.model.Author
import com.syvino.olous.utlis.Utils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the fetched user as the signed-in user when it is that user; a reply for anyone else, an
 * error or a failure leaves the stored user as it was.
 */
class GetUserCallback : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val body = response.body()?.string() ?: return
            val author = Author(JSONObject(body))
            if (author.id == Utils.pref.getUser().id) {
                Utils.pref.putUser(author, false)
            }
        }
    }
}
