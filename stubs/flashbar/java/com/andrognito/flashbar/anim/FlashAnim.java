// Stand-in for Flashbar 1.0.3's FlashAnim (com.andrognito.flashbar.anim): entry point of the
// enter/exit animation builders.
package com.andrognito.flashbar.anim;

import android.content.Context;

public final class FlashAnim {
    private FlashAnim() {}

    public static FlashAnim with(Context context) {
        return new FlashAnim();
    }

    public FlashAnimBarBuilder animateBar() {
        return new FlashAnimBarBuilder();
    }
}
