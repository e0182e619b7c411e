/*
 * Builds a tabbed screen in which a ViewPager shows one fragment for each source type in the set,
 * with a TabLayout kept in step with it. onCreate fills the set before calling initViews, because
 * the listFragment getter reads the set to decide which fragments and tabs to create. initViews
 * registers listeners in both directions, so a tab tap and a swipe select the same page. It then
 * opens on the second page.
 */
package com.syvino.olous.ui.gallery

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.ui.gallery.commons.adapters.ViewPagerAdapter
import com.syvino.olous.ui.gallery.models.SourceType

import dagger.android.AndroidInjection

class GalleryActivity : BaseActivity() {

    /**
     * Only Gallery and Photo are ever added, so Video produces no page or tab. Adding a value that
     * is already present is ignored.
     */
    private val mSourceTypeSet = HashSet<SourceType>()

    /**
     * The getter builds a new listener on every read. Its only read is in initViews, after
     * setContentView has made the ViewPager available.
     */
    private val viewPagerOnTabSelectedListener: TabLayout.ViewPagerOnTabSelectedListener
        get() = object : TabLayout.ViewPagerOnTabSelectedListener(
            findViewById<View>(R.id.mMainViewPager) as ViewPager
        ) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_gallery)
        mSourceTypeSet.add(SourceType.Gallery)
        mSourceTypeSet.add(SourceType.Photo)
        initViews()
    }

    /**
     * Reading this property has side effects: each read adds tabs to the TabLayout, so a second
     * read would duplicate them. Tabs are added in the same fixed order as fragments (Gallery,
     * then Camera), which keeps each tab index equal to its page index.
     */
    private val listFragment: ArrayList<Fragment>
        get() {
            val list = ArrayList<Fragment>()
            if (mSourceTypeSet.contains(SourceType.Gallery)) {
                list.add(GalleryPickerFragmentNew())
                findViewById<TabLayout>(R.id.mMainTabLayout)
                    .addTab(findViewById<TabLayout>(R.id.mMainTabLayout).newTab().setText("Gallery"))
            }
            if (mSourceTypeSet.contains(SourceType.Photo)) {
                list.add(CameraKitFragment.newInstance())
                findViewById<TabLayout>(R.id.mMainTabLayout)
                    .addTab(findViewById<TabLayout>(R.id.mMainTabLayout).newTab().setText("Camera"))
            }
            return list
        }

    private fun initViews() {
        val fragmentManager = supportFragmentManager
        val list = listFragment
        val adapter = ViewPagerAdapter(fragmentManager, list)
        findViewById<ViewPager>(R.id.mMainViewPager).setAdapter(adapter)
        findViewById<TabLayout>(R.id.mMainTabLayout).addOnTabSelectedListener(viewPagerOnTabSelectedListener)
        findViewById<ViewPager>(R.id.mMainViewPager)
            .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.mMainTabLayout)))
        // With both source types present, index 1 is the Camera page.
        findViewById<ViewPager>(R.id.mMainViewPager).setCurrentItem(1)

    }
}
