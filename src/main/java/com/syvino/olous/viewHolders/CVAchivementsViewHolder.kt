/*
 * Binds the achievements section of a user CV: it sets a fixed label and, for a UserCVModel, lists
 * every achievement as a bulleted paragraph.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel

class CVAchivementsViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tv_achievements: TextView = itemView.findViewById(R.id.tv_achivements)
    val tv_label: TextView = itemView.findViewById(R.id.tv_lbl_achivements)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        tv_label.text = "Achievements"
        when (model) {
            is UserCVModel -> {
                // Each entry adds a bullet, two spaces, the text and a blank line, so ["Lead",
                // "Award"] gives "•  Lead\n\n•  Award\n\n"; an empty list gives empty text.
                var achivements = ""
                for (index in model.userAchievementsList.indices) {
                    var achievement = model.userAchievementsList[index]
                    achivements = "$achivements•  $achievement\n\n"
                }
                tv_achievements.text = achivements
            }
        }
    }

}
