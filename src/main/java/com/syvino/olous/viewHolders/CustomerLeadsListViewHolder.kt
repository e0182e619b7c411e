/*
 * Binds a customer requirement lead: a name line, the requirement, a comma-joined location, an
 * urgency icon and a two-letter avatar. The name and the avatar both use company_name first and
 * fall back to contact_name. The name line is hidden when both are empty. Tapping the row passes
 * the item and its adapter position to itemClickListener.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CustomerRequirementModel
import java.util.Locale

class CustomerLeadsListViewHolder (itemView : View) : BaseViewHolder(itemView){
    val tv_customer_name : TextView = itemView.findViewById<TextView>(R.id.tv_customer_name)
    val tv_customer_requirement : TextView = itemView.findViewById<TextView>(R.id.tv_customer_requirement)
    val tv_customer_location : TextView = itemView.findViewById<TextView>(R.id.tv_customer_location)
    val img_business_icon : ImageView = itemView.findViewById<ImageView>(R.id.img_business_icon)
    val layout : ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.parent_layout)
    val mContext = itemView.context
    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model ) {
            is CustomerRequirementModel -> {
                tv_customer_name.setText(String.format("%s", if (model.company_name.isNotEmpty()) model.company_name else model.contact_name))
                // The check reads the text that was actually set, so the line is hidden only when
                // both names are empty.
                if (tv_customer_name.text.toString().isEmpty()) {
                    tv_customer_name.visibility = View.GONE
                } else {
                    tv_customer_name.visibility = View.VISIBLE
                }
                tv_customer_requirement.setText(String.format("%s", model.requirement))
                // Empty parts keep their separators, so all three empty gives ", , ".
                tv_customer_location.setText(String.format("%s, %s, %s", model.city, model.state, model.country))
                if (model.urgent) {
                    img_business_icon.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does
                    // not shift between urgent and non-urgent leads.
                    img_business_icon.visibility = View.INVISIBLE
                }
                layout.setOnClickListener {
                    itemClickListener?.onItemClicked(
                        it, item, adapterPosition
                    )
                }

                // A company_name of "Acme Corp" gives "Ac", shown as "AC". A one-letter name gives
                // that letter alone. With no names the avatar text is blank but the view is still
                // made visible.
                val initials: String =  if (model.company_name.isNotEmpty()) {
                    firstTwo(model.company_name) ?: ""
                } else if (model.contact_name.isNotEmpty()) {
                    firstTwo(model.contact_name) ?: ""
                } else {
                    ""
                }
                itemView.findViewById<TextView>(R.id.avatar_placeholder).setText(String.format("%s",
                    initials.uppercase(Locale.getDefault())))
                itemView.findViewById<TextView>(R.id.avatar_placeholder).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Returns the first two characters, or the whole string when it is shorter; it never returns
     * null.
     */
    fun firstTwo(str: String): String? {
        return if (str.length >= 2) {
            str.substring(0, 2)
        } else {
            str
        }
    }
}
