/*
 * Shows an Author's follower and following counts in short form, and either count opens
 * SuggestedActivity. Both click handlers send the author, serialised by string(), under
 * "suggestion" and differ only in the "index" extra: 0 for followers, 1 for following. Counts of
 * 1000 or more are abbreviated by getFormattedNumber.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.ui.suggestion.SuggestedActivity
import kotlin.math.ln
import kotlin.math.pow

class ProFollowCountHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    val followersLayout: LinearLayout = itemView.findViewById(R.id.followers_)
    val followingsLayout: LinearLayout = itemView.findViewById(R.id.followings_)
    val followersCount: TextView = itemView.findViewById(R.id.txtFollowerCount)
    val followingsCount: TextView = itemView.findViewById(R.id.txtFollowingCount)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        if (model is Author){
            followersCount.text = java.lang.String.format("%s Followers", getFormattedNumber(model.followers_count.toLong()))
            followingsCount.text = java.lang.String.format("%s Following", getFormattedNumber(model.following_count.toLong()))

            followersLayout.setOnClickListener {
                val bundle = Bundle()

                bundle.putString("suggestion", model.string())

                context.startActivity(Intent(context, SuggestedActivity::class.java).putExtra("index", 0).putExtras(bundle))
            }

            followingsLayout.setOnClickListener {
                val bundle = Bundle()

                bundle.putString("suggestion", model.string())

                context.startActivity(Intent(context, SuggestedActivity::class.java).putExtra("index", 1).putExtras(bundle))
            }
        }
    }

    /**
     * Takes exp as the integer part of log base 1000 of count, divides by 1000^exp and appends the
     * exp-th suffix letter with one decimal in the default locale: 1234 gives "1.2K" and 2500000
     * gives "2.5M". Rounding can reach 1000.0 before the next suffix, so 999999 gives "1000.0K".
     * Counts below 1000 print unchanged.
     */
    private fun getFormattedNumber(count: Long): String? {
        return if (count < 1000) {
            java.lang.String.valueOf(count)
        } else {
            // Scale by powers of 1000 and append the matching unit suffix
            val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
            java.lang.String.format("%.1f%c", count / 1000.0.pow(exp.toDouble()), "KMGTPE"[exp - 1])
        }
    }
}
