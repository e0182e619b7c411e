/*
 * Wraps a feed result and group id as a feed item typed CTA_CELL, with getLayoutId returning the
 * cta_row layout stored during construction.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class CtaContentItem(model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cta_row
        setType(FeedCellTypes.CTA_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
