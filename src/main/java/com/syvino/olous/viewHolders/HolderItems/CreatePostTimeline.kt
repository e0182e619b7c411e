/*
 * Wraps a feed result and group id as a feed item typed TIMELINE_CREATE_POST_CELL, with
 * getLayoutId returning the row_timeline_create_post layout stored during construction.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class CreatePostTimeline (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){
    private val layoutId: Int

    init {
        layoutId = R.layout.row_timeline_create_post
        setType(FeedCellTypes.TIMELINE_CREATE_POST_CELL)
    }

    override fun getLayoutId(): Int = layoutId

}
