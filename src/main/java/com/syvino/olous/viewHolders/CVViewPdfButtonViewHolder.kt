/*
 * Shows the PDF button for a UserCVModel item and reports its taps to the holder's item click
 * listener, passing the tapped view, the item and its adapter position.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel

class CVViewPdfButtonViewHolder (itemView: View) : BaseViewHolder(itemView) {

    val rel_view_pdf = itemView.findViewById<RelativeLayout>(R.id.rel_view_pdf)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        if (model is UserCVModel) {
            rel_view_pdf.visibility = View.VISIBLE
            rel_view_pdf.setOnClickListener {
                // adapterPosition is read at tap time, not at bind time; with no listener set, the
                // tap does nothing.
                itemClickListener?.onItemClicked(it, item, adapterPosition)
            }
        }
    }
}
