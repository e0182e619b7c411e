// Stand-in for toro 3.6's ExoPlayerViewHelper: drives one (stand-in) SimpleExoPlayer for a
// ToroPlayer, attaches it to the item's PlayerView, keeps the volume and the resume position, and
// turns player states into ToroPlayer events and errors.
package im.ene.toro.exoplayer;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {
    private final ToroPlayer toroPlayer;
    private final Uri uri;
    private final String ext;
    private final ExoCreator creator;
    private final List<ToroPlayer.EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<ToroPlayer.OnErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private SimpleExoPlayer player;
    private PlaybackInfo latestPlaybackInfo;
    private float volume = 1f;

    /**
     * Unlike toro's helper, this listener never calls onFirstFrameRendered, so that event never
     * reaches ToroPlayer listeners here.
     */
    private final Player.EventListener playerListener = new Player.EventListener() {
        private int lastEvent;

        /** Reports buffering, playing, paused or completed once per change. */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            int event = playbackState == Player.STATE_READY && !playWhenReady ? -1 : playbackState;
            if (event == lastEvent) return;
            lastEvent = event;
            for (ToroPlayer.EventListener listener : eventListeners) {
                if (event == Player.STATE_BUFFERING) listener.onBuffering();
                else if (event == Player.STATE_READY) listener.onPlaying();
                else if (event == -1) listener.onPaused();
                else if (event == Player.STATE_ENDED) listener.onCompleted();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            for (ToroPlayer.OnErrorListener listener : errorListeners) listener.onError(error);
        }
    };

    public ExoPlayerViewHelper(ToroPlayer toroPlayer, Uri uri, String ext, Config config) {
        this.toroPlayer = toroPlayer;
        this.uri = uri;
        this.ext = ext;
        this.creator = ToroExo.with(toroPlayer.getPlayerView().getContext()).getCreator(config);
    }

    /** Creates the player (once), attaches it to the player view and prepares it at the given position. */
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (playbackInfo != null) latestPlaybackInfo = playbackInfo;
        if (player == null) {
            player = creator.createPlayer();
            player.addListener(playerListener);
            player.setVolume(volume);
        }
        View view = toroPlayer.getPlayerView();
        if (view instanceof PlayerView) ((PlayerView) view).setPlayer(player);
        if (latestPlaybackInfo != null) {
            player.seekTo(latestPlaybackInfo.getResumeWindow(), latestPlaybackInfo.getResumePosition());
        }
        player.prepare(creator.createMediaSource(uri, ext), latestPlaybackInfo == null, false);
    }

    public void play() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) player.setVolume(volume);
    }

    public float getVolume() {
        return volume;
    }

    /** The current position while a player exists, else the last one saved; null before any. */
    public PlaybackInfo getLatestPlaybackInfo() {
        if (player != null) {
            latestPlaybackInfo = new PlaybackInfo(player.getCurrentWindowIndex(), player.getCurrentPosition());
        }
        return latestPlaybackInfo;
    }

    public void addPlayerEventListener(ToroPlayer.EventListener listener) {
        if (listener != null) eventListeners.add(listener);
    }

    public void addErrorListener(ToroPlayer.OnErrorListener listener) {
        if (listener != null) errorListeners.add(listener);
    }

    public void release() {
        if (player == null) return;
        getLatestPlaybackInfo();
        View view = toroPlayer.getPlayerView();
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() == player) {
            ((PlayerView) view).setPlayer(null);
        }
        player.release();
        player = null;
    }
}
