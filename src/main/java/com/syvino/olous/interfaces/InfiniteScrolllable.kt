/*
 * Attaches a PaginationListener that asks the view model for the next page and can recheck video
 * playback when scrolling stops. Loading is gated by viewModel.isLoading, which the listener reads
 * through isLoading(), and by isMoreDataAvailable.
 */
package com.syvino.olous.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.ui.custom.PaginationListener
import com.syvino.olous.viewHolders.ImageViewHolder

interface InfiniteScrolllable {

    fun addInfiniteScroll(recyclerView: RecyclerView, viewModel: BaseViewModel, checkforVideoPlayback: Boolean = false) {
        // The RecyclerView must already have a layout manager, or this throws.
        recyclerView.addOnScrollListener(object : PaginationListener(recyclerView.layoutManager!!) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Playback is rechecked only after scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && checkforVideoPlayback) {
                    // Only the first playable video among visible items is allowed to play
                    var isPlaying = false
                    // Each ImageViewHolder receives the negation of the previous result: if A
                    // returns false and B true, then A and B get true and C gets false; other
                    // holder types leave isPlaying unchanged.
                    for (j in 0 until recyclerView.childCount) {
                        (recyclerView.getChildViewHolder(recyclerView.getChildAt(j)) as? ImageViewHolder)?.let { holder ->
                            isPlaying = holder.media_slider.checkIfVideoIsPlayable(!isPlaying)
                        }
                    }
                }
            }

            override fun isLoading(): Boolean = viewModel.isLoading
            override fun itemSize(): Int = 5

            override fun loadMoreItems() {
                // When no more data is available, isLoading stays unset and nothing is fetched.
                if (viewModel.isMoreDataAvailable) {
                    // isLoading is set before fetchData so that isLoading() reports the fetch in
                    // progress.
                    viewModel.isLoading = true
                    viewModel.fetchData()
                }
            }
        })
    }
}
