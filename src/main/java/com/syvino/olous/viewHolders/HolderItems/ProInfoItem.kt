/*
 * Passes model and groupId straight to BaseItem; the init block then assigns the layout resource
 * and cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for PRO_INFO_CELL: profile_info_cell_1, fixed for this item's lifetime.
 */
class ProInfoItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.profile_info_cell_1
        // Called once, inside the constructor; nothing else here changes the type afterwards.
        setType(FeedCellTypes.PRO_INFO_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
