/*
 * Binds one feed media item into a RecyclerView row, drawing an image directly or setting up a
 * video that plays through Toro's ToroPlayer interface. configure resets the per-bind state,
 * stores the post, media and author ids, then hands off to renderImage or renderVideo. renderVideo
 * sizes the layout, loads a cover and stores mediaUri, which initialize needs in order to build
 * the ExoPlayerViewHelper. initialize, play, pause and release are called from outside, and
 * EventBus events also trigger play and pause. Volume, playback state and view counting all go
 * through the shared helper field, and a delayed Runnable on mHandler records a video view after 5
 * s of playback.
 */
package com.syvino.olous.ui.custom

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.enums.ActiveTab
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.enums.MediaType
import com.syvino.olous.event.PauseFeedListItem
import com.syvino.olous.event.PlayFeedListItem
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.Media
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.videos.VideoListActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ToroPlayer {

    /**
     * Set to false for image media and true for any other media type on every configure call.
     */
    var isVideoAvailable: Boolean = false

    /**
     * Replaced on every configure call. The image click handler, renderVideo and wantsToPlay
     * expect it to be non-null.
     */
    private var feedResult: FeedResult? = null

    val imageView: ImageView = itemView.findViewById(R.id.media_image)
    val layoutVideo: AspectRatioFrameLayout = itemView.findViewById(R.id.layoutVideo)
    val exoPlayerView: SimpleExoPlayerView = itemView.findViewById(R.id.playerView)
    val imageViewVolume: ImageView = itemView.findViewById(R.id.imageViewVolume)
    val textViewError: TextView = itemView.findViewById(R.id.textViewError)
    val tv_view_count: TextView = itemView.findViewById(R.id.tv_view_count)
    val coverImage: ImageView = itemView.findViewById(R.id.cover_mage)
    val img_play_video: ImageView = itemView.findViewById(R.id.img_play_video)
    val lottie_loader: LottieAnimationView = itemView.findViewById(R.id.lav_loader)
    val video_loader: LottieAnimationView = itemView.findViewById(R.id.video_loader)
    /**
     * This is the item view's context, which renderVideo and renderImage use. Whether renderVideo
     * takes the Activity sizing branch depends on this value, not on the context passed to
     * configure.
     */
    val context: Context = itemView.context
    /**
     * Created lazily in initialize and set back to null by release or viewRecycled. Volume and
     * playback calls check for null first, so they do nothing before initialize runs.
     */
    private var helper: ExoPlayerViewHelper? = null

    /**
     * configure overwrites postId and authorId only when feedResult is non-null; otherwise they
     * keep the values from the previous bind.
     */
    private var postId = ""
    private var mediaId = ""
    private var authorId = ""

    fun getPostID(): String{
        return postId
    }

    /**
     * Set by renderVideo from the media name. initialize throws if it is still null, so
     * renderVideo must run before initialize.
     */
    private var mediaUri: Uri? = null

    /**
     * A new Handler on the calling thread's looper is created on each renderVideo call. View-count
     * runnables are posted to and removed from it.
     */
    private var mHandler: Handler? = null

    private var viewCountRunnable: Runnable? = null

    /**
     * Becomes true once the 5 s countdown finishes in the current bind, and configure resets it to
     * false.
     */
    private var viewCounted = false

    /**
     * Removes the pending view-count runnable so a countdown does not finish after a pause, rebind
     * or release. Does nothing when none is pending.
     */
    private fun cancelViewCount() {
        viewCountRunnable?.let { mHandler?.removeCallbacks(it) }
        viewCountRunnable = null
    }

    /**
     * Cleared on every bind, and filled only by renderImage when the viewer may see image view
     * counts.
     */
    var tv_view_count_image_post: TextView

    init {
        tv_view_count_image_post = itemView.findViewById(R.id.tv_view_count_image_post)
    }

    /**
     * Only drops the reference. Stopping the player is left to release().
     */
    fun viewRecycled() {
        helper = null
    }

    /**
     * Cancels any pending countdown from the previous item before ids change, then resets the
     * shared views before branching on media type.
     */
    fun configure(context: Context, model: Media, feedResult: FeedResult?) {
        cancelViewCount()
        viewCounted = false
        mediaId = model.id
        this.feedResult = feedResult
        layoutVideo.visibility = View.GONE
        if (feedResult != null) {

            postId = feedResult.id
            authorId = feedResult.author.id
        }
        tv_view_count_image_post.text = ""
        lottie_loader.visibility = View.GONE
        // If the post has a URL that an app can open, the click opens it. Otherwise the click
        // records a media_view engagement and constructs PhotoFullPopupWindow with model.name.
        imageView.setOnClickListener {
            if (!didOpenLink(context, feedResult!!)) {
                Utils.increaseEngagement(postId, EngagementType.media_view)
                PhotoFullPopupWindow(
                    context,
                    R.layout.popup_photo_full,
                    it,
                    model.name,
                    null
                )
            }
        }
        getPlayerView().resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // Any media type other than IMAGE is handled as video.
        if (model.mediaType == MediaType.IMAGE.type) {
            isVideoAvailable = false
            renderImage(model)
        } else {
            itemView.findViewById<View>(R.id.image_gradient).visibility = View.GONE
            isVideoAvailable = true
            renderVideo(model)
        }
    }

    /**
     * Returns true only when the URL is non-empty and some activity accepted ACTION_VIEW.
     * link_opened is recorded before the attempt, so it is counted even when no app can handle the
     * URL and false is returned.
     */
    private fun didOpenLink(context: Context, model: FeedResult): Boolean {
        if (!model.url.isNullOrEmpty()) {
            // User opened a link.
            Utils.increaseEngagement(model.id, EngagementType.link_opened)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(model.url)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                return false
            }
            return true
        }
        return false
    }

    private fun renderVideo(model: Media) {
        if (context is Activity) {
            coverImage.visibility = View.VISIBLE
            var displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics)

            // Converts the screen width to dp; for example, 1080 px at density 2.75 gives about
            // 392.7 dp. mediaCellHeight turns that width into a dp height, which is converted to
            // px and applied to both the cover and the video frame so they overlap.
            val widthDp = displayMetrics.widthPixels / displayMetrics.density
            val params = layoutVideo.layoutParams
            val height = feedResult!!.mediaCellHeight(widthDp.toDouble()).roundToInt()

            getPlayerView().resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            val paramsCoverImage = coverImage.layoutParams
            val heightPx = Utils.dpTopixel(height)
            paramsCoverImage.height = heightPx
            params.height = heightPx
            layoutVideo.layoutParams = params

        } else {
            // Outside an Activity, the height is computed for a fixed 512 width and used
            // unconverted as the minimum height.
            layoutVideo.minimumHeight = feedResult!!.mediaCellHeight(512.0).roundToInt()
        }



        layoutVideo.visibility = View.VISIBLE
        video_loader.visibility = View.GONE

        itemView.findViewById<View>(R.id.image_gradient).visibility = View.VISIBLE

        mHandler = Handler()


        // Cover image: the video's own, else the post's, else a grey fill
        if (!model.videoCoverImage.isNullOrBlank() && model.videoCoverImage != null) {

            // Prefixes IMG_BASE_URL unless the path already starts with it, so a relative path
            // like "a.jpg" becomes IMG_BASE_URL + "a.jpg".
            Glide.with(context)
                .load(if (model.videoCoverImage!!.startsWith(Constants.IMG_BASE_URL)) model.videoCoverImage else (Constants.IMG_BASE_URL + model.videoCoverImage))
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.quantum_bluegrey50
                        )
                    )
                )
                .into(coverImage)

        } else if (feedResult != null) {
            val coverImage_ = feedResult!!.coverImage
            if (!coverImage_.isNullOrBlank() && feedResult!!.coverImage != null) {
                Glide.with(context)
                    .load(if (feedResult!!.coverImage!!.startsWith(Constants.IMG_BASE_URL)) feedResult!!.coverImage else (Constants.IMG_BASE_URL + feedResult!!.coverImage))
                    .placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.quantum_bluegrey50
                            )
                        )
                    )
                    .into(coverImage)
            } else {
                // Clears any pending Glide request on this recycled view so a late earlier load
                // cannot overwrite the grey fill.
                Glide.with(context).clear(coverImage)
                coverImage.setImageResource(android.R.color.darker_gray)
            }
        } else {
            coverImage.setImageResource(0)
            coverImage.setImageResource(android.R.color.darker_gray);
        }


        this.mediaUri = Uri.parse(model.name)


        // A tap records a video engagement with this mediaId and opens VideoListActivity for the
        // post. It does nothing when feedResult is null.
        layoutVideo.setOnClickListener {
            feedResult?.let {
                Utils.increaseEngagement(it.id, EngagementType.video, mediaId)
                val intent = VideoListActivity.videoListIntent(context, it)
                context.startActivity(intent)
            }
        }

        // Syncs the icon and volume only when a helper survives from earlier; otherwise play()
        // applies the same setting later.
        if (helper != null) {
            if (Utils.timeLineVideoSound) {
                imageViewVolume.setImageResource(R.drawable.ic_sound)
                helper?.setVolume(0.9f)
            } else {
                imageViewVolume.setImageResource(R.drawable.ic_mute)
                helper?.setVolume(0.0f)
            }
        }
        // Flips the global timeLineVideoSound and defaultVideoSound flags, so other video rows
        // pick up the choice on their next play. Taps are ignored while helper is null.
        imageViewVolume.setOnClickListener {
            if (helper != null) {
                if (Utils.timeLineVideoSound) {
                    if (helper != null) {
                        helper?.setVolume(0f)
                        imageViewVolume.setImageResource(R.drawable.ic_mute)
                    }
                    Utils.timeLineVideoSound = false
                    Utils.defaultVideoSound = false
                } else {
                    if (helper != null) {
                        helper?.setVolume(0.9f)
                        imageViewVolume.setImageResource(R.drawable.ic_sound)
                    }
                    Utils.timeLineVideoSound = true
                    Utils.defaultVideoSound = true
                }
            }

        }


        tv_view_count.text =
            String.format("%s Views", feedResult?.video_view_count?.let { getFormattedNumber(it.toLong()) })

        exoPlayerView.player?.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException?) {

            }

        })
    }

    // Formatting the view count
    private fun getFormattedNumber(count: Long): String {

        // Counts below 1000 are returned as plain digits.
        if (count < 1000) return "" + count
        // exp is the number of whole thousand groups. For 1500, ln1500/ln1000 ≈ 1.06 gives exp 1
        // and "1.5K"; 2,300,000 gives exp 2 and "2.3M". String.format uses the default locale, so
        // the decimal separator can differ.
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        return String.format(
            "%.1f%c",
            count / 1000.0.pow(exp.toDouble()),
            "KMGTPE"[exp - 1]
        )
    }

    /**
     * The loader is shown while Glide loads and hidden on both success and failure. Both listeners
     * return false, so Glide still sets the result or error drawable on the target.
     */
    private fun renderImage(model: Media) {

        tv_view_count_image_post.text = ""

        val imagePath = model.name
        lottie_loader.visibility = View.VISIBLE
        Glide.with(context).load(imagePath)
            .centerCrop()
            .placeholder(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.quantum_bluegrey50
                    )
                )
            )
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    lottie_loader.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    lottie_loader.visibility = View.GONE
                    return false
                }
            }).into(imageView)


        /* If Author Or Vendor then Show Views*/
        if (feedResult?.author != null) {
            val user = feedResult!!.author
            val userCompanies = Model.userCompanies

            val matchingCompanies: List<Vendor> = userCompanies.filter { element ->
                element.company_user_id == user.id
            }

            if (Utils.pref.user.id == user.id || matchingCompanies.isNotEmpty()) {

                if (feedResult!!.ctaData == null) {
                    tv_view_count_image_post.text =
                        String.format("%s Views", getFormattedNumber(feedResult!!.video_view_count.toLong()))
                }

            }
        }


    }


    /**
     * EventBus delivers these events on the main thread, whichever thread posts them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayFeedListItemEvent(event: PlayFeedListItem) {
        play()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseFeedListItemEvent(event: PauseFeedListItem) {
        pause()
    }


    override fun isPlaying(): Boolean {
        return helper?.let { it.isPlaying() } ?: false
    }

    override fun getPlayerView(): SimpleExoPlayerView {
        return exoPlayerView
    }


    override fun pause() {
        helper?.let { it.pause() }
    }

    /**
     * visibleAreaOffset gives the visible fraction of the item. For example, 0.7 qualifies for
     * playback and 0.6 does not.
     */
    override fun wantsToPlay(): Boolean {
        val offset = ToroUtil.visibleAreaOffset(this, itemView.parent)
        Timber.d("VIDEO ------ offset $offset --- ${feedResult!!.id}")

        return offset >= 0.65
    }

    /**
     * The helper plays only when it exists, the item is at least 65% visible, the timeline tab is
     * active and it is not already playing. On each such start, the volume is reapplied from the
     * global flag.
     */
    override fun play() {
        textViewError.visibility = View.GONE


        if (helper != null) {
            if (wantsToPlay() && Model.activeTab == ActiveTab.TIMELINE && !helper!!.isPlaying) {

                video_loader.visibility = View.GONE
                helper?.play()

                if (Utils.timeLineVideoSound) {
                    imageViewVolume.setImageResource(R.drawable.ic_sound)
                    helper?.setVolume(0.9f)
                } else {
                    imageViewVolume.setImageResource(R.drawable.ic_mute)
                    helper?.setVolume(0.0f)
                }


            }
        }
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        // Falls back to a new default PlaybackInfo when no helper exists.
        return helper?.getLatestPlaybackInfo() ?: PlaybackInfo()
    }

    /**
     * Cancels the countdown so a released video is not counted, shows the cover again and drops
     * the helper so the next initialize builds a fresh one.
     */
    override fun release() {

        cancelViewCount()
        coverImage.visibility = View.VISIBLE
        video_loader.visibility = View.GONE
        helper?.run {
            release()
            helper = null
        }
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        val mediaUri = this.mediaUri ?: throw IllegalStateException("mediaUri is null.")
        // Listeners are attached only when the helper is created, so repeated initialize calls do
        // not add duplicates.
        if (helper == null) {
            this.helper = ExoPlayerViewHelper(this, Uri.parse(mediaUri.toString()), null,
                OlousApplication.config!!)

            Log.d("TAG_MEDIA_URI_HELPER", mediaUri.toString())

            this.helper?.addPlayerEventListener(object : ToroPlayer.EventListener {
                override fun onBuffering() {
                    textViewError.visibility = View.GONE
                    video_loader.visibility = View.VISIBLE
                }


                override fun onFirstFrameRendered() {
                    textViewError.visibility = View.GONE
                    // The cover stays visible on the first frame and is hidden only once onPlaying
                    // fires.
                    coverImage.visibility = View.VISIBLE
                }

                override fun onPlaying() {

                    textViewError.visibility = View.GONE
                    coverImage.visibility = View.GONE
                    video_loader.visibility = View.GONE

                    // Re-runs play(), which checks visibility, tab and volume again.
                    play()

                    // Delay before the video view is counted
                    val viewCountDelayMs: Long = 5 * 1000

                    // After 5 s of playing, the view is recorded once per bind unless the viewer
                    // is the author. The ids are captured now, so they belong to the playing item.
                    cancelViewCount()
                    if (!viewCounted) {
                        val countedPostId = postId
                        val countedMediaId = mediaId
                        val countedAuthorId = authorId
                        val runnable = Runnable {
                            // Set before the author check, so the author's own playback also ends
                            // counting for this bind.
                            viewCounted = true
                            viewCountRunnable = null
                            // The author check runs when the runnable fires, against the user id
                            // at that moment.
                            if (!countedAuthorId.equals(Utils.pref.user.id)) {
                                Utils.increaseEngagement(countedPostId, EngagementType.video, countedMediaId)
                            }
                        }
                        viewCountRunnable = runnable
                        mHandler?.postDelayed(runnable, viewCountDelayMs)
                    }

                }

                override fun onPaused() {
                    // Because pausing cancels the countdown, the 5 s must be continuous. Pausing
                    // at 4 s and resuming starts a new 5 s wait.
                    cancelViewCount()
                    textViewError.visibility = View.GONE
                    video_loader.visibility = View.GONE
                    coverImage.visibility = View.VISIBLE
                }

                override fun onCompleted() {
                    textViewError.visibility = View.GONE
                }
            })

            // Errors show textViewError. Any later buffering, playing, pausing or completion event
            // hides it again.
            this.helper?.addErrorListener {
                textViewError.visibility = View.VISIBLE
            }
        }
        textViewError.visibility = View.GONE
        // Runs on every call, including when the helper already existed, with the playbackInfo
        // supplied by the caller.
        helper?.initialize(container, playbackInfo)

    }

    /**
     * RecyclerView returns NO_POSITION (-1) here once the holder no longer has an adapter
     * position.
     */
    override fun getPlayerOrder(): Int = adapterPosition
}
