/*
 * Passes model and groupId unchanged to BaseItem, then picks the layout resource and cell type in
 * init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_KEY_SKILLS_CELL: row_cv_key_skillset, fixed for this item's lifetime.
 */
class CVKeySkills (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_key_skillset
        // Runs once per instance, during construction, with a constant argument.
        setType(FeedCellTypes.CV_KEY_SKILLS_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
