/*
 * Forwards model and groupId unchanged to BaseItem, then sets the layout resource and cell type in
 * init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for BLOCKED_USER_CELL: blocked_user_cell, fixed for this item's lifetime.
 */
class BlockedUserItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.blocked_user_cell
        // Called once, inside the constructor; nothing else in this class changes the type
        // afterwards.
        setType(FeedCellTypes.BLOCKED_USER_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
