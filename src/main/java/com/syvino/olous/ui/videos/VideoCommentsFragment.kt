/*
 * Shows a post's comments and replies in a list and lets the user post, reply to, like, unlike and
 * delete them. The post arrives as a JSON string in the fragment arguments. onViewCreated parses
 * it into a CommentViewModel, builds an adapter over the view model's items, routes each row click
 * by the clicked view's id to a view-model call, and starts the first fetch. The view model's
 * replyingToComment decides whether the send button creates a reply or a top-level comment. Back
 * presses and the close button both go through closeComments, which uses the keyboard flag kept by
 * a keyboard listener.
 */
package com.syvino.olous.ui.videos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.event.CloseCommentsFragment
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.model.TaggedUserList
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.feedcomment.CommentViewModel
import com.syvino.olous.ui.feedcomment.adapter.FeedCommentsAdapter
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.KeyboardUtils
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import javax.inject.Inject

class VideoCommentsFragment : BaseFragment(), Deletable {
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * The view model is built here, not injected, so its item list lives exactly as long as this
     * fragment instance.
     */
    private val mViewModel = CommentViewModel()
    /**
     * Passed as the tagged users with every new comment or reply; nothing in this fragment adds
     * entries to it.
     */
    var mSelectedList: MutableList<TaggedUserList> = arrayListOf()
    /**
     * Written only by the keyboard toggle listener and by closeComments, and read by closeComments
     * to choose between hiding the keyboard and closing.
     */
    private var iskeyboardVisible = false
    companion object {
        const val POST_MODEL = "POST_MODEL"

        /**
         * An empty string leaves arguments null, so onViewCreated then skips setting the post,
         * postId and author on the view model.
         */
        fun newInstance(post_model: String): VideoCommentsFragment {
            val fragment = VideoCommentsFragment()
            if (post_model.isNotEmpty()) {
                val args = Bundle()
                args.putString(POST_MODEL, post_model)
                fragment.arguments = args
            }
            return fragment
        }

        /**
         * Expects the JSON string stored by newInstance under POST_MODEL; it is called only when
         * arguments exist.
         */
        fun getPostModel(data: Bundle): FeedResult {
            return FeedResult(JSONObject(data.getString(POST_MODEL)))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag is already false while BaseFragment.onCreate
        // runs.
        canRegisterDevice = false
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE shrinks the window above the keyboard so the message field stays visible;
        // closeComments switches back to ADJUST_PAN.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so while
        // the fragment is active a back press runs closeComments instead of the default back
        // navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeComments()
                }
            }
        )

    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so sharedPreferences is set well before
        // onViewCreated reads the user from it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom navigation is hidden only when the host is HomeActivity; closeComments makes
        // it visible again under the same check.
        if (activity is HomeActivity) {
            (activity as HomeActivity).findViewById<BottomNavigationView>(R.id.navigationView).visibility = View.GONE
        }
        // Kept in a local so the swipe-to-refresh listener can scroll this same manager back to
        // the top.
        val layoutManager = LinearLayoutManager(activity)
        mViewModel.fragment = this
        mViewModel.showCommentsOnly = true
        arguments?.let {
            mViewModel.post = getPostModel(it)
            // post was assigned on the line above, so the non-null assertion holds here.
            mViewModel.postId = mViewModel.post!!.id
            mViewModel.author = sharedPreferences.getUser()
        }
        adapter = FeedCommentsAdapter(
            requireContext(),
            mViewModel.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                    // The clicked child view's id picks the action, and the row's model type picks
                    // which view-model call handles it.
                    when (view.id) {
                        R.id.deletePostComment -> {
                            val model = t.model
                            if (model is CommentResult) {
                                // Comments are deleted by id, and replies by passing the whole
                                // ReplyResult; each happens only when the deleteItem callback
                                // reports true.
                                deleteItem(requireContext()) { isTrue ->
                                    if (isTrue) {
                                        mViewModel.deleteComment(model.id)
                                    }
                                }
                            }
                            if (model is ReplyResult) {
                                deleteItem(requireContext()) { isTrue ->
                                    if (isTrue) {
                                        mViewModel.deleteReply(model)
                                    }
                                }
                            }
                        }
                        R.id.imageViewHeartComment -> {
                            val model = t.model
                            if (model is Likable) {
                                // A null like_id means the current user has not liked the item
                                // yet, so it is liked; otherwise the stored like id is used to
                                // unlike it. Both branches pass ObjectType.comment even when the
                                // model is a reply.
                                if (model.like_id == null) {
                                    mViewModel.likeObject(
                                            model.id,
                                            ObjectType.comment,
                                            FeedCellTypes.COMMENT_ACTION_CELL
                                    )
                                } else {
                                    mViewModel.unLikeObject(
                                            model.like_id!!,
                                            model.id,
                                            FeedCellTypes.COMMENT_ACTION_CELL
                                    )
                                }
                            }

                        }
                        R.id.imageViewReply -> {
                            val model = t.model
                            if (model is CommentResult) {
                                // Replying to a reply targets its parent commentId, so every new
                                // reply attaches to a top-level comment; the field is then focused
                                // and the keyboard is forced open.
                                mViewModel.replyingToComment = model.id
                                requireView().findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).requestFocus()
                                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                            }
                            if (model is ReplyResult) {
                                mViewModel.replyingToComment = model.commentId
                                requireView().findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).requestFocus()
                                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                            }
                        }
                        R.id.loadercell -> {
                            val model = t.model
                            // A loader row whose model is a comment loads that comment's replies;
                            // any other loader row asks for the next page of comments.
                            if (model is CommentResult) {
                                mViewModel.loadReplies(model.id)
                            } else {
                                mViewModel.fetchData()
                            }

                        }
                        R.id.textViewLikesComment -> {
                            val model = t.model
                            // Only comments open the likes list; the comment id is passed under
                            // the "commentId" extra.
                            if (model is CommentResult) {
                                val intent = Intent(
                                    requireContext(),
                                    LikesActivity::class.java
                                )
                                intent.putExtra("commentId", model.id)
                                startActivity(intent)
                            }
                        }
                    }
                }

            })

        requireView().findViewById<RecyclerView>(R.id.rel_comments)
            .setLayoutManager(LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.rel_comments).adapter = adapter
        addInfiniteScroll(
            requireView().findViewById<RecyclerView>(R.id.rel_comments),
            mViewModel
        )
        requireView().findViewById<RecyclerView>(R.id.rel_comments)
            .setLayoutManager(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.rel_comments).adapter = adapter
        addInfiniteScroll(
            requireView().findViewById<RecyclerView>(R.id.rel_comments),
            mViewModel
        )
        mViewModel.fetchInitialData(true)
        mViewModel.canStopRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Pull-to-refresh restarts paging at page 1, reloads, and scrolls the list back to its
            // first row.
            mViewModel.page = 1
            mViewModel.fetchInitialData(false)
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        KeyboardUtils.addKeyboardToggleListener(requireActivity()) {
            isKeyboardShowing -> iskeyboardVisible = isKeyboardShowing
        }

        requireView().findViewById<View>(R.id.close_comments).setOnClickListener {
            closeComments()
        }

        requireView().findViewById<AppCompatImageView>(R.id.imageSendMessage).setOnClickListener {
            // Blank or whitespace-only input only shows a warning. Accepted text is sent
            // untrimmed.
            if (requireView().findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).text.trim().isNotEmpty()) {
                // A non-null replyingToComment means the reply icon was tapped earlier, so the
                // text becomes a reply to that comment.
                if (mViewModel.replyingToComment != null) {
                    mViewModel.createReply(
                        requireView().findViewById<AutoCompleteTextView>(
                            R.id.editTextChatMessage
                        ).text.toString(), mSelectedList
                    )
                } else {
                    mViewModel.createComment(
                        requireView().findViewById<AutoCompleteTextView>(
                            R.id.editTextChatMessage
                        ).text.toString(), mSelectedList
                    )
                }
                // After sending, the field is cleared and the keyboard closed, so a following tap
                // on send with empty input only warns.
                requireView().findViewById<AutoCompleteTextView>(R.id.editTextChatMessage)
                    .setText("")
                SoftKeyboardUtils.closeSoftKeyboard(requireActivity())
            } else {
                (activity as BaseActivity).showWarningMessage("Please enter comment.")
            }

        }

    }

    // While the keyboard is open this only hides it; otherwise the comments are closed.
    private fun closeComments() {
        // Focus is cleared first in both branches, so the chat box no longer holds the cursor
        // whether the keyboard is hidden or the comments close.
        requireView().findViewById<View>(R.id.video_chatBox).clearFocus()
        if (iskeyboardVisible) {
            SoftKeyboardUtils.hideKeyboard(requireActivity())
            SoftKeyboardUtils.closeSoftKeyboard(requireActivity())
            iskeyboardVisible = false
        } else {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // On closing, any current request is cancelled, the loader and no-data rows are
            // removed, and the list is emptied and redrawn before the close event goes out.
            mViewModel.currentRequest?.cancel()
            mViewModel.removeLoader()
            if (activity is HomeActivity) {
                (activity as HomeActivity).findViewById<BottomNavigationView>(R.id.navigationView).visibility = View.VISIBLE
            }
            mViewModel.removenoDataIndicator()
            mViewModel.items.clear()
            adapter.notifyDataSetChanged()
            // The fragment does not remove itself; it posts CloseCommentsFragment on the default
            // EventBus for the host to act on.
            EventBus.getDefault().post(CloseCommentsFragment())
        }
    }
}
