/*
 * Date picker callback for the start date. It shows the chosen date in the start field, stores it
 * as activity.sDate for EndDateSetListener to compare against, and clears any error shown on the
 * field.
 */
package com.syvino.olous.ui.profile

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import com.syvino.olous.R
import com.syvino.olous.utlis.TimeUtil

class StartDateSetListener (private var activity: AddUserOrgActivity) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {

            activity.findViewById<EditText>(R.id.edt_start_date).setText(
                "$dayOfMonth ${TimeUtil.getMonthName(month)} $year"
            )
            activity.sDate = TimeUtil.getSDFDate(year, month, dayOfMonth)
            // The error is cleared only when getSDFDate gave a value.
            if (activity.sDate != null) {
                activity.findViewById<EditText>(R.id.edt_start_date).error = null
            }

    }
}
