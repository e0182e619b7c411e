/*
 * Binds a vendor row made of a ViewPager2 and four text tabs, each tab with its own underline
 * view. When the item's model is a Vendor, it turns off swiping, gives the pager a
 * CompanyInfoViewPagerAdapter if the context is a FragmentActivity, and hides the catalogues tab
 * when the vendor has no catalogues. Each tab's click handler restyles all four tabs and then
 * forwards the click to itemClickListener. The pager's current page is never changed in this
 * class, so moving between pages is left to whoever handles onItemClicked.
 */
package com.syvino.olous.ui.vendor.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.vendor.adapter.CompanyInfoViewPagerAdapter
import com.syvino.olous.viewHolders.BaseViewHolder

class CompanyViewPagerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val viewPager = itemView.findViewById<ViewPager2>(R.id.tabs_viewpager)
    val products = itemView.findViewById<TextView>(R.id.products_button)
    val about = itemView.findViewById<TextView>(R.id.about_button)
    val catalogues = itemView.findViewById<TextView>(R.id.catalogues_button)
    val activities = itemView.findViewById<TextView>(R.id.activities_button)
    /**
     * There is one underline per tab, and every click handler makes exactly one of the four
     * visible while setting the other three to GONE.
     */
    val activities_underline = itemView.findViewById<View>(R.id.activities_underline)
    val about_underline = itemView.findViewById<View>(R.id.about_underline)
    val catalogue_underline = itemView.findViewById<View>(R.id.catalogue_underline)
    val product_underline = itemView.findViewById<View>(R.id.product_underline)

    override fun configure(context: Context, item: BaseItem) {
        super.configure(context, item)

        // Both fonts are loaded once per bind and captured by the four click lambdas: bold marks
        // the selected tab and medium marks the rest.
        val fontBold = ResourcesCompat.getFont(context, R.font.sfprotext_semibold)
        val fontMedium = ResourcesCompat.getFont(context, R.font.sfprotext)

        val vendor = item.model

        if (vendor is Vendor) {
            // With user input off, a swipe cannot move the pager, so the tabs are the only user
            // control for switching pages.
            viewPager.isUserInputEnabled = false

            // The adapter needs a FragmentActivity; with any other context the pager keeps
            // whatever adapter it had before.
            if (context is FragmentActivity) {
                // The third argument tells the adapter whether catalogues exist, which matches the
                // visibility rule applied to the catalogues tab just below.
                viewPager.adapter =
                    CompanyInfoViewPagerAdapter(
                        context,
                        vendor.company_user_id,
                        vendor.catalogueList.isNotEmpty()
                    )
            }

            // Visibility is set in both branches because views are reused across bindings, so a
            // GONE left over from an earlier vendor would otherwise stay.
            if (vendor.catalogueList.isEmpty()) {
                catalogues.visibility = View.GONE
            } else {
                catalogues.visibility = View.VISIBLE
            }

            // All four handlers follow the same pattern, and each passes the clicked view so the
            // listener can tell the tabs apart by view id; adapterPosition can be NO_POSITION (-1)
            // if the holder is no longer bound.
            about.setOnClickListener {
                about.typeface = fontBold
                catalogues.typeface = fontMedium
                activities.typeface = fontMedium
                products.typeface = fontMedium
                about_underline.visibility = View.VISIBLE
                catalogue_underline.visibility = View.GONE
                activities_underline.visibility = View.GONE
                product_underline.visibility = View.GONE
                itemClickListener?.onItemClicked(it, item, adapterPosition)
            }
            catalogues.setOnClickListener {
                about.typeface = fontMedium
                catalogues.typeface = fontBold
                activities.typeface = fontMedium
                products.typeface = fontMedium
                about_underline.visibility = View.GONE
                catalogue_underline.visibility = View.VISIBLE
                activities_underline.visibility = View.GONE
                product_underline.visibility = View.GONE
                itemClickListener?.onItemClicked(it, item, adapterPosition)
            }
            products.setOnClickListener {
                about.typeface = fontMedium
                catalogues.typeface = fontMedium
                activities.typeface = fontMedium
                products.typeface = fontBold
                about_underline.visibility = View.GONE
                catalogue_underline.visibility = View.GONE
                activities_underline.visibility = View.GONE
                product_underline.visibility = View.VISIBLE
                itemClickListener?.onItemClicked(it, item, adapterPosition)
            }
            activities.setOnClickListener {
                about.typeface = fontMedium
                catalogues.typeface = fontMedium
                activities.typeface = fontBold
                products.typeface = fontMedium
                about_underline.visibility = View.GONE
                catalogue_underline.visibility = View.GONE
                activities_underline.visibility = View.VISIBLE
                product_underline.visibility = View.GONE
                itemClickListener?.onItemClicked(it, item, adapterPosition)
                vendor.catalogueList.isEmpty()
            }
        }
    }
}
