/*
 * Lists a company's vendor products, with the data pushed in by the host activity instead of being
 * loaded here. In onViewCreated the fragment casts its host to CompanyInfoActivity and hands it a
 * ProductFragmentCommunicator. Each call to passProductArray builds a new adapter over the given
 * list and attaches it to the RecyclerView. Tapping a product image opens ProductDetailsActivity
 * with the product id and company name. getFragmentHeight reports the list's measured height.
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
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.ProductFragmentCommunicator
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.ui.products.ProductDetailsActivity
import com.syvino.olous.ui.vendor.adapter.VendorProductListAdapter

import java.util.ArrayList

class ProductsListFragment : BaseFragment() {
    /**
     * Assigned only inside passProductArray, so reading it before the host's first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productListAdapter: VendorProductListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_products_list, container, false)
    }

    /**
     * measuredHeight stays 0 until a measure pass has run; requireView throws if there is no view
     * yet or it has been destroyed.
     */
    fun getFragmentHeight() : Int {
        return requireView().findViewById<RecyclerView>(R.id.products_recyclerview).measuredHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // CompanyInfoActivity.
        super.onViewCreated(view, savedInstanceState)
        (activity as CompanyInfoActivity).passCommunicator(object: ProductFragmentCommunicator{
            override fun passProductArray(data: ArrayList<BaseItem>) {

                // Every call replaces the adapter, so the list is rebuilt from the newly passed
                // array, not merged with the old one.
                productListAdapter = VendorProductListAdapter(requireContext(), data, object :
                    ItemClickListener<BaseItem> {
                    override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                        when (view.id) {
                            R.id.img_item -> {
                                val model = t.model
                                // The local val lets the smart cast expose id and
                                // productCompanyName; taps on non-product items do nothing.
                                if(model is VendorProducts)
                                {
                                    val intent = Intent(requireContext(), ProductDetailsActivity::class.java)
                                    intent.putExtra("product_id", model.id)
                                    intent.putExtra("company_name", model.productCompanyName)
                                    requireContext().startActivity(intent)
                                }
                            }
                        }
                    }
                })

                productListAdapter.notifyDataSetChanged()
                // Setup any handles to view objects here
                requireView().findViewById<RecyclerView>(R.id.products_recyclerview).layoutManager = LinearLayoutManager(requireContext())

                requireView().findViewById<RecyclerView>(R.id.products_recyclerview).adapter = productListAdapter
            }

        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ProductsListFragment.
         */
        @JvmStatic
        fun newInstance() =
            ProductsListFragment()
    }
}
