/*
 * Feed item for a horizontal library strip. It tags itself HORIZONTAL_LIBRARY_CONTAINER, returns
 * the library container layout, and exposes libraryJsonArray unchanged to its renderer.
 */
package com.syvino.olous.ui.discover.items

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.BaseModel

import org.json.JSONArray

class HorizontalLibraryScrollingItem(model: BaseModel,
                                     groupId: String,
                                     val libraryJsonArray: JSONArray) :
    BaseItem(model as BaseFeedResult?, groupId) {

    private val layoutId: Int = R.layout.layout_horizontal_library_cell_container

    override fun getLayoutId(): Int {
        return layoutId
    }

    init {
        type = FeedCellTypes.HORIZONTAL_LIBRARY_CONTAINER
    }
}
