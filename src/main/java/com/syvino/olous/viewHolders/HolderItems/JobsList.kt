/*
 * Passes model and groupId straight to BaseItem; init then sets both the layout resource and the
 * cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for JOBS_LIST_CELL: row_jobs_list_item, fixed for this item's lifetime.
 */
class JobsList (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_jobs_list_item
        // Called once per instance while the constructor executes, with a constant argument.
        setType(FeedCellTypes.JOBS_LIST_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
