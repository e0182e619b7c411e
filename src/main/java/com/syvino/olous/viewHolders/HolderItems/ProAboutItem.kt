/*
 * Forwards model and groupId straight to BaseItem; init then assigns the layout resource and cell
 * type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for PRO_TAG_CELL: profile_tag_cell, fixed for this item's lifetime.
 */
class ProAboutItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.profile_tag_cell
        // Called once per instance, during construction, with a constant argument.
        setType(FeedCellTypes.PRO_TAG_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
