/*
 * Lets the user add a certification to the CV held in Utils.userCV, or edit one already there.
 * Month and year are picked from dialogs. The index of the entry to edit comes from
 * KEY_CERTIFICATION_INDEX in the saved state or else the starting intent, and onSaveInstanceState
 * writes it back so recreation keeps the same target. Save checks the fields, changes or appends
 * an entry in the CV's list and passes the whole list to the view model. The completion callback
 * sets RESULT_OK and finishes only when the save succeeded; a failed save leaves the screen open.
 */
package com.syvino.olous.ui.editprofile

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.model.CVAccreditationModel
import com.syvino.olous.ui.editprofile.viewmodel.EditAccreditationViewModel
import com.syvino.olous.utlis.Utils
import com.whiteelephant.monthpicker.MonthPickerDialog
import kotlinx.android.synthetic.main.activity_accreditation.*
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class AccreditationActivity : BaseActivity() {

    val mViewModel = EditAccreditationViewModel()
    /**
     * A value of -1 means adding a new entry, and 0 up to size - 1 edits that entry. With any
     * other value, Save passes the checks but saves nothing.
     */
    private var acc_index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accreditation)
        val item_nav = findViewById<View>(R.id.navigationbar_certifications_add)

        set_RightTextActiveStyle(item_nav, "Certification", "Save")

        mViewModel.setActivity(this)

        // Saved state is checked before the intent, so after recreation the index comes from the
        // bundle that onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else {
            if (intent.extras != null) {
                retrieveData(intent.extras!!)
            }
        }
        // The listeners are set after the fields are filled, so filling them does not open a
        // picker.
        initListeners()
        mViewModel.handleListeners(object :
            EditAccreditationViewModel.CompletionInterface {
            override fun accredationUpdated(isSuccessful: Boolean) {
                if (isSuccessful) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    override fun left_button_tapped() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("KEY_CERTIFICATION_INDEX", acc_index)
    }

    override fun right_button_tapped() {
        if (edt_accreditation.text.isNullOrEmpty()) {
            showWarningMessage("Please enter the certification ")
            return
        }

        if (edt_accreditation.text.isNullOrEmpty()) {
            showWarningMessage("Please enter the certification name.")
            return
        }

        // The checks run in field order, and each one returns on the first empty field, so only
        // one warning shows at a time.
        if (edt_acd_month.text.isNullOrEmpty()) {
            showWarningMessage("Please enter the certification month")
            return
        }

        if (edt_acd_year.text.isNullOrEmpty()) {
            showWarningMessage("Please enter the certification year.")
            return
        }

        // With no CV, Save does nothing. Otherwise the list from Utils.userCV is changed, and the
        // whole list is passed to saveAccreditation.
        val cv = Utils.userCV

        cv?.let {
            if (acc_index >= 0 && acc_index < cv.userAccreditationList.size) {

                val accreditationList = cv.userAccreditationList
                accreditationList[acc_index].accredition =
                    edt_accreditation.text.toString()
                accreditationList[acc_index].month = edt_acd_month.text.toString()
                // The year is stored as an Int, so the text is parsed; for example, "2019" becomes
                // 2019.
                accreditationList[acc_index].year = edt_acd_year.text.toString().toInt()
                mViewModel.saveAccreditation(accreditationList)

            } else if (acc_index == -1) {

                // A new entry is added at the end of the list, and then the full list, with old
                // entries included, is saved.
                val accreditationList = cv.userAccreditationList
                val accreditation = CVAccreditationModel()
                accreditation.accredition = edt_accreditation.text.toString()
                accreditation.month = edt_acd_month.text.toString()
                accreditation.year = edt_acd_year.text.toString().toInt()
                accreditationList.add(accreditation)
                mViewModel.saveAccreditation(accreditationList)
            }
        }
    }

    private fun setAccreditationData() {

        val cv = Utils.userCV

        cv?.let {

            if (acc_index >= 0 && acc_index < cv.userAccreditationList.size) {
                edt_accreditation.setText(cv.userAccreditationList[acc_index].accredition ?: "")
                // The Int year is formatted with %s, so 2019 becomes the text "2019".
                edt_acd_year.setText(String.format("%s", cv.userAccreditationList[acc_index].year))
                edt_acd_month.setText(cv.userAccreditationList[acc_index].month ?: "")
            }
        }

    }

    private fun initListeners() {
        // Tapping a field opens its picker, and the chosen value replaces the field's text.
        edt_acd_month.setOnClickListener {
            openMonthCalendar(edt_acd_month)
        }

        edt_acd_year.setOnClickListener {
            openYearCalendar(edt_acd_year)
        }
    }

    private fun retrieveData(bundle: Bundle) {
        // Without this key, acc_index stays -1 and the fields stay empty, so Save adds a new
        // entry.
        if (bundle.containsKey("KEY_CERTIFICATION_INDEX")) {
            acc_index = bundle.getInt("KEY_CERTIFICATION_INDEX")
            setAccreditationData()
        }
    }


    private fun openYearCalendar(yearEditText: EditText?) {
        val currentTime = Calendar.getInstance()
        // The dialog opens at the current year and month. The listener ignores the month and
        // writes only the year.
        val builder = MonthPickerDialog.Builder(
            this,
            MonthPickerDialog.OnDateSetListener { _, selectedYear ->
                yearEditText?.setText(String.format("%s", selectedYear))
            },
            currentTime.get(Calendar.YEAR),
            currentTime.get(Calendar.MONTH)
        )

        // The choices run from 80 years before the current year up to the current year, so if the
        // current year is Y, the range is Y - 80 to Y.
        builder.showYearOnly()
            .setTitle("Select certification year")
            .setMinYear(currentTime.get(Calendar.YEAR) - 80)
            .setMaxYear(currentTime.get(Calendar.YEAR))
            .build()
            .show()
    }

    private fun openMonthCalendar(monthEditText: EditText?) {
        val currentTime = Calendar.getInstance()
        // selectedMonth indexes the English month names, where 0 gives "January" and 11 gives
        // "December". The field therefore holds a month name, not a number.
        val builder = MonthPickerDialog.Builder(
            this,
            MonthPickerDialog.OnDateSetListener { selectedMonth, _ ->
                monthEditText?.setText(
                    String.format(
                        "%s",
                        DateFormatSymbols(Locale.ENGLISH).months[selectedMonth]
                    )
                )
            },
            currentTime.get(Calendar.YEAR),
            currentTime.get(Calendar.MONTH)
        )

        // Only months are shown, so the year passed to the builder has no effect on what this
        // listener writes.
        builder.showMonthOnly()
            .setTitle("Select certification month")
            .build()
            .show()
    }


}
