/*
 * Wraps a feed result and group id as a feed item whose cell type is TITLE_CELL and whose
 * getLayoutId returns home_feed_title_item, chosen once in init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class ContentTitleItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){

    private val layoutId: Int

    init {
        layoutId = R.layout.home_feed_title_item
        setType(FeedCellTypes.TITLE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
