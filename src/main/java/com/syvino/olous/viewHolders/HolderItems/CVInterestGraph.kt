/*
 * Forwards model and groupId straight to BaseItem; init then sets both the layout resource and the
 * cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_INTEREST_GRAPH: row_cv_interest_pie_graph, fixed for this item's lifetime.
 */
class CVInterestGraph (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_interest_pie_graph
        // Called once per instance while the constructor executes, with a constant argument.
        setType(FeedCellTypes.CV_INTEREST_GRAPH)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
