/*
 * Forwards model and groupId unchanged to BaseItem; the init block then assigns the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for JOBS_ABOUT_COMPANY_CELL: row_jobs_about_company, fixed for this item's lifetime.
 */
class JobsAboutCompany (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_jobs_about_company
        // Runs once, inside the constructor; nothing else in this class changes the type
        // afterwards.
        setType(FeedCellTypes.JOBS_ABOUT_COMPANY_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
