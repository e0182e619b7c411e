/*
 * Binds a board picker list, ticking the row whose board id equals
 * AddBoardActivity.SELECTED_BOARD_ID. Loading rows are skipped. The listener is attached and the
 * icon is set before the shared onBind runs.
 */
package com.syvino.olous.ui.board.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.BoardResult
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.BoardSelectorViewHolder

import java.util.ArrayList

class BookmarkBoardAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.itemClickListener = listener
            }

            if (holder is BoardSelectorViewHolder){
                val board = items[position]
                if (board.model is BoardResult) {
                    // Both branches set an image, so a recycled holder never keeps the tick of the
                    // board it showed before; a model that is not a BoardResult leaves the icon as
                    // it was.
                    if(AddBoardActivity.SELECTED_BOARD_ID==board.model.id){
                        holder.board_checked.setImageResource(R.drawable.ic_select)
                    }else{
                        holder.board_checked.setImageResource(R.drawable.ic_deselct)
                    }
                }
            }

            onBind(holder, items[position], position)
        }
    }
}
