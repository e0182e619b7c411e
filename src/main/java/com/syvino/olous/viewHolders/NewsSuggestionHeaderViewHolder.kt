package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem

class NewsSuggestionHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val seeAllButton = itemView.findViewById<TextView>(R.id.newsSeeAllBtn)

    override fun configure(context: Context, item: BaseItem) {
        // Disabled on tap to stop repeated callbacks. configure re-enables it, so a
        // rebound row can be tapped again.
        seeAllButton.isEnabled = true
        seeAllButton.setOnClickListener {v ->
            seeAllButton.isEnabled = false
            this@NewsSuggestionHeaderViewHolder.itemClickListener?.onItemClicked(v, item, adapterPosition)
        }
    }
}
