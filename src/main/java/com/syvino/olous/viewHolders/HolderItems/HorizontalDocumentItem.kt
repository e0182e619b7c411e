/*
 * Wraps a feed result and group id as a feed item typed PRO_DOCUMENT_CELL, with getLayoutId
 * returning the profile_document_cell layout stored during construction.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class HorizontalDocumentItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){
    private val layoutId: Int

    init {
        layoutId = R.layout.profile_document_cell
        setType(FeedCellTypes.PRO_DOCUMENT_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
