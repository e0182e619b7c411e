/*
 * Forwards model and groupId straight to BaseItem, then chooses the layout resource and cell type
 * in init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for SEARCH_POST_CELL: cell_search_post_item, fixed for this item's lifetime.
 */
class SearchPostItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_search_post_item
        // Called once per instance, during construction, with a constant argument.
        setType(FeedCellTypes.SEARCH_POST_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
