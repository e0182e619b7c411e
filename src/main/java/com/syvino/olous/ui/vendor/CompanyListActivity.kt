/*
 * Hosts CompanyListFragment in a container layout. On creation it may show the business-network
 * navigation sheet once. That happens when the stored flag is set, and the flag is cleared right
 * after. Pressing back finishes the activity.
 */
package com.syvino.olous.ui.vendor

import android.os.Bundle

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.Navigations
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import javax.inject.Inject

class CompanyListActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the layout and fragment are set up, so the @Inject field is filled
        // by then.
        AndroidInjection.inject(this)
        setContentView(R.layout.layout_container_activity)

        val fragment = CompanyListFragment()
        addFragment(
            R.id.container,
            fragment, fragment.javaClass.simpleName, ""
        )

        // The sheet shows only while the flag is true. Resetting it to false makes later creations
        // skip the sheet.
        if (Utils.pref.getNavBusiness()) {
            val nav = NavigationData().getCurrentNavigation(Navigations.BUSINESS_NETWORK.type, this)
            ShowNavigation(this).showNavigationSheet(nav)
            Utils.pref.putNavBusiness(false)
        }
    }

    override fun onBackPressed() {
        // Finishes this activity directly rather than using default back handling.
        finish()
    }
}
