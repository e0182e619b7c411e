/*
 * Hands model and groupId unchanged to BaseItem; its init block then picks both the layout
 * resource and the cell type for this row.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for NOTIFICATION_SECTION_HEADER_CELL: row_notification_title, fixed for this item's lifetime.
 */
class NotificationSectionHeaderItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_notification_title
        // Runs once per instance while the constructor executes, always with the same constant
        // argument.
        setType(FeedCellTypes.NOTIFICATION_SECTION_HEADER_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
