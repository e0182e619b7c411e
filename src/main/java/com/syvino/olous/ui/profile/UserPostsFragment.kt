/*
 * Shows a scrollable list of one author's posts and activity, with UserPostsViewModel owning the
 * item list that UserPostsAdapter is built on. onCreate records the previously active tab,
 * registers with EventBus and reads the author id and header flag from the arguments.
 * onViewCreated then sets up the navigation bar, adapter and infinite scroll, and schedules the
 * first fetch 500 ms later on the UI thread. A single click listener routes row taps to the view
 * model's like, bookmark and follow calls, or opens other activities. EventBus events and the
 * edit-profile preference flag keep the list current, and onDestroy unregisters and cancels the
 * pending timer.
 */
package com.syvino.olous.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.ActiveTab
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.event.PostDeleteEvent
import com.syvino.olous.event.PostUpdateEvent
import com.syvino.olous.event.VideoActionPerformedEvent
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.PostBottomSheet
import com.syvino.olous.interfaces.onCompleteInterface
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.Bookmark
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.profile.adapter.UserPostsAdapter
import com.syvino.olous.ui.profile.viewmodel.UserPostsViewModel
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import dagger.android.support.AndroidSupportInjection
import im.ene.toro.CacheManager
import im.ene.toro.widget.Container
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserPostsFragment : BaseFragment() , Deletable,PostBottomSheet {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Created along with the fragment. Its items list is the same instance passed to the adapter
     * in setupAdapter, so the view model and the adapter share one list.
     */
    val mViewModel = UserPostsViewModel()
    private var authorID: String? = null
    /**
     * Holds the delayed first fetch so that it can be cancelled if the view is rebuilt or the
     * fragment is destroyed before it fires.
     */
    private var fetchTimer: Timer? = null
    /**
     * Stores the tab that was active in Model before this screen opened, so left_button_tapped can
     * restore it.
     */
    private var currentSelectedTab = ActiveTab.TIMELINE
    /**
     * Starts as true and is overwritten in onCreate from the "showHeader" argument. getBoolean
     * returns false if the key is absent.
     */
    private var shouldShowheader: Boolean = true
    companion object {
        /**
         * Get a new instance of the [UserPostsFragment]
         *
         * @param author_id id of the author whose posts are shown; when empty the header is hidden
         * @param showHeader whether the navigation bar is shown
         *
         * @return Returns a [UserPostsFragment] instance with the arguments set.
         */
        fun newInstance(author_id: String, showHeader : Boolean): UserPostsFragment {
            val fragment = UserPostsFragment()
            // An empty id forces showHeader to false. For example, newInstance("", true) stores
            // user_id "" and showHeader false.
            if (author_id.length > 0) {
                val arguments = Bundle()
                arguments.putString("user_id", author_id)
                arguments.putBoolean("showHeader", showHeader)
                fragment.arguments = arguments
            } else {
                val arguments = Bundle()
                arguments.putString("user_id", "")
                arguments.putBoolean("showHeader", false)
                fragment.arguments = arguments
            }
            return fragment
        }
    }
    override fun onAttach(context: Context) {
        // inject fragment
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_userposts, container, false)
    }

    /**
     * requireView throws if there is no view yet or it has been destroyed. The measured height is
     * 0 until the container has gone through a layout pass.
     */
    fun getFragmentHeight(): Int{
        val container = requireView().findViewById<Container>(R.id.recyclerView)
        return container.measuredHeight
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setupAdapter runs, so the view model knows the header choice when the adapter
        // is first built over its items.
        mViewModel.shouldAddNaviagtion = shouldShowheader
        mViewModel.context = requireContext()

        if (shouldShowheader) {
            // The title depends on whether the logged-in user's id matches the author whose posts
            // are shown.
            if (Utils.pref.user.id == authorID) {
                val navigationBar = requireView().findViewById<View>(R.id.navigationbar_userposts)
                this.set_basicStyle(navigationBar, "Your Activities")
            }else {
                val navigationBar = requireView().findViewById<View>(R.id.navigationbar_userposts)
                this.set_basicStyle(navigationBar, "Activities")
            }
        } else {
            val navigationBar = requireView().findViewById<View>(R.id.navigationbar_userposts)
            navigationBar.visibility = View.GONE
        }
        setupAdapter()
        // A null authorID gives null, which is not false, so it is skipped; an empty string gives
        // true and is also skipped. Only a non-empty id schedules a fetch.
        if (authorID?.isNullOrEmpty() == false) {
            val author = Author()
            author.id = authorID!!
            mViewModel.author = author
            // Cancelling any earlier timer keeps a rebuilt view from queuing a second initial
            // fetch.
            fetchTimer?.cancel()
            val timer = Timer()
            fetchTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs once and then cancels its own timer. The fetch is posted to
                    // the UI thread because TimerTask runs on the timer's background thread.
                    timer.cancel()
                    ThreadUtils.runOnUiThread(Runnable {
                        mViewModel.fetchInitialData(false)
                    })
                }
            }, 500)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = false
        // The current tab is saved first and then Model.activeTab is forced to TIMELINE while this
        // screen is open.
        currentSelectedTab = Model.activeTab
        Model.activeTab = ActiveTab.TIMELINE
        // This registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed fragment.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        mViewModel.noDataMessage = "No activities at present. \nPost, Like, Comment and Share knowledge"
        mViewModel.setFragment(this@UserPostsFragment)
        val arguments = this.arguments
        if (arguments != null) {
            // newInstance always writes "user_id", so an instance built through it gets a non-null
            // id, possibly empty. Tokens are still copied into Utils in the empty case.
            authorID = arguments!!.getString("user_id")
            if (authorID != null) {
                Utils.token = sharedPreferences.getToken(Constants.TOKEN)
                Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
            }
        }

        val headerArguments = this.arguments
        if (headerArguments != null) {
            shouldShowheader = headerArguments!!.getBoolean("showHeader")
        }
    }

    override fun left_button_tapped() {
        // The saved tab is restored before the activity finishes, undoing the TIMELINE override
        // made in onCreate.
        Model.activeTab = currentSelectedTab
        val activity = activity
        if (activity != null) {
            if (activity!!.isTaskRoot) { // If its the last activity in the stack, start HomeActivity before finishing
                val i = Intent(requireContext(), HomeActivity::class.java)
                startActivity(i)
                activity!!.finish()
            } else {
                activity!!.finish()
            }
        }
    }

    private fun setupAdapter() {
        // One listener handles every row. It dispatches on the id of the tapped child view and on
        // the runtime type of the item's model.
        val listener = object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem,position : Int) {
                when (view.id) {
                    R.id.imageViewBookMark -> {
                        val model = t.model
                        if (model is FeedResult) {
                            // A null bookmark_id means the post is not bookmarked. A FeedResult
                            // then opens AddBoardActivity to pick a board, and the result comes
                            // back through getAddBookmarkResult; otherwise the existing bookmark
                            // is deleted.
                            if (model.bookmark_id == null) {
                                val item = Bookmark()
                                item.bookmarkedObject = model
                                item.id = model!!.id
                                val context = this@UserPostsFragment.requireContext()
                                val intent = AddBoardActivity.addClipIntent(context, item!!.string())
                                getAddBookmarkResult.launch(intent)
                            }else {
                                mViewModel.deleteBookmark(model!!.id,model.bookmark_id!!)
                            }
                        }

                        if (model is FeedShareResponse) {
                            // A shared post bookmarks its wrapped _post directly with an empty
                            // board id, without opening the board picker.
                            if (model._post.bookmark_id == null) {
                                mViewModel.bookMarkPost(model._post.id,"")
                            }else {
                                mViewModel.deleteBookmark(model._post.id,model._post.bookmark_id!!)
                            }
                        }
                    }
                    R.id.imageViewChat -> {
                        var model = t.model
                        if (model is FeedResult) {
                            val bundle = Bundle()
                            bundle.putString("post", model.string())
                            val intent = Intent(requireContext(), FeedCommentsActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        if (model is FeedShareResponse) {
                            val bundle = Bundle()
                            bundle.putString("post", model._post.string())
                            val intent = Intent(requireContext(), FeedCommentsActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    R.id.imageViewMore -> {
                        if (t.model is FeedResult) {
                            // The bottom sheet is offered only for plain FeedResult posts. Its
                            // completion callback asks the view model to share that post's URL.
                            showPostBottomSheetDialog(this@UserPostsFragment.activity as Activity,t.model as FeedResult,position, object : onCompleteInterface {
                                override fun onComplete() {
                                    mViewModel.shareUrl(t.model as FeedResult)
                                }
                            })
                        }
                    }
                    R.id.imageViewHeart -> {
                        if (t.model is FeedResult) {
                            // A null like_id means not yet liked, so the tap likes the post.
                            // Otherwise the stored like id is used to unlike it.
                            if ((t.model as FeedResult).like_id == null) {
                                mViewModel.likeObject(t.model.id, ObjectType.post, FeedCellTypes.ACTIONS_CELL)
                            }else {
                                mViewModel.unLikeObject((t.model as FeedResult).like_id!!,t.model.id, FeedCellTypes.ACTIONS_CELL)
                            }
                        }
                        if (t.model is FeedShareResponse) {
                            if ((t.model as FeedShareResponse)._post.like_id == null) {
                                mViewModel.likeObject((t.model as FeedShareResponse)._post.id, ObjectType.post, FeedCellTypes.ACTIONS_CELL)
                            }else {
                                mViewModel.unLikeObject((t.model as FeedShareResponse)._post.like_id!!,(t.model as FeedShareResponse)._post.id, FeedCellTypes.ACTIONS_CELL)
                            }
                        }
                    }
                    R.id.textViewLikes -> {
                        if (t.model is FeedResult) {
                            var intent = Intent(requireContext(), LikesActivity::class.java)
                            intent.putExtra("postId",t.model.id!!)
                            startActivity(intent)
                        }
                        if (t.model is FeedShareResponse) {
                            var intent = Intent(requireContext(), LikesActivity::class.java)
                            intent.putExtra("postId", ( t.model as FeedShareResponse)._post.id)
                            startActivity(intent)
                        }
                    }
                    // Unlike the chat icon, the comment count only opens comments for a
                    // FeedResult, not for a FeedShareResponse.
                    R.id.textViewComments -> {
                        var model = t.model
                        if (model is FeedResult) {
                            val bundle = Bundle()
                            bundle.putString("post", model.string())
                            val intent = Intent(requireContext(), FeedCommentsActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    R.id.follow_unfollow -> {
                        if (t.model is Author) {
                            val author = t.model as Author
                            // The follower count is changed locally right after the request call,
                            // without waiting for its outcome. For example, 10 followers while
                            // following becomes 9 on tap.
                            if (author.is_following){
                                this@UserPostsFragment.mViewModel.unFollowUser(t.model!!.id,
                                    FeedCellTypes.PRO_FOLLOW_CHAT_CELL, mViewModel)
                                author.followers_count = author.followers_count - 1
                            } else {
                                this@UserPostsFragment.mViewModel.followUser(t.model!!.id,
                                    FeedCellTypes.PRO_FOLLOW_CHAT_CELL, mViewModel)
                                author.followers_count = author.followers_count + 1
                            }
                        }
                    }
                }
            }
        }
        // The adapter reads mViewModel.items, so changes the view model makes to that list are
        // what the adapter works from.
        adapter = UserPostsAdapter(requireContext(), mViewModel.items, listener)
        val context = requireContext()
        val manager : RecyclerView.LayoutManager = LinearLayoutManager(context)
        // Container is Toro's video-capable RecyclerView. The default cache manager keeps playback
        // state keyed by adapter position.
        requireView().findViewById<Container>(R.id.recyclerView).cacheManager = CacheManager.DEFAULT
        requireView().findViewById<Container>(R.id.recyclerView).layoutManager = manager
        requireView().findViewById<Container>(R.id.recyclerView).adapter = adapter
        val container : Container = requireView().findViewById<Container>(R.id.recyclerView)
        // This is called only after the adapter and layout manager are attached to the container.
        addInfiniteScroll(container, mViewModel,true)
    }

    /**
     * Registered as a property initializer, so registration happens at construction, as the
     * Activity Result API requires. Only RESULT_OK with non-null data leads to a bookmark, using
     * the board id held in AddBoardActivity.SELECTED_BOARD_ID.
     */
    private val getAddBookmarkResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                var bookmarkID = AddBoardActivity.getBookmarkID(data)
                mViewModel.bookMarkPost(bookmarkID,
                    AddBoardActivity.SELECTED_BOARD_ID
                )
            }
        }
    }


    /**
     * Each subscriber runs on the main thread, so the view model's list updates happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePostDeleteEvent(event: PostDeleteEvent) {
        mViewModel.deleteItem(event.postid)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePostUpdateEvent(event: PostUpdateEvent) {
        mViewModel.updatePostActions(event.model)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleVideoActionEvent(event: VideoActionPerformedEvent) {
        mViewModel.updateVideoPostActions(event.post)
    }
    override fun onResume() {
        super.onResume()
        // The flag is cleared right after refetching, so returning to this screen again does not
        // reload until the profile is edited again.
        if (sharedPreferences.getIsEditProfile()) {
            mViewModel.fetchInitialData(false)
            sharedPreferences.putIsEditProfile(false)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancelling here stops a pending first fetch from running after the fragment is
        // destroyed.
        fetchTimer?.cancel()
        fetchTimer = null
        super.onDestroy()
    }

    /**
     * The Deletable callback goes to deletePost, which is separate from the deleteItem call used
     * for PostDeleteEvent.
     */
    override fun deleteItem(item_id: String) {
        mViewModel.deletePost(item_id)
    }
}
