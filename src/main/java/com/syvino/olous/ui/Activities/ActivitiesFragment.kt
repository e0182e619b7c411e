/*
 * Shows the user's activity notifications in a pull-to-refresh RecyclerView and opens the matching
 * screen when an item is tapped. ActivitiesViewModel owns the item list: the adapter is built on
 * mViewModel.items, and the view model gets a reference to this fragment, so fetched data reaches
 * the screen through that shared list. onCreate loads the auth tokens and registers with EventBus.
 * onViewCreated builds the adapter and starts the first fetch. After that, EventBus events freeze
 * the list, scroll it to the top or switch to the empty label, until onDestroy unregisters.
 */
package com.syvino.olous.ui.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.NotificationType
import com.syvino.olous.enums.NotificationVerb
import com.syvino.olous.event.FirstMessageNotificationEvent
import com.syvino.olous.event.FreezeUiEvent
import com.syvino.olous.event.NotificationEmptyListEvent
import com.syvino.olous.event.RefreshNotificationEvent
import com.syvino.olous.interfaces.InfiniteScrolllable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.NotificationCountModel
import com.syvino.olous.model.NotificationModelNew
import com.syvino.olous.ui.Activities.adapter.NotificationsAdapter
import com.syvino.olous.ui.Activities.viewModel.ActivitiesViewModel
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.ui.jobs.JobListActivity
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_activities.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivitiesFragment : BaseFragment() {

    /**
     * Injected in onAttach, so it is ready before onCreate reads the tokens from it.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Cached signed-in user, read again from preferences in both onViewCreated and onResume so it
     * reflects the latest saved profile.
     */
    private var user: Author? = null

    companion object {
        fun newInstance(): ActivitiesFragment {
            return ActivitiesFragment()
        }
    }

    /**
     * Built directly with its constructor as a plain field, so each fragment instance has its own
     * view model and item list.
     */
    val mViewModel = ActivitiesViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {

        this.canRegisterDevice = true
        // Tokens are loaded from preferences only when the in-memory token is null or empty. When
        // that happens, the refresh token is overwritten as well, even if it was already set.
        if (Utils.token
                .isNullOrEmpty()
        ) {
            Utils.token = (
                sharedPreferences.getToken(
                    Constants.TOKEN
                )
            )
            Utils.refreshToken = (
                sharedPreferences.getToken(Constants.REFRESH)
            )
        }

        // Registration lasts from onCreate to onDestroy, which is longer than the view exists.
        // Because of this, every subscriber checks view for null before touching recyclerView.
        EventBus.getDefault()
            .register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_activities,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        user = sharedPreferences.getUser()
        // The fragment is handed to the view model before setupAdapter starts the first fetch, so
        // the view model can reach the fragment when results arrive.
        mViewModel.fragment = this
        setupAdapter()
        initViews()
    }

    private fun initViews() {
        // view!! holds here because initViews is only called from onViewCreated.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)
            .setOnRefreshListener {
                // Layout passes are paused while new data loads. Within this class, only a
                // FreezeUiEvent with isFreeze false turns them back on.
                recyclerView.suppressLayout(true)
                // The refresh flag is set before the fetch starts, so the view model sees it
                // during the fetch. The fetch uses the same false argument as the first load.
                mViewModel.mIsRefreshing = true
                mViewModel.fetchInitialData(false)
            }
    }

    override fun onResume() {
        super.onResume()
        user = sharedPreferences.getUser()

        // Announce the notifications screen only the first time it is opened
        if (!sharedPreferences.getFirstTimeScreenOpenFlag("first_notification")) {
            // The flag is saved before the event is posted, so the announcement happens once even
            // if the screen resumes again right away.
            sharedPreferences.saveFirstTimeOpenFlag("first_notification", true)
            EventBus.getDefault()
                .post(FirstMessageNotificationEvent(true))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault()
            .unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFreezeUiEvents(event: FreezeUiEvent) {
        // A view-less fragment can still receive events, and the synthetic recyclerView would be
        // null then.
        if (view == null) return
        recyclerView.suppressLayout(event.isFreeze)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(event: RefreshNotificationEvent) {
        if (view == null) return
        // Scrolls with animation back to the newest item at position 0.
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Unlike smoothScrollToPosition, this lines the target item up with the chosen edge. The
     * default SNAP_TO_START puts it at the top. Both axes use snapMode, so it works in either
     * orientation.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        // Does nothing if no layout manager is attached.
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun setupAdapter() {

        // The adapter is given the view model's own items list, so changes the view model makes
        // appear after a notify call.
        adapter = NotificationsAdapter(requireActivity(), mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(
                view: View,
                t: BaseItem,
                position: Int
            ) {
                // Taps are dispatched first by the model's class, then by the cell type or
                // notification type.
                val model = t.model
                val type = t.type

                when (model) {

                    is NotificationCountModel -> {
                        when (type.type) {

                            FeedCellTypes.NOTIFICATION_LEADS_COUNT.type -> {
                                // The count is reset and the whole list is redrawn before the new
                                // screen opens, so the badge shows zero when the user comes back.
                                mViewModel.updateLeadJobsEventCountAsZero(FeedCellTypes.NOTIFICATION_LEADS_COUNT.type)
                                adapter.notifyDataSetChanged()
                                startActivity(
                                    Intent(
                                        context,
                                        ListCustomerRequirementsActivity::class.java
                                    )
                                )
                            }

                            FeedCellTypes.NOTIFICATION_JOBS_COUNT.type -> {
                                mViewModel.updateLeadJobsEventCountAsZero(FeedCellTypes.NOTIFICATION_JOBS_COUNT.type)
                                adapter.notifyDataSetChanged()
                                startActivity(
                                    Intent(
                                        context,
                                        JobListActivity::class.java
                                    )
                                )
                            }

                            // Event-count cells are matched but do nothing.
                            FeedCellTypes.NOTIFICATION_EVENT_COUNT.type -> {

                            }
                        }
                    }

                    is NotificationModelNew -> {
                        // Every tap on an unread notification marks it read, whatever its type,
                        // even when no branch below opens a screen.
                        if (!model.is_read) {
                            markAsRead(model.id)
                        }

                        // Follow notifications that have an actor open that actor's profile. The
                        // return keeps them out of the post branches below.
                        if (model.actor != null && model.noti_type.toInt() == NotificationType.follow_type.type) {
                            startActivity(
                                Intent(
                                    context,
                                    UserProfileActivity::class.java
                                ).putExtra(
                                    "author_id",
                                    model.actor!!.id
                                )
                            )
                            return
                        }



                        // Post likes and post publishes pass action_object as "postId". Types with
                        // no match, or with an empty action_object (except comment_comment), only
                        // get marked read.
                        if (model.noti_type.toInt() == NotificationType.post_like_type.type && model.action_object.isNotEmpty()) {
                            Intent(
                                context,
                                FeedCommentsActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "postId",
                                    model.action_object
                                )
                            }.also {
                                startActivity(it)
                            }
                        } else if (model.noti_type.toInt() == NotificationType.post_publish_type.type && model.action_object.isNotEmpty()) {
                            Intent(
                                context,
                                FeedCommentsActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "postId",
                                    model.action_object
                                )
                            }.also {
                                startActivity(it)
                            }
                        } else if (model.noti_type.toInt() == NotificationType.post_comment_type.type && model.action_object.isNotEmpty()) {
                            Intent(
                                context,
                                FeedCommentsActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "verb",
                                    NotificationVerb.commentedOnPost.verb
                                )
                                this.putExtra(
                                    "comment_id",
                                    model.action_object
                                )
                                this.putExtra(
                                    "post_id",
                                    model.post_id
                                )
                                this.putExtra(
                                    "is_from_activities",
                                    true
                                )
                            }.also {
                                startActivity(it)
                            }
                        } else if (model.noti_type.toInt() == NotificationType.comment_reply_like_type.type && model.action_object.isNotEmpty()) {
                            Intent(
                                context,
                                FeedCommentsActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "verb",
                                    NotificationVerb.commentedOnPost.verb
                                )
                                this.putExtra(
                                    "postId",
                                    model.action_object
                                )
                                this.putExtra(
                                    "is_from_activities",
                                    true
                                )
                            }.also {
                                startActivity(it)
                            }
                        } else if (model.noti_type.toInt() == NotificationType.tagged_user_type.type && model.action_object.isNotEmpty()) {
                            Intent(
                                context,
                                FeedCommentsActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "verb",
                                    NotificationVerb.commentedOnPost.verb
                                )
                                this.putExtra(
                                    "comment_id",
                                    model.action_object
                                )
                                this.putExtra(
                                    "post_id",
                                    model.post_id
                                )
                                this.putExtra(
                                    "is_from_activities",
                                    true
                                )
                            }.also {
                                startActivity(it)
                            }
                        } else if (model.noti_type.toInt() == NotificationType.comment_comment_type.type) {
                            Intent(
                                context,
                                FeedCommentsActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "verb",
                                    NotificationVerb.repliedtoyourcomment.verb
                                )
                                this.putExtra(
                                    "post_id",
                                    model.post_id
                                )
                                this.putExtra(
                                    "comment_id",
                                    model.action_object
                                )
                                this.putExtra(
                                    "is_from_activities",
                                    true
                                )
                            }.also {
                                startActivity(it)
                            }
                        } else if (model.noti_type.toInt() == NotificationType.comment_like_type.type && model.action_object.isNotEmpty()) {
                            Intent(
                                context,
                                FeedCommentsActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "verb",
                                    NotificationVerb.commentedOnPost.verb
                                )
                                this.putExtra(
                                    "postId",
                                    model.action_object
                                )
                                this.putExtra(
                                    "is_from_activities",
                                    true
                                )
                            }.also {
                                startActivity(it)
                            }
                        }
                    }
                }
            }
        })
        // A vertical, non-reversed list, so position 0 is at the top, where the refresh scroll
        // goes.
        recyclerView.layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        recyclerView.adapter = adapter
        // Paging is linked to the view model, which supplies more items as the user scrolls.
        addInfiniteScroll(
            recyclerView,
            mViewModel
        )
        // The first fetch starts only after the adapter is attached, so results have a list to
        // show in. canStopRefreshing is set after the fetch has been started.
        mViewModel.fetchInitialData(false)
        mViewModel.canStopRefreshing = true
    }


    /**
     * Forwards the id as given, including null, to the view model.
     */
    private fun markAsRead(notificationId: String?) {
        mViewModel.notificationMarkAsRead(notificationId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptyNotificationList(event: NotificationEmptyListEvent) {
        if (view == null) return
        // Exactly one of the list and the empty label is visible: an empty result hides the list
        // and shows the label, otherwise the reverse.
        if (event.isEmpty) {
            recyclerView.visibility = View.GONE
            tv_lbl_no_notification.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            tv_lbl_no_notification.visibility = View.GONE
        }
    }
}
