/*
 * A ViewPager whose swipe paging is off until setSwipePagingEnabled(true) is called. While it is
 * off, both touch handlers return false, so drags neither turn pages nor get intercepted from
 * child views.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwpieLockedViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Starts false, so swiping is locked by default.
     */
    private var swipeEnabled: Boolean = false;

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event);
        } else {
            false;
        }

    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event);
        } else {
            false;
        }

    }

    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled;
    }
}
