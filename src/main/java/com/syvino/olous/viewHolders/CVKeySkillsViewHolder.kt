/*
 * Renders the author's key skills as a bulleted list in one TextView, one skill per line.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel

class CVKeySkillsViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tv_key_skills = itemView.findViewById<TextView>(R.id.tv_key_skills)
    override fun configure(context: Context, item: BaseItem) {
        if (item.model is UserCVModel) {
            val model = item.model as UserCVModel
            var skill = ""
            // Each skill becomes "•  " plus the skill plus a newline, the last one included, so
            // skills A and B give "•  A\n•  B\n"; an empty list sets empty text.
            for (i in model.userKeySkillsList.indices) {
                if (i == model.userKeySkillsList.size - 1) {
                    skill += "•  " + model.userKeySkillsList.get(i) + "\n"
                } else {
                    skill += "•  " + model.userKeySkillsList.get(i) + "\n"
                }
            }
            tv_key_skills.setText(skill)
        }
    }
}
