/*
 * Hosts ParentNotificationFragment in a container layout and clears the notification badge on
 * open: it resets the badge flag, stores a count of zero and posts UpdateNotificationBadgeEvent so
 * subscribers refresh their badge.
 */
package com.syvino.olous.ui.Activities

import android.os.Bundle
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.UpdateNotificationBadgeEvent
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import dagger.android.AndroidInjection
import org.greenrobot.eventbus.EventBus

class NotificationsActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.layout_container_activity)
        val fragment = ParentNotificationFragment.newInstance()
        addFragment(R.id.container, fragment, fragment.javaClass.simpleName,"")
        Model.showActivitiesBadge = false
        Utils.pref.saveNotificationCount(0)
        EventBus.getDefault().post(UpdateNotificationBadgeEvent())

    }


    override fun onBackPressed() {

        // Back finishes this activity directly instead of using the default back handling.
        finish()
    }

}
