// Stand-in for Fresco 2.x's Fresco entry point (com.facebook.drawee.backends.pipeline): the app only
// calls initialize and shows no Fresco views, so it sets nothing up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private static boolean initialized;

    private Fresco() {}

    public static void initialize(Context context) {
        initialized = true;
    }
}
