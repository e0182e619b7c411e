/*
 * Hosts the home feed: a video-capable list (toro Container) fed by HomeVM's items through
 * HomeFeedAdapter, with paging, swipe-refresh, an action bar of capsules with badges, and a
 * floating menu that opens the post composer. A composed post goes from the getCreatePostResult
 * callback into a CreatePost model. Local media paths are uploaded to S3 through
 * AWS3FileUploadHelper, whose onProgressChanged, onCompleteAws and onError callbacks drive the
 * publish bar before HomeVM.createNewPost sends the post. The host activity must implement
 * OnReadyListener, and the fragment listens on EventBus from onCreate to onDestroy, passing feed
 * events on the main thread to HomeVM. Counters kept in preferences decide, on each resume,
 * whether the post-your-requirement sheet and the phone verification bar appear.
 */
package com.syvino.olous.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.MediaType
import com.syvino.olous.enums.Navigations
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.enums.PostType
import com.syvino.olous.event.FetchLatestHeadlinesEvent
import com.syvino.olous.event.FirstMessageTimelineEvent
import com.syvino.olous.event.NewPostAvailableEvent
import com.syvino.olous.event.PostDeleteEvent
import com.syvino.olous.event.PostRemovedFromBoard
import com.syvino.olous.event.PostUpdateEvent
import com.syvino.olous.event.RefreshTimelineEvent
import com.syvino.olous.event.ShowTimelineLoader
import com.syvino.olous.event.SuggestionUserEvent
import com.syvino.olous.event.VideoActionPerformedEvent
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.FollowActions
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.PostBottomSheet
import com.syvino.olous.interfaces.onCompleteInterface
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.Bookmark
import com.syvino.olous.model.CreatePost
import com.syvino.olous.model.DTContent
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.HomeFeedResponse
import com.syvino.olous.model.Vendor
import com.syvino.olous.modules.PermissionModule
import com.syvino.olous.objects.MediaContent
import com.syvino.olous.repository.AWS3FileUploadHelper
import com.syvino.olous.ui.Activities.NotificationsActivity
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.camera.CameraActivity
import com.syvino.olous.ui.createpost.CreatePostActivity
import com.syvino.olous.ui.custom.MessageBar
import com.syvino.olous.ui.document.KnowledgeListActivity
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.ui.home.adapter.HomeFeedAdapter
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.ui.jobs.JobListActivity
import com.syvino.olous.ui.messaging.WebMessaging
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.ui.news.NewsActivity
import com.syvino.olous.ui.news.NewsFragmentContainer
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity
import com.syvino.olous.ui.vendor.CompanyListActivity
import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity
import com.syvino.olous.ui.vendor.PostCustomerRequirementActivity
import com.syvino.olous.ui.video.VideoActivity
import com.syvino.olous.utlis.AppLogger.Logger
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.Utils.pref

import dagger.android.support.AndroidSupportInjection

import im.ene.toro.CacheManager
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.widget.Container

import java.util.ArrayList
import java.util.Base64

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the upload listener plus Deletable, FollowActions and PostBottomSheet so that the
 * shared bottom sheet and follow helpers can call back into this fragment, which passes each
 * action on to mViewModel.
 */
class HomeFragment : BaseFragment(), AWS3FileUploadHelper.OnCompleteListener, Deletable,
    FollowActions, PostBottomSheet {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injected in onAttach; onResume reads the current user and the first-timeline flag from it.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Assigned from sharedPreferences on every onResume; reading it before the first resume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: Author
    /**
     * Bound in onViewCreated; checkIsPhoneVerified uses it from onResume, which the lifecycle runs
     * after the view exists.
     */
    private lateinit var messageBar: MessageBar

    private var helper: ExoPlayerViewHelper? = null
    private var seeAllNewsfeed: TextView? = null
    /**
     * Guards fetchUserLeadCount and resetHeader, which onHiddenChanged can trigger before the view
     * exists; it is set true in onViewCreated and never set back to false.
     */
    private var hasViewBeenCreated = false; //represents whether the view is created or not
    /**
     * Set true once onViewCreated has asked for the first page, so the fallback fetch in onResume
     * only runs when no fetch has been started yet.
     */
    var isFetched = false
    /**
     * Turns true just before mListener.onReady() in onViewCreated, so the host can check whether
     * the view and its listeners are in place.
     */
    var isReady: Boolean = false
        private set

    /**
     * A plain field of this fragment holding the feed items, page number and post-creation flags;
     * it lives as long as the fragment instance, across view recreation.
     */
    val mViewModel = HomeVM()
    val data: MutableLiveData<HomeFeedResponse> = MutableLiveData<HomeFeedResponse>()
    private var page = 1
    val horizontalActionBar: View? = view?.findViewById<View>(R.id.actionbar)
    /**
     * The host activity, cast in onAttach and told through onReady() once the view is set up.
     */
    private var mListener: OnReadyListener? = null

    /**
     * Built by getCreatePostResult, given its uploaded media by onCompleteAws and sent again by
     * the retry button; each !! use expects a post to have been composed in this fragment instance
     * first.
     */
    private var createPostDataModel: CreatePost? = null
    /**
     * Number of non-empty local paths sent to S3; one video with a cover image gives 2.
     */
    private var totalAssetsToUpload: Int = 0

    private var isOpenFab = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        try {
            // A host that does not implement OnReadyListener fails here, with a message naming the
            // context, rather than later when onReady is due.
            mListener = context as OnReadyListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnReadyListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        // Paired with unregister in onDestroy, so the @Subscribe handlers stay live while the
        // fragment is hidden or its view is gone; handlers that call requireView() need the view
        // to exist when their event arrives.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)

        // Seeds the shared news interests from the stored user every time the fragment is created.
        Model.newsInterests = pref.user.userinterests
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Gives the view model a non-null fragment so fetchUserLeadCount's null check passes;
        // onResume replaces it with this instance.
        mViewModel.fragment = HomeFragment()
        mViewModel.context = requireContext()
        Utils.updateCurrentUser()
        return view
    }

    private var videoDuration: Long? = null

    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the lambda runs only for RESULT_OK with a non-null data
     * Intent.
     */
    private val getCreatePostResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                data?.let {
                    // Shows the publish strip at 0 before any upload starts.
                    resetPostUploadBar(0)
                    // Flagged before uploading begins; both create-post taps ask
                    // mViewModel.canCreatePost() before opening the composer again.
                    mViewModel.isCreatingPost = true
                    // When the composer picked a Vendor as posting author, the post is assigned to
                    // the vendor's company_user_id and marked as a company post; otherwise it goes
                    // to the current user's id.
                    var company = false
                    var user_assignee = pref.user.id
                    if (Model.postingAuthor is Vendor) {
                        val vendor = Model.postingAuthor as Vendor?
                        if (vendor != null) {
                            company = true
                            user_assignee = vendor.company_user_id
                        }
                    }

                    // Starts empty; onCompleteAws replaces it with the uploaded media once their
                    // S3 paths are known.
                    val medias: ArrayList<DTContent> = ArrayList()
                    val filesToUpload: MutableList<String?> = ArrayList()
                    // All media paths come first, then all cover images, and empty strings are
                    // dropped: a photo (path "a.jpg", cover "") plus a video (path "v.mp4", cover
                    // "c.jpg") gives references [a.jpg, v.mp4, c.jpg]; every entry must be
                    // non-null because of the !!.
                    filesToUpload.addAll(com.syvino.olous.objects.Model.medias.map { it.path })
                    filesToUpload.addAll(com.syvino.olous.objects.Model.medias.map { it.videoCoverImage })
                    val references = ArrayList<String>()
                    filesToUpload.forEach { if (it!!.length > 0) references.add(it) }

                    // Kept in a field because onCompleteAws attaches it later to the video's
                    // DTContent.
                    videoDuration = CreatePostActivity.getVideoDuration(data)
                    // The media type is TEXT when nothing is to be uploaded and URL otherwise.
                    createPostDataModel = CreatePost(
                        CreatePostActivity.getTitle(data),
                        CreatePostActivity.getContent(data),
                        CreatePostActivity.getUrl(data),
                        null,
                        medias,
                        CreatePostActivity.getTags(data),
                        ArrayList(),
                        ArrayList(),
                        PostType.POST.type,
                        if (references.isEmpty()) MediaType.TEXT.type else MediaType.URL.type,
                        videoDuration,
                        user_assignee,
                        company
                    )
                    // With files, post creation waits for onCompleteAws and the bar follows the
                    // upload callbacks; without files the bar jumps to 80 and the post is created
                    // at once.
                    if (references.size > 0) {
                        totalAssetsToUpload = references.size
                        // The listener is registered before the upload begins so no callback is
                        // missed.
                        AWS3FileUploadHelper.registerOnCompleteListener(this)
                        AWS3FileUploadHelper.uploadFileToS3(references)
                    } else {
                        // 80 marks "uploads done, only creation left"; the retry button checks for
                        // exactly this value.
                        requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = 80
                        mViewModel.createNewPost(createPostDataModel!!)
                    }
                }
            }
        }

    /**
     * Fills the bar and hides the strip 500 ms later; the delayed runnable calls requireView(), so
     * the view must still exist then.
     */
    fun postUploaded() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).setProgress(100)
        Handler(Looper.getMainLooper()).postDelayed({
            requireView().findViewById<LinearLayout>(R.id.feedPostPubLayout).setVisibility(View.GONE)
        }, 500)
    }

    /**
     * Unregisters first so later upload callbacks no longer reach this fragment, then swaps the
     * progress bar for the failure text with retry and cancel buttons; the bar keeps its progress
     * value for the retry check.
     */
    fun postFailedToUpload() {
        AWS3FileUploadHelper.registerOnCompleteListener(null)
        requireView().findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.postingMessage).setText("Failed to publish...")
        requireView().findViewById<ImageView>(R.id.retryPostUpload).setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView>(R.id.cancelPostUpload).setVisibility(View.VISIBLE)
    }

    /**
     * Puts the strip back into its publishing state at the given progress, which is 0 for a full
     * upload and 80 for a retry of post creation only.
     */
    fun resetPostUploadBar(progress: Int) {
        requireView().findViewById<LinearLayout>(R.id.feedPostPubLayout).setVisibility(View.VISIBLE)
        requireView().findViewById<ProgressBar>(R.id.progress_bar).setProgress(progress)
        requireView().findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.postingMessage).setText("Publishing your post...")

        requireView().findViewById<ImageView>(R.id.retryPostUpload).setVisibility(View.GONE)
        requireView().findViewById<ImageView>(R.id.cancelPostUpload).setVisibility(View.GONE)
    }


    /**
     * Runs on both hide and show, so every switch back to this tab repaints the header and asks
     * for the lead count again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        resetHeader()
        fetchUserLeadCount()
    }

    private fun fetchUserLeadCount() {
        // Skips the request until the view model has a fragment and this fragment's view has been
        // created.
        if (mViewModel.fragment == null || !hasViewBeenCreated) {
            return
        }
        // The callback is asynchronous and may run after the view is destroyed, hence the `view ?:
        // return` below.
        mViewModel.apiService.getUserLeadCount().enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    val root = view ?: return
                    // A null body returns early; optInt gives 0 when the key is missing or not
                    // numeric, so {"total_leads_count":3} shows the leads capsule and {} hides it.
                    val responseModel = JSONObject(response.body()?.string() ?: return)
                    val total_leads = responseModel.optInt("total_leads_count")
                    if (root.findViewById<View?>(R.id.actionbar) != null) {
                        if (total_leads > 0) {
                            root.findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.leads_capsule)
                                .setVisibility(View.VISIBLE)
                        } else {
                            root.findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.leads_capsule)
                                .setVisibility(View.GONE)
                        }
                    }
                }
            }

            // On failure the capsule is hidden; the empty catch swallows the IllegalStateException
            // requireView() throws when the view is already gone.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                try {
                    requireView().findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.leads_capsule)
                        .setVisibility(View.GONE)
                } catch (e: Exception) {

                }

            }
        })
    }

    /**
     * Shows the headlines badge when the action bar is present; showNews hides it again.
     */
    fun addNewsBadge() {
        if (requireView().findViewById<View?>(R.id.actionbar) != null) {
            requireView().findViewById<View>(R.id.actionbar).findViewById<ImageView>(R.id.badge_headlines)
                .setVisibility(View.VISIBLE)
        }
    }

    /**
     * Shows the jobs badge; tapping the jobs capsule hides it.
     */
    fun addJobsBadge() {
        if (requireView().findViewById<View?>(R.id.actionbar) != null) {
            requireView().findViewById<View>(R.id.actionbar).findViewById<ImageView>(R.id.badge_jobs)
                .setVisibility(View.VISIBLE)
        }
    }

    /**
     * Shows the leads badge; tapping the leads capsule hides it.
     */
    fun addLeadsBadge() {
        if (requireView().findViewById<View?>(R.id.actionbar) != null) {
            requireView().findViewById<View>(R.id.actionbar).findViewById<ImageView>(R.id.badge_leads)
                .setVisibility(View.VISIBLE)
        }
    }

    /**
     * Two modes. Once a requirement has been posted, the sheet shows only on the day whose string
     * equals the stored next date, and that date is then moved to TimeUtil.getNext15Days(). Before
     * that, -1 is treated as unset: the sheet shows and the count becomes 1, later resumes raise
     * it to 10, and at 10 it shows and drops to 0. So the first repeat comes on the 10th resume
     * after the first sheet, and every later one on the 11th.
     */
    private fun showPostYourRequPopUp() {
        val count: Int = pref.getPostYourRequirementCount()
        if (pref.getIsRequirementPosted()) {
            val currentDate: String = TimeUtil.getCurrentDateDDMMYYYY()
            val storedNextDate = pref.getNextPYRPopUpDate()
            if (currentDate.equals(storedNextDate, ignoreCase = true)) {
                showPostYourRequirementDialog()

                //save new date
                pref.saveNextPYRPopUpDate(TimeUtil.getNext15Days())
            }
        } else {
            if (count != -1) {
                if (count == 10) {
                    showPostYourRequirementDialog()
                    pref.savePostYourRequirementCount(0)
                } else {
                    pref.savePostYourRequirementCount(count + 1)
                }
            } else {
                showPostYourRequirementDialog()
                pref.savePostYourRequirementCount(1)
            }
        }
    }

    /**
     * Each time this sheet appears, the phone verification counter goes back to 0; onResume runs
     * this before checkIsPhoneVerified, so that same resume raises the counter to 1.
     */
    private fun showPostYourRequirementDialog() {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_post_your_requirement, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.custom_bottom_sheet)
        dialog.setContentView(view)
        dialog.setDismissWithAnimation(true)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val button = view.findViewById<Button>(R.id.btn_add_number)
        button.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    PostCustomerRequirementActivity::class.java
                )
            )
            dialog.dismiss()
        }
        dialog.show()

        //reset counter after every attempt
        pref.savePhoneVerifiedCounter(0)
    }


    /**
     * Binds views, builds the adapter and click routing, starts the first fetch, prepares S3
     * uploads, wires the publish strip, floating menu and action bar capsules, and finally tells
     * the host it is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasViewBeenCreated = true;

        messageBar = view.findViewById(R.id.message_bar)

        // Tapping the bar opens personal-details editing and hides the bar.
        messageBar.handleListeners(object : MessageBar.ClickInterface {
            override fun messageViewClicked() {
                startActivity(Intent(requireContext(), EditPersonalDetailsActivity::class.java))
                messageBar.visibility = View.GONE
            }
        })

        Logger.error("on onViewCreated", "on onViewCreated")
        requireView().findViewById<Container>(R.id.listRV).apply {
            setHasFixedSize(true)
        }
        // Prefetching 5 items ahead lets rows be laid out before they scroll into view.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.initialPrefetchItemCount = 5
        layoutManager.isItemPrefetchEnabled = true
        requireView().findViewById<Container>(R.id.listRV).setLayoutManager(layoutManager)
        // Hides the new-post button, restarts at page 1, asks the headlines to refresh over
        // EventBus and jumps to the top.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener {
                requireView().findViewById<Button>(R.id.btn_new_post)
                    .setVisibility(View.GONE)
                // this method is called when user swipe refresh
                mViewModel.page = 1
                mViewModel.fetchFromServer()
                EventBus.getDefault().post(FetchLatestHeadlinesEvent())
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        // The adapter gets mViewModel.getItems() and a listener that routes each tapped view id
        // inside a row to an action.
        setAdapter(
            HomeFeedAdapter(
                requireActivity(),
                mViewModel.getItems(),
                object : ItemClickListener<BaseItem> {
                    override fun onItemClicked(
                        view: View,
                        item: BaseItem,
                        position: Int
                    ) {
                        // Null for rows that carry no post; most branches check it, but the follow
                        // branch dereferences it with !!.
                        val post = Utils.getPostFromItem(item)
                        when (view.id) {
                            // Only one post may be published at a time; canCreatePost decides.
                            R.id.ll_create_post -> {
                                if (mViewModel.canCreatePost()) {
                                    createPost("text")
                                } else {
                                    (activity as BaseActivity).showWarningMessage("Only one post can be published at a time.")
                                }
                            }
                            // Comments and chat both open FeedCommentsActivity with the post
                            // serialized through string().
                            R.id.textViewComments -> {
                                //navigate to comments with comment key
                                if (post != null) {
                                    val bundle = Bundle()
                                    bundle.putString("post", post.string())
                                    val intent =
                                        Intent(getContext(), FeedCommentsActivity::class.java)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            }
                            R.id.btnSeeAllSuggestion -> {
                                val likeIntent = Intent(getContext(), LikesActivity::class.java)
                                likeIntent.putExtra("suggestions", true)
                                startActivity(likeIntent)
                            }
                            // Uses the FollowActions follow routine with the user cell type and
                            // the post's author.
                            R.id.textViewFollow -> followFeedUser(
                                post!!.author.id, post.id, FeedCellTypes.USER_CELL,
                                mViewModel!!
                            )
                            R.id.textViewLikes -> {
                                if (post != null) {
                                    val likeCommentIntent =
                                        Intent(getContext(), LikesActivity::class.java)
                                    likeCommentIntent.putExtra("postId", post.id)
                                    startActivity(likeCommentIntent)
                                }
                            }
                            R.id.imageViewChat -> {
                                if (post != null) {
                                    val bundle = Bundle()
                                    bundle.putString("post", post.string())
                                    val intent =
                                        Intent(getContext(), FeedCommentsActivity::class.java)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            }
                            // like_id toggles the action: null means not yet liked, so it likes;
                            // otherwise it unlikes with that id.
                            R.id.imageViewHeart -> {
                                if (post != null) {
                                    if (post.like_id == null) {
                                        mViewModel.likeObject(
                                            post.id,
                                            ObjectType.post,
                                            FeedCellTypes.ACTIONS_CELL
                                        )
                                    } else {
                                        mViewModel.unLikeObject(
                                            post.like_id!!,
                                            post.id,
                                            FeedCellTypes.ACTIONS_CELL
                                        )
                                    }
                                }
                            }
                            // Only FeedResult rows get the sheet; its onComplete callback shares
                            // the post's URL.
                            R.id.imageViewMore -> {
                                if (item.getModel() is FeedResult) {
                                    showPostBottomSheetDialog(
                                        getContext() as Activity,
                                        item.getModel() as FeedResult,
                                        position,
                                        object : onCompleteInterface {
                                            override fun onComplete() {
                                                mViewModel.shareUrl(item.getModel() as FeedResult)
                                            }
                                        })
                                }
                            }
                            // Without a bookmark_id, AddBoardActivity is opened through
                            // getAddBookmarkResult to choose a board; with one, the existing
                            // bookmark is deleted.
                            R.id.imageViewBookMark -> {
                                if (post != null) {
                                    if (post.bookmark_id == null) {
                                        val bookmark = Bookmark()
                                        bookmark.bookmarkedObject = item.getModel() as FeedResult
                                        bookmark.id = item.getModel().id
                                        val intent: Intent = AddBoardActivity.addClipIntent(
                                            requireContext(),
                                            bookmark.string()
                                        )
                                        getAddBookmarkResult.launch(intent)
                                    } else {
                                        mViewModel.deleteBookmark(
                                            item.getModel().id,
                                            post.bookmark_id!!
                                        )
                                    }
                                }
                            }
                            R.id.newsSeeAllBtn -> {
                                // Kept so onResume can enable the button again.
                                seeAllNewsfeed = view.findViewById(R.id.newsSeeAllBtn)
                                val newsIntent = Intent(getContext(), NewsActivity::class.java)
                                startActivity(newsIntent)
                            }
                        }
                    }
                }))
        // The cache manager lets the list's video players keep their playback state as rows are
        // recycled.
        requireView().findViewById<Container>(R.id.listRV).setCacheManager(CacheManager.DEFAULT)
        requireView().findViewById<Container>(R.id.listRV).setAdapter(getAdapter())
        addInfiniteScroll(requireView().findViewById<Container>(R.id.listRV), mViewModel, true)
        // The first page is requested here; isFetched then stops onResume from fetching again.
        mViewModel.fetchInitialData(true)

        isFetched = true

        mViewModel.canStopRefreshing = true

        // S3 credentials and transfer utility are set up with the context before any upload can
        // start.
        AWS3FileUploadHelper.s3credentialsProvider(requireContext())
        AWS3FileUploadHelper.setTransferUtility(requireContext())

        // Cancel clears the picked media and composer content, so no later retry reuses them.
        requireView().findViewById<ImageView>(R.id.cancelPostUpload).setOnClickListener {
            com.syvino.olous.objects.Model.clearMedia()
            MediaContent.content = ""
            requireView().findViewById<LinearLayout>(R.id.feedPostPubLayout)
                .setVisibility(View.GONE)
        }
        // Progress 80 means every file reached S3 and only post creation failed, so only creation
        // is repeated with the media onCompleteAws stored; otherwise, for example after a failure
        // at 40, all files in Model.medias are uploaded again from scratch. Inside the lambda
        // `this` is still the fragment.
        requireView().findViewById<ImageView>(R.id.retryPostUpload).setOnClickListener {
            val progressBar = requireView().findViewById<ProgressBar>(R.id.progress_bar)
            if (progressBar != null && progressBar.getProgress() == 80) {
                resetPostUploadBar(80)
                mViewModel.createNewPost(createPostDataModel!!)
            } else {
                resetPostUploadBar(0)
                val filesToUpload: MutableList<String?> = ArrayList()
                filesToUpload.addAll(com.syvino.olous.objects.Model.medias.map { it.path })
                filesToUpload.addAll(com.syvino.olous.objects.Model.medias.map { it.videoCoverImage })
                val references = ArrayList<String>()
                filesToUpload.forEach { if (it!!.length > 0) references.add(it) }
                if (references.size > 0) {
                    totalAssetsToUpload = references.size
                    AWS3FileUploadHelper.registerOnCompleteListener(this)
                    AWS3FileUploadHelper.uploadFileToS3(references)
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = 80
                    mViewModel.createNewPost(createPostDataModel!!)
                }
            }
        }

        // Same one-post-at-a-time guard as the create-post row in the feed.
        requireView().findViewById<LinearLayout>(R.id.ll_create_post).setOnClickListener {
            if (mViewModel.canCreatePost()) {
                createPost("text")
            } else {
                (activity as BaseActivity).showWarningMessage("Only one post can be published at a time.")
            }
        }

        // The icon's rotation holds the menu state: 45 means open, anything else means closed.
        requireView().findViewById<ImageView>(R.id.img_add_fab).setOnClickListener {
            if (it.rotation == 45f) closeFab() else openFab()
        }

        requireView().findViewById<FloatingActionButton>(R.id.fabAddCamera).setOnClickListener {
            createPost("camera")
        }

        // Video picking needs the permissions PermissionModule checks; without them a dialog
        // offers to request them, and the menu closes in either case.
        requireView().findViewById<FloatingActionButton>(R.id.fabAddVideo).setOnClickListener {
            val permissionModule = PermissionModule(requireContext())
            if (permissionModule.isPermissonGranted()) {
                createPost("video")
            } else {
                AlertDialog.Builder(requireContext()).run {
                    setTitle("Post videos from your phone on Olous")
                    setMessage("Post videos you took with your phone on Olous. Please grant the permissions.")
                    setPositiveButton("Yes") { dialog, id ->
                        permissionModule.checkPermissions()
                    }
                    setNegativeButton("Cancel") { dialog, id ->
                        dialog.dismiss()
                    }
                    show()
                }
            }
            closeFab()
        }

        requireView().findViewById<FloatingActionButton>(R.id.fabAddText).setOnClickListener {
            createPost("text")
            closeFab()
        }

        // Same reload as swipe-to-refresh, but without the headlines event.
        requireView().findViewById<Button>(R.id.btn_new_post).setOnClickListener {
            requireView().findViewById<Button>(R.id.btn_new_post)
                .setVisibility(View.GONE)
            // this method is called when user taps on new post button
            mViewModel.page = 1
            mViewModel.fetchFromServer()
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        // Jobs and leads clear their badge before opening their list.
        requireView().findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.jobs_capsule)
            .setOnClickListener {
                requireView().findViewById<View>(R.id.actionbar).findViewById<ImageView>(R.id.badge_jobs)
                    .setVisibility(View.GONE)
                startActivity(Intent(getContext(), JobListActivity::class.java))
            }

        requireView().findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.leads_capsule)
            .setOnClickListener {
                requireView().findViewById<View>(R.id.actionbar).findViewById<ImageView>(R.id.badge_leads)
                    .setVisibility(View.GONE)
                startActivity(Intent(getContext(), ListCustomerRequirementsActivity::class.java))
            }

        requireView().findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.headlines_capsule)
            .setOnClickListener {
                showNews()
            }

        requireView().findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.video_capsule)
            .setOnClickListener {
                startActivity(Intent(getContext(), CompanyListActivity::class.java))
            }

        requireView().findViewById<View>(R.id.actionbar).findViewById<ConstraintLayout>(R.id.clips_capsule)
            .setOnClickListener {
                startActivity(Intent(getContext(), KnowledgeListActivity::class.java))
            }

        // The base activity's loader is shown only while the feed has no items yet.
        if (activity is BaseActivity && mViewModel.getItems().size == 0) {
            (activity as BaseActivity).addLoader(false)
        }

        // HomeActivity's news flag is cleared before showNews runs, so the news screen opens only
        // once per request.
        if (activity is HomeActivity) {
            if ((activity as HomeActivity).isNewsFeedFlag()) {
                (activity as HomeActivity).setNewsFeedFlag(false)
                showNews()
            }
        }
        // onReady is sent last, after every listener above is attached.
        if (mListener != null) {
            isReady = true
            mListener!!.onReady()
        }
        resetHeader()
        fetchUserLeadCount()
    }

    /**
     * Opens notifications after repainting the header.
     */
    override fun right_button_tapped() {
        resetHeader()
        startActivity(Intent(activity, NotificationsActivity::class.java))
    }


    override fun messenger_button_tapped() {
        if (activity != null)
            startActivity(Intent(this.requireContext(), WebMessaging::class.java))

    }

    /**
     * Applies the large left branding to the navigation bar; the empty catch covers requireView()
     * throwing when the fragment has no view.
     */
    fun resetHeader() {
        try {
            if (this.hasViewBeenCreated && requireView().findViewById<View?>(R.id.navigationbar) != null) {
                set_leftBrandingStyleLarge(requireView().findViewById<View>(R.id.navigationbar))
            }
        } catch (e: Exception) {

        }

    }

    /**
     * On RESULT_OK, bookmarks the post with the id returned by AddBoardActivity and the board held
     * in AddBoardActivity.SELECTED_BOARD_ID.
     */
    private val getAddBookmarkResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                data?.let {
                    val bookmarkID = AddBoardActivity.getBookmarkID(data)
                    mViewModel.bookMarkPost(
                        bookmarkID,
                        AddBoardActivity.SELECTED_BOARD_ID
                    )
                }
            }
        }

    /**
     * Rotation 90 marks the menu closed, which the img_add_fab click handler reads.
     */
    private fun closeFab() {
        requireView().findViewById<ImageView>(R.id.img_add_fab).setRotation(90f)
        requireView().findViewById<FloatingActionButton>(R.id.fabAddText)
            .setVisibility(View.GONE)
        requireView().findViewById<FloatingActionButton>(R.id.fabAddCamera)
            .setVisibility(View.GONE)
        requireView().findViewById<FloatingActionButton>(R.id.fabAddVideo)
            .setVisibility(View.GONE)
    }

    /**
     * Rotation 45 marks the menu open.
     */
    private fun openFab() {
        requireView().findViewById<ImageView>(R.id.img_add_fab).setRotation(45f)
        requireView().findViewById<FloatingActionButton>(R.id.fabAddText)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<FloatingActionButton>(R.id.fabAddCamera)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<FloatingActionButton>(R.id.fabAddVideo)
            .setVisibility(View.VISIBLE)
    }

    /**
     * Order matters: the view model gets this fragment before any fetch, and the requirement sheet
     * runs before the phone check because it resets the phone counter.
     */
    override fun onResume() {

        super.onResume()
        seeAllNewsfeed?.isEnabled = true
        // The flag must be non-null (!!); while it is false, the first-timeline message event is
        // posted on every resume.
        if (!sharedPreferences.getFirstTimeScreenOpenFlag("first_timeline")!!) {
            EventBus.getDefault().post(FirstMessageTimelineEvent(true))
        }
        this.user = sharedPreferences.user
        // A user with no phone is fetched again from the server.
        if (pref.user.phone == null || pref.user.phone!!.isEmpty()) {
            mViewModel.getUser(this.user.id)
        }
        mViewModel.fragment = this
        // Set through appOpenThroughURL; while it is true, each resume asks the headlines to
        // refresh.
        if (mViewModel.isOpenByURL) {
            EventBus.getDefault().post(FetchLatestHeadlinesEvent())
        }
        if (isFetched == false) {

            mViewModel.fetchFromServer()
            isFetched = true
        }
        showPostYourRequPopUp()
        checkIsPhoneVerified()
    }

    /**
     * After the reset to 15, the next check makes 16, so 15 is not hit again; later messages come
     * only at 35, every 20 checks.
     */
    private fun checkIsPhoneVerified() {
        if (pref.user.phone == null || pref.user.phone!!.isEmpty()) {
            // show the verification message on the 2nd, 15th and 35th check, then repeat from 15
            pref.savePhoneVerifiedCounter(pref.getPhoneVerifiedCounter() + 1)
            if (pref.getPhoneVerifiedCounter() == 2) {
                messageBar.showPhoneVerificationMessage()
            } else if (pref.getPhoneVerifiedCounter() == 15) {
                messageBar.showPhoneVerificationMessage()
            } else if (pref.getPhoneVerifiedCounter() == 35) {
                messageBar.showPhoneVerificationMessage()
                pref.savePhoneVerifiedCounter(15)
            }
        }
    }

    /**
     * A bottom sheet whose button opens personal-details editing and then closes the sheet.
     */
    private fun showPhoneVerifyDialog() {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_phone_verify, null)
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.custom_bottom_sheet
        )
        dialog.setContentView(view)
        dialog.setDismissWithAnimation(true)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val button = view.findViewById<Button>(R.id.btn_add_number)
        button.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    EditPersonalDetailsActivity::class.java
                )
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Encodes the user id's UTF-8 bytes as Base64 without padding and logs it; "ab" gives "YWI".
     * decryptUUID then decodes it, since Java's decoder does not require padding.
     */
    private fun createUUID() {
        val uid = user.id
        Logger.error("UUID", "Original String: $uid")
        val encoded: String = try {
            Base64.getEncoder().withoutPadding().encodeToString(uid.toByteArray())
        } catch (e: Exception) {
            ""
        }
        Logger.error("UUID", "Encoded String : $encoded")
        decryptUUID(encoded)
    }

    private fun decryptUUID(encodedString: String) {
        //Decode the Byte Array
        try {
            val decoded = String(Base64.getDecoder().decode(encodedString))
            Logger.error("UUID", "Decoded String : $decoded")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null value counts as false, so both null and false give GONE.
     */
    private fun getVisibility(value: Boolean?): Int {
        return if (value!=null && value) View.VISIBLE else View.GONE
    }

    /**
     * Opens the create-post screen, whose result is handled by getCreatePostResult. The type
     * "camera" or "video" has it open the camera screen or the video picker first.
     */
    fun createPost(type: String) {
        getCreatePostResult.launch(CreatePostActivity.createPostIntent(requireContext()).putExtra(CreatePostActivity.POST_TYPE, type))
    }

    /**************************************AWS UPLOAD **************************************************/

    override fun onCompleteAws(fileList: ArrayList<String>) {
        var medias: ArrayList<DTContent> = ArrayList()
        // Unregistering first means later upload callbacks don't reach this fragment.
        AWS3FileUploadHelper.registerOnCompleteListener(null)
        if (fileList.size > 0) {
            for (finalPath in fileList) {
                val mediasFiltered =
                    com.syvino.olous.objects.Model.medias.filter { it.finalPath == finalPath }
                if (mediasFiltered.size > 0) {
                    val model = mediasFiltered[0]
                    // A width or height of 0 is replaced by 1080, so a 0x0 video becomes
                    // DTContent(VIDEO type, 1080, path, 450, 1080, cover, videoDuration).
                    val width: Int = if (model.width == 0) 1080 else model.width
                    val height: Int = if (model.height == 0) 1080 else model.height
                    val mediaType: Int = model.type.type
                    val coverImage = model.videoCoverImageFinalPath
                    val dt = DTContent(
                        mediaType,
                        height,
                        finalPath,
                        450,
                        width,
                        coverImage,
                        if (model.type == MediaType.VIDEO) videoDuration else null
                    )
                    medias.add(dt)
                }
            }
        }
        if (medias.size == 1) {
            if (medias[0].cover_image != null && medias[0].cover_image?.isNotEmpty() == true && medias[0].mediaType
                    .equals(MediaType.VIDEO.type)
            ) {
                medias[0].cover_image
            }
        }
        // The stored model gets the uploaded media before it is sent.
        createPostDataModel!!.medias = medias
        mViewModel.createNewPost(createPostDataModel!!)
    }

    /**
     * Upload progress from 0 to 100 is scaled onto 0 to 80, so 50 shows 40 and a finished upload
     * shows exactly the 80 the retry button checks; `view?` skips updates once the view is gone.
     */
    override fun onProgressChanged(progress: Int) {
        view?.findViewById<ProgressBar>(R.id.progress_bar)
            ?.setProgress(((progress) * 0.80).toInt())
    }

    /**
     * Shows a snackbar and then switches the strip to its failure state.
     */
    override fun onError(e: Exception) {
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.topLayout),
            getString(R.string.error_occurred), Snackbar.LENGTH_LONG).show()
        postFailedToUpload()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The listener is cleared only if it is still this fragment, so a listener registered by
        // someone else is kept.
        if (AWS3FileUploadHelper.onCompleteListener === this) {
            AWS3FileUploadHelper.registerOnCompleteListener(null)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    /******************************* EVENT HANDLING ***************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePostRemovedFromBoardEvent(event: PostRemovedFromBoard) {
        // Drops the bookmark from the matching post in the feed.
        mViewModel.unbookmarkitem(event.postid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSuggestedUserEvent(event: SuggestionUserEvent) {
        // Toggles on the current state: a followed suggestion is unfollowed and vice versa,
        // updating the horizontal list cell.
        if (event.model.is_following) {
            mViewModel.unFollowUser(event.model.id, FeedCellTypes.HORIZONTAL_LIST_CELL)
        } else {
            mViewModel.followUser(event.model.id, FeedCellTypes.HORIZONTAL_LIST_CELL)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePostUpdateEvent(event: PostUpdateEvent) {
        // The post itself and its video action state are both refreshed.
        mViewModel.updatePost(event.model)
        mViewModel.updateVideoPostActions(event.model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePostDeleteEvent(event: PostDeleteEvent) {
        mViewModel.deleteItem(event.postid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNewPostButtonEvent(event: NewPostAvailableEvent) {
        // Only reveals the button; the feed reloads when it is tapped.
        requireView().findViewById<Button>(R.id.btn_new_post)
            .setVisibility(View.VISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleVideoActionEvent(event: VideoActionPerformedEvent) {
        mViewModel.updateVideoPostActions(event.post)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowLoaderEvent(event: ShowTimelineLoader) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(event: RefreshTimelineEvent) {
        // Animates back to the first row.
        requireView().findViewById<Container>(R.id.listRV).smoothScrollToPosition(0)
    }

    /**
     * Unlike smoothScrollToPosition, which only brings the row into view, this aligns the target
     * row's start edge with the list's start by default; as a member extension it can only be
     * called inside this class.
     */
    fun RecyclerView.smoothSnapToPosition(
        position: Int,
        snapMode: Int = LinearSmoothScroller.SNAP_TO_START
    ) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Clears the headlines badge, then opens the news container.
     */
    fun showNews() {
        requireView().findViewById<View>(R.id.actionbar).findViewById<ImageView>(R.id.badge_headlines)
            .setVisibility(View.GONE)

        val intent = Intent(getContext(), NewsFragmentContainer::class.java)
        startActivity(intent)
    }

    /**
     * Deletable callback from the post sheet, passed on to the view model.
     */
    override fun deleteItem(item_id: String) {
        mViewModel.deletePost(item_id)
    }

    /**
     * Blocks the author and passes on the post id too.
     */
    override fun blockAuthor(item_id: String, author_id: String) {
        mViewModel.blockUser(item_id, author_id)
    }

    /**
     * Shows the timeline navigation sheet once, then clears the preference flag so it never shows
     * again.
     */
    fun showNav() {

        if (Utils.pref.getNavTimeLine()) {
            val navData = NavigationData()
            val navigation = navData.getCurrentNavigation(
                Navigations.TIMELINE.type,
                requireContext()
            )
            val shownav: ShowNavigation =
                ShowNavigation(requireContext())
            shownav.showNavigationSheet(navigation)
            Utils.pref.putNavTimeLine(false)
        }

    }

    companion object {
        /**
         * In the companion object, so a single list is shared by every HomeFragment instance and
         * outlives each of them.
         */
        var followedUserIds = ArrayList<String>()
    }

    fun appOpenThroughURL() {
        // Read by onResume, which then asks the headlines to refresh.
        mViewModel.isOpenByURL = true
    }
}
