/*
 * Hands model and groupId unchanged to BaseItem; its init block then chooses both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for USER_SUGGESTION_CELL: cell_user_suggestion_item, fixed for this item's lifetime.
 */
class UserSuggestionItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_user_suggestion_item
        // Runs once, during construction; nothing else in this class changes the type afterwards.
        setType(FeedCellTypes.USER_SUGGESTION_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
