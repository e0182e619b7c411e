// Stand-in for ExoPlayer 2.9's SimpleExoPlayer. It decodes nothing: it keeps the play/pause state,
// a position that runs with the clock while playing, the volume and the listeners, and reports
// BUFFERING then READY after prepare. The duration stays unknown (TIME_UNSET, as before a real
// player has read the media).
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No media is ever loaded: READY follows on the next turn of the creating thread's looper, or the
 * main looper, so onPlayerError is never called and STATE_ENDED never comes.
 */
public class SimpleExoPlayer implements Player, Player.AudioComponent {
    /** ExoPlayer's "unknown time" value. */
    static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int windowIndex;
    private long positionMs;
    private long clockBaseMs = -1;
    private float volume = 1f;
    private boolean released;

    SimpleExoPlayer(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) return;
        this.mediaSource = mediaSource;
        if (resetPosition) {
            setPosition(0);
            windowIndex = 0;
        }
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (!released && this.mediaSource == mediaSource) setState(STATE_READY);
        });
    }

    /**
     * Stored but never called, unlike ExoPlayer, which reports playback events to them.
     */
    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    /**
     * Ignores the listener, which ExoPlayer would call with video size changes.
     */
    public void setVideoListener(VideoListener listener) {}

    @Override
    public AudioComponent getAudioComponent() {
        return this;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        long position = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        setPosition(position);
        notifyState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        setPosition(Math.max(0, positionMs));
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        if (clockBaseMs < 0) return positionMs;
        return positionMs + SystemClock.elapsedRealtime() - clockBaseMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        return TIME_UNSET;
    }

    @Override
    public void release() {
        setPosition(getCurrentPosition());
        released = true;
        mediaSource = null;
        state = STATE_IDLE;
        clockBaseMs = -1;
        listeners.clear();
        analyticsListeners.clear();
    }

    /** Sets the position and restarts the clock if playback is running. */
    private void setPosition(long position) {
        positionMs = position;
        clockBaseMs = playWhenReady && state == STATE_READY ? SystemClock.elapsedRealtime() : -1;
    }

    private void setState(int newState) {
        long position = getCurrentPosition();
        state = newState;
        setPosition(position);
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
