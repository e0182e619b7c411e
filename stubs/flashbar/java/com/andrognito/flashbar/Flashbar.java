// Stand-in for Flashbar 1.0.3 (com.andrognito.flashbar): a message bar with an optional icon shown
// over the top (or bottom) of the activity's content and removed after the duration. With
// dismissOnTapOutside or enableSwipeToDismiss a tap on the bar removes it early. Vibration is not
// done (it would need the VIBRATE permission).
package com.andrognito.flashbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.andrognito.flashbar.anim.FlashAnimBarBuilder;

public final class Flashbar {
    public enum Gravity { TOP, BOTTOM }

    public enum Vibration { SHOW, DISMISS }

    private final Builder builder;
    private LinearLayout bar;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    /** Adds the bar to the activity's content view; it goes away after the duration. */
    public void show() {
        Activity activity = builder.activity;
        if (bar != null || activity.isFinishing()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        float dp = activity.getResources().getDisplayMetrics().density;
        bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (16 * dp), (int) (14 * dp), (int) (16 * dp), (int) (14 * dp));
        bar.setBackgroundColor(builder.backgroundColor);
        bar.setElevation(6 * dp);
        if (builder.showIcon && (builder.iconBitmap != null || builder.iconRes != 0)) {
            ImageView icon = new ImageView(activity);
            if (builder.iconBitmap != null) icon.setImageBitmap(builder.iconBitmap);
            else icon.setImageResource(builder.iconRes);
            if (builder.iconColorFilter != null) icon.setColorFilter(builder.iconColorFilter, PorterDuff.Mode.SRC_ATOP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp));
            lp.rightMargin = (int) (12 * dp);
            bar.addView(icon, lp);
        }
        TextView text = new TextView(activity);
        text.setText(builder.message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The library dismisses on a tap outside the bar (dismissOnTapOutside) or on a swipe
        // (enableSwipeToDismiss), not on a tap on the bar itself as here.
        if (builder.dismissOnTap) bar.setOnClickListener(v -> dismiss());
        boolean top = builder.gravity == Gravity.TOP;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, top ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM);
        content.addView(bar, params);
        if (builder.enterAnimation != null) builder.enterAnimation.run(bar, true, top, null);
        if (builder.duration > 0) bar.postDelayed(this::dismiss, builder.duration);
    }

    /**
     * Private in this stub, while the library's Flashbar offers dismiss() publicly, so callers
     * here can only remove the bar through the duration or a tap.
     */
    private void dismiss() {
        final LinearLayout shown = bar;
        if (shown == null || shown.getParent() == null) return;
        Runnable remove = () -> {
            if (shown.getParent() != null) ((ViewGroup) shown.getParent()).removeView(shown);
        };
        if (builder.exitAnimation != null) builder.exitAnimation.run(shown, false, builder.gravity == Gravity.TOP, remove);
        else remove.run();
    }

    public static final class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.BOTTOM;
        private String message;
        private int backgroundColor = Color.DKGRAY;
        private long duration = -1;
        private boolean dismissOnTap;
        private FlashAnimBarBuilder enterAnimation, exitAnimation;
        private Integer iconColorFilter;
        private boolean showIcon;
        private Bitmap iconBitmap;
        private int iconRes;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            backgroundColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        /** Milliseconds the bar stays; without one it stays until tapped away. */
        public Builder duration(long millis) {
            duration = millis;
            return this;
        }

        public Builder dismissOnTapOutside() {
            dismissOnTap = true;
            return this;
        }

        public Builder enableSwipeToDismiss() {
            dismissOnTap = true;
            return this;
        }

        public Builder vibrateOn(Vibration... vibrations) {
            return this;
        }

        public Builder enterAnimation(FlashAnimBarBuilder animation) {
            enterAnimation = animation;
            return this;
        }

        public Builder exitAnimation(FlashAnimBarBuilder animation) {
            exitAnimation = animation;
            return this;
        }

        public Builder iconColorFilter(int color) {
            iconColorFilter = color;
            return this;
        }

        public Builder showIcon() {
            showIcon = true;
            return this;
        }

        public Builder icon(Bitmap bitmap) {
            iconBitmap = bitmap;
            return this;
        }

        public Builder icon(int drawableRes) {
            iconRes = drawableRes;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
