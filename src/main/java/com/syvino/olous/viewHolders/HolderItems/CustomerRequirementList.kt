/*
 * Wraps a feed result and group id as a feed item typed CUSTOMER_REQUIREMENT_LIST_CELL whose
 * layout is row_leads_list, so type and layout name differ here.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class CustomerRequirementList (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){
    private val layoutId: Int

    init {
        layoutId = R.layout.row_leads_list
        setType(FeedCellTypes.CUSTOMER_REQUIREMENT_LIST_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
