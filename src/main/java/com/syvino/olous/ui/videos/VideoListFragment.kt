/*
 * Shows video posts in a vertical list that snaps one item per page, backed by VideoListViewModel,
 * and routes taps inside each cell to comments, likes, bookmarks or an options sheet. The
 * arguments set by newInstance pick the header style and seed the view model with an initial post
 * parsed from JSON. Opening comments adds a child fragment over the list and turns off scrolling
 * and pull-to-refresh. A CloseCommentsFragment event on the EventBus removes that child and turns
 * both back on. Bookmarking goes through AddBoardActivity and completes in an activity-result
 * callback.
 */
package com.syvino.olous.ui.videos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.Navigations
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.event.CloseCommentsFragment
import com.syvino.olous.event.RefreshVideoListEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.PostBottomSheet
import com.syvino.olous.interfaces.onCompleteInterface
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Bookmark
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.Activities.NotificationsActivity
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.ui.videos.adapter.VideoListItemAdapter
import com.syvino.olous.ui.videos.viewmodel.VideoListViewModel
import com.syvino.olous.utlis.Utils
import dagger.android.support.AndroidSupportInjection
import im.ene.toro.CacheManager
import im.ene.toro.widget.Container
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import javax.inject.Inject

class VideoListFragment : BaseFragment(), PostBottomSheet {

    /**
     * The view model is built directly rather than injected; it receives this fragment and its
     * context in onViewCreated.
     */
    val mViewModel: VideoListViewModel = VideoListViewModel()
    /**
     * This is assigned in onViewCreated. The comment-opening branches and closeComments switch its
     * scrolling off and on.
     */
    lateinit var layoutManager: LinearLayoutManagerWrapper
    private val snapHelper = PagerSnapHelper()
    /**
     * This is read from the arguments in onCreate. It chooses the header style and is passed to
     * the adapter.
     */
    private var isStandAloneOtv = false
    /**
     * resetHeader checks this so it never calls requireView before a view exists.
     */
    private var hasViewBeenCreated = false
    @Inject lateinit var sharedPreferences: CoreSharedPreferences

    companion object {

        /**
         * postString must be JSON text, because onCreate parses it with JSONObject; malformed text
         * makes that parse throw JSONException.
         */
        fun newInstance(isStandAloneOtv: Boolean, postString: String): VideoListFragment {
            val fragment = VideoListFragment()
            val arguments = Bundle()
            arguments.putBoolean("isStandAloneOtv", isStandAloneOtv)
            arguments.putString("post", postString)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is set before any later
        // lifecycle code can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        Utils.defaultVideoSound = true
        // The registration here pairs with the unregister in onDestroy, so the subscription
        // outlives any single view.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false when the key is absent, so the let block is skipped only
        // when arguments is null.
        arguments?.getBoolean("isStandAloneOtv")?.let {
            isStandAloneOtv = it
        }

        // If there is no post argument, initialPost keeps the value set by the view model.
        arguments?.getString("post")?.let {
            mViewModel.initialPost = FeedResult(JSONObject(it))
        }

        // The navigation sheet is shown once, because the flag is cleared straight after it is
        // displayed.
        if (Utils.pref.getNavOtv()) {
            val currentNavigation = NavigationData().getCurrentNavigation(
                Navigations.OTV.type, requireContext())
            ShowNavigation(requireContext()).showNavigationSheet(nav = currentNavigation)
            Utils.pref.putNavOtv(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is created each time a view is created, so it always belongs to the
        // current recycler.
        layoutManager = LinearLayoutManagerWrapper(activity)
        mViewModel.fragment = this@VideoListFragment
        hasViewBeenCreated = true
        mViewModel.context = this@VideoListFragment.requireContext()
        if (!isStandAloneOtv) {
            set_leftBrandingStyleMedium(requireView().findViewById(R.id.navigationbar_videolist),
                "Otv")
        } else {
            set_basicStyle(requireView().findViewById(R.id.navigationbar_videolist), "Otv")
        }
        // The adapter wraps the view model's item list. The listener branches on the id of the
        // tapped child view, and each branch acts only when the item's model is a FeedResult.
        setAdapter(VideoListItemAdapter(requireActivity(), mViewModel.getItems(),
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                    when (view.id) {
                        // open comments
                        R.id.textViewComments -> {
                            when (item.model) {
                                is FeedResult -> {
                                    // Scrolling and pull-to-refresh stay off while the comments
                                    // overlay is open; closeComments turns them back on.
                                    layoutManager.setScrollEnabled(false)
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false
                                    // The instance is kept so that closeComments can later remove
                                    // exactly this fragment.
                                    commentsFragment = VideoCommentsFragment.newInstance(
                                        (item.model as FeedResult).string())
                                    val transaction = childFragmentManager.beginTransaction()
                                    transaction.add(R.id.root_container, commentsFragment!!, commentsFragment!!.javaClass.name)
                                    transaction.commit()
                                }
                            }
                        }

                        // open comments, allowing state loss
                        R.id.imageViewChat -> {
                            when (item.model) {
                                is FeedResult -> {
                                    layoutManager.setScrollEnabled(false)
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false
                                    commentsFragment = VideoCommentsFragment.newInstance(
                                        (item.model as FeedResult).string())
                                    val transaction = childFragmentManager.beginTransaction()
                                    transaction.add(R.id.root_container, commentsFragment!!, commentsFragment!!.javaClass.name)
                                    // This branch matches the textViewComments branch except that
                                    // it commits even after the state has been saved.
                                    transaction.commitAllowingStateLoss()
                                }
                            }
                        }

                        // post options sheet
                        R.id.imageViewMore -> {
                            if (item.model is FeedResult) {
                                // Completing the sheet asks the view model to share the post's
                                // URL.
                                showPostBottomSheetDialog(requireActivity(), item.model as FeedResult, position,
                                    object : onCompleteInterface {
                                        override fun onComplete() {
                                            mViewModel.shareUrl(item.model as FeedResult)
                                        }
                                    })
                            }
                        }

                        // list of users who liked the post
                        R.id.textViewLikes -> {
                            (item.model as? FeedResult)?.let {
                                val intent = Intent(requireContext(), LikesActivity::class.java)
                                intent.putExtra("postId", it.id)
                                startActivity(intent)
                            }

                        }

                        // toggle like
                        R.id.imageViewHeart -> {
                            when (item.model) {
                                is FeedResult -> {
                                    // A null like_id means the post is not liked yet; otherwise
                                    // the existing like_id is sent to unLikeObject.
                                    if ((item.model as FeedResult).like_id == null) {
                                        mViewModel.likeObject(
                                            (item.model as FeedResult).id, ObjectType.post,
                                            FeedCellTypes.DEFAULT_VIDEO_CELL)
                                    } else {
                                        mViewModel.unLikeObject((item.model as FeedResult).like_id!!,
                                            (item.model as FeedResult).id, FeedCellTypes.DEFAULT_VIDEO_CELL)
                                    }
                                }
                            }
                        }

                        // toggle bookmark
                        R.id.imageViewBookMark -> {
                            when (item.model) {
                                is FeedResult -> {
                                    // With no bookmark yet, AddBoardActivity is launched to choose
                                    // a board, and getAddBookmarkResult handles its result. An
                                    // existing bookmark is deleted directly.
                                    if ((item.model as FeedResult).bookmark_id == null) {
                                        val bookmark = Bookmark()
                                        bookmark.bookmarkedObject = item.model as FeedResult
                                        bookmark.id = (item.model as FeedResult).id
                                        val intent = AddBoardActivity.addClipIntent(requireContext(),
                                            bookmark.string())
                                        getAddBookmarkResult.launch(intent)
                                    } else {
                                        mViewModel.deleteBookmark((item.model as FeedResult).id,
                                            (item.model as FeedResult).bookmark_id!!,
                                            FeedCellTypes.DEFAULT_VIDEO_CELL)
                                    }
                                }
                            }
                        }
                    }
                }
            }, isStandAloneOtv))
        val recycler = requireView().findViewById<Container>(R.id.recycler)
        recycler.setHasFixedSize(true)
        // Prefetching two items lets the next page be laid out before the user swipes to it.
        layoutManager.initialPrefetchItemCount = 2
        layoutManager.isItemPrefetchEnabled = true
        recycler.layoutManager = layoutManager
        // Item animations are turned off, so updates to a cell redraw it in place without
        // animating.
        recycler.itemAnimator = null
        recycler.setCacheManager(CacheManager.DEFAULT)
        recycler.adapter = adapter
        // Infinite scroll is tied to the view model, which loads further pages as the list nears
        // its end.
        addInfiniteScroll(recycler, mViewModel)
        snapHelper.attachToRecyclerView(recycler)
        // The first load passes true, while the refresh listener passes false.
        mViewModel.fetchInitialData(true)
        mViewModel.canStopRefreshing = true
        addRefreshListener()
    }

    private fun addRefreshListener(){
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // The page is reset to 1 before refetching, and the list jumps to the top so it starts
            // at the new first item.
            mViewModel.page = 1
            mViewModel.fetchInitialData(false)
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }


    /**
     * This is registered in a property initializer, which runs during construction. That satisfies
     * the rule that registerForActivityResult is called before the fragment is created.
     */
    private val getAddBookmarkResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data = result.data

                data?.let {
                    val bookmark_id = AddBoardActivity.getBookmarkID(it)
                    // The board id is read from a static field on AddBoardActivity rather than
                    // from the result intent.
                    val boardId = AddBoardActivity.SELECTED_BOARD_ID
                    // This runs only when the result is RESULT_OK and carries data; a cancelled
                    // pick changes nothing.
                    mViewModel.bookMarkPost(bookmark_id, boardId, FeedCellTypes.DEFAULT_VIDEO_CELL)
                }
            }
        }

    override fun left_button_tapped() {
        activity?.onBackPressed()
    }

    override fun right_button_tapped() {
        // The header is restored before the notifications screen opens.
        resetHeader()
        startActivity(Intent(activity, NotificationsActivity::class.java))
    }

    fun resetHeader() {
        if (hasViewBeenCreated)
            set_leftBrandingStyleMedium(requireView().findViewById(R.id.navigationbar_videolist),
                "Otv")
    }

    override fun onDestroy() {
        // This undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun blockAuthor(item_id: String, author_id: String) {
        mViewModel.blockUser(item_id, author_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(event: RefreshVideoListEvent) {
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCloseCommentsFragment(event: CloseCommentsFragment) {
        this@VideoListFragment.closeComments()
    }

    private fun closeComments() {
        // Copying the field into a local gives a non-null reference for the whole removal.
        val comments = commentsFragment ?: return
        if (view == null) return
        layoutManager.setScrollEnabled(true)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = true
        val transaction = childFragmentManager.beginTransaction()
        // Does nothing when no comments fragment is open or the view is gone.
        transaction.remove(comments)
        // Committing with state loss avoids the exception a plain commit throws once the host's
        // state has been saved.
        transaction.commitAllowingStateLoss()
        // Clearing the field makes a repeated close event return early.
        commentsFragment = null
    }

    /**
     * This is null whenever no comments fragment is open.
     */
    private var commentsFragment: VideoCommentsFragment? = null

}
