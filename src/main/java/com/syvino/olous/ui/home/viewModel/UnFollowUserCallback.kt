package com.syvino.olous.ui.home.viewModel

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * After a successful unfollow, the suggested user shows as not followed and the suggestion row at
 * index is redrawn.
 */
class UnFollowUserCallback(
    private val index: Int?,
    private val viewModel: HomeVM,
    private val userId: String
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            setFollowing(viewModel, index, userId, false)
        }
    }
}
