/*
 * Wraps a feed result and group id as a feed item whose cell type is CONTENT_CELL and whose
 * getLayoutId returns home_feed_content_item, chosen once in init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class ContentItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){

    private val layoutId: Int

    init {
        layoutId = R.layout.home_feed_content_item
        setType(FeedCellTypes.CONTENT_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
