/*
 * Shows a searchable picker for states, cities, countries, categories or sub categories, chosen by
 * the "search_city_state" intent extra, and returns the tapped entry to the caller. The intent
 * extras are copied into the view model first, and the toolbar, adapter and initial load all
 * branch on that option. A tap returns the row's fields through setResult and closes the screen,
 * except in SUB_CAT mode, where taps toggle entries in the selection list from Utils and the Done
 * button posts SubCategorySelected. Typing is debounced by a Timer whose task moves back to the
 * main thread before querying the view model, and EventBus events show or hide the list and the
 * no-result label.
 */
package com.syvino.olous.ui.vendor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.DiscoverEvents
import com.syvino.olous.event.SearchMinimumQueryEvent
import com.syvino.olous.event.SubCategorySelected
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.CityStateModel
import com.syvino.olous.model.CompanySubCategoryModel
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.vendor.adapter.CityStateAdapter
import com.syvino.olous.ui.vendor.viewmodel.SearchStateCityViewModel
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_search_state_city.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchStateCityActivity : BaseActivity() {
    /**
     * Holds the pending debounce task; it is cancelled on every edit and in onDestroy.
     */
    private var timer: Timer? = null
    val mViewModel = SearchStateCityViewModel()
    private var selectedSubCategories = java.util.ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_state_city)
        // Set before any load starts, because every later step in onCreate runs view model work.
        mViewModel.activity = this@SearchStateCityActivity
        // Must run before setUpToolBar and setupAdapter, since both branch on mSearchOption.
        getSearchOption()
        setUpToolBar()
        initListeners()

        setupAdapter()
    }

    private fun setupAdapter(){
        // The adapter shares mViewModel.items, so filling or clearing that list changes what is
        // shown. Its flag is false only for the COUNTRY_NO_PHONE option.
        adapterActivity = CityStateAdapter(this@SearchStateCityActivity, mViewModel.items, mViewModel.mSearchOption != "COUNTRY_NO_PHONE", object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                // Only taps on the lin_city view act; taps reported for any other view are
                // ignored.
                if (view.id == R.id.lin_city) {
                    if (t.model is CityStateModel) {
                        val intent = Intent()
                        intent.putExtra("name", (t.model as CityStateModel).name)
                        intent.putExtra("searchOption", mViewModel.mSearchOption)
                        // CATEGORIES results carry name, searchOption and category_id. Every other
                        // option except SUB_CAT also adds the state, country, coordinate and phone
                        // code fields.
                        if (mViewModel.mSearchOption.equals("CATEGORIES", ignoreCase = true)){
                            intent.putExtra("category_id", (t.model as CityStateModel).id)
                        }else if (mViewModel.mSearchOption.equals("SUB_CAT", ignoreCase = true)){
                            // In this branch the intent is built but never sent, because the check
                            // below skips setResult for SUB_CAT.
                            handleSubCategories(t.model as CityStateModel)
                        }else {
                            intent.putExtra("state_code", (t.model as CityStateModel).state_code)
                            intent.putExtra("country_iso2", (t.model as CityStateModel).country_iso2)
                            intent.putExtra("latitude", (t.model as CityStateModel).latitude)
                            intent.putExtra("longitude", (t.model as CityStateModel).longitude)
                            intent.putExtra("phone_code", (t.model as CityStateModel).phone_code)
                        }

                        // Sub categories allow multiple selection and are confirmed with the "Done" button
                        if (!mViewModel.mSearchOption.equals("SUB_CAT", ignoreCase = true)){
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        })

        val layoutManager: RecyclerView.LayoutManager = WrapContentLinearLayoutManager(this@SearchStateCityActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapterActivity)

        addInfiniteScroll(recyclerView, mViewModel)
        mViewModel.canStopRefreshing = true

        // SUB_CAT fetches the full sub category list and CATEGORIES loads Model.companyCategories.
        // The other options start no load here, and typing later calls fetchInitialData.
        if (mViewModel.mSearchOption.equals("SUB_CAT", ignoreCase = true)){
            mViewModel.fetchAllSubCategories()
        }else if (mViewModel.mSearchOption.equals("CATEGORIES", ignoreCase = true)){
            mViewModel.loadData(Model.companyCategories)
        }
    }

    // Toggles the sub category in the shared selection, allowing at most 5 entries
    private fun handleSubCategories(item: CityStateModel){
        // Entries are matched by id. For example, with 5 entries selected, tapping a selected
        // entry removes it, but tapping a new one only shows the warning.
        val subCat = Utils.getSelectedSubCategory()
            ?.filter { t -> t.id == item.id }
        if (subCat?.isNotEmpty() == true){
            Utils.getSelectedSubCategory()?.remove(subCat[0])
        }else if (Utils.getSelectedSubCategory()?.size != 5 ){
            val companySubCategory = CompanySubCategoryModel()
            companySubCategory.id = item.id
            companySubCategory.name = item.name
            Utils.getSelectedSubCategory()?.add(companySubCategory)
        }else {
            showWarningMessage("Cannot select more than 5 sub categories!")
        }
        // Rebinds every row so the changed selection can be redrawn.
        adapterActivity?.notifyDataSetChanged()
    }

    /**
     * Closes without calling setResult, so the caller gets no selected entry.
     */
    override fun left_button_tapped() {
        super.left_button_tapped()
        finish()
    }

    override fun right_button_tapped() {
        super.right_button_tapped()
        // The event carries no data; the chosen entries stay in Utils.getSelectedSubCategory().
        EventBus.getDefault().post(SubCategorySelected())
        finish()
    }

    private fun initListeners() {
        img_clear_search_city.setOnClickListener {
            // Clearing the text also triggers the debounce, but the delayed task ignores empty
            // text, so the list is restored here from originalItems without a new request.
            searchView.text.clear()
            hideKeypad()
            tv_no_result_city.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // Any request still running is cancelled before the list is replaced.
            mViewModel.request?.cancel()
            mViewModel.mSearchQuery = searchView.text.toString()
            mViewModel.items.clear()
            mViewModel.items.addAll(mViewModel.originalItems)
            adapterActivity?.notifyDataSetChanged()
        }

        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Cancels the previous timer before the edit is applied.
                if (timer != null) {
                    timer!!.cancel()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (timer != null) {
                    timer!!.cancel()
                }
                // Debounce typing: search only after 400 ms without further input
                timer = Timer()
                // The timer fires on a background thread, so the work is posted to the main looper
                // before it touches views or the view model. For example, typing "del" quickly
                // cancels the first two tasks, and one search for "del" runs 400 ms after the last
                // key.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        Handler(Looper.getMainLooper()).post {
                            // Guards against the view being unavailable when the delayed task
                            // finally runs.
                            if (searchView != null) {
                                val strKeyword = searchView.text
                                if (strKeyword.isNotEmpty()) {
                                    mViewModel.request?.cancel()
                                    mViewModel.mSearchQuery = searchView.text.toString()
                                    mViewModel.fetchInitialData(false)
                                }
                            }
                        }
                    }
                }, 400)
            }
        })
    }

    private fun getSearchOption() {
        try {
            // A missing option becomes "", which falls through to the generic "Search State City"
            // toolbar. The country defaults to "IN" and the category id to 0. If reading fails,
            // the stack trace is printed and the earlier defaults stay.
            mViewModel.mSearchOption = intent.getStringExtra("search_city_state") ?: ""
            mViewModel.mSelectedStateCode = intent.getStringExtra("search_state_code") ?: ""
            mViewModel.mSelectedCountryCode = intent.getStringExtra("search_country_code") ?: "IN"
            mViewModel.mSelectedCategoryId = intent.getIntExtra("category_id", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpToolBar() {
        // All matches ignore case. The SUB_CAT style adds the "Done" right button that leads to
        // right_button_tapped, and CATEGORIES keeps the layout's default hint.
        if (mViewModel.mSearchOption.equals("CITY", ignoreCase = true)) {
            set_basicStyle(findViewById(R.id.navigationbar_searchcitystate), "Search City")
            searchView.hint = "Search City"
        } else if (mViewModel.mSearchOption.equals("SUB_CAT", ignoreCase = true)) {
            viewTopLine_seachcity.visibility = View.GONE
            set_RightTextActiveStyle(findViewById(R.id.navigationbar_searchcitystate), "Sub Category", "Done")
            searchView.hint = "Search Sub Category"
        } else if (mViewModel.mSearchOption.equals("CATEGORIES", ignoreCase = true)) {
            set_basicStyle(findViewById(R.id.navigationbar_searchcitystate), "Category")
            viewTopLine_seachcity.visibility = View.GONE
        } else if (mViewModel.mSearchOption.equals("COUNTRY", ignoreCase = true)) {
            set_basicStyle(findViewById(R.id.navigationbar_searchcitystate), "Search Country")
            searchView.hint = "Search Country Name"
        } else if (mViewModel.mSearchOption.equals("COUNTRY_NO_PHONE", ignoreCase = true)) {
            set_basicStyle(findViewById(R.id.navigationbar_searchcitystate), "Search Country")
            searchView.hint = "Search Country Name"
        } else {
            set_basicStyle(findViewById(R.id.navigationbar_searchcitystate), "Search State City")
            searchView.hint = "State"
        }
    }

    /**
     * Delivered on the main thread. An invalid query hides the list, and the no-result label is
     * always hidden here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMinimumCharEvents(event: SearchMinimumQueryEvent) {
        tv_no_result_city.visibility = View.GONE
        if (!event.isValid) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptySearchList(event: DiscoverEvents) {
        if (event.isEmpty) {
            tv_no_result_city.visibility = View.VISIBLE
        } else {
            tv_no_result_city.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Returns an intent with no extras, so callers add "search_city_state" and related extras.
         * Without them the screen runs in its generic state and city mode.
         */
        fun searchStateCityIntent(context: Context): Intent {
            return Intent(context, SearchStateCityActivity::class.java)
        }
    }

    override fun onDestroy() {
        // Stops any scheduled debounce task before the activity is torn down.
        timer?.cancel()
        super.onDestroy()
    }
}
