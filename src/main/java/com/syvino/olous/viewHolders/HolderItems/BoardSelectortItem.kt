/*
 * Passes model and groupId straight to BaseItem; the init block then chooses the layout resource
 * and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for BOARD_SELECTOR_CELL: cell_board_selector_item, fixed for this item's lifetime.
 */
class BoardSelectortItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_board_selector_item
        // Runs once per instance while the constructor executes, with a constant argument.
        setType(FeedCellTypes.BOARD_SELECTOR_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
