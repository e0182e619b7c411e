/*
 * Wraps a feed result and group id as a feed item whose layout is fixed to
 * row_company_products_list and whose cell type is COMPANY_PRODUCT_LIST_CELL.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class CompanyProductListItems(model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_company_products_list
        setType(FeedCellTypes.COMPANY_PRODUCT_LIST_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}
