package com.syvino.olous.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.ActiveTab
import com.syvino.olous.enums.UrlType
import com.syvino.olous.event.PauseFeedListItem
import com.syvino.olous.event.PauseVideoListItem
import com.syvino.olous.event.PlayFeedListItem
import com.syvino.olous.event.PlayVideoListItem
import com.syvino.olous.event.RefreshTimelineEvent
import com.syvino.olous.event.RefreshVideoListEvent
import com.syvino.olous.event.ResetBoardEvent
import com.syvino.olous.event.UpdateMsgNotificationBadgeEvent
import com.syvino.olous.event.UpdateNotificationBadgeEvent
import com.syvino.olous.interfaces.OlousUrlDecoder
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.board.BoardFragment
import com.syvino.olous.ui.board.PinsActivity
import com.syvino.olous.ui.discover.SearchActivity
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.ui.headlines.HeadlinesActivity
import com.syvino.olous.ui.jobs.JobInfoActivity
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity
import com.syvino.olous.ui.products.ProductDetailsActivity
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.ui.profile.UserProfileFragment
import com.syvino.olous.ui.vendor.CompanyInfoActivity
import com.syvino.olous.ui.videos.VideoListFragment
import com.syvino.olous.utlis.HeadlinesUrlCallback
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home shell: one container for the five tab fragments of ActiveTab and the bottom navigation
 * bar. Tab fragments are added on first use and then hidden and shown, so each keeps its state.
 * A deep link passed by SplashActivity under "olous_url" is opened once the timeline is ready.
 */
class HomeActivity : BaseActivity(), OnReadyListener, OlousUrlDecoder, LifecycleObserver {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private lateinit var navigationView: BottomNavigationView
    private var activeTab: ActiveTab = ActiveTab.TIMELINE
    private var olousUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_home)
        // The generated HomeActivity_LifecycleAdapter forwards ON_START and ON_STOP to the two
        // callbacks below.
        lifecycle.addObserver(this)

        handleIntent(intent)

        navigationView = findViewById(R.id.navigationView)
        navigationView.setOnNavigationItemSelectedListener { item ->
            selectTab(tabForMenuItem(item.itemId))
            true
        }
        navigationView.setOnNavigationItemReselectedListener { item ->
            refreshTab(tabForMenuItem(item.itemId))
        }

        // After a recreate the fragment manager has restored the tab fragments itself; only the
        // selection is taken back from the saved state.
        if (savedInstanceState != null) {
            activeTab = ActiveTab.values()[savedInstanceState.getInt(ACTIVE_TAB, ActiveTab.TIMELINE.type)]
            Model.activeTab = activeTab
        } else {
            selectTab(ActiveTab.TIMELINE)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        val timeline = supportFragmentManager.findFragmentByTag(ActiveTab.TIMELINE.name)
        if (timeline is HomeFragment && timeline.isReady) {
            openOlousUrl()
        }
    }

    /**
     * Keeps the link for onReady; an empty extra leaves nothing to open.
     */
    override fun handleIntent(intent: Intent?) {
        olousUrl = intent?.getStringExtra("olous_url").orEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Screens opened from here may have changed the active tab; it is set back to this shell's
        // selection.
        Model.activeTab = activeTab
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ACTIVE_TAB, activeTab.type)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * Called by HomeFragment once its view is set up.
     */
    override fun onReady() {
        openOlousUrl()
    }

    fun isNewsFeedFlag(): Boolean {
        return sharedPreferences.getNewsFeedFlag()
    }

    fun setNewsFeedFlag(flag: Boolean) {
        sharedPreferences.saveNewsFeedFlag(flag)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        EventBus.getDefault().post(PauseFeedListItem())
        EventBus.getDefault().post(PauseVideoListItem())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        postPlayEvent(activeTab)
    }

    override fun onBackPressed() {
        // Back from any other tab returns to the timeline before it leaves the app.
        if (activeTab != ActiveTab.TIMELINE) {
            navigationView.selectedItemId = R.id.navigation_timeline
        } else {
            super.onBackPressed()
        }
    }

    private fun tabForMenuItem(itemId: Int): ActiveTab {
        return when (itemId) {
            R.id.navigation_videos -> ActiveTab.VIDEOS
            R.id.navigation_search -> ActiveTab.SEARCH
            R.id.navigation_boards -> ActiveTab.BOARDS
            R.id.navigation_account -> ActiveTab.ACCOUNT
            else -> ActiveTab.TIMELINE
        }
    }

    private fun createFragment(tab: ActiveTab): Fragment {
        return when (tab) {
            // No "post" argument: the embedded video feed starts from the server list.
            ActiveTab.VIDEOS -> VideoListFragment()
            ActiveTab.SEARCH -> SearchActivity()
            // Clips saved before this tab existed posted their ResetBoardEvent to no one, so the
            // boards the board picker cached then are dropped: the new tab fetches its own.
            ActiveTab.BOARDS -> BoardFragment().also { Model.userBoards.clear() }
            ActiveTab.ACCOUNT -> UserProfileFragment.newInstance("", "")
            else -> HomeFragment()
        }
    }

    /**
     * Hides the current tab's fragment and shows the chosen one, adding it on first use. Feed and
     * video playback follow the tab.
     */
    private fun selectTab(tab: ActiveTab) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val current = fm.findFragmentByTag(activeTab.name)
        val target = fm.findFragmentByTag(tab.name)
        if (current != null && current !== target) {
            transaction.hide(current)
        }
        if (target == null) {
            transaction.add(R.id.home_container, createFragment(tab), tab.name)
        } else {
            transaction.show(target)
        }
        transaction.commit()

        if (activeTab != tab) {
            postPauseEvent(activeTab)
        }
        activeTab = tab
        Model.activeTab = tab
        postPlayEvent(tab)
    }

    /**
     * A second tap on the current tab brings its list back to the top or reloads it.
     */
    private fun refreshTab(tab: ActiveTab) {
        when (tab) {
            ActiveTab.TIMELINE -> EventBus.getDefault().post(RefreshTimelineEvent())
            ActiveTab.VIDEOS -> EventBus.getDefault().post(RefreshVideoListEvent())
            ActiveTab.BOARDS -> EventBus.getDefault().post(ResetBoardEvent())
            else -> {}
        }
    }

    private fun postPauseEvent(tab: ActiveTab) {
        when (tab) {
            ActiveTab.TIMELINE -> EventBus.getDefault().post(PauseFeedListItem())
            ActiveTab.VIDEOS -> EventBus.getDefault().post(PauseVideoListItem())
            else -> {}
        }
    }

    private fun postPlayEvent(tab: ActiveTab) {
        when (tab) {
            ActiveTab.TIMELINE -> EventBus.getDefault().post(PlayFeedListItem())
            ActiveTab.VIDEOS -> EventBus.getDefault().post(PlayVideoListItem())
            else -> {}
        }
    }

    /**
     * Opens the screen a shared link points to. The link is cleared first, so it is opened once.
     */
    private fun openOlousUrl() {
        if (olousUrl.isEmpty()) {
            return
        }
        val uri = Uri.parse(olousUrl)
        olousUrl = ""
        val (id, type) = decodeUrl(uri)
        if (id.isEmpty()) {
            return
        }
        when (type) {
            UrlType.Post -> startActivity(
                Intent(this, FeedCommentsActivity::class.java).putExtra("postId", id))
            UrlType.Document -> startActivity(
                Intent(this, KnowledgeDetailActivity::class.java).putExtra("documentID", id))
            UrlType.Profile -> startActivity(
                Intent(this, UserProfileActivity::class.java).putExtra("author_id", id))
            UrlType.Business -> startActivity(
                Intent(this, CompanyInfoActivity::class.java).putExtra(CompanyInfoActivity.COMPANY_SLUG, id))
            UrlType.Product -> startActivity(
                Intent(this, ProductDetailsActivity::class.java).putExtra("product_id", id))
            UrlType.Board -> startActivity(PinsActivity.boardLinkIntent(this, id))
            UrlType.Jobs -> startActivity(
                Intent(this, JobInfoActivity::class.java).putExtra("job_id", id))
            UrlType.Headlines -> openHeadline(id)
            UrlType.None -> {}
        }
    }

    /**
     * Loads the headlines of the linked article's day, then opens the pager at that article. The
     * timeline asks for the latest headlines again when it next resumes.
     */
    private fun openHeadline(articleId: String) {
        val timeline = supportFragmentManager.findFragmentByTag(ActiveTab.TIMELINE.name)
        if (timeline is HomeFragment) {
            timeline.appOpenThroughURL()
        }
        Utils.fetchHeadlinesFromURL(articleId, HeadlinesUrlCallback(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                startActivity(HeadlinesActivity.createIntent(this@HomeActivity, Model.selectedArticlePosition))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                showWarningMessage("URL not found.")
            }
        }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNotificationBadgeEvent(event: UpdateNotificationBadgeEvent) {
        (supportFragmentManager.findFragmentByTag(ActiveTab.TIMELINE.name) as? HomeFragment)?.resetHeader()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMsgNotificationBadgeEvent(event: UpdateMsgNotificationBadgeEvent) {
        (supportFragmentManager.findFragmentByTag(ActiveTab.TIMELINE.name) as? HomeFragment)?.resetHeader()
    }

    companion object {
        private const val ACTIVE_TAB = "active_tab"
    }
}
