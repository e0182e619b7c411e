/*
 * Passes model and groupId straight to BaseItem, then chooses the layout resource and cell type in
 * init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for NOTIFICATION_CELL: row_notification, fixed for this item's lifetime.
 */
class NotificationItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_notification
        // Called once, during construction; nothing else in this class changes the type
        // afterwards.
        setType(FeedCellTypes.NOTIFICATION_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
