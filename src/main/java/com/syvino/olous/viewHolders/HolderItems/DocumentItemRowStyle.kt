/*
 * Builds a DOCUMENT_CELL_ROW_STYLE item from two feed results and a group id, passing both models
 * to BaseItem, and reports document_item_row_style as layout.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class DocumentItemRowStyle (model: BaseFeedResult, groupId: String, model2: BaseFeedResult) : BaseItem(model, groupId, model2){
    private val layoutId: Int

    init {
        layoutId = R.layout.document_item_row_style
        setType(FeedCellTypes.DOCUMENT_CELL_ROW_STYLE)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
