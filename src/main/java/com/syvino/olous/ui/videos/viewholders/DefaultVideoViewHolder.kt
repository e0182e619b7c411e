/*
 * Binds one feed post with a video to a list row: author avatar and name, view count, caption,
 * like, bookmark and comment buttons, and an ExoPlayer surface driven by Toro. Toro calls
 * wantsToPlay, initialize, play, pause and release as the row scrolls. initialize creates an
 * ExoPlayerViewHelper from the mediaUri that configure stored. Playback events from the helper
 * toggle the loader and error views and start a delayed view-count report. Sound state is kept in
 * the global Utils.defaultVideoSound, so a mute or unmute tap carries over to the next video that
 * plays. EventBus events from elsewhere pause or resume the row, or overwrite its comment count,
 * while the holder is registered.
 */
package com.syvino.olous.ui.videos.viewholders

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.ActiveTab
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.event.CurrentVideoPosition
import com.syvino.olous.event.PauseVideoListItem
import com.syvino.olous.event.PlayVideoListItem
import com.syvino.olous.event.UpdateCommentCount
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.custom.ExpandableTextView
import com.syvino.olous.ui.profile.UserPostsActivity
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.ui.vendor.CompanyInfoActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.MyMediaController
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

import java.util.Timer
import java.util.TimerTask

import kotlin.math.pow

/**
 * Acts as both a Toro player, so the container decides when it plays, and a MyMediaController
 * control, so the on-screen controls can query and seek the same ExoPlayer through
 * exoPlayerView.player.
 */
class DefaultVideoViewHolder(itemView: View) : BaseViewHolder(itemView), ToroPlayer,
        MyMediaController.MediaPlayerControl {

    val layoutVideo: FrameLayout = itemView.findViewById(R.id.layoutVideo_videos)
    val exoPlayerView: SimpleExoPlayerView = itemView.findViewById(R.id.playerView_videos)

    val imageViewVolume: ImageView = itemView.findViewById(R.id.imageViewVolume)
    val textViewError: TextView = itemView.findViewById(R.id.textViewError)
    val textViewContent: ExpandableTextView = itemView.findViewById(R.id.textViewContent)
    private var TAG = "DefaultVideoViewHolder"
    /**
     * All holders share one Timer thread from the companion object, so hiding the volume icon does
     * not start a new thread per holder.
     */
    private var clicktimer = sharedClickTimer
    val tv_view_count: TextView = itemView.findViewById(R.id.tv_view_count)
    val video_loader: LottieAnimationView = itemView.findViewById(R.id.video_loader)

    private var img_user_profile: CircleImageView = itemView.findViewById(R.id.img_user_profile)
    private var tv_user_name: TextView = itemView.findViewById(R.id.tv_user_name)
    private var avatar_placeholder: TextView = itemView.findViewById(R.id.avatar_placeholder)
    val context: Context = itemView.context
    /**
     * Id of the post currently bound; the delayed view-count callback compares against it to skip
     * counting after the holder has been rebound to another post.
     */
    private var postId: String = ""
    private var mIsViewSaved = false
    /**
     * Reset in every configure call and set only when the post has at least one media entry;
     * initialize refuses to run while it is null.
     */
    private var mediaUri: Uri? = null
    /**
     * Created lazily in initialize and reused until release clears it; every playback call checks
     * it for null first, so these calls do nothing before initialization.
     */
    var helper: ExoPlayerViewHelper? = null
    /**
     * Target for the view-count callback; onPaused sets it to null, so a count still waiting after
     * a pause is dropped until configure creates a new Handler.
     */
    private var mHandler: Handler? = null
    var controller: MyMediaController? = null
    private var durationState =false
    /**
     * Incremented on each onPlaying; a pending count only fires if the token it captured is still
     * current, so rapid play/pause/play cycles report at most once per five uninterrupted seconds.
     */
    private var viewCountToken = 0

    private companion object {
        val sharedClickTimer = Timer()
    }

    fun setAdjustVideoLayoutForPopupOTV(value: Boolean) {
        adjustVideoLayoutForPopupOTV = value
    }

    /**
     * Resets the comment label and unregisters from EventBus, so a recycled row stops reacting to
     * pause, play and comment-count events until it is configured again.
     */
    override fun viewRecycled() {
        itemView.findViewById<TextView>(R.id.textViewComments).text="0"
        helper = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun configure(context: Context, item: BaseItem) {
        controller = MyMediaController(context)
        video_loader.visibility = View.GONE
        val model = item.model

        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (model is FeedResult) {
            setupActionItems( model )
            setupActionListeners(model, item)
            postId = model.id
            mHandler = Handler()
            avatar_placeholder.visibility = View.INVISIBLE

            // With no image the avatar shows initials, for example first name "Ana" and last name
            // "Lee" give "AL"; an empty name makes substring throw, and the catch turns it into an
            // empty string.
            if ((model.author.profile_image).isNullOrEmpty()) {
                // Initials of the author as avatar when there is no profile image
                avatar_placeholder.text = String.format("%s%s", try {
                    model.author.first_name.substring(0, 1)
                } catch (e: java.lang.Exception) {
                    ""
                }, try {
                    model.author.last_name.substring(0, 1)
                } catch (e: java.lang.Exception) {
                    ""
                })
                avatar_placeholder.visibility = View.VISIBLE
                img_user_profile.visibility = View.GONE
            } else {
                // Pseudo users get PRODUCT_IMG_BASE_URL prepended unless the stored path already
                // starts with it.
                if (model.author.is_pseudo_user) {
                    Glide.with(context).load(
                            if (model.author.profile_image!!.startsWith(Constants.PRODUCT_IMG_BASE_URL)) model.author.profile_image
                            else Constants.PRODUCT_IMG_BASE_URL + model.author.profile_image
                    ).placeholder(R.drawable.ic_user_dummy_photo).into(img_user_profile)
                } else {
                    Glide.with(context).load(if (model.author.profile_image!!.startsWith(Constants.IMG_BASE_URL)) model.author.profile_image else (model.author.profile_image).toString()).placeholder(R.drawable.ic_user_dummy_photo).into(img_user_profile)
                }
                img_user_profile.visibility = View.VISIBLE
            }
            try {
                tv_user_name.text = String.format("%s %s", try {
                    model.author.first_name
                } catch (e: java.lang.Exception) {
                    ""
                }, try {
                    model.author.last_name
                } catch (e: java.lang.Exception) {
                    ""
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Counts below 1000 are shown as is, for example 999 gives "999 Views"; 1500 gives
            // "1.5K Views".
            tv_view_count.text = String.format("%s Views", getFormattedNumber(model.video_view_count.toLong()))

            textViewContent.setPostId(model.id)
            // The content text is preferred over the title; when both are empty the text view is
            // not assigned here.
            if (model.content.isNotEmpty()) {
                textViewContent.text = model.content
            } else if (model.title.isNotEmpty()) {
                textViewContent.text = model.title
            }
            model.url?.let {
                textViewContent.seturl(it)
            }

            // Icon and media URI are reset before the new post is read, so a reused row does not
            // keep the previous post's state.
            imageViewVolume.setImageResource(R.drawable.ic_mute)
            mediaUri = null
            if ( model.medias != null && model.medias.isNotEmpty()) {
                model.medias?.get(0)?.let {
                    mediaUri = Uri.parse(it.name)
                }

                // A tap flips the global sound flag and the helper volume between 0 and 0.9, shows
                // the matching icon, and then hides it again 800 ms later.
                layoutVideo.setOnClickListener { view ->
                    if (null != helper) {
                        imageViewVolume.visibility = View.VISIBLE
                        if (Utils.defaultVideoSound) {
                            helper?.let {
                                it.setVolume( 0F)
                                imageViewVolume.setImageResource(R.drawable.ic_mute)
                            }
                            Utils.defaultVideoSound = false
                            Utils.timeLineVideoSound = false

                        } else {
                            helper?.let {
                                it.setVolume( .9F)
                                imageViewVolume.setImageResource(R.drawable.ic_sound)
                            }
                            Utils.defaultVideoSound = true
                            Utils.timeLineVideoSound = true
                        }
                        // TimerTask runs on the timer's background thread, so the visibility
                        // change is posted to the main looper.
                        clicktimer.schedule(object : TimerTask() {
                            override fun run() {
                                Handler(Looper.getMainLooper()).post {


                                    imageViewVolume.visibility = View.GONE
                                }
                            }
                        }, 800)
                    }
                }

                // When a helper already exists for this row, playback resumes muted here without
                // waiting for Toro.
                if (helper != null) {
                    if (!helper!!.isPlaying) {
                        helper?.let {
                            it.play()
                            it.setVolume( .0F)
                        }
                    }
                }
                val mediaUriVideo = model.medias?.get(0)?.let { Uri.parse(it.name) }

                itemView.findViewById<ConstraintLayout>(R.id.user_layout).setOnClickListener {
                    // Playback is paused before leaving the list. Company posts open company info,
                    // admin authors open their post list, and everyone else opens the user
                    // profile.
                    if (isPlaying()){
                        pause()
                    }
                    if (model.is_company_post()) {
                        context.startActivity(Intent(context, CompanyInfoActivity::class.java).putExtra("company_user_id", model.author!!.id))
                    } else {
                        if (model.author.isAdmin) {
                            context.startActivity(UserPostsActivity.getInstance(context, model.author!!.id, true))
                        } else {
                            context.startActivity(Intent(context, UserProfileActivity::class.java).putExtra("author_id", model.author!!.id))
                        }
                    }
                }
                // The player is only present after the helper has been initialized; if it is
                // missing, no error listener is attached here.
                exoPlayerView.player?.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
                    override fun onPlayerError(error: ExoPlaybackException) {
                        textViewError.visibility = View.VISIBLE
                    }
                })
            }
            textViewError.visibility = View.GONE
            // A long press pauses the video and installs a touch listener that resumes it on
            // finger release; that listener stays installed afterwards and still passes each event
            // to the view's own handling.
            layoutVideo.setOnLongClickListener {
                // Resume playback once the long press is released
                layoutVideo.setOnTouchListener { v, event ->
                    if (event != null) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            if (helper != null) {
                                helper!!.play()
                            }
                        }
                    }
                    v?.onTouchEvent(event) ?: true
                }
                if (helper != null) {
                    helper?.pause()
                }
                true
            }

        }
        // The controller was created at the start of this call; it is bound to this holder as its
        // player and anchored to the controls container before being shown.
        if (controller!=null)
            controller?.setMediaPlayer(this)
        if (controller!=null) {
            val layout = itemView.findViewById<RelativeLayout>(R.id.controls_container)
            controller?.setAnchorView(layout)
        }
        if (controller!=null)controller!!.show()
        itemView.findViewById<ConstraintLayout>(R.id.user_layout).invalidate();


    }

    private var adjustVideoLayoutForPopupOTV = false

    override fun isPlaying(): Boolean {
        // Reports false when no helper exists yet, so callers like the profile click skip pausing.
        return if (helper != null) {
            helper!!.isPlaying
        } else {
            false
        };
    }

    override fun getPlayerView(): PlayerView {
        return exoPlayerView!!
    }

    override fun pause() {
        if (null != helper) {
            helper!!.pause()
        }
        AppLogger.Logger.error("DefaultVideoViewHolder", "onPause video called...$postId")
    }

    override fun wantsToPlay(): Boolean {
        // Toro gives the fraction of the player view that is visible; for example 0.7 on the
        // videos tab plays, 0.5 does not, and any other active tab never plays.
        val visibleAreaOffset = ToroUtil.visibleAreaOffset(this, itemView.parent)
        Timber.d("VIDEO ------ offset $visibleAreaOffset")
        var show = false

        if (Model.activeTab == ActiveTab.VIDEOS || Model.activeTab == ActiveTab.VIDEOS_STANDALONE) {
            if (visibleAreaOffset >= 0.65) {
                show=true
            }
        }
        return show

    }

    /**
     * Plays only if a helper exists and the row still qualifies, then applies the global sound
     * choice: 0.9 with the sound icon, or 0 with the mute icon.
     */
    override fun play() {
        textViewError.visibility=View.GONE
        if (helper != null && wantsToPlay()) {
            helper?.let {
                it.play()
            }
            controller?.let {
                it.show()
            }
            video_loader.visibility = View.GONE

            if (Utils.defaultVideoSound ) {
              helper?.let {
                  it.setVolume( .9F)
                  imageViewVolume.setImageResource(R.drawable.ic_sound)
              }
            } else {
                helper?.let {
                    it.setVolume( 0f)
                    imageViewVolume.setImageResource(R.drawable.ic_mute)
                }
            }
        }
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        // Returns an empty PlaybackInfo when there is no helper or no recorded state, so Toro
        // never receives null.
        return if (helper != null ) helper!!.latestPlaybackInfo ?: PlaybackInfo() else PlaybackInfo()
    }

    /**
     * Releases the ExoPlayer resources and clears the helper, so the next initialize builds a
     * fresh one.
     */
    override fun release() {
        video_loader.visibility = View.GONE
        if (helper != null) {
            helper!!.release()
            helper = null
        }
    }

    /**
     * Called by Toro before playback; it throws IllegalStateException when the bound post had no
     * media, and it builds the helper and its listeners only once per helper lifetime.
     */
    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        checkNotNull(mediaUri) { "mediaUri is null." }
        if (helper == null) {
            helper = ExoPlayerViewHelper(this /* toro player */, Uri.parse(mediaUri.toString()),
                    null /*extension*/, OlousApplication.config!!)
            helper!!.addPlayerEventListener(object : ToroPlayer.EventListener {
                override fun onFirstFrameRendered() {
                    textViewError.visibility = View.GONE
                }

                override fun onBuffering() {
                    textViewError.visibility=View.GONE
                    video_loader.visibility = View.VISIBLE
                }

                override fun onPlaying() {
                    textViewError.visibility=View.GONE
                    AppLogger.Logger.error(TAG, "video onPlaying")
                    // Announces which adapter position is playing, then calls play() so the
                    // current sound setting is applied each time playback starts.
                    EventBus.getDefault().post(CurrentVideoPosition(adapterPosition))
                    play()
                    // Count a video view after five seconds, unless paused in between
                    val countToken = ++viewCountToken
                    val playingPostId = postId
                    // Waits off the main thread, then posts back; the post is dropped if playback
                    // restarted (token changed), the row was rebound (postId changed) or a pause
                    // cleared mHandler.
                    Thread {
                        try {
                            Thread.sleep(5000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        mHandler?.post {
                            if (countToken != viewCountToken || playingPostId != postId) return@post
                            AppLogger.Logger.error(TAG, "5 seconds completed...$postId")
                            Utils.increaseEngagement(postId, EngagementType.video)
                        }
                    }.start()
                }

                // Clearing mHandler here is what cancels a view count that is still waiting.
                override fun onPaused() {
                    textViewError.visibility=View.GONE
                    video_loader.visibility = View.GONE
                    mHandler = null
                    exoPlayerView.player.duration
                }

                override fun onCompleted() {
                    textViewError.visibility=View.GONE
                }
            })
            if (helper != null) {
                // Any playback error shows the error text; play and the playback callbacks hide it
                // again.
                helper!!.addErrorListener { e -> textViewError.visibility = View.VISIBLE }
            }

        }
        textViewError.visibility=View.GONE
        // The helper prepares playback from the given PlaybackInfo, so a row that scrolls back
        // resumes from the saved position.
        if (helper != null) helper!!.initialize(container, playbackInfo)
        durationState = false
    }

    override fun getPlayerOrder(): Int {
        // Toro orders candidate players by adapter position.
        return adapterPosition
    }

    private fun getFormattedNumber(count: Long): String {
        if (count < 1000) {
            // just return the number
            return "" + count
        }
        // The exponent picks the suffix, for example 2,500,000 gives log base 1000 ≈ 2.12, so exp
        // is 2, 2.5 and "M", making "2.5M".
        val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        return String.format("%.1f%c", count / 1000.0.pow(exp.toDouble()), "KMGTPE"[exp - 1])
    }

    private fun setupActionItems( model: FeedResult) {
        // Both branches of each count end in the same text; a zero count shows "0".
        if (model.numberOfLikes != 0) itemView.findViewById<TextView>(R.id.textViewLikes).text = model.numberOfLikes.toString() else itemView.findViewById<TextView>(R.id.textViewLikes).text = "0"
        if (model.numberOfComments != 0) itemView.findViewById<TextView>(R.id.textViewComments).text = model.numberOfComments.toString() else itemView.findViewById<TextView>(R.id.textViewComments).text = "0"
        itemView.findViewById<ImageView>(R.id.imageViewHeart).setImageDrawable(if (model.likedByUser) context.getDrawable(R.drawable.ic_like_filled_white) else context.getDrawable(R.drawable.ic_like_white))
        itemView.findViewById<ImageView>(R.id.imageViewBookMark).setImageDrawable(if (model.isBookmarked) context.getDrawable(R.drawable.ic_bookmark_white_fill) else context.getDrawable(R.drawable.ic_bookmark_white))
    }

    private fun setupActionListeners(model: BaseFeedResult, item: BaseItem) {
        itemView.findViewById<ImageView>(R.id.imageViewHeart).setOnClickListener {
            Utils.increaseEngagement(model.id, EngagementType.like)

            // The model is updated locally right away. Unliking only happens while the count is
            // above zero, so it never goes negative. The engagement report is sent before the
            // toggle, and the listener is told after it.
            if ((model as FeedResult).likedByUser) {
                if (model.numberOfLikes > 0) {
                    model.numberOfLikes -= 1
                    model.likedByUser = false
                    if (model.numberOfLikes > 0) itemView.findViewById<TextView>(R.id.textViewLikes).text = model.numberOfLikes.toString() else itemView.findViewById<TextView>(R.id.textViewLikes).text = "0"
                    itemView.findViewById<ImageView>(R.id.imageViewHeart).setImageDrawable(context.getDrawable(R.drawable.ic_like_white))
                }
            } else {
                model.numberOfLikes += 1
                model.likedByUser = true
                itemView.findViewById<TextView>(R.id.textViewLikes).text = model.numberOfLikes.toString()
                itemView.findViewById<ImageView>(R.id.imageViewHeart).setImageDrawable(context.getDrawable(R.drawable.ic_like_filled_white))
            }
            itemClickListener?.onItemClicked(it, item, adapterPosition)
        }
        itemView.findViewById<ImageView>(R.id.imageViewBookMark).setOnClickListener {
            // Here the listener is notified before the bookmark flag flips, so it sees the
            // previous state.
            Utils.increaseEngagement(model.id, EngagementType.bookmark)
            itemClickListener?.onItemClicked(it, item, adapterPosition)
            if ((model as FeedResult).isBookmarked) {
                model.isBookmarked = false
                itemView.findViewById<ImageView>(R.id.imageViewBookMark).setImageDrawable(context.getDrawable(R.drawable.ic_bookmark_white))
            } else {
                model.isBookmarked = true
                itemView.findViewById<ImageView>(R.id.imageViewBookMark).setImageDrawable(context.getDrawable(R.drawable.ic_bookmark_white_fill))
            }
        }
        itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener {
            Utils.increaseEngagement(model.id, EngagementType.share)
            itemClickListener?.onItemClicked(it, item, adapterPosition)
        }
        itemView.findViewById<ImageView>(R.id.imageViewChat).setOnClickListener { itemClickListener?.onItemClicked(it, item, adapterPosition) }
        itemView.findViewById<TextView>(R.id.textViewLikes).setOnClickListener { itemClickListener?.onItemClicked(it, item, adapterPosition) }
        itemView.findViewById<TextView>(R.id.textViewComments).setOnClickListener {
            Utils.increaseEngagement(model.id, EngagementType.comment)
            itemClickListener?.onItemClicked(it, item, adapterPosition)
        }
    }

    /**
     * Applies to every registered row, because the event's count is written without checking which
     * post it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleVideoCommentCount(event: UpdateCommentCount) {
        itemView.findViewById<TextView>(R.id.textViewComments).text = String.format("%s", event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseVideoListItemEvent(event: PauseVideoListItem) {
        pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayVideoListItemEvent(event: PlayVideoListItem) {
        // Only reacts on the video tabs, and play() still requires the row to be sufficiently
        // visible.
        if (Model.activeTab == ActiveTab.VIDEOS || Model.activeTab == ActiveTab.VIDEOS_STANDALONE) play()
    }

    private fun configureLayout() {
        if (context is Activity) {
            val windowHeight = Utils.getDisplayMetrix(context).heightPixels
            val params = layoutVideo.layoutParams
            exoPlayerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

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
     * Player time in milliseconds is narrowed from Long to Int; without a player, 0 is reported.
     */
    override fun getDuration(): Int {
        return if (exoPlayerView!!.player != null) exoPlayerView.player.duration
                .toInt() else 0
    }

    override fun getCurrentPosition(): Int {
        return if (exoPlayerView!!.player != null) exoPlayerView.player.currentPosition
                .toInt() else 0
    }

    override fun seekTo(pos: Int) {
        if (exoPlayerView!!.player != null) {
            // Position arrives in milliseconds as Int and is widened to the Long that ExoPlayer
            // expects.
            exoPlayerView.player.seekTo(pos.toLong())
        }
    }

    override fun start() {
        throw NotImplementedError("An operation is not implemented: " + "Not yet implemented")
    }

    /**
     * Always reports 0, so the controls show no buffered portion.
     */
    override fun getBufferPercentage(): Int {
        return 0
    }

    override fun unMuteAudio() {
    }

    override fun toggleFullScreen() {
    }

    override fun muteAudio() {
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}
