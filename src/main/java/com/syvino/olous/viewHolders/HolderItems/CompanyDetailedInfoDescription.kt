/*
 * Hands model and groupId unchanged to BaseItem; its init block then assigns both the layout
 * resource and the cell type, neither of which any other member changes.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for COMPANY_DETAILED_INFO_DESCRIPTION_CELL: row_company_detailed_info_description, fixed for this item's lifetime.
 */
class CompanyDetailedInfoDescription (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_company_detailed_info_description
        // Runs once per instance while the constructor executes, always with the same constant
        // argument.
        setType(FeedCellTypes.COMPANY_DETAILED_INFO_DESCRIPTION_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
