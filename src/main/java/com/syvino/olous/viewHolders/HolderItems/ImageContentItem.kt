/*
 * Wraps a feed result and group id as a feed item typed IMAGE_CELL, with getLayoutId returning the
 * home_feed_row_item_img_content layout stored during construction.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class ImageContentItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){

    private val layoutId: Int

    init {
        layoutId = R.layout.home_feed_row_item_img_content
        setType(FeedCellTypes.IMAGE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
