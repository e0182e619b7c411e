/*
 * Shows a scrolling list of news articles with pull-to-refresh, infinite scroll and a filter by
 * interests. onViewCreated links the fragment to its NewsViewModel, builds the adapter and starts
 * the first fetch. Pull-to-refresh and a confirmed filter change both go back through the view
 * model's fetchInitialData. EventBus events posted elsewhere freeze the list's layout or scroll it
 * to the top, so the fragment stays registered from onCreate to onDestroy. The header's filter
 * icon shows whether Model.newsInterests holds any ids.
 */
package com.syvino.olous.ui.news

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.InterestMode
import com.syvino.olous.event.FirstMessageNewsEvent
import com.syvino.olous.event.NewsEvents
import com.syvino.olous.event.RefreshNotificationEvent
import com.syvino.olous.event.ShowNewsLoader
import com.syvino.olous.interfaces.InfiniteScrolllable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.Interests
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.profile.InterestsActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import dagger.android.support.AndroidSupportInjection
import java.util.Timer
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsFragment : BaseFragment() {

    companion object {
        fun newInstance() = NewsFragment()
    }

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private var timer: Timer? = null
    private var user: Author? = null
    /**
     * Created together with the fragment; its fragment field is set in onViewCreated before
     * setupAdapter starts the first fetch.
     */
    val mViewModel: NewsViewModel = NewsViewModel()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        // The stored tokens are loaded only when no token is held in memory yet, so a token
        // already in Utils is never overwritten here; sharedPreferences is ready because injection
        // runs in onAttach, before onCreate.
        if (Utils.token.isNullOrEmpty()) {
            Utils.token = sharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        }
        // Paired with the unregister call in onDestroy so the subscriber methods below receive
        // events only during the fragment's lifetime.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start, so back presses are consumed here: the host is
        // finished only when it is a NewsFragmentContainer, and any other host gets no effect.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity != null) {
                    if (activity is NewsFragmentContainer)
                        (activity as NewsFragmentContainer?)!!.finish()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = sharedPreferences.user
        // Must come before setupAdapter, which calls fetchInitialData on the view model.
        mViewModel.fragment = this
        updateHeader()
        setupAdapter()
        initViews()
    }

    private fun updateHeader() {
        // Picks the filled icon when at least one news interest is chosen, e.g. two ids give
        // ic_filterselected and an empty list gives ic_filter.
        if(Model.newsInterests.size >0){
            set_RightCustomIconStyle(requireView().findViewById(R.id.navigationbar_news), "Articles", R.drawable.ic_filterselected)
        }else{
            set_RightCustomIconStyle(requireView().findViewById(R.id.navigationbar_news), "Articles", R.drawable.ic_filter)
        }
    }

    /**
     * The left header button behaves the same as the back press handled in onCreate.
     */
    override fun left_button_tapped() {
        if (activity != null) {
            if (activity is NewsFragmentContainer)
                (activity as NewsFragmentContainer?)!!.finish()
        }
    }
    override fun right_button_tapped() {
        // Gathers the full Interests objects whose id is in Model.newsInterests, keeping the order
        // of Model.interests; ids with no matching interest are dropped. They are passed as
        // strings in HEADLINE_FILTER mode, and the answer comes back through interestResult.
        var dataArray = arrayListOf<Interests>()

        var newsInterestsArray = Model.newsInterests
        Model.interests.forEach {
            if(it.id in newsInterestsArray){
                dataArray.add(it)
            }
        }
        interestResult.launch(InterestsActivity.interestsIntent(requireContext(),
            Utils.convertModelListToStringArray(dataArray), InterestMode.HEADLINE_FILTER.type))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNewsEvents(event: NewsEvents) {
        // While isFreeze is true the list stops laying out its items, so changes to the data are
        // not drawn until an event with false arrives.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).suppressLayout(event.isFreeze)
    }

    private fun initViews() {
        // A pull freezes the list layout and marks the view model as refreshing before the fetch
        // starts; it passes false, the same flag as the first load, while a confirmed filter
        // change passes true.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).setOnRefreshListener {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).suppressLayout(true)
            mViewModel.mIsRefreshing = true
            mViewModel.fetchInitialData(false)
        }
        // A tap on the first-time message hides both it and the first-time line.
        requireView().findViewById<RelativeLayout>(R.id.rl_first_display_message).setOnClickListener {
            if (requireView().findViewById<RelativeLayout>(R.id.rl_first_display_message).visibility == View.VISIBLE) {
                requireView().findViewById<RelativeLayout>(R.id.rl_first_display_message).visibility =
                            View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_first_time_line)
                            ?.setVisibility(View.GONE)
            }
        }
    }

    private fun setupAdapter() {
        val adapter = NewsAdapter(requireContext(),mViewModel.getItems(),object :
            ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                when (view.id) {
                }
            }
        })
        // The adapter is stored through the base class and read back with getAdapter, so the
        // RecyclerView gets the same instance the base class holds.
        setAdapter(adapter)
        val mLayoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = getAdapter()
        // Scrolling is linked to the view model here, before the first fetch starts on the next
        // line.
        addInfiniteScroll(requireView().findViewById(R.id.recyclerView),mViewModel)
        mViewModel.fetchInitialData(false)
        mViewModel.canStopRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the icon catches up after a return from the interests screen.
        updateHeader()
        // Only the first resume ever saves the flag and posts FirstMessageNewsEvent(true); later
        // resumes find the flag set and skip this step.
        if (!sharedPreferences.getFirstTimeScreenOpenFlag("first_news_feed")) {
            sharedPreferences.saveFirstTimeOpenFlag("first_news_feed", true)
            EventBus.getDefault().post(FirstMessageNewsEvent(true))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowLoaderEvent(event: ShowNewsLoader) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(event: RefreshNotificationEvent) {
        // A RefreshNotificationEvent scrolls the list smoothly back to the first item.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * Builds a LinearSmoothScroller that snaps on both axes with snapMode; the default
     * SNAP_TO_START brings the target item to the start edge. Nothing happens when the
     * RecyclerView has no layout manager.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Registered in a property initializer, so it exists during construction, before the fragment
     * is created, as the Activity Result API requires. Only RESULT_OK refreshes the header and
     * reloads the list with true; any other result leaves both unchanged.
     */
    private val interestResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                updateHeader()
                mViewModel.fetchInitialData(true)
            }
        }

    /**
     * Gives the same response as interestResult for results that arrive through the request-code
     * path with Constants.REQUEST_CODE_INTERESTS.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE_INTERESTS) {
            updateHeader()
            mViewModel.fetchInitialData(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
