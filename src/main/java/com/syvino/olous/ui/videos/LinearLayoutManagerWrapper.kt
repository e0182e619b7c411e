package com.syvino.olous.ui.videos

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager whose scrolling can be switched off (e.g. while a video plays full width) and
 * back on with setScrollEnabled. Predictive item animations are off, so items changed while
 * scrolling do not make RecyclerView look up stale positions.
 */
class LinearLayoutManagerWrapper : LinearLayoutManager {

    private var isScrollEnabled = true

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    fun setScrollEnabled(flag: Boolean) {
        isScrollEnabled = flag
    }

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled && super.canScrollHorizontally()
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
