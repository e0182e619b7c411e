/*
 * Forwards model and groupId straight to BaseItem, then picks the layout resource and cell type in
 * init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for LOADER_CELL: loader_cell, fixed for this item's lifetime.
 */
class LoaderItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.loader_cell
        // Called once per instance, inside the constructor, with a constant argument.
        setType(FeedCellTypes.LOADER_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
