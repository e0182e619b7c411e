/*
 * Fills a CV list row with up to six software proficiency bars, each a slot made of a container, a
 * progress bar, a percentage label and a name label. configure first hides every slot. Then, for a
 * UserCVModel with a non-empty proficiency list, it picks how many rows to show from the list size
 * and fills the slots by index in order, stopping at the first index that throws. The slot views
 * are looked up once per holder and reused on every rebind.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel

/**
 * Each slot N uses the fields ending in N: cl_soft_graph_N for visibility, stats_progressbarN for
 * the bar, soft_skill_count_N for the percentage text and tv_soft_prof_N for the software name.
 */
class CVSoftwareSkillsGraphViewHolder (itemView: View) : BaseViewHolder(itemView)  {

    /**
     * These are the row containers; lin_row_2 is shown only when the list has more than three
     * entries.
     */
    val lin_row_1: LinearLayout = itemView.findViewById(R.id.lin_row_1)
    val lin_row_2: LinearLayout = itemView.findViewById(R.id.lin_row_2)

    val stats_progressbar1: ProgressBar = itemView.findViewById(R.id.stats_progressbar1)
    val stats_progressbar2: ProgressBar = itemView.findViewById(R.id.stats_progressbar2)
    val stats_progressbar3: ProgressBar = itemView.findViewById(R.id.stats_progressbar3)
    val stats_progressbar4: ProgressBar = itemView.findViewById(R.id.stats_progressbar4)
    val stats_progressbar5: ProgressBar = itemView.findViewById(R.id.stats_progressbar5)
    val stats_progressbar6: ProgressBar = itemView.findViewById(R.id.stats_progressbar6)
    /**
     * These slot containers are the only views configure hides before refilling, so bar and label
     * contents from an earlier bind stay set but unseen.
     */
    val cl_soft_graph_1: ConstraintLayout = itemView.findViewById(R.id.cl_soft_graph_1)
    val cl_soft_graph_2: ConstraintLayout = itemView.findViewById(R.id.cl_soft_graph_2)
    val cl_soft_graph_3: ConstraintLayout = itemView.findViewById(R.id.cl_soft_graph_3)
    val cl_soft_graph_4: ConstraintLayout = itemView.findViewById(R.id.cl_soft_graph_4)
    val cl_soft_graph_5: ConstraintLayout = itemView.findViewById(R.id.cl_soft_graph_5)
    val cl_soft_graph_6: ConstraintLayout = itemView.findViewById(R.id.cl_soft_graph_6)

    val soft_skill_count_1: TextView = itemView.findViewById(R.id.soft_skill_count_1)
    val soft_skill_count_2: TextView = itemView.findViewById(R.id.soft_skill_count_2)
    val soft_skill_count_3: TextView = itemView.findViewById(R.id.soft_skill_count_3)
    val soft_skill_count_4: TextView = itemView.findViewById(R.id.soft_skill_count_4)
    val soft_skill_count_5: TextView = itemView.findViewById(R.id.soft_skill_count_5)
    val soft_skill_count_6: TextView = itemView.findViewById(R.id.soft_skill_count_6)

    val tv_soft_prof_1: TextView = itemView.findViewById(R.id.tv_soft_prof_1)
    val tv_soft_prof_2: TextView = itemView.findViewById(R.id.tv_soft_prof_2)
    val tv_soft_prof_3: TextView = itemView.findViewById(R.id.tv_soft_prof_3)
    val tv_soft_prof_4: TextView = itemView.findViewById(R.id.tv_soft_prof_4)
    val tv_soft_prof_5: TextView = itemView.findViewById(R.id.tv_soft_prof_5)
    val tv_soft_prof_6: TextView = itemView.findViewById(R.id.tv_soft_prof_6)

    override fun configure(context: Context, item: BaseItem) {

        // Every slot is reset before binding because holders are recycled; INVISIBLE keeps each
        // slot's space, so hidden slots leave blanks rather than shifting their neighbours.
        cl_soft_graph_1.visibility = View.INVISIBLE
        cl_soft_graph_2.visibility = View.INVISIBLE
        cl_soft_graph_3.visibility = View.INVISIBLE
        cl_soft_graph_4.visibility = View.INVISIBLE
        cl_soft_graph_5.visibility = View.INVISIBLE
        cl_soft_graph_6.visibility = View.INVISIBLE

        val model = item.model
        // For any other model type only the slot reset above happens, and both rows keep whatever
        // visibility they had from the last bind.
        if (model is UserCVModel) {
            if (!model.userSoftwareProficiencies.isNullOrEmpty()){
                // Four or more entries need the second row, so five entries show both rows, while
                // one to three entries collapse the second row with GONE.
                if(model.userSoftwareProficiencies!!.size > 3){
                    lin_row_1.visibility = View.VISIBLE
                    lin_row_2.visibility = View.VISIBLE
                } else {
                    lin_row_1.visibility = View.VISIBLE
                    lin_row_2.visibility = View.GONE
                }

                // Stars are scaled by ten to a percentage; with fewer than six entries
                // the first missing index ends the loop-free sequence via the catch below.
                try {
                    // An entry with a null or empty software name leaves its slot hidden, and the
                    // next index is still tried.
                    if (!model.userSoftwareProficiencies!![0].software.isNullOrEmpty()) {
                        cl_soft_graph_1.visibility = View.VISIBLE
                        // A stars value of 7 becomes progress 70; the bar and the label below
                        // compute the same product, so they always agree.
                        stats_progressbar1.progress = model.userSoftwareProficiencies!![0].stars.toInt() * 10
                        // The doubled percent sign in the pattern prints a literal %, so the
                        // product 70 becomes the label "70%".
                        soft_skill_count_1.text = String.format("%s%%", (model.userSoftwareProficiencies!![0].stars.toInt() * 10).toString())
                        tv_soft_prof_1.text = String.format("%s", model.userSoftwareProficiencies!![0].software)
                    }
                    if (!model.userSoftwareProficiencies!![1].software.isNullOrEmpty()){
                        cl_soft_graph_2.visibility = View.VISIBLE
                        stats_progressbar2.progress = model.userSoftwareProficiencies!![1].stars.toInt() * 10
                        soft_skill_count_2.text = String.format("%s%%", (model.userSoftwareProficiencies!![1].stars.toInt() * 10).toString())
                        tv_soft_prof_2.text = String.format("%s", model.userSoftwareProficiencies!![1].software)
                    }
                    if (!model.userSoftwareProficiencies!![2].software.isNullOrEmpty()){
                        cl_soft_graph_3.visibility = View.VISIBLE
                        stats_progressbar3.progress = model.userSoftwareProficiencies!![2].stars.toInt() * 10
                        soft_skill_count_3.text = String.format("%s%%", (model.userSoftwareProficiencies!![2].stars.toInt() * 10).toString())
                        tv_soft_prof_3.text = String.format("%s", model.userSoftwareProficiencies!![2].software)
                    }
                    if (!model.userSoftwareProficiencies!![3].software.isNullOrEmpty()){
                        cl_soft_graph_4.visibility = View.VISIBLE
                        stats_progressbar4.progress = model.userSoftwareProficiencies!![3].stars.toInt() * 10
                        soft_skill_count_4.text = String.format("%s%%", (model.userSoftwareProficiencies!![3].stars.toInt() * 10).toString())
                        tv_soft_prof_4.text = String.format("%s", model.userSoftwareProficiencies!![3].software)
                    }
                    if (!model.userSoftwareProficiencies!![4].software.isNullOrEmpty()){
                        cl_soft_graph_5.visibility = View.VISIBLE
                        stats_progressbar5.progress = model.userSoftwareProficiencies!![4].stars.toInt() * 10
                        soft_skill_count_5.text = String.format("%s%%", (model.userSoftwareProficiencies!![4].stars.toInt() * 10).toString())
                        tv_soft_prof_5.text = String.format("%s", model.userSoftwareProficiencies!![4].software)
                    }
                    // This is the sixth and last slot; entries from index six onward are never
                    // shown.
                    if (!model.userSoftwareProficiencies!![5].software.isNullOrEmpty()){
                        cl_soft_graph_6.visibility = View.VISIBLE
                        stats_progressbar6.progress = model.userSoftwareProficiencies!![5].stars.toInt() * 10
                        soft_skill_count_6.text = String.format("%s%%", (model.userSoftwareProficiencies!![5].stars.toInt() * 10).toString())
                        tv_soft_prof_6.text = String.format("%s", model.userSoftwareProficiencies!![5].software)
                    }

                } catch (e: Exception){
                    // Slots filled before the exception stay visible and later ones stay hidden;
                    // the error is only printed, never rethrown.
                    e.printStackTrace()
                }


            } else {
                // A null or empty list hides both rows with GONE, so neither row takes any space.
                lin_row_1.visibility = View.GONE
                lin_row_2.visibility = View.GONE
            }

        }
    }
}
