/*
 * Forwards model and groupId straight to BaseItem; init then picks the layout resource and cell
 * type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for VCARD_VENDOR_CELL: row_v_card, fixed for this item's lifetime.
 */
class VCardItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_v_card
        // Called once per instance, while the constructor executes, with a constant argument.
        setType(FeedCellTypes.VCARD_VENDOR_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
