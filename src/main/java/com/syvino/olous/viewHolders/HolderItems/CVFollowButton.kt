/*
 * Passes model and groupId straight to BaseItem, then assigns the layout resource and cell type in
 * init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_FOLLOWER_BUTTONS: row_cv_follow_buttons, fixed for this item's lifetime.
 */
class CVFollowButton (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_follow_buttons
        // Called once per instance, inside the constructor, always with one constant argument.
        setType(FeedCellTypes.CV_FOLLOWER_BUTTONS)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
