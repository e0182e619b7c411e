// Stand-in for ExoPlayer 2.9's ExoPlaybackException: the error handed to
// Player.EventListener.onPlayerError.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
