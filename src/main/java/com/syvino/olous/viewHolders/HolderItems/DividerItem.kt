/*
 * Wraps a feed result and group id as a feed item typed DIVIDER_CELL using home_feed_divider_item,
 * the same layout DividerItemBlank uses under another type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class DividerItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.home_feed_divider_item
        setType(FeedCellTypes.DIVIDER_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
