/*
 * Binds a feed post's video into a list cell and acts as a ToroPlayer, so the Toro container
 * decides when the cell starts, stops and is released. configure sizes the video area from the
 * screen width, loads the cover image and records the first media's URI and ids. The container
 * then calls initialize, which needs that URI and creates the ExoPlayerViewHelper once, and play,
 * pause and release drive that helper. Mute state is shared by all cells through
 * Utils.timeLineVideoSound. Each time playback starts, a delayed task on mHandler records a video
 * engagement unless the viewer wrote the post, and pausing or release cancels it.
 */
package com.syvino.olous.viewHolders

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.event.FeedVideoPlayedEvent
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.Media
import com.syvino.olous.ui.custom.ProportionalImageView
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class VideoViewHolder(itemView: View) : BaseViewHolder(itemView), ToroPlayer {
    private var TAG = "VideoViewHolder"

    val layoutVideo: AspectRatioFrameLayout = itemView.findViewById(R.id.layoutVideo)
    val exoPlayerView: SimpleExoPlayerView = itemView.findViewById(R.id.playerView)
    val imageViewVolume: ImageView = itemView.findViewById(R.id.imageViewVolume)
    val textViewError: TextView = itemView.findViewById(R.id.textViewError)
    val tv_view_count: TextView = itemView.findViewById(R.id.tv_view_count)

    val coverImage: ProportionalImageView = itemView.findViewById(R.id.cover_mage)
    val img_play_video: ImageView = itemView.findViewById(R.id.img_play_video)

    val context = itemView.context

    /**
     * Null until initialize and set back to null by release; every playback method checks it, so
     * calls before initialize or after release do nothing.
     */
    private var helper: ExoPlayerViewHelper? = null
    /**
     * Set from the first media in configure; initialize throws IllegalStateException if it is
     * still null.
     */
    private var mediaUri: Uri? = null
    private var postId: String = ""
    private var authorId: String = ""
    private var mediaId: String = ""
    /**
     * A new Handler is made on each configure, bound to the looper of the thread that calls
     * configure; it only holds the delayed engagement task.
     */
    private var mHandler: Handler? = null

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        when (model) {
            is FeedResult -> {
                postId = model.id
                authorId = model.author.id
                mHandler = Handler()

                if (context is Activity) {
                    val displayMetrics = DisplayMetrics()
                    context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // Converts the screen width to dp, e.g. 1080 px at density 2.75 gives about
                    // 392.7 dp; the cell height derived from it is rounded, converted to pixels
                    // and given to both the cover and the video frame so they line up.
                    val dpWidth = displayMetrics.widthPixels / displayMetrics.density
                    val layoutParams = layoutVideo.layoutParams
                    val cellHeight = Utils.dpTopixel(model.mediaCellHeight(dpWidth.toDouble()).roundToInt())
                    // Zoom fills the fixed-height frame by cropping the video instead of leaving
                    // bars.
                    this.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    coverImage.layoutParams.height = cellHeight
                    layoutParams.height = cellHeight
                    layoutVideo.layoutParams = layoutParams
                } else {
                    // Without an Activity there is no screen width to read, so 512 is passed in
                    // its place and only a minimum height is set.
                    layoutVideo.minimumHeight = Utils.dpTopixel(model.mediaCellHeight(512.toDouble()).roundToInt())
                }

                if (!model.coverImage.isNullOrBlank() && model.coverImage != null) {
                    // Relative cover paths get IMG_BASE_URL prepended; paths that already start
                    // with it are loaded unchanged, so the base is never doubled.
                    Glide.with(context)
                            .load(if (model.coverImage!!.startsWith(Constants.IMG_BASE_URL)) model.coverImage else Constants.IMG_BASE_URL + model.coverImage)
                            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
                            .into(coverImage)
                } else {
                    coverImage.setImageResource(0) //Clear the image
                    coverImage.setImageResource(android.R.color.darker_gray) //Show the placeholder
                }

                if (!model.medias.isNullOrEmpty()) {
                    // Only the first media is used; any further entries are ignored.
                    val firstMedia: Media? = model.medias?.get(0)
                    firstMedia?.let { media ->
                        mediaId = media.id
                        mediaUri = Uri.parse(media.name)
                    }

                    layoutVideo.setOnClickListener {
                        val extras = Bundle()
                        extras.putString("mediaUri", mediaUri.toString())
                        if (model is FeedResult) extras.putString("post", model.string())
                    }

                    // On a fresh cell helper is still null and this is skipped; on a rebind while
                    // a helper exists, the current shared mute state is applied at once.
                    if (helper != null) {
                        if (Utils.timeLineVideoSound) {
                            helper?.volume = 0.9f
                            imageViewVolume.setImageResource(R.drawable.ic_sound)
                        } else {
                            helper?.volume = 0.0f
                            imageViewVolume.setImageResource(R.drawable.ic_mute)
                        }
                    }

                    // Flipping the shared flag changes the sound for every cell that plays
                    // afterwards; while helper is null a tap does nothing.
                    imageViewVolume.setOnClickListener {
                        if (helper != null) {
                            if (Utils.timeLineVideoSound) {
                                helper?.volume = 0.0f
                                imageViewVolume.setImageResource(R.drawable.ic_mute)
                                Utils.timeLineVideoSound = false
                            } else {
                                helper?.volume = 0.9f
                                imageViewVolume.setImageResource(R.drawable.ic_sound)
                                Utils.timeLineVideoSound = true
                            }
                        }
                    }
                }

                textViewError.visibility = View.GONE
                // Uses getFormattedNumber, so 1500 views shows as "1.5K Views".
                tv_view_count.text = String.format("%s Views", getFormattedNumber(model.video_view_count.toLong()))

                exoPlayerView.player?.addListener(object : Player.EventListener {
                    override fun onPlayerError(error: ExoPlaybackException) {
                        textViewError.visibility = View.VISIBLE
                    }
                })
            }
        }

        // Runs for every model type: the play icon shows only when the hosting Activity's class
        // simple name is FeedCommentsActivity, compared ignoring case.
        if (context is Activity && context.javaClass.simpleName.equals("FeedCommentsActivity", true)) {
            img_play_video.visibility = View.VISIBLE
        } else {
            img_play_video.visibility = View.GONE
        }
    }

    override fun isPlaying(): Boolean {
        return helper?.isPlaying ?: false
    }

    override fun getPlayerView(): SimpleExoPlayerView {
        return exoPlayerView
    }

    override fun pause() {
        if (helper != null) helper?.pause()
    }

    override fun wantsToPlay(): Boolean {
        // The fraction of the cell visible inside its parent; the cell asks to play only when at
        // least 65% of it is on screen.
        val offset = ToroUtil.visibleAreaOffset(this, itemView.getParent())
        Timber.d("VIDEO ------ offset $offset")
        return offset >= 0.65
    }

    /**
     * Re-checks visibility, so a play call for a mostly hidden cell does nothing; volume is
     * applied again because another cell may have flipped the shared flag, and a
     * FeedVideoPlayedEvent carrying this helper is posted.
     */
    override fun play() {
        textViewError.visibility = View.GONE
        if (helper != null && wantsToPlay()) {
            helper?.play()
            if (Utils.timeLineVideoSound) {
                helper?.volume = 0.9f
                imageViewVolume.setImageResource(R.drawable.ic_sound)
            } else {
                helper?.volume = 0.0f
                imageViewVolume.setImageResource(R.drawable.ic_mute)
            }
            EventBus.getDefault().post(FeedVideoPlayedEvent(helper!!))
        }
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        // With no helper an empty PlaybackInfo is returned, so the container has no saved position
        // for this cell.
        return helper?.latestPlaybackInfo ?: PlaybackInfo()
    }

    /**
     * Shows the cover again so the cell does not show an empty player, and drops any pending
     * engagement task before freeing the player.
     */
    override fun release() {
        coverImage.visibility = View.VISIBLE
        mHandler?.removeCallbacksAndMessages(null)
        if (helper != null) {
            helper?.release()
            helper = null
        }
    }

    /**
     * The helper is built only once per lifetime of a helper, from the stored media URI and the
     * app-wide config, then initialized with the container's playback info on every call.
     */
    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        checkNotNull(mediaUri) { "mediaUri is null." }
        if (helper == null) {
            helper = ExoPlayerViewHelper(this, Uri.parse(mediaUri.toString()), null, OlousApplication.config!!)
            helper!!.addPlayerEventListener(object : ToroPlayer.EventListener {


                // Calls play() each time playback starts, which re-checks visibility and volume
                // and posts another FeedVideoPlayedEvent.
                override fun onPlaying() {
                    textViewError.visibility = View.GONE
                    coverImage.visibility = View.GONE
                    play()

                    // Waits 5 seconds on the handler created in configure. postId, authorId and
                    // mediaId are captured now, and the wait is dropped if playback pauses or the
                    // player is released.
                    val engagedPostId = postId
                    val engagedAuthorId = authorId
                    val engagedMediaId = mediaId
                    // Removes any earlier pending task, so repeated onPlaying events restart the
                    // wait instead of counting the view twice.
                    mHandler?.removeCallbacksAndMessages(null)
                    //wait for 5 second so that we can count 5 second timelime views
                    mHandler?.postDelayed(Runnable {
                        AppLogger.error(TAG, "5 seconds completed...$~postId")
                        // The captured author id is compared with the signed-in user's id, so
                        // authors do not add views to their own videos.
                        if (engagedAuthorId != Utils.pref.user.id) {
                            Utils.increaseEngagement(engagedPostId, EngagementType.video, engagedMediaId)
                        } else {
                            AppLogger.error(TAG, "You are the author of this video")
                        }
                    }, 5000)
                }

                // Cancelling here means a view is only counted after the required seconds of
                // unbroken play.
                override fun onPaused() {
                    mHandler?.removeCallbacksAndMessages(null)
                    textViewError.visibility = View.GONE
                    coverImage.visibility = View.VISIBLE
                }

                override fun onCompleted() {
                    textViewError.visibility = View.GONE
                }

                override fun onBuffering() {
                    textViewError.visibility = View.GONE
                }

                // The cover is hidden once a real frame is drawn, so the still image and the video
                // never overlap.
                override fun onFirstFrameRendered() {
                    textViewError.visibility = View.GONE
                    coverImage.visibility = View.GONE
                }
            })
            if (this.helper != null)
                // Any error reported by the helper shows the error text; it is hidden again on the
                // next play, initialize or player state change.
                helper!!.addErrorListener { error -> textViewError.visibility = View.VISIBLE }
        }

        textViewError.visibility = View.GONE
        if (helper != null) {
            helper!!.initialize(container, playbackInfo)
        }
    }

    /**
     * Hands the container the adapter position as this player's order.
     */
    override fun getPlayerOrder(): Int {
        return adapterPosition
    }

    /**
     * exp is the whole number of thousands groups, e.g. 2500000 gives log1000 about 2.12, so exp
     * 2, 2.5 and 'M', returned as "2.5M"; counts under 1000, including negatives, are returned as
     * plain digits.
     */
    private fun getFormattedNumber(count: Long): String {
        if (count < 1000) return "" + count
        val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        return String.format("%.1f%c", count / Math.pow(1000.0, exp.toDouble()), "KMGTPE"[exp - 1])
    }
}
