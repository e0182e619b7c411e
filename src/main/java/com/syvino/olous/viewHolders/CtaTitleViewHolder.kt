/*
 * Puts the title from a FeedResult's ctaData into the row's title view; when ctaData is null the
 * text is set to null and shows as empty.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.FeedResult

class CtaTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun configure(context : Context,item: BaseItem) {
        when(val model = item.model){
            is FeedResult -> {
                itemView.findViewById<TextView>(R.id.tv_cta_title).text =
                    model.ctaData?.title
            }
        }
    }
}
