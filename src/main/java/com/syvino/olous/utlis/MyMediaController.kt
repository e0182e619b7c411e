/*
 * Builds its bar in code during init, then reads all state from the MediaPlayerControl given to
 * setMediaPlayer. Until a player is set, clicks and refreshes do nothing. The seek bar runs from 0
 * to 1000 and is mapped to and from the player's duration. The dragging flag keeps refreshes from
 * moving the thumb under the user's finger. A single updater reposts itself each second only while
 * the bar is shown and the player plays. show, play/pause and the end of a drag start it again.
 */
package com.syvino.olous.utlis

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import java.util.Locale

/**
 * Playback bar laid over a video: play/pause, elapsed time, a seek bar, total time, mute and full
 * screen. It drives whatever MediaPlayerControl is set and, while shown, refreshes the position
 * once a second.
 */
class MyMediaController(context: Context) : FrameLayout(context) {

    /**
     * Implemented by the video host. Positions and durations are in milliseconds, as stringForTime
     * reads them, and the buffer value is a percentage from 0 to 100.
     */
    interface MediaPlayerControl {
        fun start()
        fun pause()
        fun getDuration(): Int
        fun getCurrentPosition(): Int
        fun seekTo(pos: Int)
        fun isPlaying(): Boolean
        fun getBufferPercentage(): Int
        fun canPause(): Boolean
        fun canSeekBackward(): Boolean
        fun canSeekForward(): Boolean
        fun isFullScreen(): Boolean
        fun toggleFullScreen()
        fun muteAudio()
        fun unMuteAudio()
    }

    private var player: MediaPlayerControl? = null
    /**
     * Flipped only by the mute button and never read back from the player, so the bar starts out
     * showing unmuted.
     */
    private var muted = false
    /**
     * True while the user holds the seek bar thumb. setProgress leaves the bar alone then.
     */
    private var dragging = false

    private val pauseButton = ImageButton(context)
    private val currentTime = TextView(context)
    private val endTime = TextView(context)
    private val progress = SeekBar(context)
    private val muteButton = ImageButton(context)
    private val fullScreenButton = TextView(context)

    private val updater = object : Runnable {
        override fun run() {
            setProgress()
            // Stops rescheduling once the bar is hidden or the player is paused. Callers post it
            // again to resume.
            if (isShown && player?.isPlaying() == true) postDelayed(this, 1000)
        }
    }

    init {
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setBackgroundColor(Color.argb(0x99, 0, 0, 0))

        pauseButton.setBackgroundColor(Color.TRANSPARENT)
        pauseButton.setOnClickListener { doPauseResume() }
        muteButton.setBackgroundColor(Color.TRANSPARENT)
        muteButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off)
        muteButton.setOnClickListener { toggleMute() }
        fullScreenButton.text = "Full screen"
        fullScreenButton.setTextColor(Color.WHITE)
        fullScreenButton.setPadding(16, 0, 16, 0)
        fullScreenButton.setOnClickListener { player?.toggleFullScreen() }
        currentTime.setTextColor(Color.WHITE)
        endTime.setTextColor(Color.WHITE)
        // 1000 steps make each step a thousandth of the duration, whatever the video's length.
        progress.max = 1000
        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                val control = player ?: return
                // Only user drags seek. Changes made by setProgress arrive with fromUser false and
                // are ignored.
                if (!fromUser) return
                // Long math avoids Int overflow. A 3600000 ms video at 1000 would exceed Int as a
                // product. Value 250 of a 3600000 ms video gives 900000 ms.
                val position = control.getDuration().toLong() * value / 1000L
                control.seekTo(position.toInt())
                currentTime.text = stringForTime(position.toInt())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                setProgress()
                updatePausePlay()
                // Starts the once-a-second refresh again in case it had stopped.
                post(updater)
            }
        })

        val wrap = LinearLayout.LayoutParams.WRAP_CONTENT
        bar.addView(pauseButton, LinearLayout.LayoutParams(wrap, wrap))
        bar.addView(currentTime, LinearLayout.LayoutParams(wrap, wrap))
        // Width 0 with weight 1 gives the seek bar all the space the other controls leave.
        bar.addView(progress, LinearLayout.LayoutParams(0, wrap, 1f))
        bar.addView(endTime, LinearLayout.LayoutParams(wrap, wrap))
        bar.addView(muteButton, LinearLayout.LayoutParams(wrap, wrap))
        bar.addView(fullScreenButton, LinearLayout.LayoutParams(wrap, wrap))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // With no player yet, this shows the play icon and leaves the button enabled.
        updatePausePlay()
    }

    fun setMediaPlayer(player: MediaPlayerControl) {
        this.player = player
        updatePausePlay()
    }

    /**
     * Moves the bar into view, along its bottom edge, taking it out of any earlier parent.
     */
    fun setAnchorView(view: ViewGroup) {
        (parent as? ViewGroup)?.removeView(this)
        // Each parent type needs its own LayoutParams to pin the bar to the bottom. Any other
        // ViewGroup gets plain params and places the bar wherever it puts a new child.
        val params: ViewGroup.LayoutParams = when (view) {
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
            is FrameLayout -> LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            else -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        view.addView(this, params)
    }

    /**
     * Makes the bar visible with the player's current state and position.
     */
    fun show() {
        visibility = VISIBLE
        setProgress()
        updatePausePlay()
        // Removing the updater first keeps repeated show calls from running parallel refresh
        // loops.
        removeCallbacks(updater)
        post(updater)
    }

    /**
     * Shows the pause icon while the player plays and the play icon otherwise.
     */
    fun updatePausePlay() {
        val playing = player?.isPlaying() == true
        pauseButton.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        // The button is disabled only when a player reports that it cannot pause. With no player,
        // it counts as pausable.
        pauseButton.isEnabled = player?.canPause() != false
    }

    private fun doPauseResume() {
        val control = player ?: return
        if (control.isPlaying()) control.pause() else control.start()
        updatePausePlay()
        // After a resume, this restarts the refresh. After a pause, the updater runs once and then
        // stops.
        post(updater)
    }

    private fun toggleMute() {
        val control = player ?: return
        // The flag and icon flip whatever the player does with the call.
        muted = !muted
        if (muted) control.muteAudio() else control.unMuteAudio()
        muteButton.setImageResource(
            if (muted) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_lock_silent_mode_off
        )
    }

    private fun setProgress() {
        val control = player ?: return
        if (dragging) return
        val position = control.getCurrentPosition()
        val duration = control.getDuration()
        // Skipped when the duration is unknown (0 or less), leaving the thumb where it was. For
        // example, 30000 of 120000 ms gives 250.
        if (duration > 0) progress.progress = (1000L * position / duration).toInt()
        // The percentage times 10 fits the 0 to 1000 scale, so 40% gives 400.
        progress.secondaryProgress = control.getBufferPercentage() * 10
        // Seeking is allowed when the player can move in either direction.
        progress.isEnabled = control.canSeekBackward() || control.canSeekForward()
        currentTime.text = stringForTime(position)
        endTime.text = stringForTime(duration)
    }

    /**
     * 75000 ms gives "1:15" and 3675000 ms gives "1:01:15".
     */
    private fun stringForTime(timeMs: Int): String {
        // Integer division drops the milliseconds, so 1999 ms shows as 0:01.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // Locale.ENGLISH keeps ASCII digits whatever the device language.
        return if (hours > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }
}
