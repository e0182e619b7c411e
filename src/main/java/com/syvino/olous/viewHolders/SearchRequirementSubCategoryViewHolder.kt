/*
 * Shows a sub-category name in bold when Utils.selectedSubCategory contains the model, and in
 * regular type otherwise. On every bind it also writes that same result into the model's
 * isSelected flag.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CompanySubCategoryModel
import com.syvino.olous.utlis.Utils

class SearchRequirementSubCategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * This is nullable because the lookup may find no such view in the inflated layout. Every use
     * goes through ?., so in that case binding only updates isSelected.
     */
    val tvSubcategoryName: TextView? = itemView.findViewById(R.id.textViewUsername)
    val context = itemView.getContext()
    var boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
    var regularTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model) {
            is CompanySubCategoryModel -> {
                tvSubcategoryName?.text = String.format("%s", model.name)

                if (Utils.selectedSubCategory.contains(model)) {
                    tvSubcategoryName?.typeface = boldTypeface
                    model.isSelected = true
                } else {
                    tvSubcategoryName?.typeface = regularTypeface
                    model.isSelected = false
                }
            }
        }
    }
}
