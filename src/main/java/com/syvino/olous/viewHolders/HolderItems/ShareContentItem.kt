/*
 * Hands model and groupId straight to BaseItem; init then assigns the layout resource and the cell
 * type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for SHARE_CELL: home_feed_row_shared, fixed for this item's lifetime.
 */
class ShareContentItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.home_feed_row_shared
        // Called once per instance while the constructor executes, with a constant argument.
        setType(FeedCellTypes.SHARE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
