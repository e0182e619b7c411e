/*
 * Binds the suggestions header row, whose only behaviour is forwarding taps on the see-all button
 * to the shared item click listener with this item and its adapter position.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem

class SuggestionHeaderViewHolder (itemView: View) : BaseViewHolder(itemView) {
    val btnSeeAllSuggestion: TextView = itemView.findViewById(R.id.btnSeeAllSuggestion)

    override fun configure(context: Context, item: BaseItem) {
        btnSeeAllSuggestion.setOnClickListener { v -> itemClickListener?.onItemClicked(v, item, adapterPosition) }
    }
}
