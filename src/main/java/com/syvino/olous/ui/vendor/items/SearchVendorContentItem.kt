/*
 * Wraps a vendor search result as a company list row with the SEARCH_VENDOR_CELL type.
 */
package com.syvino.olous.ui.vendor.items

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Takes a BaseFeedResult directly, so unlike the sibling items no runtime cast is needed.
 */
class SearchVendorContentItem(model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int = R.layout.row_company_list_item

    override fun getLayoutId(): Int {
        return layoutId
    }

    init {
        type = FeedCellTypes.SEARCH_VENDOR_CELL
    }

}
