/*
 * Feed item for one user card. The BaseFeedResult and groupId go straight to BaseItem, and the
 * item is tagged USER_CARD with the layout_user_card layout.
 */
package com.syvino.olous.ui.discover.items

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class UserCardItem(model: BaseFeedResult,
                   groupId: String
) : BaseItem(model, groupId) {

    private val layoutId: Int = R.layout.layout_user_card

    override fun getLayoutId(): Int {
        return layoutId
    }

    init {
        type = FeedCellTypes.USER_CARD
    }
}
