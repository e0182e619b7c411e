/*
 * Shows a vendor's "about" items in a RecyclerView, filled only when the hosting
 * CompanyInfoActivity hands over a Vendor through the communicator this fragment registers in
 * onViewCreated. Each delivered Vendor builds a fresh VendorProductListAdapter from its about
 * items and attaches it. A tap on a product image opens ProductDetailsActivity for that product.
 * The host must be a CompanyInfoActivity, or the cast in onViewCreated throws.
 */
package com.syvino.olous.ui.vendor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.CompanyAboutFragmentCommunicator
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Vendor
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.ui.products.ProductDetailsActivity
import com.syvino.olous.ui.vendor.adapter.VendorProductListAdapter

class CompanyAboutFragment : BaseFragment() {

    /**
     * Assigned only inside passVendorModel, so reading it before the activity delivers a Vendor
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var aboutListAdapter: VendorProductListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Needs the view to exist (view!! throws otherwise), and measuredHeight is 0 until the list
     * has gone through a measure pass.
     */
    fun getFragmentHeight(): Int {
        return view!!.findViewById<RecyclerView>(R.id.companyAbout_recyclerview).measuredHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_company_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as CompanyInfoActivity).passCommunicator(object :
            CompanyAboutFragmentCommunicator {
            // Called by the activity with the vendor data; each call replaces the previous adapter
            // rather than appending to it.
            override fun passVendorModel(data: Vendor) {
                aboutListAdapter = VendorProductListAdapter(
                    requireContext(),
                    data.getCompanyAboutItems(),
                    object : ItemClickListener<BaseItem> {
                        override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                            // Only clicks on the product image view react; clicks on any other
                            // view id are ignored.
                            when (view.id) {
                                R.id.iv_product_company_list -> {
                                    val model = t.model
                                    // Items whose model is not VendorProducts are ignored, so
                                    // tapping the image of another item type opens nothing.
                                    if (model is VendorProducts) {
                                        val i = Intent(
                                            requireContext(),
                                            ProductDetailsActivity::class.java
                                        )
                                        i.putExtra("product_id", model.id)
                                        i.putExtra("company_name", "Some company")
                                        requireContext().startActivity(i)
                                    }
                                }
                            }
                        }
                    })
                aboutListAdapter.notifyDataSetChanged()

                // Uses view!!, so the activity must call passVendorModel while this fragment's
                // view exists, between onViewCreated and view destruction.
                this@CompanyAboutFragment.view!!.findViewById<RecyclerView>(R.id.companyAbout_recyclerview).layoutManager =
                    LinearLayoutManager(requireContext())
                this@CompanyAboutFragment.view!!.findViewById<RecyclerView>(R.id.companyAbout_recyclerview).adapter =
                    aboutListAdapter
            }
        })
    }

    companion object {

        @JvmStatic
        fun newInstance() = CompanyAboutFragment()
    }
}
