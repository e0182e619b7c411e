/*
 * Wraps a feed result and group id as a feed item typed TIMELINE_CTA_TITLE_CELL, with getLayoutId
 * returning the row_cta_title_timeline layout stored during construction, never changed
 * afterwards.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class CtaTitleTimeline(model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cta_title_timeline
        setType(FeedCellTypes.TIMELINE_CTA_TITLE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
