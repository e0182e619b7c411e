/*
 * Describes a company product cell over a feed model, with its layout and cell type fixed when it
 * is built.
 */
package com.syvino.olous.ui.products.items

import androidx.annotation.LayoutRes
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.BaseModel

/**
 * The cast throws ClassCastException when model is not a BaseFeedResult, so only feed results can
 * become product cells.
 */
class ProductItem(
        model: BaseModel,
        groupId: String
) : BaseItem(model as BaseFeedResult?, groupId) {

    @LayoutRes
    private val layoutId: Int
    override fun getLayoutId(): Int {
        return layoutId
    }

    init {
        layoutId = R.layout.row_company_product
        setType(FeedCellTypes.PRODUCT_CELL)
    }
}
