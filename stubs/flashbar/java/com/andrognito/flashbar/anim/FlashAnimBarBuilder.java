// Stand-in for Flashbar 1.0.3's FlashAnimBarBuilder: how the bar appears or leaves (duration,
// fade, interpolator); Flashbar applies it with a view animation.
package com.andrognito.flashbar.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public final class FlashAnimBarBuilder {
    private long duration = 500;
    private boolean alpha;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    FlashAnimBarBuilder() {}

    public FlashAnimBarBuilder duration(long millis) {
        duration = millis;
        return this;
    }

    public FlashAnimBarBuilder alpha() {
        alpha = true;
        return this;
    }

    public FlashAnimBarBuilder overshoot() {
        interpolator = new OvershootInterpolator();
        return this;
    }

    public FlashAnimBarBuilder accelerateDecelerate() {
        interpolator = new AccelerateDecelerateInterpolator();
        return this;
    }

    /** Slides the bar in from (entering) or out to (leaving) the edge at {@code fromTop}. */
    public void run(View bar, boolean entering, boolean fromTop, Runnable end) {
        float off = (fromTop ? -1 : 1) * Math.max(bar.getHeight(), 200);
        if (entering) {
            bar.setTranslationY(off);
            if (alpha) bar.setAlpha(0f);
        }
        bar.animate().translationY(entering ? 0 : off).alpha(entering || !alpha ? 1f : 0f)
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction(end != null ? end : () -> {}).start();
    }
}
