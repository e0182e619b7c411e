/*
 * Lists jobs with bookmarking, filtering and pull-to-refresh. onCreate may show the jobs
 * navigation sheet once, then sets the header and empty-list message from the current filter in
 * Model.jobFilters. It then hooks up refresh and builds the adapter, which attaches infinite
 * scroll and starts the first fetch. Tapping a job opens JobInfoActivity with that job as JSON.
 * The header's right button opens JobFiltersActivity, and only an OK result re-reads the filter
 * and refetches. An AppliedForJobEvent triggers a refetch when the applied job is among the loaded
 * cells.
 */
package com.syvino.olous.ui.jobs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.JobFilters
import com.syvino.olous.enums.Navigations
import com.syvino.olous.event.AppliedForJobEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.JobsModel
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.jobs.adapter.JobsListAdapter
import com.syvino.olous.ui.jobs.viewmodel.JobListViewModel
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import kotlinx.android.synthetic.main.activity_job_list.*
import kotlinx.android.synthetic.main.bottom_sheet_job_filters.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JobListActivity : BaseActivity() {

    //VM
    val mViewModel = JobListViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_list)
        mViewModel.noDataMessage = "No jobs found matching your profession and experience."
        mViewModel.activity = this

        //Navigation
        if (Utils.pref.getNavJobs()) {
            Navigations.JOBS.let { nav ->
                val currentNav =
                    NavigationData().getCurrentNavigation(nav.type, this@JobListActivity)
                ShowNavigation(this).showNavigationSheet(currentNav)
                Utils.pref.putNavJobs(false)
            }
        }

        updateHeader()

        initListeners()
        setupAdapter()
    }

    private fun updateHeader() {
        val navTitle: String
        // The title and empty message follow the jobs filter: Applied gives "Applied Jobs", Saved
        // gives "Saved Jobs", and any other value gives the general list. The filter icon switches
        // to its selected form whenever isFilterApplied is true.
        when (Model.jobFilters.jobs) {
            JobFilters.Applied -> {
                navTitle = "Applied Jobs"
                mViewModel.noDataMessage = "No applied jobs found"
            }
            JobFilters.Saved -> {
                navTitle = "Saved Jobs"
                mViewModel.noDataMessage = "No saved jobs found"
            }
            else -> {
                navTitle = "Jobs"
                mViewModel.noDataMessage = "No jobs found matching your profession and experience."
            }
        }
        if (Model.jobFilters.isFilterApplied()) {
            set_RightCustomIconStyle(header_action_bar, navTitle, R.drawable.ic_filterselected)
        } else {
            set_RightCustomIconStyle(header_action_bar, navTitle, R.drawable.ic_filter)
        }
    }

    private fun setupAdapter() {
        adapterActivity = JobsListAdapter(
            this,
            mViewModel.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                    when (view.id) {
                        // Toggles the bookmark: a job that is not bookmarked gets bookmarked,
                        // otherwise it is unbookmarked. Items whose model is not a JobsModel are
                        // ignored.
                        R.id.img_bookmark -> {
                            //Bookmark job
                            if (item.model is JobsModel) {
                                val model = item.model as JobsModel
                                if (!model.is_bookmarked) {
                                    mViewModel.bookMarkJob(model)
                                } else {
                                    mViewModel.unBookMarkJob(model)
                                }
                            }
                        }
                        R.id.parent_layout -> {
                            if (item.model is JobsModel) {
                                // The job is serialised with string() so that JobInfoActivity can
                                // rebuild it from the "job_object" extra.
                                val jsonString = (item.model as JobsModel).string()
                                val intent = Intent(this@JobListActivity, JobInfoActivity::class.java).apply {
                                    putExtra("job_object", jsonString)
                                }
                                this@JobListActivity.startActivity(intent)
                            }
                        }
                    }
                }
            }
        )

        val linearLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapterActivity

        // Infinite scroll is attached before the first fetch, so pages after the first come
        // through the same view model.
        addInfiniteScroll(recycler_view, mViewModel)

        mViewModel.fetchInitialData(true)
        mViewModel.canStopRefreshing = true

    }

    override fun right_button_tapped() {
        val startActivityIntent = Intent(this, JobFiltersActivity::class.java)
        this@JobListActivity.startActivityForResult(startActivityIntent, Constants.REQUEST_CODE_JOB_FILTERS)
    }

    override fun left_button_tapped() {
        if (isTaskRoot) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun initListeners() {
        swiper_refresh.setOnRefreshListener {
            // mIsRefreshing is set before fetching so the view model can tell this fetch came from
            // a pull-to-refresh.
            mViewModel.mIsRefreshing = true
            mViewModel.fetchInitialData(true)
        }
    }

    /**
     * A bottom-sheet filter choice. Each option sets the header title and empty message,
     * refetches, and closes the sheet; Cancel only closes it. None of the options writes
     * Model.jobFilters, so updateHeader would still read the earlier filter.
     */
    private fun showFilters() {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_job_filters, null)
        val dialog = BottomSheetDialog(this, R.style.custom_bottom_sheet)
        dialog.setContentView(view)
        dialog.setDismissWithAnimation(true)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        view.matched_filter.setOnClickListener {
            set_RightTextActiveStyle(header_action_bar, "Jobs", "Filter")
            mViewModel.noDataMessage = "No jobs found matching your profession and experience."
            mViewModel.fetchInitialData(true)
            dialog.dismiss()
        }
        view.saved_filter.setOnClickListener {
            set_RightTextActiveStyle(header_action_bar, "Saved Jobs", "Filter")
            mViewModel.noDataMessage = "No saved jobs found"
            mViewModel.fetchInitialData(true)
            dialog.dismiss()
        }
        view.applied_filter.setOnClickListener {
            set_RightTextActiveStyle(header_action_bar, "Applied Jobs", "Filter")
            mViewModel.noDataMessage = "No applied jobs found"
            mViewModel.fetchInitialData(true)
            dialog.dismiss()
        }
        view.cancel_filter.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    //Event Listener
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleJobAppliedEvent(event: AppliedForJobEvent) {
        // The list is refetched only when the applied job's id matches a loaded list cell, so
        // applying to an unrelated job does not reload this screen.
        if (mViewModel.item(event.jobid, FeedCellTypes.JOBS_LIST_CELL) != null) {
            mViewModel.fetchInitialData(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK from the filters screen updates the header and refetches;
        // cancelling keeps the current list.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_JOB_FILTERS) {
                updateHeader()
                mViewModel.fetchInitialData(true)
            }
        }
        // super is called for every result, including results from other request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
