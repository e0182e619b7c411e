/*
 * Wraps a feed result as a company contact row, with the row_contact_bottom_navigation layout and
 * the COMPANY_CONTACT_CELL type.
 */
package com.syvino.olous.ui.vendor.items

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.BaseModel

/**
 * Any model that is not a BaseFeedResult fails the cast with ClassCastException.
 */
class EmployeeItem(model: BaseModel, groupId: String) : BaseItem(model as BaseFeedResult, groupId) {

    private val layoutId: Int = R.layout.row_contact_bottom_navigation

    override fun getLayoutId(): Int {
        return layoutId
    }

    init {
        type = FeedCellTypes.COMPANY_CONTACT_CELL
    }

}
