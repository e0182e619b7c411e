// Stand-in for toro 3.6's ToroPlayer (im.ene.toro): the contract of a list item that plays video,
// with its event and error listener types.
package im.ene.toro;

import android.view.View;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public interface ToroPlayer {
    View getPlayerView();

    PlaybackInfo getCurrentPlaybackInfo();

    void initialize(Container container, PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    int getPlayerOrder();

    /** Playback events; every method has an empty default body. */
    interface EventListener {
        default void onFirstFrameRendered() {}

        default void onBuffering() {}

        default void onPlaying() {}

        default void onPaused() {}

        default void onCompleted() {}
    }

    interface OnErrorListener {
        void onError(Exception error);
    }
}
