/*
 * Shows the author's soft skills as a bulleted list under a fixed "Soft Skills" heading.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel

class CVSoftSkillsViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tv_skills = itemView.findViewById<TextView>(R.id.tv_soft_skills)
    val tv_label  = itemView.findViewById<TextView>(R.id.tv_lbl_soft_skills)
    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        // The heading is set before the type check, so it is written even when the item's model is
        // not a UserCVModel.
        tv_label.setText("Soft Skills")
        if (model is UserCVModel) {
            var skill=""
            // Same format as the key skills list: every entry, the last one included, is "•  "
            // plus the skill plus a newline.
            for(i in model.userSoftSkillsList.indices) {
                if(i==model.userSoftSkillsList.size-1) {
                    skill+="•  "+model.userSoftSkillsList.get(i)+"\n"
                } else {
                    skill+="•  "+model.userSoftSkillsList.get(i)+"\n"
                }
            }
            tv_skills.setText(skill)
        }
    }
}
