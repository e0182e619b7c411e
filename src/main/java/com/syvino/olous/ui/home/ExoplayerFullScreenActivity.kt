/*
 * Plays one media item full screen with ExoPlayer, taking its path or URI from the "mediaUri"
 * intent extra. Values that begin with "/" or "file:" go to playLocalVideo and all others go to
 * initializePlayer, which loops the source. On API above 23 the player is built in onStart and
 * released in onStop; on API 23 and below it is built in onResume and released in onPause.
 * releasePlayer stores position, window and play flag, and the next build seeks to them. While
 * resumed, a Handler reruns a timer tick once per second, and two buttons mute or close.
 */
package com.syvino.olous.ui.home

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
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
import com.syvino.olous.ui.custom.ComponentListener
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.MediaUtil

import java.io.File
import java.util.concurrent.TimeUnit

class ExoplayerFullScreenActivity : AppCompatActivity() {

    /**
     * lateinit, so the click handler and the release paths check isInitialized before touching it;
     * each creation replaces the held instance.
     */
    private lateinit var player: SimpleExoPlayer
    private var playerView: PlayerView? = null
    private var componentListener: ComponentListener? = null

    private var mediaUri = ""
    /**
     * Together with the next two fields, written by releasePlayer and read when a player is next
     * created.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0
    private var playWhenReady = true

    // Set once the current player has been released and must be recreated
    private var playerReleased = false

    /**
     * A new Handler is made on every onResume, and onPause removes its pending tick.
     */
    private var mHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which shows the dialog below and makes
        // initializePlayer return without creating a player.
        mediaUri = intent.getStringExtra("mediaUri") ?: ""
        setContentView(R.layout.activity_exoplayer_full_screen)

        // The dialog does not stop the rest of onCreate, so views and listeners are still wired
        // before the user taps OK.
        if(mediaUri.isEmpty()){
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle("Invalid media uri")
            alertDialogBuilder.setMessage("The uri is empty, please provide a valid media uri")
            alertDialogBuilder
                .setPositiveButton("OK") { _, _ ->
                    finish()
                }.show()
        }

        playerView = findViewById(R.id.video_view)
        componentListener = ComponentListener()

        //ADD AUDIO FUNCTION
        findViewById<ImageView>(R.id.exo_audio).setOnClickListener {
            if (!::player.isInitialized) return@setOnClickListener
            // Only a volume of exactly 0 counts as muted: 1.0 becomes 0 with the mute icon, and 0
            // becomes 1 with the volume icon.
            if (player.audioComponent?.volume == 0.0f) {
                player.audioComponent?.volume = 1f
                findViewById<ImageView>(R.id.exo_audio).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_volume))
            } else {
                player.audioComponent?.volume = 0f
                findViewById<ImageView>(R.id.exo_audio).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_mute))
            }
            // Cancels any running animation and shows the icon at full opacity.
            animateVolumeIcon(findViewById<ImageView>(R.id.exo_audio))
        }

        //ADD CLOSE FUNCTION
        findViewById<ImageButton>(R.id.exo_close).setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // With API above 23 the player lives from onStart to onStop, so it keeps playing while the
        // activity is visible but not focused.
        if (Util.SDK_INT > 23) {
            //MEDIA FROM URL
            if (!mediaUri.startsWith("/") && !mediaUri.startsWith("file:")) {
                initializePlayer(mediaUri)
            } else {
                //MEDIA FROM FILE STORAGE
                val preview = Uri.fromFile(File(mediaUri)).toString()
                playLocalVideo(mediaUri)
            }
        }
    }

    /**
     * Calls updateProgress, which posts this runnable again, so the ticks form a loop.
     */
    private val updateProgressAction = Runnable {
        updateProgress()
    }

    /**
     * Clears tv_time, then reposts itself after TimeUnit.SECONDS.toMillis(1) = 1000 ms, until
     * onPause removes the callback.
     */
    private fun updateProgress() {
        //Timer text
        findViewById<AppCompatTextView>(R.id.tv_time).text = ""
        //One second in milliseconds
        val sec = TimeUnit.SECONDS.toMillis(1)
        //postDelayed after every sec. calling update method again and again
        mHandler?.postDelayed(updateProgressAction, sec)
        AppLogger.error("FullScreenActivity", "Sec : $sec")
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) {
            if (!mediaUri.startsWith("/") && !mediaUri.startsWith("file:")) {
                initializePlayer(mediaUri)
            } else {
                playLocalVideo(mediaUri)
            }
        }
        val playerView = findViewById<PlayerView>(R.id.video_view)
        // A timeout of 0 keeps the playback controls on screen instead of hiding them.
        playerView?.controllerShowTimeoutMs = 0
        mHandler = Handler()

        //time update
        mHandler?.post(updateProgressAction)
    }

    override fun onPause() {
        super.onPause()

        // The API 23 and below half of the split, matching onResume.
        if (Util.SDK_INT <= 23 && ::player.isInitialized) {
            releasePlayer()
            player.playWhenReady = false
        }
        mHandler?.removeCallbacks(updateProgressAction)
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23 && ::player.isInitialized) {
            releasePlayer()
            player.playWhenReady = false
        }
    }

    private fun initializePlayer(uri: String) {
        if(uri.isEmpty()){
            return
        }
        // Reuses a live player and builds a new one only when none exists yet or the last one was
        // released.
        if (!::player.isInitialized || playerReleased) {
            // Create the player
            val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory(BANDWIDTH_METER)
            val renderersFactory = DefaultRenderersFactory(this)

            player = ExoPlayerFactory.newSimpleInstance(
                this, renderersFactory,
                DefaultTrackSelector(adaptiveTrackSelectionFactory), DefaultLoadControl()
            )
            // Clears the flag so a later call reuses this player until releasePlayer sets it
            // again.
            playerReleased = false
            player.addListener(componentListener)
            player.addAnalyticsListener(componentListener)

        }
        playerView?.player = player
        player.playWhenReady = playWhenReady
        player.seekTo(currentWindow, playbackPosition)
        // Reads the mediaUri field instead of the uri parameter; the callers pass that same field.
        val uri = Uri.parse(mediaUri)
        // When MediaUtil returns null, the player stays attached to the view but is never
        // prepared.
        val mediaSource: MediaSource = MediaUtil.buildMediaSource(uri) ?: return
        // LoopingMediaSource repeats the item without end.
        player.prepare(LoopingMediaSource(mediaSource), true, false)
    }

    private fun playLocalVideo(videoUrl: String) {
        // Always builds a new player with default components and does not check for an existing
        // one.
        player = ExoPlayerFactory.newSimpleInstance(this)
        var videoSource: MediaSource?

        playerView?.player = player
        // Starts playing regardless of the saved playWhenReady.
        player.playWhenReady = true
        val factory = DefaultDataSourceFactory(this, "com.google.android.exoplayer2")
        videoSource = ExtractorMediaSource.Factory(factory).createMediaSource(
            if (mediaUri.startsWith("file:")) Uri.parse(mediaUri) else Uri.fromFile(File(mediaUri)))

        player.addListener(componentListener)
        player.addAnalyticsListener(componentListener)

        player.seekTo(currentWindow, playbackPosition)
        player.prepare(videoSource, true, false)
    }

    // Saves the playback state and releases the player
    private fun releasePlayer() {
        // Reads the state before release(), so the next player can seek back to it.
        playbackPosition = player.currentPosition
        currentWindow = player.currentWindowIndex
        playWhenReady = player.playWhenReady
        player.removeListener(componentListener)
        player.setVideoListener(null)
        player.removeAnalyticsListener(componentListener)
        player.release()
        playerReleased = true
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // The !! throws if playerView is null; the flags hide the status and navigation bars in
        // sticky immersive mode.
        playerView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun animateVolumeIcon(icon: ImageView) {
        icon.visibility = View.VISIBLE
        icon.animate().cancel()
        icon.alpha = 1f
    }

    companion object {
        /**
         * One meter held in the companion, so all instances share it; it feeds the adaptive track
         * selection factory.
         */
        private val BANDWIDTH_METER = DefaultBandwidthMeter()
    }
}
