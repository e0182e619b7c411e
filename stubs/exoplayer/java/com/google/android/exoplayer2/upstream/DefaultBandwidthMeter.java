// Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter: only a value for AdaptiveTrackSelection.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {}
}
