/*
 * Wraps a feed result and group id as a feed item typed DEFAULT_VIDEO_CELL, with getLayoutId
 * returning the row_default_video layout fixed during construction.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class DefaultVideoContentItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){

    private val layoutId: Int

    init {
        layoutId = R.layout.row_default_video
        setType(FeedCellTypes.DEFAULT_VIDEO_CELL)
    }

    override fun getLayoutId(): Int {
       return layoutId
    }
}
