/*
 * Forwards model and groupId to BaseItem unchanged; init fixes the layout resource and cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CLIPS_CELL: cell_clips_item, fixed for this item's lifetime.
 */
class BookmarkedtItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_clips_item
        // Called once per instance, during construction, with a constant argument.
        setType(FeedCellTypes.CLIPS_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
