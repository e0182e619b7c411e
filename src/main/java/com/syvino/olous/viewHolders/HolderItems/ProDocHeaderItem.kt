/*
 * Passes model and groupId unchanged to BaseItem; the init block then sets both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for PRO_DOC_HEADER_CELL: profile_document_header_cell, fixed for this item's lifetime.
 */
class ProDocHeaderItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.profile_document_header_cell
        // Runs once, inside the constructor; no other member of this class changes the type later.
        setType(FeedCellTypes.PRO_DOC_HEADER_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
