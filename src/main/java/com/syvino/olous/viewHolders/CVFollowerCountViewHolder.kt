/*
 * Shows the author's follower and following totals in short form and opens the suggestion screen
 * from either one. Both taps start SuggestedActivity with the author's string() form under
 * "suggestion". The "index" extra is 0 for followers and 1 for following.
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
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.ui.suggestion.SuggestedActivity

import kotlin.math.pow

class CVFollowerCountViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tv_follower_count: TextView
    val tv_following_count: TextView
    val lin_follower: LinearLayout
    val lin_following: LinearLayout

    init {
        tv_follower_count = itemView.findViewById(R.id.tv_follower_count)
        tv_following_count = itemView.findViewById(R.id.tv_following_count)
        lin_follower = itemView.findViewById(R.id.lin_follower)
        lin_following = itemView.findViewById(R.id.lin_following)
    }

    override fun configure(context: Context, item: BaseItem) {
        if (item.model is UserCVModel) {
            val model: UserCVModel = item.model as UserCVModel
            val author = model.author
            // author!! makes binding throw when the model has no author; after this check the
            // later uses of author are smart-cast to non-null.
            tv_follower_count.text =
                String.format("%s Followers", getFormattedNumber(author!!.followers_count.toLong()))
            tv_following_count.text =
                String.format("%s Following", getFormattedNumber(author.following_count.toLong()))

            lin_follower.setOnClickListener { v ->
                val bundle = Bundle()
                // Both listeners pass the author under the same key; only the index tells the
                // screen which list was tapped.
                bundle.putString("suggestion", author.string())

                context.startActivity(Intent(context, SuggestedActivity::class.java).putExtra(
                    "index",
                    0
                ).putExtras(bundle))
            }
            lin_following.setOnClickListener { v ->
                val bundle = Bundle()
                bundle.putString("suggestion", author.string())

                context.startActivity(Intent(context, SuggestedActivity::class.java).putExtra(
                    "index",
                    1
                ).putExtras(bundle))
            }
        }
    }

    /**
     * Counts under 1000 are shown whole. Larger counts take exp as the whole part of log base 1000
     * of the count, pick suffix "KMGTPE"[exp - 1], and show count / 1000^exp with one decimal. For
     * example, 1500 gives exp 1 and "1.5K", and 2,345,678 gives exp 2 and "2.3M". The largest Long
     * gives exp 6, the last suffix "E". The decimal separator follows the default locale.
     */
    private fun getFormattedNumber(count: Long): String {
        if (count < 1000) return "" + count
        val exp =
            (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        return String.format(
            "%.1f%c",
            count / 1000.0.pow(exp.toDouble()),
            "KMGTPE"[exp - 1]
        )
    }
}
