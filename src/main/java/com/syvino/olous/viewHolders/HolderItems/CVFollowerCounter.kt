/*
 * Hands model and groupId unchanged to BaseItem; the init block then chooses the layout resource
 * and cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_FOLLOWER_COUNT_CELL: row_cv_followers_count, fixed for this item's lifetime.
 */
class CVFollowerCounter (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_followers_count
        // Runs once, during construction; no other member of this class changes the type later.
        setType(FeedCellTypes.CV_FOLLOWER_COUNT_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
