/*
 * Builds the work-experience part of a CV card. For each entry in the model's experience list, it
 * inflates a hexagon row, fills the year count, designation, organisation, address and date range,
 * and appends the row to a vertical LinearLayout as wide as the screen. That layout then replaces
 * all children of lin_graph_parent, so every bind rebuilds the list and a recycled holder carries
 * no rows over. Unlike the education rows, every experience row shows a year count and a two-part
 * date range, with "Present" as the end of an open-ended entry. Models that are not a UserCVModel
 * are ignored.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils

class CVExperienceHexagonViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val lin_graph_parent: RelativeLayout

    init {
        // Bound once when the holder is created; configure only swaps its children.
        lin_graph_parent = itemView.findViewById(R.id.lin_graph_parent)
    }

    override fun configure(context: Context, item: BaseItem) {
        if (item.model is UserCVModel) {
            val model: UserCVModel = item.model as UserCVModel
            var mInflater: LayoutInflater
            mInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mParentLayout = LinearLayout(context)

            mParentLayout.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Screen width in pixels, set as the container's width so the rows span the display
            // rather than the host's measured width.
            val width: Int = context.applicationContext.resources.displayMetrics.widthPixels
            (mParentLayout.getLayoutParams() as LinearLayout.LayoutParams).width = width
            (mParentLayout.getLayoutParams() as LinearLayout.LayoutParams).gravity = Gravity.TOP
            (mParentLayout.getLayoutParams() as LinearLayout.LayoutParams).topMargin = 0


            mParentLayout.setOrientation(LinearLayout.VERTICAL)
            mParentLayout.setBackgroundColor(Color.TRANSPARENT)


            val graph_parent = LinearLayout(context)
            val graph_params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            graph_params.width = width
            graph_params.gravity = Gravity.TOP
            graph_parent.setOrientation(LinearLayout.VERTICAL)
            graph_parent.setBackgroundColor(Color.TRANSPARENT)


            // Rows are appended in list order; an empty list produces an empty container, which
            // still clears earlier rows below.
            for (experience in model.experienceList) {

                val view_lay_params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                view_lay_params.gravity = Gravity.CENTER
                // A null root means the XML root's layout params are discarded, so the
                // view_lay_params set here alone define the row's size.
                val convertView =
                    mInflater.inflate(R.layout.layout_hexagon_experience, null)


                    convertView.visibility = View.INVISIBLE
                    view_lay_params.setMargins(0, 0, 0, 0)
                    // Every row is a fixed Utils.dpTopixel(120) high, overriding the MATCH_PARENT
                    // height.
                    view_lay_params.height = Utils.dpTopixel(120)

                            val tv_year_count: TextView? = convertView.findViewById(R.id.tv_year_count)
                            val tv_position: TextView? = convertView.findViewById(R.id.tv_position)
                            val tv_profession_info: TextView? = convertView.findViewById(R.id.tv_profession)
                            val tv_location_info: TextView? = convertView.findViewById(R.id.tv_location)
                            val tv_year_info: TextView? = convertView.findViewById(R.id.tv_year_info)

                            // The year count is always totalDiffYears, even for entries without an
                            // end date.
                            if (tv_year_count != null) tv_year_count.setText(
                                String.format("%s", experience.totalDiffYears)
                            )

                            if (tv_position != null) tv_position.setText(experience.designation)
                            // A missing organisation passes null, which leaves the field empty.
                            if (tv_profession_info != null) tv_profession_info.setText(experience.organisation?.name)
                            if (tv_location_info != null) tv_location_info.setText(experience.address)
                    // An open-ended entry ("None" or empty end date) is shown as running until the present
                    if (tv_year_info != null) tv_year_info.setText(
                        String.format(
                            "%s\nto\n%s",
                            TimeUtil.getMonthYear(experience.start_date),
                            if (experience.real_end_date
                                    .equals("None", ignoreCase = true) || experience.real_end_date == ""
                            ) "Present" else TimeUtil.getMonthYear(
                                experience.real_end_date
                            )
                        )
                    )
                    // The row becomes visible only after all its fields are set.
                    convertView.visibility = View.VISIBLE
                    convertView.setLayoutParams(view_lay_params)
                    // Rows go into mParentLayout, the layout that is attached below.
                    mParentLayout.addView(convertView)
            }
            // Clearing first keeps a rebind from adding a second copy of the rows.
            lin_graph_parent.removeAllViews()
            lin_graph_parent.addView(mParentLayout, mParentLayout.layoutParams)
        }
    }

    /**
     * Converts dp to pixels with the display density, truncating the fraction, e.g. 10 dp at
     * density 1.5 gives 15 px.
     */
    private fun convertDpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.applicationContext.resources.displayMetrics
        ).toInt()
    }
}
