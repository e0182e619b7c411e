// Stand-in for ExoPlayer 2.9's DashMediaSource: holds the manifest Uri and its factories.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Only stores the Uri and factories; nothing reads the manifest, unlike ExoPlayer, which loads it
 * when the source is prepared.
 */
public final class DashMediaSource implements MediaSource {
    private final Uri uri;
    private final DefaultDashChunkSource.Factory chunkSourceFactory;
    private final DataSource.Factory manifestDataSourceFactory;

    private DashMediaSource(Uri uri, DefaultDashChunkSource.Factory chunkSourceFactory,
            DataSource.Factory manifestDataSourceFactory) {
        this.uri = uri;
        this.chunkSourceFactory = chunkSourceFactory;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }

    public static final class Factory {
        private final DefaultDashChunkSource.Factory chunkSourceFactory;
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri, chunkSourceFactory, manifestDataSourceFactory);
        }
    }
}
