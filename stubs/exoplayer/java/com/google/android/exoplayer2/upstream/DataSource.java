// Stand-in for ExoPlayer 2.9's DataSource: only the Factory type the sources take.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
