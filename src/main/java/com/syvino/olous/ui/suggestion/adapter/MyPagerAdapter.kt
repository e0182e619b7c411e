/*
 * Supplies a two-page pager whose first page is a followers list and whose second is a followings
 * list, both built for the same author, which may be null.
 */
package com.syvino.olous.ui.suggestion.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.syvino.olous.model.Author
import com.syvino.olous.ui.suggestion.FollowersFragment
import com.syvino.olous.ui.suggestion.FollowingsFragment

class MyPagerAdapter(manager: FragmentManager, var author: Author? = null) : FragmentStatePagerAdapter(manager) {
    private val COUNT = 2

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            // Fragments take the author held when they are created, so a later change to author
            // reaches only pages that getItem builds afterwards.
            0 -> fragment = FollowersFragment.newInstance(author)
            1 -> fragment = FollowingsFragment.newInstance(author)
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return COUNT
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) "Followers" else "Following"
    }
}
