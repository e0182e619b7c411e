package com.syvino.olous.ui.home.viewModel

import com.syvino.olous.event.PostDeleteEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Once the server confirms the delete, the post's cells leave this feed; with shouldFireEvent the
 * other screens are told through PostDeleteEvent. Failures change nothing.
 */
class DeletePostCallback(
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
                EventBus.getDefault().post(PostDeleteEvent(postId))
        }
    }
}
