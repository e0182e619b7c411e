/*
 * Plays one video from the "mediaUri" extra on a SurfaceView through a MediaPlayer, with the
 * post's author, like, bookmark and share controls over it and a slide-up comments panel driven by
 * CommentViewModel. The flow runs in order: onCreate parses the extras into mViewModel, starts the
 * comment fetch and sets the player's data source. surfaceCreated then attaches the display and
 * prepares asynchronously. onPrepared sizes the surface, links MyMediaController to this
 * activity's control methods, starts playback and renders author and post details. Touch, keyboard
 * and panel state are shared through mIsCommentsOpened, areHeaderAndControlsVisible,
 * iskeyboardVisible and shouldAutoStartVideonResume, and every player call goes through the
 * nullable player, which destroyPlayer releases.
 */
package com.syvino.olous.ui.feedcomment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.event.UpdateCommentCount
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.interfaces.PostBottomSheet
import com.syvino.olous.interfaces.onCompleteInterface
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.Bookmark
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.model.TaggedUserList
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.feedcomment.adapter.FeedCommentsAdapter
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.KeyboardUtils
import com.syvino.olous.utlis.MyMediaController
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.displayMetrics
import org.json.JSONObject

/**
 * Log tag, read only by the fling handler in MyGestureListener.
 */
private const val DEBUG_TAG = "Gestures"

/**
 * The activity is its own surface callback, prepare listener and media-controller backend, so
 * MyMediaController's play, pause and seek buttons end up in the overrides below, which forward to
 * player.
 */
class FullScreenVideoActivity2 : BaseActivity(), SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener,
    MyMediaController.MediaPlayerControl, PostBottomSheet {

    /**
     * Filled by AndroidInjection.inject(this) in onCreate, before setContentView.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Receives the touches that onTouchEvent passes to mDetector; inner, so it can read and change
     * the activity's visibility state directly.
     */
    private inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Flings are only logged; returning true marks them handled and nothing on screen changes.
         */
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            Log.d(DEBUG_TAG, "onFling: $e1 $e2")
            return true
        }

        /**
         * A confirmed single tap (one not followed by a second tap) toggles the action bar, the
         * controller and the author header together. While the comments panel is open the tap is
         * swallowed, so it cannot bring back controls the panel has hidden.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (mIsCommentsOpened)
                return true
            if (areHeaderAndControlsVisible) {
                // INVISIBLE rather than GONE keeps the overlay's layout space, so the video does
                // not shift when the controls hide.
                areHeaderAndControlsVisible = false
                findViewById<View>(R.id.video_actions).visibility = View.INVISIBLE
                controller?.visibility = View.INVISIBLE
                findViewById<RelativeLayout>(R.id.user_container).visibility = View.INVISIBLE
            } else {
                findViewById<View>(R.id.video_actions).visibility = View.VISIBLE
                controller?.visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.user_container).visibility = View.VISIBLE
                areHeaderAndControlsVisible = true
            }
            return true
        }
    }

    /**
     * Created in onCreate and set to null by destroyPlayer; every use goes through ?., so control
     * calls after release do nothing and the getters return 0 or false.
     */
    var player: MediaPlayer? = null
    /**
     * Built in onCreate but linked to this activity and anchored only in onPrepared; the panel and
     * tap handlers change its visibility directly.
     */
    var controller: MyMediaController? = null
    private var mOriginalWidth: Int? = 0
    private var mOriginalHeight: Int? = 0

    /**
     * Set to true just before the profile or likes screen is opened, so surfaceChanged restarts
     * playback when the surface comes back. Nothing here sets it back to false.
     */
    private var shouldAutoStartVideonResume = false
    /**
     * Kept by the keyboard toggle listener in renderPostDetails and read by closeComments, which
     * uses it to hide only the keyboard on a first close.
     */
    private var iskeyboardVisible: Boolean = false

    /**
     * Every touch the views do not consume goes to the gesture detector first; its return value is
     * ignored and normal handling still runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * Assigned first thing in onCreate, so it exists before any touch can arrive.
     */
    private lateinit var mDetector: GestureDetectorCompat

    /**
     * Empty unless the extras supply it; an empty value brings up the error dialog in onCreate.
     */
    private var mediaUri = ""

    /**
     * The view model must get the post, author and postId from retrieveData before
     * getVideoComments runs and before onPrepared reads them. The invalid-video dialog does not
     * stop onCreate: the player and listeners are still set up, and a failing data source is only
     * printed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDetector = GestureDetectorCompat(this, MyGestureListener())

        AndroidInjection.inject(this)
        setContentView(R.layout.activity_full_screen_video2)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // prevent screen sleeping while playing video

        // The loader animation keeps running until onPrepared hides it, so it covers the whole
        // asynchronous prepare.
        findViewById<LottieAnimationView>(R.id.lav_loader).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.lav_loader).playAnimation()

        mViewModel.activity = this

        // With no extras, retrieveData is skipped: mediaUri stays empty, and post and author stay
        // null.
        intent.extras?.let {
            retrieveData(it)
        }

        AppLogger.Logger.error("FullScreenVideoActivity2", "Id : ${intent.getStringExtra("postId")}")

        mViewModel.showCommentsOnly = true
        mViewModel.getVideoComments()

        // Not cancelable, so the only way out is OK, which finishes the activity.
        if (mediaUri.isEmpty()) {
            AlertDialog.Builder(this)
                .setTitle("Invalid video")
                .setMessage("Unable play selected video. Please try later.")
                .setPositiveButton("OK") { _, _ ->
                    finish()
                }
                .setCancelable(false)
                .show()
        }

        // Registering the callback defers preparation until the surface exists, because
        // surfaceCreated is where prepareAsync runs.
        val videoSurface = findViewById<SurfaceView>(R.id.videoSurface)
        val videoHolder = videoSurface.holder
        videoHolder.addCallback(this)

        // Any of the four exceptions from setting the data source is only printed. The player then
        // stays without a source, and the later prepareAsync throws IllegalStateException, which
        // surfaceCreated catches.
        player = MediaPlayer()
        controller = MyMediaController(this)
        try {
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player?.setDataSource(this, Uri.parse(mediaUri))
            player?.setOnPreparedListener(this)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Must be assigned before unMuteAudio, because the mute methods go through am?. and would
        // silently do nothing while it is null.
        am = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Unmutes the device's music stream as a whole, not only this player, in case it was muted
        // earlier through muteAudio.
        unMuteAudio()

        initializeListeners()

        loadCommentsData()
    }

    /**
     * Tagged users sent along with each new comment or reply from the send button.
     */
    var mSelectedList: List<TaggedUserList> = mutableListOf()

    /**
     * The "post" extra is a JSON string parsed into FeedResult; postId and author are copied from
     * it. mediaUri is read separately and defaults to empty when missing.
     */
    private fun retrieveData(parameters: Bundle) {
        if (parameters.containsKey("post")) {

            mViewModel!!.post =
                FeedResult(JSONObject(parameters.getString("post")))

            mViewModel!!.postId = mViewModel!!.post!!.id
            mViewModel!!.author = mViewModel!!.post!!.author
        }
        mediaUri = parameters.getString("mediaUri") ?: ""
    }

    /**
     * The adapter shows mViewModel.items, and one listener handles all row clicks by the id of the
     * view that was tapped.
     */
    private fun loadCommentsData() {
        adapterActivity = FeedCommentsAdapter(this, mViewModel.items, object :
            ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {

                when (view.id) {
                    // Deletion runs only when deleteItem's callback reports true. A comment is
                    // deleted by its id, while a reply is passed whole to deleteReply.
                    R.id.deletePostComment -> {
                        val model: Any? = t.model
                        if (model is CommentResult) {
                            deleteItem(this@FullScreenVideoActivity2) { result ->
                                if (result) {
                                    mViewModel.deleteComment(model.id)
                                }
                            }
                        }
                        if (model is ReplyResult) {
                            deleteItem(this@FullScreenVideoActivity2) { result ->
                                if (result) {
                                    mViewModel.deleteReply(model)
                                }
                            }
                        }
                    }

                    // For a reply, replyingToComment takes its parent commentId, so answering a
                    // reply attaches to the top-level comment. The send button later reads this
                    // field to choose createReply over createComment.
                    R.id.imageViewReply -> {
                        val model: Any? = t.model
                        if (model is CommentResult) {

                            mViewModel!!.replyingToComment = model.id
                            findViewById<AutoCompleteTextView>(R.id.editTextChatMessage)!!.requestFocus()
                            val inputMethodManager =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // Focuses the input and forces the soft keyboard open, which also
                            // fires the keyboard listener that pauses playback.
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                        }
                        if (model is ReplyResult) {

                            mViewModel!!.replyingToComment = model!!.commentId
                            findViewById<AutoCompleteTextView>(R.id.editTextChatMessage)!!.requestFocus()
                            val inputMethodManager =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                        }
                    }

                    R.id.imageViewHeartComment -> {
                        val model: Any? = t.model
                        if (model is Likable) {
                            // A null like_id means the viewer has not liked the comment, so it is
                            // liked; otherwise the stored like_id is used to remove the like.
                            if (model.like_id == null) {
                                mViewModel.likeObject(
                                    (model as BaseFeedResult).id,
                                    ObjectType.comment,
                                    FeedCellTypes.COMMENT_ACTION_CELL
                                )
                            } else {
                                mViewModel.unLikeObject(
                                    model.like_id!!,
                                    (model as BaseFeedResult).id,
                                    FeedCellTypes.COMMENT_ACTION_CELL
                                )
                            }
                        }
                    }

                    R.id.textViewLikesComment -> {
                        val model = t.model
                        // Only top-level comments open a likes list; a tap on a reply's likes
                        // count does nothing.
                        if (model is CommentResult) {
                            val commentID = model.id
                            val intent =
                                Intent(this@FullScreenVideoActivity2, LikesActivity::class.java)
                            intent.putExtra("commentId", commentID)
                            startActivity(intent)
                        }
                    }

                    else -> {}
                }
            }
        })

        val commentsList: RecyclerView = findViewById(R.id.rel_comments)
        val linearLayoutManager =
            LinearLayoutManager(this)
        commentsList.layoutManager = linearLayoutManager
        commentsList.adapter = adapterActivity
        // Hooks paging on the comments list to mViewModel.
        addInfiniteScroll(findViewById<View>(R.id.rel_comments) as RecyclerView, mViewModel)
    }

    private fun initializeListeners() {

        // A tap opens the author's profile unless the author is an admin. It needs
        // mViewModel.author, which is set only when the "post" extra was present.
        findViewById<RelativeLayout>(R.id.user_container).setOnClickListener {
            val bundle = Bundle()

            if (!mViewModel!!.author!!.isAdmin) {
                bundle.putString(
                    "author_id",
                    mViewModel!!.author!!.id
                )

                shouldAutoStartVideonResume = true
                startActivity(
                    Intent(
                        this,
                        UserProfileActivity::class.java
                    ).putExtras(bundle)
                )
            } else {
                return@setOnClickListener
            }
        }

        findViewById<ImageView>(R.id.close_comments).setOnClickListener {
            closeComments()
        }

        // Opening the panel shrinks the video to a quarter of the usable height, hides the overlay
        // and sizes the list to the space left; the guard makes repeated taps do nothing.
        findViewById<ImageView>(R.id.imageViewChat)?.setOnClickListener {
            if (!mIsCommentsOpened) {

                mIsCommentsOpened = true

                val initialHeight =
                    displayMetrics.heightPixels - 88

                // The returned height of the shrunk video drives the list size below. With a
                // bufferSpace of 0, nothing is taken off the parent size.
                val currentHeight =
                    setVideoSize(
                        displayMetrics.widthPixels,
                        initialHeight / 4,
                        0.0f
                    )

                findViewById<FrameLayout>(R.id.comments_container).visibility = View.VISIBLE
                findViewById<View>(R.id.video_chatBox).visibility = View.VISIBLE
                findViewById<View>(R.id.video_actions).visibility = View.GONE
                controller?.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.user_container).visibility = View.INVISIBLE

                // Example: on a 1080x1920 screen, initialHeight is 1832 and the parent passed is
                // 1080x458. A 1920x1080 video then scales by 458/1080 to about 814x458, so the
                // list gets 1832 - (458 + 183.2), or about 1190 px after toInt.
                val height = (initialHeight - (currentHeight + (currentHeight/2.5)))
                findViewById<RecyclerView>(R.id.rel_comments).layoutParams.height = (height.toInt())
            }
        }


        findViewById<AppCompatImageView>(R.id.imageSendMessage).setOnClickListener {

            // Text that is only whitespace gets a warning instead. Otherwise the untrimmed text is
            // sent as a reply when replyingToComment is set, or as a new comment if not.
            if (findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).text.trim().isNotEmpty()) {
                if (mViewModel.replyingToComment != null) {
                    mViewModel!!.createReply(
                        findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).text.toString(),
                        mSelectedList
                    )
                } else {

                    mViewModel!!.createComment(
                        findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).text.toString(),
                        mSelectedList
                    )
                }

                // Clearing the field and closing the keyboard lets the keyboard listener resume
                // playback.
                findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).setText("")
                SoftKeyboardUtils.closeSoftKeyboard(this)
            } else {
                showWarningMessage("Please enter comment.")
            }
        }
    }

    /**
     * Sizes the surface for the full screen with 132 px taken from the longer side; a sizing error
     * is logged so playback still starts. It requires mViewModel.author and mViewModel.post to be
     * set, because both render calls force-unwrap them.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        try {
            setVideoSize(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                132.0f
            )
        }
        catch (error: Exception){
            AppLogger.Logger.error("FullScreenVideo2", error.message.toString())
        }

        // Linking the controller to this activity routes its buttons through the
        // MediaPlayerControl overrides below; the anchor sets where it is laid out.
        controller?.setMediaPlayer(this)
        controller?.setAnchorView(findViewById<RelativeLayout>(R.id.video_parent_layout))

        player?.start()
        controller?.show()
        findViewById<View>(R.id.video_actions).visibility = View.VISIBLE

        renderAuthorDetails(mViewModel.author!!, this)
        renderPostDetails()

        findViewById<LottieAnimationView>(R.id.lav_loader).visibility = View.GONE
    }

    /**
     * Releases the player and unregisters from EventBus once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyPlayer()
    }

    /**
     * The MediaPlayerControl methods below forward to player and fall back to 0 or false after it
     * has been released.
     */
    override fun start() {
        player?.start()
    }

    override fun pause() {
        AppLogger.Logger.error("video", "pause called")
        player?.pause()
    }

    /**
     * Pausing here also refreshes the controller's play/pause button. Playback resumes only
     * through surfaceChanged, when shouldAutoStartVideonResume is set, or when the keyboard hides.
     */
    override fun onPause() {
        super.onPause()
        pause()
        controller?.updatePausePlay()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun getDuration(): Int {
        return player?.duration ?: 0
    }

    override fun getCurrentPosition(): Int {
        return player?.currentPosition ?: 0
    }

    override fun seekTo(pos: Int) {
        player?.seekTo(pos)
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Always reports 0, so the controller never shows buffered progress.
     */
    override fun getBufferPercentage(): Int {
        return 0
    }

    /**
     * Pause and seeking in both directions are always allowed.
     */
    override fun canPause(): Boolean {
        return true
    }

    override fun canSeekBackward(): Boolean {
        return true
    }

    override fun canSeekForward(): Boolean {
        return true
    }

    /**
     * Only an explicit landscape request counts as full screen, so from the default unspecified
     * orientation the first toggle requests landscape.
     */
    override fun isFullScreen(): Boolean {
        return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself;
     * here it just shows a toast naming the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            Toast.makeText(applicationContext, "Portrait ", Toast.LENGTH_SHORT)
                .show()
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            Toast.makeText(applicationContext, "Landscape ", Toast.LENGTH_SHORT)
                .show()
    }


    /**
     * Switches the requested orientation between portrait and landscape, using isFullScreen to
     * decide which way.
     */
    override fun toggleFullScreen() {
        if (isFullScreen()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        Toast.makeText(applicationContext, "Toggle Full", Toast.LENGTH_SHORT)
            .show()
    }

    private var am: AudioManager? = null

    /**
     * API 23 and above mutes the music stream with ADJUST_MUTE; older versions use setStreamMute.
     * In both cases the device-wide stream is muted.
     */
    override fun muteAudio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_MUTE,
                0
            )
        } else {
            am?.setStreamMute(AudioManager.STREAM_MUSIC, true)
        }
    }

    override fun unMuteAudio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_UNMUTE,
                0
            )
        } else {
            am?.setStreamMute(AudioManager.STREAM_MUSIC, false)
        }
    }

    /**
     * While comments are open, back closes them (or first just hides the keyboard) instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (mIsCommentsOpened){
            closeComments()
        }
        else
            super.onBackPressed()
    }

    /**
     * Runs on the main thread for each UpdateCommentCount event and shows its count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleVideoCommentCount(event: UpdateCommentCount){
        findViewById<TextView>(R.id.textViewComments).text = String.format("%s", event.count)
    }

    /**
     * Closing has two stages. If the keyboard is up, a call only hides it and clears the flag. The
     * next call hides the panel, restores the overlay and resizes the video back to full screen
     * with the 132 px space.
     */
    private fun closeComments(){

        findViewById<View>(R.id.video_chatBox).clearFocus()
        if(iskeyboardVisible){
            SoftKeyboardUtils.hideKeyboard(this)
            SoftKeyboardUtils.closeSoftKeyboard(this)
            iskeyboardVisible = false
        }
        else {

            findViewById<FrameLayout>(R.id.comments_container).visibility = View.GONE
            findViewById<View>(R.id.video_chatBox).visibility = View.GONE
            findViewById<View>(R.id.video_actions).visibility = View.VISIBLE
            controller?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.user_container).visibility = View.VISIBLE

            mIsCommentsOpened = false

            setVideoSize(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                132.0f
            )
        }
    }

    /**
     * True while the comments panel is shown; single taps read it to ignore themselves, and back
     * presses read it to close the panel.
     */
    private var mIsCommentsOpened = false

    // Sub routines

    fun renderPostDetails() {

        // bookmark
        if (mViewModel.post!!.isBookmarked) {
            // The initial icons follow the post's server state; the click handlers below then
            // change them along with the local flags.
            findViewById<ImageView>(R.id.imageViewBookMark)
                ?.setImageResource(R.drawable.ic_video_bookmark_fill)
        } else {
            findViewById<ImageView>(R.id.imageViewBookMark)
                ?.setImageResource(R.drawable.ic_bookmark_white)
        }


        // likes
        if (mViewModel.post!!.likedByUser) {
            findViewById<ImageView>(R.id.imageViewHeart).setImageResource(R.drawable.ic_like_filled)
        } else {
            findViewById<ImageView>(R.id.imageViewHeart).setImageResource(R.drawable.ic_like_white)
        }

        findViewById<TextView>(R.id.textViewLikes).text = String.format("%s", mViewModel.post!!.numberOfLikes)
        findViewById<TextView>(R.id.textViewComments).text = String.format("%s", mViewModel.post!!.numberOfComments)

        val showMorePostOption = Utils.pref.user.id == mViewModel.post!!.author?.id

        // bookmark post
        findViewById<ImageView>(R.id.imageViewBookMark)?.setOnClickListener {

            // Removing a bookmark updates the icon and flag at once, then asks the view model to
            // delete it with the post id and bookmark_id (empty when null). Adding sets the flag
            // and opens AddBoardActivity; getAddBookmarkResult then either saves the bookmark or
            // undoes the flag.
            if (mViewModel?.post!!.isBookmarked) {
                mViewModel!!.post!!.isBookmarked = false

                findViewById<ImageView>(R.id.imageViewBookMark).setImageDrawable(
                    getDrawable(
                        R.drawable.ic_clips_1_white
                    )
                )

                mViewModel?.deleteBookmarkVideo(mViewModel.post!!.id.orEmpty(), mViewModel.post!!.bookmark_id.orEmpty())
            } else {
                mViewModel!!.post!!.isBookmarked = true

                findViewById<ImageView>(R.id.imageViewBookMark).setImageDrawable(
                    getDrawable(
                        R.drawable.ic_clips
                    )
                )

                // The bookmark carries the whole post and its id, serialised with string() into
                // the board-picker intent.
                val bookmark = Bookmark()
                bookmark.bookmarkedObject = mViewModel.post!!
                bookmark.id = mViewModel.post!!.id
                val intent: Intent = AddBoardActivity.addClipIntent(
                    this@FullScreenVideoActivity2, bookmark.string()
                )
                getAddBookmarkResult.launch(intent)
            }
        }


        // like Post
        findViewById<ImageView>(R.id.imageViewHeart)?.setOnClickListener {

            // Likes update on screen right after the request is sent, without waiting for the
            // result. Example: a post at 5 likes that the viewer already liked calls
            // onUnLikeVideoPost, shows 4 and switches to the empty heart.
            if (mViewModel!!.post!!.likedByUser) {

                mViewModel.onUnLikeVideoPost(
                    mViewModel.post!!.like_id.orEmpty(), mViewModel.post!!.id, FeedCellTypes.ACTIONS_CELL
                )
                mViewModel.post!!.numberOfLikes--
                mViewModel.post!!.likedByUser = false
                findViewById<TextView>(R.id.textViewLikes).text =
                    mViewModel.post!!.numberOfLikes.toString()
                findViewById<ImageView>(R.id.imageViewHeart).setImageDrawable(getDrawable(R.drawable.ic_like_1_white))
            } else {

                mViewModel.likeVideoPost(
                    mViewModel.post!!.id,
                    ObjectType.post,
                    FeedCellTypes.ACTIONS_CELL
                )
                mViewModel.post!!.numberOfLikes++
                mViewModel.post!!.likedByUser = true

                findViewById<TextView>(R.id.textViewLikes).text =
                    mViewModel.post!!.numberOfLikes.toString()
                findViewById<ImageView>(R.id.imageViewHeart).setImageDrawable(
                    getDrawable(
                        R.drawable.ic_like_filled
                    )
                )
            }
        }

        // Opens the post options sheet; its completion callback shares the post's URL.
        findViewById<ImageView>(R.id.imageViewMore)?.setOnClickListener {
            if (mViewModel.post != null) {
                showPostBottomSheetDialog(
                    this,
                    mViewModel.post!!,
                    0,
                    object : onCompleteInterface {
                        override fun onComplete() {
                            mViewModel.shareUrl(mViewModel.post!!)
                        }
                    })
            }
        }

        // Opens the post's likes list and sets the flag so playback resumes on return.
        findViewById<TextView>(R.id.textViewLikes)?.setOnClickListener {

            shouldAutoStartVideonResume = true
            startActivity(Intent(this, LikesActivity::class.java).also {
                it.putExtra("postId", mViewModel.post!!.id)
            })
        }

        // Registered each time post details render: the keyboard showing pauses the video, and
        // hiding it resumes playback and shows the controller. The same events keep
        // iskeyboardVisible current for closeComments.
        KeyboardUtils.addKeyboardToggleListener(this) { isVisible ->
            if (isVisible) {
                pause()
                iskeyboardVisible = true

                controller?.updatePausePlay()
            } else {
                start()
                iskeyboardVisible = false
                controller?.show()
            }

        }
    }

    /**
     * Nulling player after release turns the ?. calls that follow into no-ops.
     */
    private fun destroyPlayer() {
        player?.release()
        player = null
        EventBus.getDefault().unregister(this)
    }

    // Actions

    private fun setVideoSize(parentWidth: Int, parentHeight: Int, bufferSpace: Float): Float {

        // Get the dimensions of the video
        val videoWidth = player!!.videoWidth.toFloat()
        // The video's own size; both values must be non-zero for the scale ratios below to be
        // finite.
        val videoHeight = player!!.videoHeight.toFloat()

        // The buffer space is taken from the longer side of the parent
        val surfaceWidth = if (parentHeight > parentWidth) parentWidth.toFloat() else parentWidth.toFloat() - bufferSpace
        // The buffer comes off the longer side of the parent: its height in portrait, its width
        // otherwise.
        val surfaceHeight = if (parentHeight > parentWidth) parentHeight.toFloat() - bufferSpace else parentHeight.toFloat()

        // Get the scale ratio that fits the video into the surface
        val scaleRatioHeight = surfaceHeight / videoHeight
        val scaleRatioWidth = surfaceWidth / videoWidth
        // Taking the smaller ratio fits the whole video inside the surface with its aspect ratio
        // kept. Example: a 1080x1920 parent with 132 px gives a 1080x1788 area; a 1920x1080 video
        // scales by min(1788/1080, 1080/1920), or 0.5625, to 1080x607.
        val scaleRatio = if (scaleRatioWidth > scaleRatioHeight) scaleRatioHeight else scaleRatioWidth

        // Get the new size of the video
        val finalSurfaceWidth = (videoWidth * scaleRatio)
        val finalSurfaceHeight = (videoHeight * scaleRatio)

        val surfaceView = findViewById<SurfaceView>(R.id.videoSurface)
        val _surfaceLayoutParams = surfaceView.layoutParams

        _surfaceLayoutParams.width = finalSurfaceWidth.toInt()
        _surfaceLayoutParams.height = finalSurfaceHeight.toInt()

        // Centres horizontally in the full parent width. In the example, x is 0 and y is (1920 -
        // 607) / 2, or 656.5, since the 607 px height fits.
        surfaceView.x = (parentWidth - _surfaceLayoutParams.width) / 2f

        if(_surfaceLayoutParams.height <= surfaceHeight)
            surfaceView.y = (parentHeight - _surfaceLayoutParams.height) / 2f
        else
            surfaceView.y = 0.0f


        // Reassigning the params makes the view lay itself out again at the new size.
        surfaceView.layoutParams = _surfaceLayoutParams

        return finalSurfaceHeight
    }

    /**
     * Resumes playback and shows the controller after the surface changes, but only once
     * shouldAutoStartVideonResume has been set.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (shouldAutoStartVideonResume) {
            start()
            controller?.show()
        }
    }

    /**
     * The first time, this attaches the display and starts an asynchronous prepare that ends in
     * onPrepared. When the surface is recreated later, setDisplay reattaches it, and prepareAsync
     * on the already-prepared player throws IllegalStateException, which is caught and printed.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            player?.setDisplay(holder)
            player?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is done; the display is attached again in surfaceCreated.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    /**
     * Starts true to match the overlay being visible when the layout first loads.
     */
    private var areHeaderAndControlsVisible = true

    /**
     * Built directly rather than injected, so it lives and dies with this activity instance;
     * onCreate gives it a reference back to the activity.
     */
    val mViewModel: CommentViewModel = CommentViewModel()

    /**
     * The name is set only when non-empty. The subtitle prefers about over designation, and is
     * left unchanged when both are empty. Image and initials are cleared first, so only one of
     * them ends up visible.
     */
    private fun renderAuthorDetails(author: Author, context: Context) {

        if (author.authorName.isNotEmpty()) {
            findViewById<TextView>(R.id.textViewUsername).text = author.authorName

        }
        if (author.about?.isNotEmpty() == true) {
            findViewById<TextView>(R.id.textViewDesignation).text = author.about
        } else if (author.designation?.isNotEmpty() == true) {
            findViewById<TextView>(R.id.textViewDesignation).text = author.designation
        }
        findViewById<CircleImageView>(R.id.profile_image)!!.setImageResource(0)
        findViewById<CircleImageView>(R.id.profile_image)!!.visibility = View.GONE
        findViewById<TextView>(R.id.avatar_placeholder)!!.visibility = View.GONE
        findViewById<TextView>(R.id.avatar_placeholder)!!.text = ""

        if (!author.profile_image.isNullOrEmpty()) {

            Glide.with(context)
                .load(if (author.profile_image!!.startsWith(Constants.IMG_BASE_URL)) author.profile_image else author.profile_image.toString())
                .placeholder(R.drawable.ic_user_dummy_photo)
                .into(findViewById<CircleImageView?>(R.id.profile_image)!!)
            findViewById<CircleImageView?>(R.id.profile_image)!!.visibility = View.VISIBLE
        } else {
            // Initials take the first letter of each name, and an empty name falls back to ""
            // through the catch. For example, "Ana" and "" give "A".
            findViewById<TextView>(R.id.avatar_placeholder)!!.text = String.format(
                "%s%s", try {
                    author.first_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }, try {
                    author.last_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }
            )
            findViewById<TextView?>(R.id.avatar_placeholder)!!.visibility = View.VISIBLE
            findViewById<CircleImageView?>(R.id.profile_image)!!.visibility = View.GONE
        }

        // The close button is wired here, so it works only after onPrepared has run.
        findViewById<ImageView>(R.id.close_button).setOnClickListener {
            finish()
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. RESULT_OK with data saves the bookmark to the board
     * AddBoardActivity selected. Any other result reverts the flag and icon, while RESULT_OK
     * without data changes nothing.
     */
    private val getAddBookmarkResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.let {
                    val bookmarkId = AddBoardActivity.getBookmarkID(data)
                    mViewModel.bookmarkVideoPost(bookmarkId,  AddBoardActivity.SELECTED_BOARD_ID)
                }
            } else {
                mViewModel.post?.isBookmarked = false
                findViewById<ImageView>(R.id.imageViewBookMark).setImageDrawable(
                    getDrawable(
                        R.drawable.ic_clips_1_white
                    )
                )
            }
        }

}
