// Stand-in for ExoPlayer 2.9's AnalyticsListener: the app only registers it and overrides nothing
// of it, so it declares no methods (avoiding clashes with the renderer listeners it is mixed with).
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
