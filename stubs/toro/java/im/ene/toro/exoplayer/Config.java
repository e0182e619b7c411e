// Stand-in for toro 3.6's exoplayer Config: how an ExoCreator builds media sources (builder,
// optional media cache).
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class Config {
    final MediaSourceBuilder mediaSourceBuilder;
    final SimpleCache cache;

    private Config(MediaSourceBuilder mediaSourceBuilder, SimpleCache cache) {
        this.mediaSourceBuilder = mediaSourceBuilder;
        this.cache = cache;
    }

    public static final class Builder {
        private MediaSourceBuilder mediaSourceBuilder = MediaSourceBuilder.DEFAULT;
        private SimpleCache cache;

        public Builder() {}

        public Builder setMediaSourceBuilder(MediaSourceBuilder mediaSourceBuilder) {
            this.mediaSourceBuilder = mediaSourceBuilder;
            return this;
        }

        /** A null cache means media is read without caching. */
        public Builder setCache(SimpleCache cache) {
            this.cache = cache;
            return this;
        }

        public Config build() {
            return new Config(mediaSourceBuilder, cache);
        }
    }
}
