/*
 * Forwards model and groupId unchanged to BaseItem, then sets the layout resource and cell type in
 * init.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for USER_COMAPNIES_CELL: cell_user_companies, fixed for this item's lifetime.
 */
class UserCompaniesItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_user_companies
        // Runs once per instance, during construction, with a constant argument.
        setType(FeedCellTypes.USER_COMAPNIES_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
