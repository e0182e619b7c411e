/*
 * Binds one row of a board picker: when the model is a BoardResult, its name is shown if it has
 * text, and a click on the whole row goes to the shared listener with the current adapter
 * position.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.BoardResult

class BoardSelectorViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val boardName: TextView = itemView.findViewById(R.id.board_name)
    val board_checked: ImageView = itemView.findViewById(R.id.board_checked)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        when (model) {
            is BoardResult -> {
                // TextUtils.isEmpty treats null like empty, so a missing name leaves the label as
                // it was.
                if (!TextUtils.isEmpty(model.name)) {
                    boardName.text = model.name
                }
                itemView.setOnClickListener {
                    itemClickListener?.onItemClicked(
                            it,
                            item,
                            adapterPosition
                    )
                }
            }
        }
    }

}
