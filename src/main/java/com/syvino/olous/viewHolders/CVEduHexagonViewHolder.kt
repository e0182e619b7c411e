/*
 * Builds the education part of a CV card from a UserCVModel. It first shows or hides the
 * certificate box, depending on whether any accreditations exist, and joins the accreditations
 * into one bulleted text. It then inflates one hexagon row per education entry into a fresh
 * vertical LinearLayout. That layout replaces everything in lin_graph_parent, so each bind
 * rebuilds the rows from scratch and a recycled holder keeps no rows from an earlier item. Items
 * whose model is not a UserCVModel are skipped and keep whatever the views held before.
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

class CVEduHexagonViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Host for the generated rows; it is cleared and refilled on every configure call.
     */
    val lin_graph_parent: RelativeLayout =
        itemView.findViewById(R.id.lin_parent)

    override fun configure(context: Context, item: BaseItem) {

        if (item.model is UserCVModel) {
            val model = item.model as UserCVModel
            val mInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


            val mParentLayout = LinearLayout(context)

            mParentLayout.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Rows are sized to the full screen width in pixels rather than to the parent, which
            // replaces the MATCH_PARENT width set just above.
            val width: Int = context.applicationContext.resources.displayMetrics.widthPixels
            (mParentLayout.getLayoutParams() as LinearLayout.LayoutParams).width = width
            (mParentLayout.getLayoutParams() as LinearLayout.LayoutParams).gravity = Gravity.TOP
            (mParentLayout.getLayoutParams() as LinearLayout.LayoutParams).topMargin = 0

            mParentLayout.setOrientation(LinearLayout.VERTICAL)
            mParentLayout.setBackgroundColor(Color.TRANSPARENT);


            val graph_parent = LinearLayout(context);
            graph_parent.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            (graph_parent.getLayoutParams() as LinearLayout.LayoutParams).width = width
            (graph_parent.getLayoutParams() as LinearLayout.LayoutParams).gravity = Gravity.TOP
            graph_parent.setOrientation(LinearLayout.VERTICAL)
            graph_parent.setBackgroundColor(Color.TRANSPARENT);


            // An empty accreditation list hides the whole certificate container, so the text set
            // below is not seen.
            if (model.userAccreditationList.size > 0) {
                itemView.findViewById<LinearLayout>(R.id.certifictes_container)
                    .visibility = View.VISIBLE
            } else
                itemView.findViewById<LinearLayout>(R.id.certifictes_container)
                    .visibility = View.GONE


            // Each accreditation adds one line, e.g. "•  Jan 2020 | Diploma \n" for month "Jan",
            // year 2020 and accreditation "Diploma". An empty list leaves the text empty, and the
            // last line also ends in a newline.
            var certificates = ""
            for (accreditation in model.userAccreditationList) {
                certificates += String.format(
                    "\u2022  %s %s | %s \n",
                    accreditation.month,
                    accreditation.year.toString(),
                    accreditation.accredition
                )
            }

            itemView.findViewById<TextView>(R.id.tv_certificates).setText(certificates)
            // One row per education entry, in list order; an empty list adds an empty layout,
            // which still clears the old rows below.
            for (education in model.educationList) {

                val view_lay_params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                view_lay_params.gravity = Gravity.CENTER
                // Each row gets a fixed height from Utils.dpTopixel(120) instead of the
                // MATCH_PARENT height it was created with.
                view_lay_params.height = Utils.dpTopixel(120)
                // Inflating with a null root drops the layout's own root params, so the params
                // built here are the only ones the row gets.
                val convertView =
                    mInflater.inflate(R.layout.layout_hexagon_education, null)


                    // The row stays hidden while its fields are filled and is made visible just
                    // before it is added.
                    convertView.visibility = View.INVISIBLE
                    view_lay_params.setMargins(0, 0, 0, 0)

                    // Lookups are nullable, so a row layout that lacks one of these ids just skips
                    // that field.
                    val tv_year_count: TextView? = convertView.findViewById(R.id.tv_year_count)
                    val tv_position: TextView? = convertView.findViewById(R.id.tv_position)
                            val tv_profession_info: TextView? = convertView.findViewById(R.id.tv_profession)
                            val tv_location_info: TextView? = convertView.findViewById(R.id.tv_location)
                            val tv_year_info: TextView? = convertView.findViewById(R.id.tv_year_info)

                            // An end date of exactly "None" or empty marks an entry still in
                            // progress, and its year count shows two spaces instead of
                            // totalDiffYears; the comparison is case-sensitive.
                            if (education.real_end_date == "None" || education.real_end_date == "") {
                                if (tv_year_count != null) tv_year_count.setText(
                                    String.format("%s", "  ")
                                )
                            } else {
                                if (tv_year_count != null) tv_year_count.setText(
                                    String.format("%s", education.totalDiffYears)
                                )
                            }

                            // Reads as "<degree> in <department>", e.g. "BSc in Physics".
                            if (tv_position != null) tv_position.setText(String.format("%s in %s", education.degree, education.department))
                            // A missing organisation passes null, which leaves the field empty.
                            if (tv_profession_info != null) tv_profession_info.setText(education.organisation?.name)
                            if (tv_location_info != null) tv_location_info.setText(education.address)

                            // In-progress entries show only the start month and year; finished
                            // ones show start, "to" and end on three lines.
                            if (education.real_end_date == "None" || education.real_end_date == "") {
                                if (tv_year_info != null) tv_year_info.setText(
                                    String.format(
                                        "%s",
                                        TimeUtil.getMonthYear(education.start_date)
                                    )
                                )
                            } else {
                                if (tv_year_info != null) tv_year_info.setText(
                                    String.format(
                                        "%s\nto\n%s",
                                        TimeUtil.getMonthYear(education.start_date),
                                        TimeUtil.getMonthYear(education.real_end_date)
                                    )
                                )

                            }


                            convertView.visibility = View.VISIBLE
                            convertView.setLayoutParams(view_lay_params)
                            graph_parent.addView(convertView);
            }
                // Removing old children first keeps a rebind from stacking a second set of rows
                // under the first.
                lin_graph_parent.removeAllViews()
                lin_graph_parent.addView(graph_parent, graph_parent.layoutParams)

        }
    }

    /**
     * Scales dp by the display density and truncates toward zero, e.g. 120 dp at density 2.75
     * gives 330 px.
     */
    private fun convertDpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.applicationContext.resources.displayMetrics
        ).toInt()
    }
}
