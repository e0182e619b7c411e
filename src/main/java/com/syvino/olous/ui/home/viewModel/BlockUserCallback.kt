package com.syvino.olous.ui.home.viewModel

import com.syvino.olous.event.UserBlockedEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Once the server confirms the block, the post through which the author was blocked leaves this
 * feed; with shouldFireEvent a UserBlockedEvent for that post is posted too. Failures change
 * nothing.
 */
class BlockUserCallback(
    private val shouldFireEvent: Boolean,
    private val postId: String,
    private val viewModel: HomeVM
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            viewModel.deleteItem(postId)
            if (shouldFireEvent)
                EventBus.getDefault().post(UserBlockedEvent(postId, true))
        }
    }
}
