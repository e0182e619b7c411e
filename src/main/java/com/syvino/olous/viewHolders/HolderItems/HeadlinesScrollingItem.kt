/*
 * Accepts any BaseModel but casts it to BaseFeedResult before BaseItem, so a model of another type
 * throws ClassCastException; sets HEADLINES_CONTAINER_CELL and a horizontal scrolling container
 * layout.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.BaseModel

class HeadlinesScrollingItem(model: BaseModel, groupId: String) : BaseItem(model as BaseFeedResult, groupId) {
    private val layoutId: Int

    init {
        layoutId = R.layout.layout_horizontal_scrolling_cell_container
        setType(FeedCellTypes.HEADLINES_CONTAINER_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}
