/*
 * Hands model and groupId straight to BaseItem; its init block then assigns both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_PROFESSIONAL_JOURNEY_TEXT: row_cv_professional_journey, fixed for this item's lifetime.
 */
class CVProfessionalJourneyCount (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_professional_journey
        // Called once, inside the constructor; nothing else in this class changes the type
        // afterwards.
        setType(FeedCellTypes.CV_PROFESSIONAL_JOURNEY_TEXT)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
