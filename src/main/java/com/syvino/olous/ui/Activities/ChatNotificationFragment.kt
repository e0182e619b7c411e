/*
 * Lists incoming chat requests and lets the user answer them. onViewCreated builds the adapter
 * over mViewModel.items, sends row clicks by view id to respondToRequest or openSender, and loads
 * the list; a swipe loads it again. fetchChatRequests replaces every row with the server's list.
 * respondToRequest changes one row only after the server accepts the answer. Every callback checks
 * that the view still exists before touching it.
 */
package com.syvino.olous.ui.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.ChatNotificationModel
import com.syvino.olous.ui.Activities.adapter.ChatNotificationsAdapter
import com.syvino.olous.ui.profile.UserProfileActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The "Chat" tab of the alerts screen: people asking to chat with the user, who can accept or
 * decline each request. Tapping a request opens the sender's profile.
 */
class ChatNotificationFragment : BaseFragment() {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Holds the rows and the API client; the requests are a single unpaged list.
     */
    private val mViewModel = BaseViewModel()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so sharedPreferences is set before any lifecycle
        // code reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.fragment = this
        // Clicks whose row model is not a ChatNotificationModel are dropped. Otherwise the tapped
        // child view decides the action: the accept or reject icon answers the request, and the
        // cell itself opens the sender.
        adapter = ChatNotificationsAdapter(requireActivity(), mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                val model = item.model as? ChatNotificationModel ?: return
                when (view.id) {
                    R.id.img_chat_accept -> respondToRequest(model, true)
                    R.id.img_chat_reject -> respondToRequest(model, false)
                    R.id.notifictaioncell -> openSender(model)
                }
            }
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_chat_notification)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Pull to refresh runs the same unpaged fetch, which rebuilds every row.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { fetchChatRequests() }
        fetchChatRequests()
    }

    private fun fetchChatRequests() {
        mViewModel.apiService.getChatRequest().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // On failure the rows already shown are kept, and stopRefreshing runs only while
                // the view exists.
                if (view != null) mViewModel.stopRefreshing()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The answer may come after the tab's view is gone.
                if (view == null) {
                    return
                }
                mViewModel.stopRefreshing()
                if (!response.isSuccessful) {
                    return
                }
                // The list may come bare or under "results".
                val json = JSONTokener(response.body()?.string() ?: "[]").nextValue()
                val requests = when (json) {
                    is JSONArray -> json
                    is JSONObject -> json.optJSONArray("results") ?: JSONArray()
                    else -> JSONArray()
                }
                // The list is cleared and refilled in place, not reassigned, so it stays the
                // object the adapter was built with. One request may add several rows through
                // getFeedItems.
                mViewModel.items.clear()
                for (i in 0 until requests.length()) {
                    mViewModel.items.addAll(ChatNotificationModel(requests.getJSONObject(i)).getFeedItems())
                }
                adapter.notifyDataSetChanged()
                // This runs after the notify so the empty label matches the rows just set; zero
                // requests show the label.
                showEmptyMessage()
            }
        })
    }

    /**
     * An accepted request keeps its row without the buttons; a declined one is removed.
     */
    private fun respondToRequest(model: ChatNotificationModel, accept: Boolean) {
        // A request without an id cannot be answered, so the tap does nothing.
        val requestId = model.requestId ?: return
        // Sends {"accepted":true} on accept and {"accepted":false} on decline.
        val body = JSONObject().put("accepted", accept).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        mViewModel.apiService.responseChatRequest(requestId, body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A network failure rebinds the rows just as an error response does below.
                if (view != null) adapter.notifyDataSetChanged()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view == null) {
                    return
                }
                if (response.isSuccessful) {
                    if (accept) {
                        // The model is changed in place, and a full rebind redraws that row as
                        // accepted.
                        model.isAccepted = true
                        adapter.notifyDataSetChanged()
                    } else {
                        // The row is removed by the model's id; declining the last request then
                        // shows the empty label.
                        mViewModel.deleteItem(model.id)
                        showEmptyMessage()
                    }
                } else {
                    // The row's buttons were hidden on tap; a rebind shows them again.
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun openSender(model: ChatNotificationModel) {
        // A missing user object or id gives an empty string, and no profile opens.
        val senderId = model.fromUserObject?.optString("id").orEmpty()
        if (senderId.isNotEmpty()) {
            startActivity(Intent(requireContext(), UserProfileActivity::class.java).putExtra("author_id", senderId))
        }
    }

    private fun showEmptyMessage() {
        // requireView cannot throw here because both callers return early when the view is gone.
        requireView().findViewById<TextView>(R.id.tv_no_chat_request).visibility =
            if (mViewModel.items.isEmpty()) View.VISIBLE else View.GONE
    }
}
