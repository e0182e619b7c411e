/*
 * Shows a horizontally scrolling cell of headline items, driven by shared state in Model: cached
 * headlines, a page counter, and loading and more-available flags. fetchData shows a loader only
 * when nothing is cached yet. It then flattens each returned group's feedItems into one list for
 * loadData. A pagination scroll listener calls fetchData while Model reports more pages. EventBus
 * handlers either rebuild the list from Model after the full-screen screen closes, or restart from
 * page zero on a refresh event.
 */
package com.syvino.olous.ui.headlines

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.FetchLatestHeadlinesEvent
import com.syvino.olous.event.FullScreenHeadlineCloseEvent
import com.syvino.olous.ui.custom.HorizontalScrollingCell
import com.syvino.olous.ui.custom.PaginationListener
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeadlinesHorizontalCell : HorizontalScrollingCell {

    private lateinit var lottieLoader: LottieAnimationView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun fetchData() {
        // The loader is shown only when Model.headlines is empty; otherwise cached items are
        // already on screen and the loader stays hidden.
        if (Model.headlines.isEmpty()) view!!.findViewById<LottieAnimationView>(R.id.lav_loader).isVisible = true
        else view!!.findViewById<LottieAnimationView>(R.id.lav_loader).isGone = true
        // When result is false, nothing is loaded and the loader keeps its current visibility.
        Utils.fetchHeadlines(false) { result, headlineitems ->
            if (result) {
                view!!.findViewById<LottieAnimationView>(R.id.lav_loader).isGone = true
                val list: ArrayList<BaseItem> = arrayListOf()
                headlineitems.forEach {
                    list.addAll(it.feedItems)
                }
                loadData(list)
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFullScreenHeadlineCloseEvent(event: FullScreenHeadlineCloseEvent) {
        val list: ArrayList<BaseItem> = arrayListOf()
        Model.headlines.forEach {
            list.addAll(it.feedItems)
        }
        // Items are cleared here because loadData clears them only when the page counter is 1.
        // Without this, the rebuilt list would be appended after the old one.
        items.clear()
        loadData(list)
        // The list is flattened the same way as in HeadlinesActivity's source data, so the posted
        // position points to the same item here.
        view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).scrollToPosition(event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFetchLatestHeadlinesEvent(event: FetchLatestHeadlinesEvent) {
        fetchInitialData()
    }

    override fun itemClicked(view: View, t: BaseItem, position: Int) {
        when (view.id) {
            R.id.headline_container -> {
                // The tapped position becomes the start index read by
                // HeadlinesActivity.getScrollToPosition.
                context.startActivity(
                    HeadlinesActivity.createIntent(
                        context,
                        position
                    )
                )
            }
        }
    }

    override fun setRecyclerViewScrollListener() {
        view!!.findViewById<RecyclerView>(R.id.horizontal_recycler)
            .addOnScrollListener(object :
                PaginationListener(view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).layoutManager!!) {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun loadMoreItems() {
                    // No fetch happens once Model reports no more headlines. isLoading below lets
                    // the listener skip requests while one is in progress.
                    if (Model.isMoreHeadlineAvailable) fetchData()
                }

                override fun isLoading(): Boolean = Model.isHeadlineLoading

                override fun itemSize(): Int = Model.limit_headlines
            })
    }

    override fun loadData(objects: ArrayList<BaseItem>) {
        // An empty or null result leaves the current items and display unchanged.
        if (!objects.isNullOrEmpty()) {
            // Example: with page_headlines 1, the list is replaced by the new items; with page 2,
            // the new items are appended to the first page's.
            if (Model.page_headlines == 1) this.items.clear()
            this.items.addAll(objects)
            view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).adapter!!.notifyDataSetChanged()
        }
    }

    override fun fetchInitialData() {
        // Resets the shared page counter and clears the more-available flag before fetching. Until
        // something sets that flag back to true, loadMoreItems requests no further pages.
        Model.page_headlines = 0
        Model.isMoreHeadlineAvailable = false
        fetchData()
    }
}
