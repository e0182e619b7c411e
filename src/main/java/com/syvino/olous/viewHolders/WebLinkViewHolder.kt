/*
 * Shows a feed post's link as only its host name and, on tap, records a link_opened engagement and
 * hands the full URL to whatever app handles ACTION_VIEW. Items whose model is not a FeedResult
 * leave the label unchanged.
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
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.model.FeedResult
import com.syvino.olous.utlis.Utils

class WebLinkViewHolder(itemView: View): BaseViewHolder(itemView) {

    val urlLabel: TextView = itemView.findViewById(R.id.textViewWebLink)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        when (model) {
            is FeedResult -> {
                val uri = Uri.parse(model.url)
                // A URL without a scheme has no host when parsed, so the label ends up empty.
                urlLabel.text = uri.host

                urlLabel.setOnClickListener {
                    // The engagement is counted before the launch is tried, so it is recorded even
                    // when no app can open the link.
                    Utils.increaseEngagement(model.id, EngagementType.link_opened)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(model.url)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link.
                    }
                }
            }
        }
    }
}
