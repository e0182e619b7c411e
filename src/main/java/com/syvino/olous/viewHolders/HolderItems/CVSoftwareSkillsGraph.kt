/*
 * Hands model and groupId unchanged to BaseItem; its init block then picks both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for CV_SOFTWARE_SKILLS_GRAPH: row_cv_software_skills_graph, fixed for this item's lifetime.
 */
class CVSoftwareSkillsGraph (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.row_cv_software_skills_graph
        // Runs once per instance while the constructor executes, always with the same constant
        // argument.
        setType(FeedCellTypes.CV_SOFTWARE_SKILLS_GRAPH)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
