/*
 * Binds one row of a city/state or sub-category search list and reports taps to the holder's item
 * click listener. A CityStateModel gets its name, plus a tick when its id matches an entry in
 * Utils.selectedSubCategory. A CompanySubCategoryModel gets only its name.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CityStateModel
import com.syvino.olous.model.CompanySubCategoryModel
import com.syvino.olous.utlis.Utils

class SearchCityStateViewHolder (itemView: View) : BaseViewHolder(itemView) {
    val tv_city_state_name: TextView = itemView.findViewById(R.id.tv_city_state_name)
    val lin_city: LinearLayout = itemView.findViewById(R.id.lin_city)
    val image_tick: ImageView = itemView.findViewById(R.id.image_tick)
    val context = itemView.getContext()

    override fun configure(context: Context, item: BaseItem) {
        // The tick is hidden first so a recycled row never keeps the tick of the item it showed
        // before.
        image_tick.visibility = View.GONE

        when (val model = item.model) {
            is CityStateModel -> {
                tv_city_state_name.text = String.format("%s", model.name)
                // Show the tick when this entry is among the selected ones.
                if (Utils.selectedSubCategory.filter {
                        it.id == model.id
                }.isNotEmpty()) {
                    image_tick.visibility = View.VISIBLE
                }
            }
        }

        when (val model = item.model) {
            is CompanySubCategoryModel -> {
                tv_city_state_name.text = String.format("%s", model.name)
            }
        }

        // Passes the bound item together with adapterPosition, which is read when the tap happens,
        // not when the row is bound.
        lin_city.setOnClickListener { view ->
            itemClickListener?.onItemClicked(view, item, adapterPosition)
        }

    }
}
