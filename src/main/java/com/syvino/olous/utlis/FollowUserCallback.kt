/*
 * Handles the reply to a follow request. On success it raises the stored user's following_count by
 * one, reports true to completion and then posts AuthorUpdatedEvent. On a network failure or a
 * non-success status it reports false and leaves the user alone.
 */
package com.syvino.olous.utlis

import com.syvino.olous.event.AuthorUpdatedEvent
import com.syvino.olous.utlis.AppLogger.Logger
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowUserCallback(private val completion: (success: Boolean) -> Unit) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Logger.error("FollowAction", "FollowUser Response Failed : " + t.message)
        completion(false)

    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Logger.error("FollowAction", "FollowUser Response : " + response.body()?.string())
        if(response.isSuccessful) {
            val user = Utils.pref.user
            user.following_count = user.following_count + 1
            val interst: Array<String>? = user.userinterests
            val sectors: Array<String>? = user.userSectors
            // The user is saved back only when both arrays are non-null and non-empty; otherwise
            // the incremented count is not written back through putUser.
            if (interst != null && interst.isNotEmpty() && sectors != null && sectors.isNotEmpty())
                Utils.pref.putUser(user, false)

            completion(true)
            EventBus.getDefault().post(AuthorUpdatedEvent())
        }
        else completion(false)
    }

}
