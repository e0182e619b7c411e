/*
 * Binds home feed rows to their view holders. Loading rows are left untouched. Any other row gets
 * the shared click listener if it is a BaseViewHolder and is then bound to its item. Horizontal
 * list and horizontal news rows also get nested content, taken from the suggested users and
 * suggested news feeds held in Utils.
 */
package com.syvino.olous.ui.home.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.HorizontalListViewHolder
import com.syvino.olous.viewHolders.HorizontalNewsFeedViewHolder

import java.util.ArrayList

class HomeFeedAdapter(context: Context,
                      val baseItems: ArrayList<BaseItem>,
                      private val listener: ItemClickListener<BaseItem>
)
    : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A loading row is never given the listener or bound to an item, so it reaches none of the
        // steps below.
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            onBind(holder, getItems()[position], position)

            // This runs after onBind on every bind, and the nested content comes from
            // Utils.suggestedUsers rather than from the row's own item. The news holder below does
            // the same with Utils.suggestedNewsFeeds and a different size argument.
            if (holder is HorizontalListViewHolder){
                holder.configureForMultipleItems(context,
                        Utils.suggestedUsers, Utils.pixelToDp(700))
            }

            if (holder is HorizontalNewsFeedViewHolder){
                holder.configureForMultipleItems(context,
                        Utils.suggestedNewsFeeds, Utils.pixelToDp(209))
            }

        }
    }
}
