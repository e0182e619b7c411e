/*
 * Plays a local video file full screen in an ExoPlayer PlayerView, with an icon that toggles
 * between muted and full volume. onViewCreated reads a serialized MyFile argument and finds the
 * player view. Lifecycle callbacks chosen by API level then create the player from that file's
 * path and release it again. releasePlayer saves the position, window index and play flag into
 * fields that the next setup passes to seekTo. While resumed, a Handler reruns updateProgress once
 * a second until onPause removes it.
 */
package com.syvino.olous.ui.camera

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.ui.custom.ComponentListener
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.MediaUtil
import java.io.File
import java.util.concurrent.TimeUnit

class CameraVideoFragment : BaseFragment() {

    /**
     * Written by releasePlayer just before release and passed to seekTo by the next setup; for
     * example, a release at 12,500 ms stores 12500L here.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0L
    private lateinit var player: SimpleExoPlayer
    private var componentListener: ComponentListener? = null
    private var mediaUri: String = ""
    var mMyFile: MyFile? = null

    private var mHandler: Handler? = null
    private var playerView: PlayerView? = null

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares one bandwidth
         * meter for adaptive track selection.
         */
        private val BANDWIDTH_METER = DefaultBandwidthMeter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_exoplayer_full_screen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing below is set up; any failure inside, such as a missing
        // "MyFile" entry or one of another type, is caught and printed, and later lookups and
        // listeners are left unset.
        if (arguments != null) {
            try {
                mMyFile = requireArguments().getSerializable("MyFile") as MyFile
                playerView = view.findViewById(R.id.video_view)
                componentListener = ComponentListener()

                // Toggle the audio between muted and full volume
                requireView().findViewById<ImageView>(R.id.exo_audio).setOnClickListener {
                    val currentVolume = player.audioComponent?.volume

                    // A null audio component gives a null volume, which is not 0F and so takes the
                    // mute branch.
                    if (currentVolume != 0F) {
                        player.audioComponent?.volume = 0F
                        val iconImageView = requireView().findViewById<ImageView>(R.id.exo_audio)
                        iconImageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_mute))

                    } else {
                        player.audioComponent?.volume = 1F
                        val iconImageView = requireView().findViewById<ImageView>(R.id.exo_audio)
                        iconImageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_volume))
                    }

                    // Runs after either branch, so the icon is made fully visible again on every
                    // tap.
                    val iconImageView = requireView().findViewById<ImageView>(R.id.exo_audio)
                    animateVolumeIcon(iconImageView)
                }

                requireView().findViewById<ImageButton>(R.id.exo_close).setOnClickListener {
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // API 24 and above create the player in onStart and release it in onStop, while 23 and
        // below use onResume and onPause. From API 24 a paused fragment can stay visible in
        // multi-window mode, so playback follows visibility.
        if (Util.SDK_INT > 23) {
            playLocalVideo(mMyFile!!.filePath)
        }
    }

    private val updateProgressAction = Runnable { updateProgress() }


    /**
     * Clears the time text, then reposts itself through mHandler, forming a loop that repeats
     * every 1000 ms until onPause removes the callback.
     */
    private fun updateProgress() {
        (requireView().findViewById(R.id.tv_time) as AppCompatTextView).text = ""

        // Schedule the next update in one second.
        val delayMs: Long = TimeUnit.SECONDS.toMillis(1)

        mHandler?.postDelayed(updateProgressAction, delayMs)
        AppLogger.Logger.error("FullScreenActivity", "Sec : $delayMs")
    }

    override fun onResume() {
        super.onResume()


        requireView().findViewById<PlayerView>(R.id.video_view)?.setControllerShowTimeoutMs(0);
        if (Util.SDK_INT <= 23) {
            playLocalVideo(mMyFile!!.filePath)
        }
        // A fresh Handler is made on each resume; posting at once runs the first updateProgress
        // immediately, and from then on it schedules itself.
        mHandler = Handler()
        mHandler?.post(updateProgressAction);
    }

    override fun onPause() {
        super.onPause()

        if (Util.SDK_INT <= 23) {
            if (::player.isInitialized) {
                releasePlayer()
                player.playWhenReady = false
            }

        }
        if (mHandler != null) {
            mHandler!!.removeCallbacks(updateProgressAction);
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            if (::player.isInitialized) {
                releasePlayer()
                player.playWhenReady = false
            }

        }
    }

    /**
     * Builds a player only if none exists yet and returns early on an empty uri. It applies the
     * saved play flag and position, then prepares the MediaUtil source wrapped in a
     * LoopingMediaSource so it repeats indefinitely; a null source returns before prepare.
     */
    private fun initializePlayer(uri: String) {
        if (uri.isEmpty()) {
            return
        }
        if (!::player.isInitialized) {
            val trackSelectionFactory = AdaptiveTrackSelection.Factory(BANDWIDTH_METER)
            val renderersFactory = DefaultRenderersFactory(context!!)
            player = ExoPlayerFactory.newSimpleInstance(
                    context!!,
                    renderersFactory,
                    DefaultTrackSelector(trackSelectionFactory),
                    DefaultLoadControl()
            )
            player.addListener(componentListener)
            player.addAnalyticsListener(componentListener)
        }
        playerView?.player = player
        player.playWhenReady = playWhenReady
        player.seekTo(currentWindow, playbackPosition)
        val contentUri = Uri.parse(mediaUri)

        val mediaSource: MediaSource = MediaUtil.buildMediaSource(contentUri) ?: return
        val loopingSource = LoopingMediaSource(mediaSource)
        player.prepare(loopingSource, true, false)
    }

    /**
     * Creates a new default player on each call, binds it to playerView, and prepares an extractor
     * source for the file at the given path, starting playback as soon as the player is ready.
     */
    private fun playLocalVideo(videoUrl: String) {

        player = ExoPlayerFactory.newSimpleInstance(context!!)
        playerView?.player = player
        player.playWhenReady = true

        val dataSourceFactory = DefaultDataSourceFactory(context!!, "com.google.android.exoplayer2")

        val mediaSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(File(videoUrl)))
        player.addListener(componentListener)
        player.addAnalyticsListener(componentListener)

        player.seekTo(currentWindow, playbackPosition)
        player.prepare(mediaSource, true, false)
    }

    /**
     * The values are copied out before release; the labelled this@ is needed because inside apply
     * a bare playWhenReady is the player's own property.
     */
    private fun releasePlayer() {
        player.apply {
            playbackPosition = currentPosition
            currentWindow = currentWindowIndex
            this@CameraVideoFragment.playWhenReady = playWhenReady
            removeListener(componentListener)
            setVideoListener(null)
            removeAnalyticsListener(componentListener)
            release()
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Immersive sticky mode hides the status and navigation bars, and the layout flags lay
        // content out as if they were already hidden.
        playerView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * Cancels any running view animation and resets alpha to 1, so the icon is shown fully opaque.
     */
    private fun animateVolumeIcon(iconImageView: ImageView) {
        iconImageView.visibility = View.VISIBLE
        iconImageView.animate().cancel()

        iconImageView.alpha = 1f
    }

}
