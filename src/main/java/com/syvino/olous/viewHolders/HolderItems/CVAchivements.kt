/*
 * Passes model and groupId unchanged to BaseItem, then assigns the layout resource and cell type
 * in init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_ACHIVEMENTS_CELL: row_cv_achivements, fixed for this item's lifetime.
 */
class CVAchivements (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_achivements
        // Runs once, inside the constructor; no other member here changes the type.
        setType(FeedCellTypes.CV_ACHIVEMENTS_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
