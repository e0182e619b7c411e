// Stand-in for ExoPlayer 2.9's DefaultLoadControl: only a value passed to ExoPlayerFactory.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
    public DefaultLoadControl() {}
}
