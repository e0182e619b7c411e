/*
 * Wraps a feed result and group id as a feed item typed HEADLINE_CELL, with getLayoutId returning
 * the layout_headline_cell layout stored during construction.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class Headlines (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){
    private val layoutId: Int

    init {
        layoutId = R.layout.layout_headline_cell
        setType(FeedCellTypes.HEADLINE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
