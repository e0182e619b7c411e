/*
 * Hosts NewsFragment inside a plain container layout and shows the articles navigation sheet when
 * a stored preference flag asks for it.
 */
package com.syvino.olous.ui.news

import android.os.Bundle
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.Navigations
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.utlis.Utils
import dagger.android.AndroidInjection

class NewsFragmentContainer : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.layout_container_activity)
        // The fragment is added under its class's simple name as tag.
        addFragment(
            R.id.container,
            NewsFragment.newInstance(),
            NewsFragment::class.java.simpleName,
            ""
        )
        // The flag is cleared right after the sheet is shown, so later launches skip the sheet
        // until the flag is set again elsewhere.
        if (Utils.pref.getNavArticles()) {
            val navigationData = NavigationData().getCurrentNavigation(Navigations.ARTICLES.type, this)
            ShowNavigation(this).showNavigationSheet(navigationData)
            Utils.pref.putNavArticles(false)
        }
    }

}
