/*
 * Passes model and groupId straight to BaseItem; the init block then chooses the layout resource
 * and cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_SOFT_SKILLS_CELL: row_cv_soft_skillset, fixed for this item's lifetime.
 */
class CVSoftSkills (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_soft_skillset
        // Called once per instance, inside the constructor, with a constant argument.
        setType(FeedCellTypes.CV_SOFT_SKILLS_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
