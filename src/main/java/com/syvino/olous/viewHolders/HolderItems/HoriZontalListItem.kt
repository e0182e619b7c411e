/*
 * Wraps a feed result and group id as a feed item typed HORIZONTAL_LIST_CELL, with getLayoutId
 * returning the cell_user_suggestion layout stored during construction.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class HoriZontalListItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_user_suggestion
        setType(FeedCellTypes.HORIZONTAL_LIST_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
