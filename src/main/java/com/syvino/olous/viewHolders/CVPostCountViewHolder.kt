/*
 * Shows the user's board and post counts in abbreviated form, and opens SuggestedActivity when
 * either counter is tapped. The counts come from the user stored in Utils.pref, not from the bound
 * item. Both click handlers pass that user as a string under "suggestion", with index 0 for boards
 * and 1 for posts.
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
import com.syvino.olous.ui.suggestion.SuggestedActivity
import com.syvino.olous.utlis.Utils
import kotlin.math.ln
import kotlin.math.pow

class CVPostCountViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tv_boards_count = itemView.findViewById<TextView>(R.id.tv_boards_count)
    val tv_post_count = itemView.findViewById<TextView>(R.id.tv_post_count)
    val lin_boards_counter = itemView.findViewById<LinearLayout>(R.id.lin_boards_counter)
    val lin_post_counter = itemView.findViewById<LinearLayout>(R.id.lin_post_counter)
    override fun configure(context: Context, item: BaseItem) {
        item.model
        val user = Utils.pref.user
        tv_boards_count.text = String.format("%s Boards",getFormattedNumber(user.followers_count.toLong()))
        tv_post_count.text = String.format("%s Posts",getFormattedNumber(user.posts_count.toLong()))
        // setOnClickListener replaces any earlier listener, so rebinding the holder does not stack
        // handlers.
        lin_boards_counter.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("suggestion", user.string())
            context.startActivity(Intent(context, SuggestedActivity::class.java).putExtra("index",0).putExtras(bundle))}

        lin_post_counter.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("suggestion", user.string())
            context.startActivity(Intent(context, SuggestedActivity::class.java).putExtra("index",1).putExtras(bundle))}
    }

    /**
     * Picks the power of 1000 from a base-1000 logarithm and scales the count to one decimal with
     * the matching suffix: 1500 gives exp 1 and 1500/1000 = 1.5, so "1.5K".
     */
    private fun getFormattedNumber(count: Long): String? {
        if (count < 1000) {
            //Return any number less than 1000 as is
            return "" + count
        }
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        return String.format("%.1f%c", count / 1000.0.pow(exp.toDouble()), "KMGTPE"[exp - 1])
    }
}
