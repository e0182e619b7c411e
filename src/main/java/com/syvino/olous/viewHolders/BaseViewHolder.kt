/*
 * A RecyclerView holder base that stores an optional click listener and offers empty configure and
 * viewRecycled hooks. Subclasses override these hooks to bind an item and to clean up when the row
 * is recycled.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener

open class BaseViewHolder : RecyclerView.ViewHolder {
    var itemClickListener: ItemClickListener<BaseItem>? = null
    /**
     * The JvmName keeps this setter's JVM name apart from the property's generated
     * setItemClickListener setter, which has the same signature.
     */
    @JvmName("setClickListener") fun setItemClickListener(listener: ItemClickListener<BaseItem>?) { itemClickListener = listener }

    constructor(itemView: View) : super(itemView)

    open fun configure(context: Context, item: BaseItem) {}
    open fun viewRecycled() {}
}
