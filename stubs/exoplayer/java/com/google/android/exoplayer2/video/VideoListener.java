// Stand-in for ExoPlayer 2.9's VideoListener: the type of SimpleExoPlayer.setVideoListener, which
// the app only calls with null.
package com.google.android.exoplayer2.video;

public interface VideoListener {
}
