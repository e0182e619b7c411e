/*
 * Shows an Author's about text as the profile tag line. Any other model, or an empty about, leaves
 * the view's current text in place.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author

class ProfileTagHolder(itemView: View) : BaseViewHolder(itemView) {
    val tagLine: TextView = itemView.findViewById(R.id.textViewTagLine)

    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model) {
            is Author -> {
                if (model.about.length > 0 && !model.about.isNullOrEmpty()) {
                    tagLine.text = model.about
                }
            }
        }
    }
}
