/*
 * Hosts a gallery page and a video page in a swipeable pager, with a tab for each, so the user can
 * switch between them. The fragment list and the tabs are built together from the enabled sources,
 * which keeps tab i matched to page i. Tab taps move the pager and page swipes move the selected
 * tab. Fragments call the navigation methods to lock or unlock the first tab.
 */
package com.syvino.olous.ui.video

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.ui.gallery.commons.adapters.ViewPagerAdapter
import com.syvino.olous.ui.gallery.models.SourceType
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_video.*
import java.util.HashSet

/**
 * @class VideoActivity
 * displays the VideoFragment or the VideoGalleryFragment
 * and are able to navigate between the two using
 * the TabBar
 */
class VideoActivity : BaseActivity(), FragmentToActivityListener {

    private val mSourceTypeSet = HashSet<SourceType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_video)

        // added sources

        mSourceTypeSet.add(SourceType.Gallery)
        // Both sources must be in the set before initViews runs, because getListFragment reads it
        // to decide which pages and tabs exist.
        mSourceTypeSet.add(SourceType.Video)
        initViews()
    }
    /**
     * The explicit checks, not the set's iteration order, fix the page order: with both sources,
     * Gallery is page 0 and Video is page 1.
     */
    private fun getListFragment(): ArrayList<Fragment> {
        var list: ArrayList<Fragment> = ArrayList()
        if (mSourceTypeSet.contains(SourceType.Gallery)) {
            list.add(VideoGalleryFragment())
            if (mMainTabLayout != null) {
                mMainTabLayout.addTab(mMainTabLayout.newTab().setText("Gallery"))
            }
        }
        if (mSourceTypeSet.contains(SourceType.Video)) {
            list.add(VideoFragment.newInstance())
            if (mMainTabLayout != null) {
                mMainTabLayout.addTab(mMainTabLayout.newTab().setText("Video"))
            }
        }
        return list;
    }
    private fun initViews() {
        val mFragmentManager = supportFragmentManager
        val fragments = getListFragment()
        val mPagerAdapter = ViewPagerAdapter(mFragmentManager, fragments)
        mMainViewPager.setAdapter(mPagerAdapter)
        mMainTabLayout.addOnTabSelectedListener(getViewPagerOnTabSelectedListener())
        // Together with the tab listener, this keeps the pager and the tab row in sync in both
        // directions.
        mMainViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mMainTabLayout))
        // With both sources present, index 1 opens the activity on the Video page.
        mMainViewPager.currentItem = 1
    }

    /**
     * Disables the tab at the given position
     *
     * @param tabPosition int
     */
    private fun disableTab(tabPosition: Int) {
        (mMainTabLayout.getChildAt(0) as ViewGroup).getChildAt(tabPosition).isEnabled = false
    }

    /**
     * Enables the tab at the given position
     *
     * @param tabPosition int
     */
    private fun enableTab(tabPosition: Int) {
        (mMainTabLayout.getChildAt(0) as ViewGroup).getChildAt(tabPosition).isEnabled = true
    }

    /**
     * {@inheritDoc}
     */
    override fun disableNavigation() {
        // The tab strip is the TabLayout's first child, and its child 0 is the Gallery tab, so
        // this blocks tapping back to the gallery.
        disableTab(0)
    }

    /**
     * {@inheritDoc}
     */
    override fun enableNavigation() {
        enableTab(0)
    }

    /**
     * The override only calls super, so selecting a tab just sets the pager to that tab's
     * position.
     */
    private fun getViewPagerOnTabSelectedListener(): TabLayout.ViewPagerOnTabSelectedListener {
        return object : TabLayout.ViewPagerOnTabSelectedListener(mMainViewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
            }
        }
    }
}
