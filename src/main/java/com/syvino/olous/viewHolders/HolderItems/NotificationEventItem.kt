/*
 * Forwards model and groupId unchanged to BaseItem; its init block then sets both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for NOTIFICATION_EVENT_COUNT: row_alert_count_event, fixed for this item's lifetime.
 */
class NotificationEventItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_alert_count_event
        // Runs once per instance, inside the constructor, always with the same constant argument.
        setType(FeedCellTypes.NOTIFICATION_EVENT_COUNT)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
