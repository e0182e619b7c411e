package com.syvino.olous.base

import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.model.BaseFeedResult

abstract class BaseItem constructor(
var model : BaseFeedResult,
val groupId : String,
var model2 : BaseFeedResult? = null) {

    abstract val layoutId: Int
    /**
     * Stays URL_CELL until a caller sets another type.
     */
    var type : FeedCellTypes = FeedCellTypes.URL_CELL

}
