/*
 * Passes model and groupId unchanged to BaseItem; the init block then assigns both the layout
 * resource and the cell type.
 */
package com.syvino.olous.viewHolders.HolderItems

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

/**
 * Row for NEWS_SUGGESTION_CELL: cell_news_suggestion_item, fixed for this item's lifetime.
 */
class NewsSuggestionItem (model: BaseFeedResult, groupId: String) : BaseItem(model, groupId) {

    private val layoutId: Int

    init {
        layoutId = R.layout.cell_news_suggestion_item
        // Runs once, during construction; no other member here changes the type later on.
        setType(FeedCellTypes.NEWS_SUGGESTION_CELL)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
