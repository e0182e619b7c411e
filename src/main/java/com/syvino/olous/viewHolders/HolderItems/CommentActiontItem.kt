/*
 * Hands model and groupId straight to BaseItem; the init block then sets both the layout resource
 * and cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for COMMENT_ACTION_CELL: row_feed_comment_action_cell, fixed for this item's lifetime.
 */
class CommentActiontItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_feed_comment_action_cell
        // Called once per instance while the constructor executes, with a constant argument.
        setType(FeedCellTypes.COMMENT_ACTION_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
