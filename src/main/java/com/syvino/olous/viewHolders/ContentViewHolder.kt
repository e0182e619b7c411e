/*
 * Fills an expandable text view with a feed post's body and passes it the post id and the url if
 * present. It then turns web addresses, emails, phone numbers and map addresses in the text into
 * colored links.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.graphics.Color
import android.text.util.Linkify
import android.view.View
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.custom.ExpandableTextView
import com.syvino.olous.utlis.AppLogger

class ContentViewHolder (itemView: View) : BaseViewHolder(itemView) {
    val textContent : ExpandableTextView = itemView.findViewById<ExpandableTextView>(R.id.textViewContent)
    override fun configure(context : Context,item: BaseItem) {
        when(val model = item.model){
            is FeedResult ->{
                this.textContent.setPostId(model.id)

                // Content is used before title; if both are empty nothing is set and the view
                // keeps its previous text.
                if(model.content.length>0)
                    textContent.setText(model.content)
                else if(model.title.length>0)
                    textContent.setText(model.title)
                val url = model.url
                if(url!=null){
                    textContent.seturl(url)
                }
                // If linking fails, the error message is logged and the text stays as plain text.
                try {

                    Linkify.addLinks(textContent, Linkify.ALL)
                    textContent.setLinkTextColor(Color.parseColor("#2f6699"))
                }
                catch (e:Exception){
                    AppLogger.Logger.error("Linkify", "" + e.message)
                }
            }
        }
    }



}
