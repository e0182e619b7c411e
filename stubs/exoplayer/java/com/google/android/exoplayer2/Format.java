// Stand-in for ExoPlayer 2.9's Format: appears in listener signatures only.
package com.google.android.exoplayer2;

public final class Format {
    private Format() {}
}
