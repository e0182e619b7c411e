// Stand-in for ExoPlayer 2.9's PlayerView: a black video area (the stand-in player renders no
// frames) holding the attached Player, its resize mode and the controller timeout. Layouts may set
// app:resize_mode and app:show_timeout (stubs/exoplayer/res/values/attrs.xml).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private Player player;
    private int controllerShowTimeoutMs = 5000;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        View shutter = new View(context);
        shutter.setBackgroundColor(Color.BLACK);
        contentFrame.addView(shutter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            contentFrame.setResizeMode(readInt(context, attrs, "resize_mode", AspectRatioFrameLayout.RESIZE_MODE_FIT));
            controllerShowTimeoutMs = readInt(context, attrs, "show_timeout", controllerShowTimeoutMs);
        }
    }

    /** Reads one app: attribute by name (the stand-in has no R class of its own). */
    private static int readInt(Context context, AttributeSet attrs, String name, int defValue) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return defValue;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {id});
        try {
            return a.getInt(0, defValue);
        } finally {
            a.recycle();
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }
}
