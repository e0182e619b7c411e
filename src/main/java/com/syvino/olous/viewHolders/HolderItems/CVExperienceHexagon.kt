/*
 * Forwards model and groupId unchanged to BaseItem; its init block then picks both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_EXPERIENCE_HEXAGONE_CELL: row_cv_experience_hexagone, fixed for this item's lifetime.
 */
class CVExperienceHexagon (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_experience_hexagone
        // Runs once per instance while the constructor executes, always with the same constant
        // argument.
        setType(FeedCellTypes.CV_EXPERIENCE_HEXAGONE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
