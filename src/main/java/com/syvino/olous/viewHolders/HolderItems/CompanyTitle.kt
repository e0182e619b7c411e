/*
 * Wraps a feed result and group id as a feed item that sets its cell type to COMPANY_TITLE_CELL in
 * init and reports row_company_title as its layout.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class CompanyTitle (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){
    private val layoutId: Int

    init {
        layoutId = R.layout.row_company_title
        setType(FeedCellTypes.COMPANY_TITLE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
