/*
 * Shows a paged list of customer requirement leads in a RecyclerView, with swipe-to-refresh and
 * infinite scroll driven by ListCustomerRequirementViewModel. onCreate links the view model back
 * to this activity, sets the header and registers the refresh listener, then setupAdapter builds
 * the adapter over mViewModel.items and starts the first fetch. Tapping a row sends the lead to
 * RequirementDetailsActivity as JSON. An EventBus subscriber freezes or releases the list's
 * layout.
 */
package com.syvino.olous.ui.vendor

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.LeadsDetailsRefreshList
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.CustomerRequirementModel
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.vendor.adapter.LeadsListAdapter
import com.syvino.olous.ui.vendor.viewmodel.ListCustomerRequirementViewModel

import org.greenrobot.eventbus.Subscribe

class ListCustomerRequirementsActivity : BaseActivity() {

    val mViewModel = ListCustomerRequirementViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_customer_requirements)

        // The view model keeps this back-reference; it must be set before setupAdapter triggers
        // the first fetch.
        mViewModel.activity = this

        set_basicStyle(findViewById(R.id.header_action_bar_business_alerts), "Business Alerts")
        initListeners()
        setupAdapter()
    }
    fun Intent.putParcelableExtra(key: String, value: Parcelable)
    { putExtra(key, value)
    }

    private fun setupAdapter() {
        // adapterActivity is not declared in this class; it is given the view model's items rather
        // than a copy made here.
        adapterActivity =
            LeadsListAdapter(this,  mViewModel.items, object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, t: BaseItem, position: Int) {

                    when (view.id) {
                        R.id.parent_layout -> {
                            // Only rows backed by a CustomerRequirementModel open the details
                            // screen; other rows ignore the tap.
                            if (t.model is CustomerRequirementModel) {
                                val lead = (t.model as CustomerRequirementModel)
                                // The whole lead goes under "lead_object" and its id under
                                // "lead_id"; RequirementDetailsActivity shows the parsed lead
                                // directly and uses the id only when the parsed model has an empty
                                // id.
                                val data = Gson().toJson(lead)
                                val intent = Intent(this@ListCustomerRequirementsActivity, RequirementDetailsActivity::class.java)
                                intent.putExtra("lead_object", data)
                                intent.putExtra("lead_id", lead.id)
                                startActivity(intent)
                            }

                        }
                    }
                }
            }
        )
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapterActivity
        // Infinite scroll is attached before the first fetch; the initial load passes true, while
        // a swipe refresh passes false.
        addInfiniteScroll(findViewById(R.id.recyclerView), mViewModel)
        mViewModel.fetchInitialData(true)
        mViewModel.canStopRefreshing = true
    }


    private fun initListeners() {
        findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).setOnRefreshListener {
            // Freezes the RecyclerView's layout during a refresh; in this class only
            // handleLeadsRefreshEvent can release it, through event.isFreeze.
            findViewById<RecyclerView>(R.id.recyclerView).suppressLayout(true)
            mViewModel.mIsRefreshing = true
            mViewModel.fetchInitialData(false)
        }
    }
    /**
     * When this activity is the task root, a plain back would leave the app, so it opens
     * HomeActivity and finishes; otherwise it goes back normally.
     */
    override fun left_button_tapped() {
        if (this.isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * EventBus subscriber; a LeadsDetailsRefreshList event freezes the list's layout when isFreeze
     * is true and releases it when false.
     */
    @Subscribe
    fun handleLeadsRefreshEvent(event: LeadsDetailsRefreshList) {
        findViewById<RecyclerView>(R.id.recyclerView).suppressLayout(event.isFreeze)
    }

}
