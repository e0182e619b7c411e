/*
 * Hands model and groupId unchanged to BaseItem; the init block then picks the layout resource and
 * cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for ACTIONS_CELL: home_feed_row_item_bottom, fixed for this item's lifetime.
 */
class ActionItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.home_feed_row_item_bottom
        // Runs once per instance, during construction, with a constant argument.
        setType(FeedCellTypes.ACTIONS_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
