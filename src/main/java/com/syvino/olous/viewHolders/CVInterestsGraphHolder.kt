/*
 * Builds three comma-separated text lines for a CV card by matching the author's stored id lists
 * against the app-wide interest, sector and profession catalogues in Model. Each catalogue is
 * walked in its own order, so the displayed names follow catalogue order rather than the user's
 * order. Ids that appear in no catalogue entry are dropped without notice.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.Interests
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.utlis.Model

class CVInterestsGraphHolder(itemView: View) : BaseViewHolder(itemView) {
    val interests_tv = itemView.findViewById<TextView>(R.id.tv_interest)
    val professions_tv = itemView.findViewById<TextView>(R.id.tv_professions)
    val sectors_tv = itemView.findViewById<TextView>(R.id.tv_sectors)
    override fun configure(context: Context, item: BaseItem) {
        if (item.model is UserCVModel) {
            val model = item.model as UserCVModel

            // At most 10 interests are shown
            val interests = mutableListOf<Interests>()
            // The size check runs before each add, so after ten matches any later matches are
            // skipped while the loop still runs to the end.
            for (i in Model.interests) {
                if (model.author.userinterests.contains(i.id) && interests.size<10) {
                    interests.add(i)
                }
            }

            // Sectors and professions have no cap, unlike interests.
            val sectors = mutableListOf<CatgeoryModel>()
            for (i in Model.sectors) {
                if (model.author.userSectors.contains(i.id)) {
                    sectors.add(i)
                }
            }

            val professions = mutableListOf<CatgeoryModel>()
            for (i in Model.professions) {
                if (model.author.professionCategories.contains(i.id)) {
                    professions.add(i)
                }
            }

            // joinToString separates entries with ", " by default, and an empty list yields an
            // empty string.
            interests_tv?.text = interests?.joinToString { "${it.displayString}" }
            professions_tv?.text = professions?.joinToString { "${it.displayString}" }
            sectors_tv?.text = sectors?.joinToString { "${it.displayString}" }
        }
    }
}
