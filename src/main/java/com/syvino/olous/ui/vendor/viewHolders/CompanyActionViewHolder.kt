/*
 * Binds the vendor tab bar with its about, catalogues, products and activities tabs. Tapping a tab
 * sets it in the semi-bold font and shows its underline. The other three tabs get the normal font
 * and hidden underlines. The tapped view then goes to the shared click listener, which can tell
 * the tabs apart by view id. The catalogues tab is hidden when the vendor has no catalogues.
 * configure sets no initial selection, so the highlight changes only on taps.
 */
package com.syvino.olous.ui.vendor.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Vendor
import com.syvino.olous.viewHolders.BaseViewHolder

class CompanyActionViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * These are the tab labels, and each one's view is what the click listener receives.
     */
    val products: TextView = itemView.findViewById(R.id.products_button)
    val about: TextView = itemView.findViewById(R.id.about_button)
    val catalogues: TextView = itemView.findViewById(R.id.catalogues_button)
    val activities: TextView = itemView.findViewById(R.id.activities_button)

    /**
     * There is one underline per tab, and a tap leaves exactly one of them visible.
     */
    val activities_underline: View = itemView.findViewById(R.id.activities_underline)
    val about_underline: View = itemView.findViewById(R.id.about_underline)
    val catalogue_underline: View = itemView.findViewById(R.id.catalogue_underline)
    val product_underline: View = itemView.findViewById(R.id.product_underline)

    val context = itemView.context

    override fun configure(context: Context, item: BaseItem) {

        val model = item.model

        // Both fonts are loaded on each configure call and captured by the four click lambdas
        // below.
        val semiBoldFont = ResourcesCompat.getFont(context, R.font.sfprotext_semibold)
        val normalFont = ResourcesCompat.getFont(context, R.font.sfprotext)

        // A non-Vendor model gets no listeners and keeps the catalogues visibility from any
        // earlier binding.
        when (model) {
            is Vendor -> {

                // An empty catalogueList removes the catalogues tab from the layout with GONE
                // rather than INVISIBLE.
                when(model.catalogueList.isEmpty()) {
                    true -> catalogues.visibility = View.GONE
                    false -> catalogues.visibility = View.VISIBLE
                }

                // The four listeners differ only in which tab and underline they highlight. A
                // change to one must be copied to the others so that exactly one tab stays marked.
                about.setOnClickListener { view ->
                    about.typeface = semiBoldFont
                    catalogues.typeface = normalFont
                    activities.typeface = normalFont
                    products.typeface = normalFont
                    about_underline.visibility = View.VISIBLE
                    catalogue_underline.visibility = View.GONE
                    activities_underline.visibility = View.GONE
                    product_underline.visibility = View.GONE
                    // Styling is applied before the callback, so the listener sees the new
                    // selection already shown.
                    itemClickListener?.onItemClicked(view, item, adapterPosition)
                }

                catalogues.setOnClickListener { view ->
                    about.typeface = normalFont
                    catalogues.typeface = semiBoldFont
                    activities.typeface = normalFont
                    products.typeface = normalFont
                    about_underline.visibility = View.GONE
                    catalogue_underline.visibility = View.VISIBLE
                    activities_underline.visibility = View.GONE
                    product_underline.visibility = View.GONE
                    itemClickListener?.onItemClicked(view, item, adapterPosition)
                }

                products.setOnClickListener { view ->
                    about.typeface = normalFont
                    catalogues.typeface = normalFont
                    activities.typeface = normalFont
                    products.typeface = semiBoldFont
                    about_underline.visibility = View.GONE
                    catalogue_underline.visibility = View.GONE
                    activities_underline.visibility = View.GONE
                    product_underline.visibility = View.VISIBLE
                    itemClickListener?.onItemClicked(view, item, adapterPosition)
                }

                activities.setOnClickListener { view ->
                    about.typeface = normalFont
                    catalogues.typeface = normalFont
                    activities.typeface = semiBoldFont
                    products.typeface = normalFont
                    about_underline.visibility = View.GONE
                    catalogue_underline.visibility = View.GONE
                    activities_underline.visibility = View.VISIBLE
                    product_underline.visibility = View.GONE
                    itemClickListener?.onItemClicked(view, item, adapterPosition)
                }

            }
        }

    }
}
