/*
 * Hands model and groupId unchanged to BaseItem; its init block then sets both the layout resource
 * and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for SEARCH_CITY_STATE_CELL: row_city_state_search_cell, fixed for this item's lifetime.
 */
class SearchCityState (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_city_state_search_cell
        // Runs once per instance while the constructor executes, always with the same constant
        // argument.
        setType(FeedCellTypes.SEARCH_CITY_STATE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
