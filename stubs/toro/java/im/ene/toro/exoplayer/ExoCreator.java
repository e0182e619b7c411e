// Stand-in for toro 3.6's ExoCreator: makes players and media sources for one Config.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public final class ExoCreator {
    private final Context context;
    private final Config config;

    ExoCreator(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Ignores the Config's settings, whereas toro builds its player from them.
     */
    SimpleExoPlayer createPlayer() {
        return ExoPlayerFactory.newSimpleInstance(context);
    }

    MediaSource createMediaSource(Uri uri, String ext) {
        return config.mediaSourceBuilder.buildMediaSource(context, uri, ext, config.cache);
    }
}
