/*
 * Shows a searchable, infinitely scrolling list of sub-categories for the category id passed in
 * the intent, with SearchSubCategoryViewModel holding the query, the items and the request state.
 * onCreate reads the category id before the list is built, so the first fetch already uses it.
 * Typing is debounced with a Timer and handed back to the main thread before the query changes and
 * data is refetched. EventBus events toggle the no-result label and flash a limit message, and
 * Done posts SubCategorySelected before closing.
 */
package com.syvino.olous.ui.vendor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.EmptySubCategoryList
import com.syvino.olous.event.MaximumLimitSelection
import com.syvino.olous.event.MinimumSearchSubCategoryEvent
import com.syvino.olous.event.SubCategorySelected
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.vendor.adapter.RequirementSubCategoryAdapter
import com.syvino.olous.ui.vendor.viewmodel.SearchSubCategoryViewModel

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_requirements_sub_category.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RequirementsSubCategoryActivity : BaseActivity() {

    val mViewModel = SearchSubCategoryViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_requirements_sub_category)
        mViewModel.activity = this
        getSearchOption()
        getAllSubCategories()
        initListeners()
    }

    private fun getSearchOption() {
        try {
            // If the extra is missing, the id falls back to 0.
            mViewModel.mSelectedCategoryId = intent.getIntExtra("category_id", 0)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.previous_).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.textViewDone).setOnClickListener {
            EventBus.getDefault().post(SubCategorySelected())
            finish()
        }

        findViewById<ImageView>(R.id.img_clear_search_category).setOnClickListener {
            // Clearing the text also fires afterTextChanged, but the debounced task ignores empty
            // text, so only the explicit fetchInitialData(false) below reloads the list.
            searchView.text.clear()
            mViewModel.request?.cancel()
            mViewModel.mSearchQuery = ""
            mViewModel.items.clear()
            mViewModel.fetchInitialData(false)
            // The adapter was built over mViewModel.items, so this refresh shows the emptied list.
            adapterActivity?.notifyDataSetChanged()
        }

        findViewById<EditText>(R.id.searchView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Stops a scheduled search as soon as editing begins.
                timer?.cancel()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                timer?.cancel()
                // A fresh Timer is needed on each change because a cancelled java.util.Timer
                // throws IllegalStateException if it is scheduled again.
                timer = Timer()
                // Debounce: search only once typing has paused
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's background thread, so reading the view and
                        // fetching are posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            if (searchView != null) {
                                val text = searchView.text
                                if (text.isNotEmpty()) {
                                    // The pending request is cancelled before the query changes,
                                    // so fetchInitialData(true) starts from the new text alone.
                                    mViewModel.request?.cancel()
                                    mViewModel.mSearchQuery = searchView.text.toString()
                                    mViewModel.fetchInitialData(true)
                                }
                            }
                        }
                    }
                }, 400)
            }
        })
    }

    private fun getAllSubCategories() {
        adapterActivity = RequirementSubCategoryAdapter(this, mViewModel.items, object :
            ItemClickListener<BaseItem> {
            // Every view id falls into the empty else branch, so item clicks do nothing here.
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                when (view.id) {
                    else -> run {}
                }
            }
        })

        val layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapterActivity
        // Paging is attached with the view model before the first fetch starts.
        addInfiniteScroll(recyclerView, mViewModel)
        mViewModel.fetchInitialData(true)
        mViewModel.canStopRefreshing = true

    }

    /**
     * MAIN thread mode lets this handler change visibility even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptySearchList(event: EmptySubCategoryList) {
        if (event.isEmpty) {
            findViewById<AppCompatTextView>(R.id.tv_no_result_subcategory).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_no_result_subcategory).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMaximumSelectionReached(event: MaximumLimitSelection) {
        if (event.isLimitReached) {
            this.showFlashBar("Maximum limit reached", this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMinimumSearchQuery(event: MinimumSearchSubCategoryEvent) {
        // The label is hidden whatever the event holds.
        findViewById<AppCompatTextView>(R.id.tv_no_result_subcategory).visibility = View.GONE
    }

    /**
     * Stays null until the first text change, which is why every use goes through safe calls.
     */
    private var timer: Timer? = null

    override fun onDestroy() {
        // Cancelling here keeps a pending search from being scheduled after the screen is gone;
        // the null check on searchView guards a task that was already posted.
        timer?.cancel()
        super.onDestroy()
    }


}
