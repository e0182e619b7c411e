/*
 * Wraps a feed result as the company view-pager row, pairing that layout with
 * COMPANY_VIEW_PAGER_CELL.
 */
package com.syvino.olous.ui.vendor.items

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.BaseModel

/**
 * The model must be a BaseFeedResult, or the cast throws ClassCastException before BaseItem is
 * built.
 */
class CompanyViewPagerItem(model: BaseModel, groupId: String) : BaseItem(model as BaseFeedResult, groupId) {

    private val layoutId: Int = R.layout.row_compnay_view_pager

    override fun getLayoutId(): Int {
        return layoutId
    }

    init {
        type = FeedCellTypes.COMPANY_VIEW_PAGER_CELL
    }

}
