// Stand-in for toro 3.6's Container: a RecyclerView that keeps a CacheManager and, once laid out
// or when a scroll settles, initializes and plays the attached items that want to play, pausing
// the others; an item's player is released when it leaves the list.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import im.ene.toro.CacheManager;
import im.ene.toro.ToroPlayer;

public class Container extends RecyclerView {
    private CacheManager cacheManager;
    private final Set<ToroPlayer> initialized = new HashSet<>();

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCacheManager(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        post(this::updatePlayers);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) updatePlayers();
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && initialized.remove(holder)) ((ToroPlayer) holder).release();
    }

    /** Plays the attached items that want to play (initializing them once), pauses the others. */
    private void updatePlayers() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (!(holder instanceof ToroPlayer)) continue;
            ToroPlayer player = (ToroPlayer) holder;
            if (player.wantsToPlay()) {
                if (initialized.add(player)) player.initialize(this, player.getCurrentPlaybackInfo());
                if (!player.isPlaying()) player.play();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
    }
}
