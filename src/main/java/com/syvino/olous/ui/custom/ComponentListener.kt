/*
 * Implements ExoPlayer's player, video, audio and analytics listener interfaces in one object, but
 * only player state changes have an effect. Each state change is written to the debug log with the
 * state name and the playWhenReady flag. Every audio and video renderer callback is an empty
 * override, so attaching this object to a player adds log output and nothing else.
 */
package com.syvino.olous.ui.custom

import android.util.Log

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener

class ComponentListener : Player.EventListener, VideoRendererEventListener,
    AudioRendererEventListener, AnalyticsListener {

    /**
     * Log tag for each message written by onPlayerStateChanged.
     */
    private val TAG = "ComponentListener"

    // Player.EventListener implementation

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The labels are padded to one width so that successive log lines align. Any state value
        // outside the four known constants gets the UNKNOWN_STATE label.
        val stateString: String = when (playbackState) {
            Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
            Player.STATE_READY -> "ExoPlayer.STATE_READY     -"
            Player.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
            else -> "UNKNOWN_STATE             -"
        }
        // For example, STATE_READY with playWhenReady true logs "changed state to
        // ExoPlayer.STATE_READY     - playWhenReady: true".
        Log.d(TAG, "changed state to $stateString playWhenReady: $playWhenReady")
    }

    // AudioRendererEventListener implementation

    override fun onAudioEnabled(counters: DecoderCounters) {
        // Do nothing.
    }

    /**
     * The audio and video overrides below keep no state, so the order and arguments of their calls
     * do not matter to this class.
     */
    override fun onAudioSessionId(audioSessionId: Int) {
        // Do nothing.
    }

    override fun onAudioDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        // Do nothing.
    }

    override fun onAudioInputFormatChanged(format: Format) {
        // Do nothing.
    }

    override fun onAudioSinkUnderrun(
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        // Do nothing.
    }

    override fun onAudioDisabled(counters: DecoderCounters) {
        // Do nothing.
    }

    // VideoRendererEventListener implementation

    override fun onVideoEnabled(counters: DecoderCounters) {
        // Do nothing.
    }

    override fun onVideoDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        // Do nothing.
    }

    override fun onVideoInputFormatChanged(format: Format) {
        // Do nothing.
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        // Do nothing.
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // Do nothing.
    }

    override fun onVideoDisabled(counters: DecoderCounters) {
        // Do nothing.
    }
}
