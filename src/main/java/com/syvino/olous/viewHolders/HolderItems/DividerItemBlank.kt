/*
 * Wraps a feed result and group id as a DIVIDER_CELL_BLANK item that reuses the
 * home_feed_divider_item layout, so only the cell type sets it apart.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class DividerItemBlank (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){
    private val layoutId: Int

    init {
        layoutId = R.layout.home_feed_divider_item
        setType(FeedCellTypes.DIVIDER_CELL_BLANK)
    }

    override fun getLayoutId(): Int = layoutId
}
