/*
 * Shows a vendor's details in one list and the company's employee contacts in a second. The
 * details list is backed by the view model's items and has infinite scroll. The contacts list is
 * rebuilt whenever a CompanyEmployeeListReceivedEvent arrives on the main thread. onCreate wires
 * the view model to this activity and the vendor id, then attaches the details adapter. onResume
 * requests data again each time the activity returns to the foreground.
 */
package com.syvino.olous.ui.vendor

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.CompanyEmployeeListReceivedEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.EmployeeContacts
import com.syvino.olous.ui.vendor.adapter.EmployeeContactListAdapter
import com.syvino.olous.ui.vendor.adapter.VendorDetailsAdapter
import com.syvino.olous.ui.vendor.viewmodel.CompanyDetailedInfoViewModel

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyDetailedInfoActivity : BaseActivity() {

    /**
     * Created directly by the activity; its items list is the same list the details adapter
     * displays.
     */
    private val mViewModel = CompanyDetailedInfoViewModel()
    private lateinit var employeeContactListAdapter: EmployeeContactListAdapter
    private val employeeContactsList = ArrayList<EmployeeContacts>()

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_detailed_info)
        // Gives the view model this activity before onResume triggers the first fetch.
        mViewModel.activity = this

        try {
            // A missing "vendor_id" extra becomes an empty string rather than null.
            mViewModel.vendorId = intent.getStringExtra("vendor_id")?:""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupAdapter()
    }

    private fun setupAdapter() {
        // Clicks on detail rows are accepted but do nothing.
        adapterActivity = VendorDetailsAdapter(
            this,
            mViewModel.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                }
            })

        findViewById<RecyclerView>(R.id.recycler_company_detailed_info).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_company_detailed_info).adapter = adapterActivity

        // Passes the same RecyclerView and view model to the base activity's infinite-scroll hook
        // so further pages can be requested while scrolling.
        addInfiniteScroll(findViewById<RecyclerView>(R.id.recycler_company_detailed_info), mViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every later resume, so the data is requested again each time
        // the activity returns to the foreground.
        mViewModel.fetchInitialData(false)
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly. Each event builds a
     * new adapter from the event's list and replaces the previous one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmployeeList(event: CompanyEmployeeListReceivedEvent) {

        employeeContactListAdapter = EmployeeContactListAdapter(
            this,
            event.employeeList,
            object : ItemClickListener<EmployeeContacts> {
                override fun onItemClicked(view: View, t: EmployeeContacts, position: Int) {
                }
            })

        employeeContactListAdapter.notifyDataSetChanged()

        findViewById<RecyclerView>(R.id.recycler_company_contacts).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_company_contacts).adapter = employeeContactListAdapter

        findViewById<RecyclerView>(R.id.recycler_company_contacts).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_company_contacts).adapter = employeeContactListAdapter
    }

    override fun onDestroy() {
        // Unregisters from the default bus before teardown so no further events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
