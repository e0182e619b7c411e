// Stand-in for ExoPlayer 2.9's DecoderCounters: appears in listener signatures only.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
    private DecoderCounters() {}
}
