/*
 * Wraps a feed result and group id as a feed item typed HEADLINE_FULLSCREEN_CELL, with getLayoutId
 * returning the layout_headline_fullscreen layout stored during construction, never changed.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class HeadlinesFullscreen (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){

    private val layoutId: Int

    init {
        layoutId = R.layout.layout_headline_fullscreen
        setType(FeedCellTypes.HEADLINE_FULLSCREEN_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
