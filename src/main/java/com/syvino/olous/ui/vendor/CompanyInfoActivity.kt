package com.syvino.olous.ui.vendor

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.VendorInfoProductReceived
import com.syvino.olous.interfaces.CompanyAboutFragmentCommunicator
import com.syvino.olous.interfaces.CompanyCatalougeFragmentCommunicator
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.ProductFragmentCommunicator
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.vendor.adapter.CompanyInfoViewPagerAdapter
import com.syvino.olous.ui.vendor.adapter.VendorDetailsAdapter
import com.syvino.olous.ui.vendor.viewmodel.CompanyInfoViewModel

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A company's page: the title and tab rows of the vendor on top, and a pager below with the
 * products, about, catalogue (when the company has catalogues) and posts tabs. The company is
 * looked up by "company_user_id" (or "author_id"), by slug, or by "vendor_id", in that order.
 * The tab fragments register through passCommunicator and get their data once the vendor is in.
 */
class CompanyInfoActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    private val mViewModel = CompanyInfoViewModel()
    private var vendorLocation = ""

    private var productCommunicator: ProductFragmentCommunicator? = null
    private var aboutCommunicator: CompanyAboutFragmentCommunicator? = null
    private var catalogueCommunicator: CompanyCatalougeFragmentCommunicator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_company_info)
        mViewModel.activity = this

        intent.extras?.let { extras ->
            mViewModel.vendorId = extras.getString("vendor_id") ?: ""
            mViewModel.company_user_id =
                extras.getString("company_user_id") ?: extras.getString("author_id") ?: ""
            mViewModel.company_slug = extras.getString(COMPANY_SLUG) ?: ""
            mViewModel.canEdit = extras.getBoolean("can_edit_company", false)
            vendorLocation = extras.getString("vendor_location") ?: ""
        }

        set_basicStyle(findViewById(R.id.navigationbar_company_info), "")

        // The header rows share the view model's item list; the tab row moves the pager.
        adapterActivity = VendorDetailsAdapter(this, mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                showTab(view.id)
            }
        })
        findViewById<RecyclerView>(R.id.recycler_company_info).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_company_info).adapter = adapterActivity

        // Pages change only through the tab row, as in the company pager row.
        findViewById<ViewPager2>(R.id.company_info_viewpager).isUserInputEnabled = false

        mViewModel.fetchInitialData(true)
    }

    /**
     * Tab order follows CompanyInfoViewPagerAdapter: products, about, catalogue if any, posts.
     */
    private fun showTab(viewId: Int) {
        val vendor = mViewModel.vendor ?: return
        val hasCatalogues = vendor.getCatalogueList().isNotEmpty()
        val page = when (viewId) {
            R.id.products_button -> 0
            R.id.about_button -> 1
            R.id.catalogues_button -> 2
            R.id.activities_button -> if (hasCatalogues) 3 else 2
            else -> return
        }
        findViewById<ViewPager2>(R.id.company_info_viewpager).currentItem = page
    }

    fun passCommunicator(communicator: ProductFragmentCommunicator) {
        productCommunicator = communicator
        mViewModel.vendor?.let { communicator.passProductArray(it.vendorProductList) }
    }

    fun passCommunicator(communicator: CompanyAboutFragmentCommunicator) {
        aboutCommunicator = communicator
        mViewModel.vendor?.let { communicator.passVendorModel(it) }
    }

    fun passCommunicator(communicator: CompanyCatalougeFragmentCommunicator) {
        catalogueCommunicator = communicator
        mViewModel.vendor?.let { communicator.passCatalougeArray(it.getCatalogueList()) }
    }

    /**
     * Sets up the pager once the vendor is loaded; tabs created earlier get their data now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleVendorReceived(event: VendorInfoProductReceived) {
        val vendor = mViewModel.vendor ?: return
        val viewPager = findViewById<ViewPager2>(R.id.company_info_viewpager)
        // Other company pages in the back stack hear the same event; each sets up its pager once.
        if (viewPager.adapter != null) {
            return
        }
        if (vendor.location.isEmpty() && vendorLocation.isNotEmpty()) {
            vendor.location = vendorLocation
            adapterActivity?.notifyDataSetChanged()
        }
        set_RightShareActiveStyle(findViewById(R.id.navigationbar_company_info), vendor.companyName)

        productCommunicator?.passProductArray(vendor.vendorProductList)
        aboutCommunicator?.passVendorModel(vendor)
        catalogueCommunicator?.passCatalougeArray(vendor.getCatalogueList())

        viewPager.adapter = CompanyInfoViewPagerAdapter(
            this, vendor.company_user_id, vendor.getCatalogueList().isNotEmpty())
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    override fun right_button_tapped() {
        shareCompany(mViewModel.vendor ?: return)
    }

    private fun shareCompany(vendor: Vendor) {
        val shareModel = FeedResult()
        shareModel.content = vendor.companyName
        mViewModel.shareUrl(shareModel, vendor.slug, vendor.id)
    }

    companion object {
        /**
         * Extra holding the company slug of a shared business link.
         */
        const val COMPANY_SLUG = "company_slug"
    }
}
