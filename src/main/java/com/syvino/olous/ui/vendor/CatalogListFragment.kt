/*
 * Shows a vendor catalogue as a two-column grid whose data comes from the host activity. In
 * onViewCreated it hands CompanyInfoActivity a communicator object. When the activity calls
 * passCatalougeArray, the fragment builds a CatalogueAdapter for that list, sets the grid layout
 * and item spacing, and attaches the adapter. Tapping the visibility image on a VendorCatalogue
 * item opens KnowledgeDetailActivity with the media name and the vendor name as extras.
 */
package com.syvino.olous.ui.vendor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.CompanyCatalougeFragmentCommunicator
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.VendorCatalogue
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity
import com.syvino.olous.ui.vendor.adapter.CatalogueAdapter
import com.syvino.olous.utlis.Utils
import kotlinx.android.synthetic.main.fragment_catalog_list.*

class CatalogListFragment : BaseFragment() {

    // Assigned only in passCatalougeArray, so any read before the activity has passed data throws.
    private lateinit var catalogueListAdapter: CatalogueAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_catalog_list, container, false)
    }

    // Returns 0 until the RecyclerView has gone through a measure pass.
    fun getFragmentHeight(): Int {
        return catalouge_recyclerview.measuredHeight
    }

    companion object {
        @JvmStatic
        fun newInstance(): CatalogListFragment {
            return CatalogListFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as CompanyInfoActivity).passCommunicator(object :
            CompanyCatalougeFragmentCommunicator {

            override fun passCatalougeArray(data: ArrayList<BaseItem>) {

                catalogueListAdapter =
                    CatalogueAdapter(requireContext(),
                        data,
                        object : ItemClickListener<BaseItem> {
                            override fun onItemClicked(v: View, item: BaseItem, position: Int) {
                                // Clicks on other model types, or on other views of a catalogue
                                // item, are ignored.
                                if (item.model is VendorCatalogue) {
                                    if (v.id == R.id.imgCatalougeVisibly) {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                KnowledgeDetailActivity::class.java
                                            ).apply {
                                                putExtra(
                                                    "catalogue_name",
                                                    (item.model as VendorCatalogue).media?.name
                                                )
                                                putExtra(
                                                    "vendor_name",
                                                    (item.model as VendorCatalogue).name
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        })
                catalogueListAdapter.notifyDataSetChanged()
                // Two columns here match the span count of 2 given to GridItemDecoration.
                catalouge_recyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
                catalouge_recyclerview.addItemDecoration(
                    GridItemDecoration(Utils.dpTopixel(0), 2)
                )
                // The adapter is attached last, after the layout manager and decoration are in
                // place.
                catalouge_recyclerview.adapter = catalogueListAdapter
            }
        })
    }
}
