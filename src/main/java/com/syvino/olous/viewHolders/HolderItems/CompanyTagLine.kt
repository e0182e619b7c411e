/*
 * Wraps a feed result and group id as a feed item that sets its cell type to COMPANY_TAGLINE_CELL
 * in init and reports row_company_tagline as its layout.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class CompanyTagLine (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){
    private val layoutId: Int

    init {
        layoutId = R.layout.row_company_tagline
        setType(FeedCellTypes.COMPANY_TAGLINE_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
