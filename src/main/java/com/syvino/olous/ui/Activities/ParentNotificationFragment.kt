/*
 * Shows a two-tab alerts screen that switches between an activities list and a chat notification
 * list by hiding and showing child fragments in one container instead of replacing them. The
 * activities fragment is created up front and added first; the chat fragment is created only the
 * first time its tab is picked. After recreation both children are found again by their class-name
 * tags, and the selected tab is worked out from whichever one is visible. Every switch hides
 * activeFragment before showing the next one, so that field must always name the child on screen.
 */
package com.syvino.olous.ui.Activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.enums.Navigations
import com.syvino.olous.event.FirstMessageNotificationEvent
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.utlis.Utils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ParentNotificationFragment : BaseFragment() {
    private var user: Author? = null
    var currentItem = 0
    lateinit var tabLayout: TabLayout
    private lateinit var fm: FragmentManager
    var fragment: Fragment? = null
    private var notificationFragment: ActivitiesFragment = ActivitiesFragment()
    private var chatNotificationFragment: ChatNotificationFragment? = null
    /**
     * Starts as the activities child because that is the only fragment added on first creation.
     */
    private var activeFragment: Fragment = notificationFragment

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private val sharedPrefFile = "newsfeed_preference"
    lateinit var newsFeedPref: SharedPreferences

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is set before onViewCreated
        // or onResume read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (Utils.pref.getNavAlert()) {
            ShowNavigation(requireContext()).showNavigationSheet(NavigationData().getCurrentNavigation(Navigations.ALERTS.type,requireContext()))
            // Clearing the flag right after showing the sheet means it appears once, not on every
            // later view creation.
            Utils.pref.putNavAlert(false)
        }
        return inflater.inflate(R.layout.fragment_parent_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children are added to this manager, and it is also where the tag lookups below find them
        // again after recreation.
        fm = requireFragmentManager()
        user = sharedPreferences.user
        newsFeedPref = requireActivity().getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE)
        set_basicStyle(requireView().findViewById(R.id.navigationbar_notifications), "Alerts")
        initViews(view)
        tabLayout.addTab(tabLayout.newTab().setText("Notifications"))
        tabLayout.addTab(tabLayout.newTab().setText("Chat"))
        // currentItem is 0 on a fresh instance, so Notifications starts selected; the listener is
        // not registered yet, so this runs no transaction.
        tabLayout.selectTab(tabLayout.getTabAt(currentItem))

        if (savedInstanceState == null) {
            // The tag is the simple class name, which is the same key the restore branch uses in
            // findFragmentByTag.
            fm.beginTransaction()
                    .add(R.id.notificationViewLayout, activeFragment, activeFragment.javaClass.simpleName).commit()
        } else {
            (fm.findFragmentByTag(ActivitiesFragment::class.java.simpleName) as? ActivitiesFragment)?.let { notificationFragment = it }
            chatNotificationFragment = fm.findFragmentByTag(ChatNotificationFragment::class.java.simpleName) as? ChatNotificationFragment
            // If the chat fragment was never created, the lookup gives null, null == false is
            // false, and notifications becomes active.
            activeFragment = if (chatNotificationFragment?.isHidden == false) chatNotificationFragment!! else notificationFragment
            currentItem = if (activeFragment === notificationFragment) 0 else 1
            // This only syncs the tab strip to the restored child; like the first selection, it
            // runs before the listener exists.
            tabLayout.selectTab(tabLayout.getTabAt(currentItem))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentItem = tab.position
                when (currentItem) {
                    0 -> {
                        addFragment(notificationFragment)
                    }
                    // Passes null until the chat fragment exists, which addFragment treats as a
                    // request to create it.
                    1 -> addFragment(chatNotificationFragment)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Both branches hide the current child in the same transaction, so only one child is visible
     * and the hidden one keeps its view and state.
     */
    protected fun addFragment(fragment: Fragment?) {
        // A null fragment means the chat tab has not been created yet
        if (fragment == null) {
            chatNotificationFragment = ChatNotificationFragment()
            fm.beginTransaction().hide(activeFragment).add(R.id.notificationViewLayout, chatNotificationFragment!!,
                            chatNotificationFragment!!.javaClass.simpleName).commit()
            activeFragment = chatNotificationFragment!!
        } else {
            fm.beginTransaction().hide(activeFragment).show(fragment).commit()
            activeFragment = fragment
        }
    }

    private fun initViews(view: View) {
        tabLayout = view.findViewById(R.id.notificationTabLayout)
    }

    override fun onResume() {
        super.onResume()
        // The flag is saved before the event is posted, so FirstMessageNotificationEvent is sent
        // only on the first resume that finds the flag unset.
        if (!sharedPreferences.getFirstTimeScreenOpenFlag("first_notification")) {
            sharedPreferences.saveFirstTimeOpenFlag("first_notification", true)
            EventBus.getDefault().post(FirstMessageNotificationEvent(true))
        }
    }

    /**
     * Closes the host only when it is a NotificationsActivity; under any other host the button
     * does nothing.
     */
    public override fun left_button_tapped() {
        val activity = activity
        if (activity is NotificationsActivity) activity.finish()
    }

    companion object {
        fun newInstance(): ParentNotificationFragment {
            return ParentNotificationFragment()
        }
    }
}
