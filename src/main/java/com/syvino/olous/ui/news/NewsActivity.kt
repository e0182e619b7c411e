/*
 * Shows a searchable, pull-to-refresh news feed whose rows come from NewsViewModel's items list,
 * which is handed to NewsAdapter. onCreate injects dependencies, restores auth tokens into Utils
 * when missing, builds the adapter and starts the first fetch, then wires back navigation,
 * refresh, a debounced search box and a dismissible first-time message. EventBus events freeze or
 * unfreeze the list layout and toggle the no-results label. Each resume clears a preference flag
 * that marks the news feed as having unseen items.
 */
package com.syvino.olous.ui.news

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.NewsEvents
import com.syvino.olous.event.NewsEventsEmptyResult
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.onRightDrawableClicked
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.newsfeed.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class NewsActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Debounce timer for search; it is replaced on every text change and cancelled on destroy.
     */
    private var timer: Timer? = null

    val mViewModel = NewsViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before sharedPreferences is read below, otherwise the lateinit field
        // is still uninitialised.
        AndroidInjection.inject(this)
        setContentView(R.layout.newsfeed)

        mViewModel?.activity = this

        // Tokens are reloaded from storage only when the in-memory token is null or empty.
        if (Utils.token.isNullOrEmpty()) {
            Utils.token = sharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        }

        // setupAdapter runs before initViews, so the first fetch starts before any listener is
        // attached.
        setupAdapter()
        initViews()

    }

    private fun initViews() {
        img_back.setOnClickListener {
            // When this activity is the only one in its task, go to HomeActivity instead of
            // closing the task.
            if (isTaskRoot) {
                startActivity(Intent(this@NewsActivity, HomeActivity::class.java))
                finish()
            } else super.onBackPressed()
        }
        swiper_refresh.setOnRefreshListener {
            // The list stays frozen during refresh; in this class only handleNewsEvents changes
            // layout suppression afterwards.
            recyclerView.suppressLayout(true)
            mViewModel?.mIsRefreshing = true
            mViewModel!!.fetchInitialData(true)
        }

        news_search.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action === MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable, and a touch within its
                // width of the view's right edge counts as tapping it; for example, with a right
                // edge at 1000 and a 48-pixel icon, a release at rawX 952 or more clears the
                // search.
                if (event.rawX >= news_search.getRight() - news_search.compoundDrawables.get(2)
                        .bounds.width()
                ) {
                    news_search.onRightDrawableClicked {
                        it.text.clear()
                        clearSearch()
                    }
                    return@OnTouchListener true
                }
            }
            false
        })

        news_search.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                timer?.cancel()
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each change cancels the pending search and schedules a new one 400 ms later, so
                // only the last change in a burst triggers a fetch; typing "abc" quickly fetches
                // once, 400 ms after "c".
                timer?.cancel()
                timer = Timer()
                // An emptied field reloads the unfiltered feed at once, and the scheduled task
                // then does nothing because it only fetches for non-empty text.
                if(news_search != null && news_search.text.toString().length == 0){
                    mViewModel?.searchQuery = ""
                    mViewModel!!.fetchInitialData(false)
                }
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on a background thread, so the view access and the fetch
                        // are posted to the main looper.
                        Handler(Looper.getMainLooper()).post(Runnable {
                            if (news_search != null) {
                                if (news_search.text.length > 0) {
                                    mViewModel?.searchQuery = news_search.text.toString()
                                    mViewModel!!.fetchInitialData(false)
                                }
                            }
                        })
                    }
                }, 400)
            }
        })

        rl_first_display_message.setOnClickListener{
            if(rl_first_display_message.visibility == View.VISIBLE) {
                rl_first_display_message.visibility = View.GONE
                // Looked up with a safe call because findViewById returns null when this view is
                // not in the layout.
                val lin_first_time_line = findViewById<LinearLayout>(R.id.lin_first_time_line)
                lin_first_time_line?.visibility = View.GONE
            }

        }
    }

    fun clearSearch() {
        // Cancels the in-flight request, resets the query and empties the view model's item list;
        // the notify call below relies on the adapter reading that same list.
        mViewModel?.request?.cancel()
        mViewModel?.searchQuery = ""

        mViewModel?.items?.clear()
        adapterActivity?.notifyDataSetChanged()
    }

    private fun setupAdapter() {
        // The adapter is given mViewModel.items, and clearSearch depends on clearing that list and
        // then calling notifyDataSetChanged.
        adapterActivity = NewsAdapter(
            this,
            mViewModel!!.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                    when (view.id) {

                    }
                }
            })

        recyclerView.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapterActivity
        addInfiniteScroll(recyclerView, mViewModel!!)
        mViewModel!!.fetchInitialData(false)
        mViewModel?.canStopRefreshing = true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNewsEvents(newsEvents: NewsEvents) {
        recyclerView.suppressLayout(newsEvents.isFreeze)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNewsSearchEmptyEvents(newsEvents: NewsEventsEmptyResult) {
        if(newsEvents.isEmpty)
            tv_no_news_result.visibility = View.VISIBLE
        else tv_no_news_result.visibility = View.GONE
    }


    /**
     * The timer is cancelled before teardown so no pending search task fires after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(Intent(this@NewsActivity, HomeActivity::class.java))
            finish()
        } else super.onBackPressed()
    }

    //set the preferences flag once the user view the new feeds
    override fun onResume() {
        super.onResume()
        setNewFeedsFlag()
    }

    private fun setNewFeedsFlag() {
        // This flag lives in its own preference file rather than in CoreSharedPreferences, and
        // writing false marks the feed as seen.
        val newsFeedPref = getSharedPreferences("newsfeed_preference", MODE_PRIVATE)
        val editor = newsFeedPref.edit()
        editor.putBoolean("isNewNewsFeeds", false)
        editor.apply()
        editor.commit()
    }


}
