/*
 * Passes model and groupId straight to BaseItem, then picks both the layout resource and the cell
 * type in init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for COMPANY_ACTION_CELL: row_comapny_action_buttons, fixed for this item's lifetime.
 */
class CompanyActionItems (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_comapny_action_buttons
        // Called once per instance, inside the constructor, with a constant argument.
        setType(FeedCellTypes.COMPANY_ACTION_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
