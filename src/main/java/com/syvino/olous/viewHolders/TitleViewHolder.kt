/*
 * Shows a post's title. When the post has a URL, tapping the title opens that URL in whatever app
 * handles ACTION_VIEW, and a missing handler is caught and ignored. When no post can be taken from
 * the item, the view is left as it was.
 */
package com.syvino.olous.viewHolders

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.utlis.Utils

class TitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val textTitle: TextView = itemView.findViewById(R.id.textViewTitle)

    override fun configure(context: Context, item: BaseItem) {
        val model = Utils.getPostFromItem(item)
        model?.let {
            textTitle.text = model.title
            if (!model.url.isNullOrEmpty()) {
                textTitle.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(model.url)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link.
                    }
                }
            } else {
                // A recycled holder may still hold the previous post's link listener, so it is
                // removed and the title made non-clickable.
                textTitle.setOnClickListener(null)
                textTitle.isClickable = false
            }
        }
    }
}
