/*
 * Supplies the pages of a ViewPager2 for a company's info screen, with three or four fragments
 * depending on showCatalouges; getItemCount and createFragment must agree so every position gets a
 * page.
 */
package com.syvino.olous.ui.vendor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syvino.olous.ui.profile.UserPostsFragment
import com.syvino.olous.ui.vendor.CatalogListFragment
import com.syvino.olous.ui.vendor.CompanyAboutFragment
import com.syvino.olous.ui.vendor.ProductsListFragment

class CompanyInfoViewPagerAdapter(
        fa: FragmentActivity, val author_id: String,
        val showCatalouges: Boolean) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return if (showCatalouges) {
            4
        } else {
            3
        }
    }

    override fun createFragment(position: Int): Fragment {
        // With showCatalouges true the order is products, about, catalogues, posts; with it false,
        // position 2 becomes posts, so posts are always the last page.
        return if (position == 0) {
            ProductsListFragment.newInstance()
        } else if (position == 1) {
            CompanyAboutFragment.newInstance()
        } else if (position == 2) {
            if (showCatalouges) {
                CatalogListFragment.newInstance()
            } else {
                UserPostsFragment.newInstance(author_id, false)
            }
        } else {
            UserPostsFragment.newInstance(author_id, false)
        }

    }

}
