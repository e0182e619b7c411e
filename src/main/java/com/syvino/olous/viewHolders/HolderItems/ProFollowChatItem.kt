/*
 * Hands model and groupId straight to BaseItem; its init block then chooses both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for PRO_FOLLOW_CHAT_CELL: cell_pro_follow_item, fixed for this item's lifetime.
 */
class ProFollowChatItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_pro_follow_item
        // Called once per instance while the constructor executes, always with one constant
        // argument.
        setType(FeedCellTypes.PRO_FOLLOW_CHAT_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
