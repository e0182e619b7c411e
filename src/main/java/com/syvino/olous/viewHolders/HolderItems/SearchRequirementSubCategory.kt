/*
 * Passes model and groupId unchanged to BaseItem; its init block then picks both the layout
 * resource and the cell type for this row.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for SEARCH_REQUIREMENT_SUB_CATEGORY_CELL: row_interest, fixed for this item's lifetime.
 */
class SearchRequirementSubCategory (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_interest
        // Runs once, inside the constructor; no other member of this class changes the type later
        // on.
        setType(FeedCellTypes.SEARCH_REQUIREMENT_SUB_CATEGORY_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
