/*
 * Date picker callback for the end date. It stores the chosen date as activity.eDate through
 * TimeUtil.getSDFDate and checks it against sDate when a start date exists. If
 * TimeUtil.isDateAfter accepts the pair, the field shows day, month name and year. Otherwise the
 * field and eDate are cleared and a snackbar asks for a later date.
 */
package com.syvino.olous.ui.profile

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import com.syvino.olous.R
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.longSnack
import timber.log.Timber

class EndDateSetListener(private var activity: AddUserOrgActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {


            activity.eDate = TimeUtil.getSDFDate(year, month, dayOfMonth)
            // With no start date yet, eDate is kept and shown in the field.
            if (!activity.sDate.isNullOrEmpty()) {
                if (TimeUtil.isDateAfter(activity.sDate!!, activity.eDate!!)) {
                    Timber.d("Check ----Ok")
                    activity.findViewById<EditText>(R.id.edt_end_date).setText(
                        "$dayOfMonth ${TimeUtil.getMonthName(month)} $year"
                    )
                } else {
                    Timber.d("Check ----NOt")
                    // Both the text and eDate are cleared, so no rejected date stays in the
                    // activity.
                    activity.findViewById<EditText>(R.id.edt_end_date).setText("")
                    activity.eDate = ""
                    val view=activity.findViewById<View>(android.R.id.content)
                    longSnack("Please select End date should be after start date.", view)
                }
            } else {
                activity.findViewById<EditText>(R.id.edt_end_date).setText(
                    "$dayOfMonth ${TimeUtil.getMonthName(month)} $year"
                )
            }
        }

}
