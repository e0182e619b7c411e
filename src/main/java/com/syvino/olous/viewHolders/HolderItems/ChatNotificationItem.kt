/*
 * Forwards model and groupId straight to BaseItem, then assigns the layout resource and cell type
 * in init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CHAT_NOTIFICATION_CELL: row_chat_notification, fixed for this item's lifetime.
 */
class ChatNotificationItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_chat_notification
        // Called once, during construction; no other member here changes the type later on.
        setType(FeedCellTypes.CHAT_NOTIFICATION_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
