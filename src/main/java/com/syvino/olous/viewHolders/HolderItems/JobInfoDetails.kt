/*
 * Wraps a feed result and group id as a feed item typed JOBS_INFO_JOB_DETAILS_CELL, with
 * getLayoutId returning the row_jobs_info_details layout stored during construction, never
 * reassigned.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

class JobInfoDetails (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId){

    private val layoutId: Int

    init {
        layoutId = R.layout.row_jobs_info_details
        setType(FeedCellTypes.JOBS_INFO_JOB_DETAILS_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
