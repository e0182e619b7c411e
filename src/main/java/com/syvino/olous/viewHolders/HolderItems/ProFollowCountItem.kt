/*
 * Forwards model and groupId unchanged to BaseItem, then picks both the layout resource and the
 * cell type in init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for PRO_FOLLOW_CELL: profile_follow_count_cell_4, fixed for this item's lifetime.
 */
class ProFollowCountItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.profile_follow_count_cell_4
        // Runs once per instance, during construction, always with the same constant argument.
        setType(FeedCellTypes.PRO_FOLLOW_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
