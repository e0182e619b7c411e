package com.syvino.olous.utlis

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToTopDataObserver(val layoutManager: LinearLayoutManager,val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)

        // Holds the last completely visible position, or -1 when no item is fully visible.
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val isFirst = lastVisiblePosition == -1 // for empty list
        val isNewFirst = positionStart - 1 == lastVisiblePosition
        // Scrolls when nothing was fully visible, or when the insert lands right after that
        // position and positionStart >= the adapter's total item count - 1.
        if (isFirst || (positionStart >= (recyclerView.adapter?.itemCount ?: 0) - 1 && isNewFirst)) {
            recyclerView.scrollToPosition(positionStart)
        }
    }
}
