/*
 * Describes a product list cell over a feed result, with its layout and cell type fixed when it is
 * built.
 */
package com.syvino.olous.ui.products.items

import androidx.annotation.LayoutRes
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Because this takes a BaseFeedResult directly, there is no cast and no chance of a runtime cast
 * failure here.
 */
class ProductListItem(
        model: BaseFeedResult,
        groupId: String
) : BaseItem(model, groupId) {

    @LayoutRes
    private val layoutId: Int
    override fun getLayoutId(): Int {
        return layoutId
    }

    init {
        layoutId = R.layout.row_product_list_item
        setType(FeedCellTypes.PRODUCT_LIST_CELL)
    }
}
