/*
 * Shows the user's notifications in a list backed by NotificationViewModel and opens the screen
 * that matches each tapped notification. Injection in onAttach fills sharedPreferences, and
 * onViewCreated and onResume then read the user from it. onViewCreated links the view model to
 * this fragment, builds the adapter over the view model's items and starts the first fetch.
 * Pull-to-refresh and RefreshNotificationEvent fetch again. The fragment stays on EventBus from
 * onCreate to onDestroy, and NotificationEmptyListEvent switches between the list and an
 * empty-state label.
 */
package com.syvino.olous.ui.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.NotificationVerb
import com.syvino.olous.event.FirstMessageNotificationEvent
import com.syvino.olous.event.NotificationEmptyListEvent
import com.syvino.olous.event.RefreshNotificationEvent
import com.syvino.olous.event.ShowNotificationLoader
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.NotificationCountModel
import com.syvino.olous.model.NotificationModelNew
import com.syvino.olous.model.NotificationResult
import com.syvino.olous.ui.Activities.adapter.NotificationsAdapter
import com.syvino.olous.ui.Activities.viewModel.NotificationViewModel
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.ui.home.MenuActivity
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notification.*
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationFragment : BaseFragment() {


    /**
     * This is lateinit and set in onViewCreated and again in onResume; onResume reads
     * profile_image right after its own assignment, so that order must stay.
     */
    private lateinit var user: Author

    /**
     * Created with the fragment; its items list is handed to the adapter, and its fragment
     * reference is only set in onViewCreated, before the first fetch.
     */
    val mViewModel = NotificationViewModel()

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }

    }

    // lifecycle 

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, as dagger-android expects, so sharedPreferences is ready
        // before onViewCreated and onResume use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true

        // The subscription spans onCreate to onDestroy and so outlives the view, which is why the
        // subscribers below guard on view being null before touching widgets.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)

    }




    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        user = sharedPreferences.user
        mViewModel.fragment = this
        setupAdapter()
        // The initial load passes false, while RefreshNotificationEvent passes true.
        mViewModel.fetchInitialData(false)
        profileIcon.setOnClickListener {
            startActivity(Intent(context, MenuActivity::class.java))

        }
    }
    // methods

    private fun setupAdapter() {

        // The type checks are independent: a NotificationCountModel opens the requirements list
        // only at position 0, and an unread NotificationModelNew is marked read. A
        // NotificationResult is routed by the first non-null field among reply, comment, post and
        // actor.
        adapter = NotificationsAdapter(requireActivity(), mViewModel.items, object : ItemClickListener<BaseItem> {

            override fun onItemClicked(
                v: View,
                t: BaseItem,
                position: Int
            ) {
                val model = t.model
                if (model is NotificationCountModel) {
                    if (position == 0) {
                        startActivity(Intent(context, ListCustomerRequirementsActivity::class.java))
                    }
                }

                // mark as read

                if (model is NotificationModelNew) {
                    if (!model.is_read) {
                        markAsRead(model!!.id)
                    }
                }
                if (model is NotificationResult) {
                    // Order matters: reply wins over comment, and comment over post, so a
                    // notification carrying both a reply and a post opens the reply's thread.
                    if (model!!.reply != null) {
                        // For repliedtoyourcomment the reply's own id goes out with the verb; any
                        // other reply sends its commentId and no verb.
                        if (model!!.verb == NotificationVerb.repliedtoyourcomment.verb) {
                            val intent = Intent(context, FeedCommentsActivity::class.java)
                            intent.putExtra("verb", model.verb)
                            intent.putExtra("postId", model?.reply?.id)
                            startActivity(intent)

                        } else {
                            val intent = Intent(context, FeedCommentsActivity::class.java)
                            intent.putExtra("postId", model?.reply?.commentId)
                            startActivity(intent)
                        }
                        return
                    } else if (model.comment != null) {
                        // A comment on a knowledge post still returns early, so it neither
                        // navigates nor shows the deleted warning.
                        if (model.verb == NotificationVerb.commentedOnKnowledgePost.verb) {
                            // comments on knowledge posts open nothing
                        } else {
                            val intent = Intent(context, FeedCommentsActivity::class.java)
                            intent.putExtra("postId", model.comment!!.post)
                            // The second putExtra under the same key replaces the first. For a
                            // liked comment with post "p1" and id "c9", postId becomes "c9" and
                            // the verb is attached.
                            if (model.verb == NotificationVerb.likedComment.verb) {
                                intent.putExtra("postId", model.comment!!.id)
                                intent.putExtra("verb", model.verb)
                            }
                            startActivity(intent)
                        }
                        return
                    } else if (model.post != null) {
                        // Either knowledge verb opens KnowledgeDetailActivity keyed by documentID;
                        // any other post opens its comment thread.
                        if (model.verb == NotificationVerb.createdKnowledgeArticle.verb
                            || model.verb == NotificationVerb.likedknowledgearticle.verb
                        ) {
                            // Knowledge Post
                            val intent = Intent(context, KnowledgeDetailActivity::class.java)
                            intent.putExtra("documentID", model.post!!.id)
                            startActivity(intent)
                        } else {
                            // Activity
                            val intent = Intent(context, FeedCommentsActivity::class.java)
                            intent.putExtra("postId", model.post!!.id)
                            startActivity(intent)
                        }
                        return
                    } else if (model.actor != null && model.verb == NotificationVerb.startedFollowing.verb) {
                        startActivity(
                            Intent(context, UserProfileActivity::class.java)
                                .putExtra("author_id", model.actor!!.id)
                        )
                        return
                    } else {
                        (activity as BaseActivity).showWarningMessage("This item has been deleted.")
                    }
                }
            }

        })

        // The old adapter is detached and the layout manager replaced before the new adapter is
        // attached, so binding happens with the fresh LinearLayoutManager.
        recyclerView.adapter = null
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        addInfiniteScroll(recyclerView, mViewModel)


        swipeRefreshNotification.setOnRefreshListener {
            // Only this swipe path raises mIsRefreshing before fetching.
            mViewModel.mIsRefreshing = true
            mViewModel.fetchInitialData(false)
        }

    }

    private fun markAsRead(notificationId: String?) {
        mViewModel.notificationMarkAsRead(notificationId)
    }

    /**
     * Fetches a document by id, parses the body into a FeedResult and opens FeedCommentsActivity
     * with the serialized post and is_knowledge_post set to true. A non-successful response
     * navigates nowhere, but every callback, including the PDF load and page listeners, removes
     * the loader.
     */
    private fun getKnowledgeFeedResult(docId: String?) {

        mViewModel.apiService.getDocumentDetails(docId!!)
            .enqueue(object : Callback<ResponseBody>, OnLoadCompleteListener,
                OnPageChangeListener {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {


                    if (response.isSuccessful) {
                        // The body can be read as a string only once, so it is kept here for
                        // parsing.
                        val response_data: String? = response.body()?.string()
                        val jsonObject = JSONObject(response_data)



                        val doc = FeedResult(jsonObject)
                        val bundle = Bundle()
                        bundle.putString("post", doc.string())

                        val intent = Intent(
                            context, FeedCommentsActivity::class.java).putExtras(bundle)
                            .putExtra("is_knowledge_post", true)
                        startActivity(intent)
                    }

                    mViewModel?.removeLoader()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    mViewModel?.removeLoader()
                }

                override fun loadComplete(nbPages: Int) {
                    mViewModel?.removeLoader()
                }

                override fun onPageChanged(page: Int, pageCount: Int) {
                    mViewModel?.removeLoader()
                }
            })
    }

    private fun gotoCommentScreen(
        postId: String?,
        post: FeedResult
    ) {
        val intent = Intent(activity, FeedCommentsActivity::class.java)
        intent.putExtra("postId", postId)
        // FeedResult goes into the intent as a Parcelable, the same way showKnowledgePost bundles
        // it.
        intent.putExtra("document", post)
        startActivity(intent)
    }

    private fun showKnowledgePost(
        knowledge: FeedResult
    ) {
        val bundle = Bundle()
        bundle.putParcelable("document", knowledge)
        val intent = Intent(
            activity,
            KnowledgeDetailActivity::class.java
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }




    override fun onResume() {
        super.onResume()
        user = sharedPreferences.user
        // The flag is saved as true before the event is posted, so FirstMessageNotificationEvent
        // fires only while the stored flag is still unset.
        if (!sharedPreferences.getFirstTimeScreenOpenFlag("first_notification")) {

            sharedPreferences.saveFirstTimeOpenFlag("first_notification",
                true
            )
            EventBus.getDefault()
                .post(FirstMessageNotificationEvent(true))

        }
        // A non-empty profile_image loads that URL with the dummy photo as placeholder. Otherwise
        // the dummy drawable itself is loaded, and only that fallback is circle-cropped.
        if(!TextUtils.isEmpty(user.profile_image)) {
            Glide.with(this).load(user.profile_image).placeholder(R.drawable.ic_user_dummy_photo).into(profileIcon)
        }else{
            Glide.with(this)
                .load(R.drawable.ic_user_dummy_photo)
                .placeholder(R.drawable.ic_user_dummy_photo)
                .circleCrop()
                .into(profileIcon)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptyNotificationList(notificationEmptyListEvent: NotificationEmptyListEvent){

        // Events can arrive after the view is destroyed; the synthetic widget lookups go through
        // view, so this return avoids touching absent widgets.
        if (view == null) return
        if(notificationEmptyListEvent.isEmpty){
            recyclerView.visibility=View.GONE
            tv_lbl_no_notification.visibility=View.VISIBLE
        }else{
            recyclerView.visibility=View.VISIBLE
            tv_lbl_no_notification.visibility=View.GONE
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(refreshNotificationEvent: RefreshNotificationEvent){
        // The fetch runs even without a view, and the scroll to the top happens only when one
        // exists.
        mViewModel.fetchInitialData(true)

        if (view != null) recyclerView.smoothScrollToPosition(0)
    }



    /**
     * Builds a LinearSmoothScroller whose snap preference is snapMode, default SNAP_TO_START, so
     * the target row ends aligned to the start rather than just scrolled into view. Nothing
     * happens if layoutManager is null.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowLoaderEvent(showNotificationLoader: ShowNotificationLoader){
    }


}
