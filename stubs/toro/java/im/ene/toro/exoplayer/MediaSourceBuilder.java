// Stand-in for toro 3.6's MediaSourceBuilder: turns a Uri into an ExoPlayer MediaSource read
// through the (optional) cache; LOOPING repeats it.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public interface MediaSourceBuilder {
    MediaSource buildMediaSource(Context context, Uri uri, String ext, SimpleCache cache);

    /**
     * Ignores ext and always builds an ExtractorMediaSource, while toro infers DASH, HLS or
     * progressive from uri and ext.
     */
    MediaSourceBuilder DEFAULT = (context, uri, ext, cache) -> new ExtractorMediaSource.Factory(
            new CacheDataSourceFactory(cache, new DefaultDataSourceFactory(context, "toro")))
            .createMediaSource(uri);

    MediaSourceBuilder LOOPING = (context, uri, ext, cache) ->
            new LoopingMediaSource(DEFAULT.buildMediaSource(context, uri, ext, cache));
}
