/*
 * Makes the create-post area of the row a tap target for any BaseModel item, passing the tapped
 * view, the item and its adapter position to itemClickListener.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.BaseModel

class CreatePostViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun configure(context: Context, item: BaseItem) {
        when (item.model) {
            is BaseModel -> {
            itemView.findViewById<LinearLayout>(R.id.ll_create_post).setOnClickListener {
                itemClickListener?.onItemClicked(it,item, adapterPosition)
            }
            }
        }
    }
}
