/*
 * Hands model and groupId straight to BaseItem, then sets the layout resource and cell type in
 * init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for VIEW_PROFILE_CELL: cell_view_profile, fixed for this item's lifetime.
 */
class ViewProfileItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_view_profile
        // Called once, during construction; no other member here changes the type later on.
        setType(FeedCellTypes.VIEW_PROFILE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
