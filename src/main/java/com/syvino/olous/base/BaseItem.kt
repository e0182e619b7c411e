package com.syvino.olous.base

import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.localstorage.room.entity.TempPostsEntity
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.FeedResult
import org.json.JSONObject

abstract class BaseItem constructor(
var model : BaseFeedResult,
val groupId : String,
var model2 : BaseFeedResult? = null) {

    constructor(model: BaseFeedResult?, groupId: String) : this(model!!, groupId)

    abstract fun getLayoutId(): Int
    @JvmName("modelValue") fun getModel() = model
    /**
     * Stays URL_CELL until a caller sets another type.
     */
    var type : FeedCellTypes = FeedCellTypes.URL_CELL
    @JvmName("setCellType") fun setType(type: FeedCellTypes) { this.type = type }

    companion object {
        /**
         * Feed cells from a mixed list: items stay as they are, a cached timeline post
         * (TempPostsEntity, whose postData is the post's JSON) becomes its post's cells, and
         * anything else is skipped.
         */
        fun fromIterable(objects: Iterable<Any>): ArrayList<BaseItem> {
            val items = ArrayList<BaseItem>()
            objects.forEach {
                when (it) {
                    is BaseItem -> items.add(it)
                    is TempPostsEntity -> items.addAll(FeedResult(JSONObject(it.postData)).getFeedItems())
                }
            }
            return items
        }
    }
}
