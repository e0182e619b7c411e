/*
 * Lets the user edit the shared job filter held in Model.jobFilters: location, profession,
 * employment type, which job list to show, work from home and years of experience. onCreate copies
 * the current filter values into the views, then the listeners from initListeners write each later
 * change back into Model.jobFilters as it happens, so nothing is gathered on exit. A place comes
 * back through an Activity Result launcher, while profession and employment type use
 * startActivityForResult and are matched by request code in onActivityResult. Leaving by the
 * header's left button or by back always returns RESULT_OK with no data, so the caller reads the
 * chosen filters from the model.
 */
package com.syvino.olous.ui.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.JobFilters
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.custom.OlousEditText
import com.syvino.olous.ui.profile.OlousPlace
import com.syvino.olous.ui.profile.PlaceSelectionActivity
import com.syvino.olous.ui.profile.ProfessionsActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import javax.inject.Inject

class JobFiltersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?){
            // Set before super.onCreate so the value is already in place while the base class's
            // onCreate runs.
            canRegisterDevice = false
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_job_filters)
            val header_view = findViewById<View>(R.id.header_action_bar)
            set_basicStyle(header_view, "Job Filters")

        // Listeners are attached before the stored values are applied below, so setting the
        // slider's value later also runs its change listener, which writes the same experience
        // back into the model and fills the experience label.
        initListeners()
        val place = Model.jobFilters.getPlace()
        if(place != null) {
            val location = findViewById<OlousEditText>(R.id.location)
            val editText = location.findViewById<EditText>(R.id.editText)
            editText.setText(place.address)
        }
        val profession = Model.jobFilters.getProfession()
        if(profession != null) {
            val professions = findViewById<OlousEditText>(R.id.profession)
            val editText = professions.findViewById<EditText>(R.id.editText)
            editText.setText(profession.displayString)
        }

        val employment_type = Model.jobFilters.employment_type
        if(employment_type != null) {
            val employment = findViewById<OlousEditText>(R.id.employment)
            val editText = employment.findViewById<EditText>(R.id.editText)
            editText.setText(employment_type.displayString)
        }

        // Saved and Applied hide the advanced filters; any other value, All included, shows them,
        // so the three job rows in initListeners must keep this same visibility rule.
        when(Model.jobFilters.getJobs()) {
            JobFilters.Saved -> {
                findViewById<CheckBox>(R.id.checkBox_saved_jobs).isChecked = true
                findViewById<LinearLayout>(R.id.layout_advancedFilters).visibility = View.GONE
            }
            JobFilters.Applied -> {
                findViewById<CheckBox>(R.id.checkBox_applied_jobs).isChecked = true
                findViewById<LinearLayout>(R.id.layout_advancedFilters).visibility = View.GONE
            }

            else -> {
                findViewById<CheckBox>(R.id.checkBox_all_jobs).isChecked = true
                findViewById<LinearLayout>(R.id.layout_advancedFilters).visibility = View.VISIBLE
            }
        }

        if(Model.jobFilters.getWork_from_home()) {
                findViewById<CheckBox>(R.id.checkBox_wfh).isChecked = true
            }

        // A negative experience means no experience filter (the clear button stores -1); in that
        // case the slider is left at its layout value and only the label is blanked.
        if (Model.jobFilters.getExperience() >=0) {
            findViewById<Slider>(R.id.experience_slider).value = Model.jobFilters.getExperience().toFloat()
            findViewById<TextView>(R.id.experience).text = Model.jobFilters.getExperience().toString()
        }
        else {
            findViewById<TextView>(R.id.experience).text = ""
        }

    }

      override fun left_button_tapped() {
          // The result carries no extras: the filters already live in Model.jobFilters.
          setResult(Activity.RESULT_OK)
          finish()
       }

      override fun onBackPressed() {
          setResult(Activity.RESULT_OK)
          finish()
      }


        /**
         * Registered as a property initializer, so the registration happens when the activity is
         * constructed, before it is started. The view and model change only when the result is
         * RESULT_OK and a place can be read from the returned intent; a cancel leaves the old
         * place untouched.
         */
        private val getResultFromPlaceActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.let {
                    val place = PlaceSelectionActivity.getOlousPlace(it)
                    place?.let {
                        val location = findViewById<OlousEditText>(R.id.location)
                        val editText = location.findViewById<EditText>(R.id.editText)
                        editText.setText(it.address)
                        Model.jobFilters.setPlace(it)
                    }
                }
            }
        }


        /**
         * Each OlousEditText gets a ClickInterface: showRelativeScreen opens the matching picker,
         * and clearSelection sets that filter to null in the model and empties the text field.
         */
        private fun initListeners() {
            val location = findViewById<OlousEditText>(R.id.location)
            location.handleListeners(object : OlousEditText.ClickInterface {
                override fun showRelativeScreen() {
                    this@JobFiltersActivity.showPlacesScreen()
                }

                override fun clearSelection() {
                    Model.jobFilters.setPlace(null)
                    val editText = location.findViewById<EditText>(R.id.editText)
                    editText.setText("")
                }
            })

            val myslider = findViewById<Slider>(R.id.experience_slider)

            // The slider value is truncated by toInt, so a value of 3.7 is stored as 3; the label
            // is then read back from the model rather than from the slider, so both always show
            // the stored number.
            myslider.addOnChangeListener { slider, value, fromUser ->
                Model.jobFilters.setExperience(value.toInt())
                findViewById<TextView>(R.id.experience).text = Model.jobFilters.getExperience().toString()
            }

            val profession = findViewById<OlousEditText>(R.id.profession)
            profession.handleListeners(object : OlousEditText.ClickInterface {
                override fun showRelativeScreen() {
                    this@JobFiltersActivity.showProfessionsScreen()
                }

                override fun clearSelection() {
                    Model.jobFilters.setProfession(null)
                    val editText = profession.findViewById<EditText>(R.id.editText)
                    editText.setText("")
                }
            })

            val employment_type = findViewById<OlousEditText>(R.id.employment)
            employment_type.handleListeners(object : OlousEditText.ClickInterface {
                override fun showRelativeScreen() {
                    this@JobFiltersActivity.showEmploymentScreen()
                }

                override fun clearSelection() {
                    Model.jobFilters.setEmployment_type(null)
                    val editText = employment_type.findViewById<EditText>(R.id.editText)
                    editText.setText("")
                }
            })

            findViewById<TextView>(R.id.clear_experience).setOnClickListener{
                // Order matters: moving the slider to 0 fires the change listener, which stores 0
                // and shows "0"; the next two lines then blank the label and overwrite the model
                // with -1, the value that means no experience filter.
                findViewById<Slider>(R.id.experience_slider).value = 0.0F
                findViewById<TextView>(R.id.experience).text = ""
                Model.jobFilters.setExperience(-1)
            }

            // The three job rows behave as a radio group: each click checks its own box, unchecks
            // the other two, sets the advanced filters' visibility and stores the matching
            // JobFilters value.
            findViewById<ConstraintLayout>(R.id.layout_applied_jobs).setOnClickListener{
                findViewById<CheckBox>(R.id.checkBox_applied_jobs).isChecked = true
                findViewById<CheckBox>(R.id.checkBox_saved_jobs).isChecked = false
                findViewById<CheckBox>(R.id.checkBox_all_jobs).isChecked = false
                findViewById<LinearLayout>(R.id.layout_advancedFilters).visibility = View.GONE
                Model.jobFilters.setJobs(JobFilters.Applied)
            }

            findViewById<ConstraintLayout>(R.id.layout_saved_jobs).setOnClickListener{
                findViewById<CheckBox>(R.id.checkBox_saved_jobs).isChecked = true
                findViewById<CheckBox>(R.id.checkBox_applied_jobs).isChecked = false
                findViewById<CheckBox>(R.id.checkBox_all_jobs).isChecked = false
                findViewById<LinearLayout>(R.id.layout_advancedFilters).visibility = View.GONE
                Model.jobFilters.setJobs(JobFilters.Saved)
            }

            findViewById<ConstraintLayout>(R.id.layout_all_jobs).setOnClickListener{
                findViewById<CheckBox>(R.id.checkBox_all_jobs).isChecked = true
                findViewById<CheckBox>(R.id.checkBox_applied_jobs).isChecked = false
                findViewById<CheckBox>(R.id.checkBox_saved_jobs).isChecked = false
                findViewById<LinearLayout>(R.id.layout_advancedFilters).visibility = View.VISIBLE
                Model.jobFilters.setJobs(JobFilters.All)
            }

            findViewById<ConstraintLayout>(R.id.layout_wfh).setOnClickListener{
                // Flips the checkbox first, then stores its new state, so the model and the box
                // end up the same after each tap.
                findViewById<CheckBox>(R.id.checkBox_wfh).isChecked = !findViewById<CheckBox>(R.id.checkBox_wfh).isChecked
                Model.jobFilters.setWork_from_home(findViewById<CheckBox>(R.id.checkBox_wfh).isChecked)
            }
        }


        private fun showPlacesScreen() {
            // Launched through getResultFromPlaceActivity, so the chosen place comes back to that
            // callback and not to onActivityResult.
            val intent = PlaceSelectionActivity.placeIntent(this, "")
            getResultFromPlaceActivity.launch(intent)
        }

        private fun showProfessionsScreen() {
            val intent = Intent(this, ProfessionsActivity::class.java)
            val b = Bundle()
            // The returned selection is read from the "selected_categories" string list in
            // onActivityResult.
            b.putBoolean("category", true)
            b.putBoolean("single_selection", true)
            intent.putExtras(b)
            // REQUEST_CODE_PROFESSIONS and REQUEST_EMPLOYMENT_TYPES are the request codes matched in
            // onActivityResult.
            startActivityForResult(intent, Constants.REQUEST_CODE_PROFESSIONS)
        }

        private fun showEmploymentScreen() {
            // No data is read back from this screen's result: onActivityResult only shows the
            // employment type already stored in Model.jobFilters.
            val intent = Intent(this, EmploymentTypesActivity::class.java)
            startActivityForResult(intent, Constants.REQUEST_EMPLOYMENT_TYPES)
        }


        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Results that are not RESULT_OK, or that have no intent, skip every branch and go
            // straight to super.
            if (resultCode == Activity.RESULT_OK && data!=null){
                when (requestCode) {
                    Constants.REQUEST_CODE_PROFESSIONS-> {
                        val bundle = data.extras
                        val selectedCategories = bundle?.getStringArrayList("selected_categories")
                        if (selectedCategories != null && selectedCategories.isNotEmpty()) {
                            val categories = Utils.convertStringArrayToCatgeoryModelList(selectedCategories)
                            // Every converted category overwrites both the text field and the
                            // model, so when several come back the last one in the list is the one
                            // kept.
                            for (i in categories) {
                                val profession = findViewById<OlousEditText>(R.id.profession)
                                val editText = profession.findViewById<EditText>(R.id.editText)
                                editText.setText(i.displayString)
                                Model.jobFilters.setProfession(i)
                            }
                        }
                    }

                    Constants.REQUEST_CODE_PLACE-> {
                        val bundle = data.extras
                        // Reads an OlousPlace parcelable under the "place" key; if it is missing,
                        // the field and the model keep their old values.
                        val place = bundle?.getParcelable<OlousPlace>("place")
                        place?.let {
                            val location = findViewById<OlousEditText>(R.id.location)
                            val editText = location.findViewById<EditText>(R.id.editText)
                            editText.setText(place.address)
                            Model.jobFilters.setPlace(place)
                        }
                    }
                    Constants.REQUEST_EMPLOYMENT_TYPES-> {
                        // The returned intent is not read here: the field shows whatever
                        // employment type the model holds, and if that is null the field is left
                        // as it was.
                        val emp = Model.jobFilters.employment_type
                        if (emp != null) {
                            val employment_type  = findViewById<OlousEditText>(R.id.employment)
                            val editText = employment_type .findViewById<EditText>(R.id.editText)
                            editText.setText(emp.displayString)
                        }
                    }
                }
            }

            // super runs after the local handling, for every request code and result code.
            super.onActivityResult(requestCode, resultCode, data)
        }


        companion object {
            val TAG = "JobFiltersActivity"
        }

        @Inject
        lateinit var sharedPreferences: CoreSharedPreferences

}
