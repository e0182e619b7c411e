/*
 * Hands model and groupId unchanged to BaseItem; its init block then chooses both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for JOBS_LIST_HEADER_CELL: row_jobs_list_header, fixed for this item's lifetime.
 */
class JobsListHeader (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_jobs_list_header
        // Runs once per instance, during construction, always with the same constant argument.
        setType(FeedCellTypes.JOBS_LIST_HEADER_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
