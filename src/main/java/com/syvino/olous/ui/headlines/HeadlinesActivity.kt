/*
 * Shows headlines full screen in a horizontal list that snaps one item per page, opening at the
 * position passed in the launch intent. onCreate links the view model to this activity and copies
 * Model's more-headlines flag into it. It then builds the adapter over the view model's item list
 * and loads prefetched items. Infinite scroll asks the view model for further pages, and an
 * adapter observer scrolls to the requested position once that item is inserted. Tapping close
 * posts the item's position on the EventBus and then finishes the activity.
 */
package com.syvino.olous.ui.headlines

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.Navigations
import com.syvino.olous.event.FullScreenHeadlineCloseEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.headlines.adapter.HeadlinesItemAdapter
import com.syvino.olous.ui.headlines.viewmodel.TopHeadlinesViewModel
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.ui.videos.LinearLayoutManagerWrapper
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_headlines_fullscreen.*

import org.greenrobot.eventbus.EventBus

class HeadlinesActivity : BaseActivity() {

    companion object {

        const val SCROLL_TO_POSITION = "PIN_BOARD"

        /**
         * Returns 0 when the extra is missing, so the screen then opens at the first item.
         */
        fun getScrollToPosition(data: Intent) = data.getIntExtra(SCROLL_TO_POSITION, 0)

        /**
         * Writes the position under the same key that getScrollToPosition reads.
         */
        fun createIntent(context: Context, position: Int): Intent {
            return Intent(
                context, HeadlinesActivity::class.java
            ).putExtra(
                SCROLL_TO_POSITION,
                position
            )
        }
    }

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Assigned in setupAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManagerWrapper

    private val mViewModel = TopHeadlinesViewModel()
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_headlines_fullscreen)
        mViewModel.activity = this
        mViewModel.moreDataAvailable = Model.isMoreHeadlineAvailable
        // setupAdapter must run before loadPreFetchedData, so the adapter and its insert observer
        // already exist if loading adds items.
        setupAdapter()
        mViewModel.loadPreFetchedData()
        // Covers items that are already present; if the target is not loaded yet, the observer
        // scrolls to it when it arrives.
        recycler_headlines.scrollToPosition(
            getScrollToPosition(
                intent
            )
        )
        // The navigation sheet is shown once, because the preference flag is cleared right after
        // showing it.
        if (Utils.pref.getNavNews()) {
            ShowNavigation(this).showNavigationSheet(
                NavigationData().getCurrentNavigation(Navigations.TOP_NEWS.type, this)
            )
            Utils.pref.putNavNews(
                false
            )
        }
    }

    private fun setupAdapter() {
        adapterActivity =
            HeadlinesItemAdapter(this,
                mViewModel.items,
                object : ItemClickListener<BaseItem> {
                    override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                        when (view.id) {
                            R.id.closeHeadlines -> {
                                // Sends the tapped item's adapter position to listeners such as
                                // HeadlinesHorizontalCell, which scrolls its own list to the same
                                // index.
                                EventBus.getDefault().post(
                                    FullScreenHeadlineCloseEvent(position)
                                )
                                finish()
                            }
                            else -> {}
                        }
                    }
                })
        recycler_headlines.setHasFixedSize(true)
        layoutManager =
            LinearLayoutManagerWrapper(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Prefetching is turned off, so no off-screen item is laid out ahead of time.
        layoutManager.initialPrefetchItemCount = 0
        layoutManager.isItemPrefetchEnabled = false
        recycler_headlines.layoutManager = layoutManager
        recycler_headlines.itemAnimator = null
        recycler_headlines.adapter = adapterActivity
        this.addInfiniteScroll(
            recycler_headlines, mViewModel
        )
        // Makes a fling settle on a single item, giving the list page-like paging.
        snapHelper.attachToRecyclerView(recycler_headlines)
        adapterActivity!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            // Scrolls to the intent's position only when the inserted range contains it, so
            // later pages from infinite scroll leave the current item in place.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val pos = getScrollToPosition(
                    intent
                )
                // Example: the intent asks for 12 and a page inserts 10 items from position 10,
                // covering 10 to 19, so the list scrolls. A later insert from 20 does not.
                if (pos in positionStart until positionStart + itemCount) {
                    recycler_headlines.smoothScrollToPosition(pos)
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            }
        })

    }

    private fun hideSystemBars() {
        // Returns without changing anything when the decor view has no insets controller.
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }
}
