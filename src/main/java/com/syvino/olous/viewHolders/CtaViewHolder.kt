/*
 * Binds a call-to-action card from a FeedResult's ctaData. The button label and content text are
 * filled during bind. A tap on the button opens WebViewLinkActivity with the cta's url, header
 * title, add_token value and shareable url.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.vendor.WebViewLinkActivity

class CtaViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val ctaText : TextView = itemView.findViewById<TextView>(R.id.ctaText)
    val tv_cta_content : TextView = itemView.findViewById<TextView>(R.id.tv_cta_content)
    val cta_button : LinearLayout = itemView.findViewById<LinearLayout>(R.id.cta_button)
    val buffer : View = itemView.findViewById<View>(R.id.buffer)
    override fun configure(context : Context,item: BaseItem) {
        val model = item.model
        // Other model types leave both texts unchanged.
        when(model){
            is FeedResult ->{
                ctaText.text  = model.ctaData?.action_button_title
                tv_cta_content.text = model.ctaData?.cta_content


            }
        }
        // The listener is attached for every model, but only a FeedResult item reacts to a tap.
        itemView.findViewById<LinearLayout>(R.id.cta_button).setOnClickListener {
            if(model is FeedResult){
                // Nothing happens when ctaData is null or its url is empty.
                if(!(model.ctaData?.url.isNullOrEmpty())){
                    context.startActivity(WebViewLinkActivity.getCtaInstance(context,model.ctaData!!.url,model.ctaData!!.header_title,model.ctaData!!.add_token,model.ctaData!!.shareable_url))
                }}
        }
    }

}
