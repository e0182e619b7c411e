/*
 * Shows a list of users who liked a post, comment or document, or, when the "suggestions" extra is
 * set, a two-column grid of suggested users. onCreate injects dependencies, hands the activity and
 * the stored user to LikesViewModel, then setupAdapter copies the intent extras into the view
 * model, builds a LikesAdapter over the view model's items, picks a linear or grid layout and
 * starts the first fetch. Pull-to-refresh marks the view model as refreshing and fetches again. In
 * suggestions mode, an EventBus event from the view model switches between the list and an
 * empty-state text.
 */
package com.syvino.olous.ui.UserList

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.event.UserSuggestionsEmptyList
import com.syvino.olous.event.UserSuggestionsEvents
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikesActivity : BaseActivity() {
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Created directly rather than injected, so its activity, author and filter fields are empty
     * until onCreate and setupAdapter fill them in.
     */
    private val mViewModel = LikesViewModel()
    private lateinit var user: Author

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_likes)

        mViewModel.activity = this
        user = sharedPreferences.user
        mViewModel.author = user
        val view = findViewById<View>(R.id.header_bar_likes)
        set_basicStyle(view, "Stars")
        setupAdapter()
        findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)
            .setOnRefreshListener {
                AppLogger.Logger.error("refresh", "OnRefreshListener called")
                // fetch new data
                mViewModel.mIsRefreshing = true
                mViewModel.fetchInitialData(false)
            }
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    /**
     * Must run after mViewModel.activity is set, because the fetch started at its end reports back
     * through that activity.
     */
    private fun setupAdapter() {
        user = sharedPreferences.user
        // Each extra is copied only when present, so a missing extra leaves the view model's
        // default of null or false in place.
        if (intent.getStringExtra("postId") != null) {
            mViewModel.postId = intent.getStringExtra("postId")
        }
        if (intent.hasExtra("is_knowledge_post")) {
            mViewModel.isKnowledgePost = intent.getBooleanExtra(
                "is_knowledge_post",
                false
            )
        }
        if (intent.getStringExtra("commentId") != null) {
            mViewModel.commentId = intent.getStringExtra("commentId")
        }
        if (intent.getStringExtra("documentId") != null) {
            mViewModel.documentId = intent.getStringExtra("documentId")
        }
        if (intent.getBooleanExtra("suggestions", false)) {
            mViewModel.suggestions = true
            val view = findViewById<View>(R.id.header_bar_likes)
            set_basicStyle(view, "Community Connections")
        }


        adapterActivity = LikesAdapter(
            this,
            mViewModel.items,
            object : ItemClickListener<BaseItem> {
                // Only taps on the follow button of an Author row do anything; it unfollows if the
                // user is already followed and follows otherwise.
                override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                    when (view.id) {
                        R.id.textViewFollow -> {
                            val item = t.model
                            if (item is Author) {
                                if (item.is_following) {
                                    mViewModel.unFollowUser(item.id, FeedCellTypes.USER_CELL, mViewModel)
                                } else {
                                    mViewModel.followUser(item.id, FeedCellTypes.USER_CELL, mViewModel)
                                }
                            }
                        }
                    }
                }
            }
        )

        adapterActivity?.setHasStableIds(true)

        // The grid is used only for suggestions; likes use a vertical list with infinite scroll on
        // the same RecyclerView.
        if (mViewModel.suggestions) {
            setupGridLayoutForUsers()
        } else {
            val linearLayoutManager = WrapContentLinearLayoutManager(
                this,
                LinearLayout.VERTICAL,
                false
            )
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapterActivity
            addInfiniteScroll(
                findViewById(R.id.recyclerView),
                mViewModel
            )
        }
        // The first page is requested before canStopRefreshing is set, so the flag is in place
        // when the response calls stopRefreshing.
        mViewModel.fetchInitialData(true)
        mViewModel.canStopRefreshing = true
    }

    /**
     * Sets two columns, detaches the adapter while GridItemDecoration(0, 2) is added, then
     * reattaches it. It also gives the swipe layout a left margin of Utils.dpTopixel(18) and turns
     * on infinite scroll.
     */
    private fun setupGridLayoutForUsers() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        findViewById<RecyclerView>(R.id.recyclerView).invalidateItemDecorations()
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridItemDecoration(0, 2)
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapterActivity
        val layoutParams = (findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).layoutParams) as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = Utils.dpTopixel(18)
        findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).layoutParams = layoutParams
        addInfiniteScroll(
            findViewById(R.id.recyclerView),
            mViewModel
        )
    }

    /**
     * Receives the result of each successful suggestions page: an empty page hides the
     * RecyclerView and shows the empty-suggestion text, and any other page does the reverse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserSuggestionsEvents(event: UserSuggestionsEmptyList) {
        if (event.isEmpty) {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            findViewById<TextView>(R.id.tv_empty_suggestion_list).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty_suggestion_list).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserSuggestionsEvents(event: UserSuggestionsEvents) {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only in suggestions mode is the whole grid rebound on each resume; the likes list is left as
     * it is.
     */
    override fun onResume() {
        super.onResume()
        if (adapterActivity != null) {
            if (mViewModel.suggestions) {
                adapterActivity?.notifyDataSetChanged()
            }
        }
    }
}
