package com.syvino.olous.ui.home.viewModel

import com.syvino.olous.model.Author
import com.syvino.olous.utlis.Utils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * After a successful follow, the suggested user shows as followed and the suggestion row at index
 * is redrawn. A null index (no suggestion row in the feed) only updates the user.
 */
class FollowUserCallback(
    private val index: Int?,
    private val viewModel: HomeVM,
    private val userId: String
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            setFollowing(viewModel, index, userId, true)
        }
    }
}

/**
 * Sets is_following on the suggested users with userId and redraws the row at index, through the
 * activity's adapter when the feed lives in an activity and the fragment's otherwise.
 */
internal fun setFollowing(viewModel: HomeVM, index: Int?, userId: String, following: Boolean) {
    Utils.suggestedUsers.forEach {
        val user = it.model
        if (user is Author && user.id == userId) user.is_following = following
    }
    index?.let {
        if (viewModel.activity != null) {
            viewModel.activity?.adapterActivity?.notifyItemChanged(it)
        } else {
            viewModel.fragment?.adapter?.notifyItemChanged(it)
        }
    }
}
