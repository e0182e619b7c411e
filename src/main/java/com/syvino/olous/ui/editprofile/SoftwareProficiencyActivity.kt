/*
 * Lets the user pick one software item and rate it, then returns it to the calling screen. Tapping
 * the software field opens a selection screen, and its result fills selectedSoftware and the
 * field's text. The Done button validates both fields. If they pass, it packs one
 * SoftwareProficienciesModel into the result intent and finishes; if not, it shows a warning.
 */
package com.syvino.olous.ui.editprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.model.SoftwareProficienciesModel
import com.syvino.olous.ui.profile.SoftwareModel
import com.syvino.olous.ui.profile.SoftwareSelectionActivity
import com.syvino.olous.utlis.Utils

class SoftwareProficiencyActivity : BaseActivity() {
    /**
     * The selection callback overwrites id and name, and right_button_tapped reads id. Until a
     * selection comes back, it keeps the values given to its constructor.
     */
    private val selectedSoftware: SoftwareModel = SoftwareModel("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_software_proficiency)
        val navBar = findViewById<View>(R.id.navigationbar_addSoftware)
        set_RightTextActiveStyle(navBar, "Add Software", "Done")

        // A click on the field launches the selection screen, and getSoftware writes the returned
        // name back into this same field.
        findViewById<EditText>(R.id.edt_soft_1).setOnClickListener {
            getSoftware.launch(Intent(this, SoftwareSelectionActivity::class.java))
        }
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    override fun right_button_tapped() {
        // Validation runs first. On failure only a warning is shown and the screen stays open.
        val (isValid, message) = validateData()
        if (isValid) {
            val selectedSoftwareList = arrayListOf<SoftwareProficienciesModel>()
            val selectedFirstSoftware = SoftwareProficienciesModel()
            // Name and stars are read from the fields, while the id comes from the last selection
            // result.
            selectedFirstSoftware.software = findViewById<EditText>(R.id.edt_soft_1).text.toString()
            selectedFirstSoftware.stars = findViewById<EditText>(R.id.edt_rating_1).text.toString()
            selectedFirstSoftware.id = selectedSoftware.id
            selectedSoftwareList.add(selectedFirstSoftware)
            val bundle = Bundle()
            // The list always holds exactly one entry, which Utils converts into strings under the
            // key the caller reads. If both fields were empty, validation passes and that entry
            // carries empty software and stars.
            bundle.putStringArrayList("selected_softwares", Utils.convertModelListToStringArray(selectedSoftwareList))
            val intent = Intent().putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            showWarningMessage(message)
        }
    }

    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * starts, as the Activity Result API requires.
     */
    private val getSoftware =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (it.resultCode == RESULT_OK) {
                it.data?.let {
                    // Each key is applied only if present, so a missing key leaves the earlier
                    // value in place.
                    it.extras?.getString("software_id")?.let { it ->
                        selectedSoftware.id = it
                    }
                    it.extras?.getString("software_name")?.let { it ->
                        selectedSoftware.name = it
                    }
                    findViewById<EditText>(R.id.edt_soft_1).setText(selectedSoftware.name)
                }
            }
        }

    /**
     * Checks run in order and the first failure wins: software without a rating, then a rating
     * without software, then a rating out of range. Both fields empty counts as valid.
     */
    private fun validateData(): Pair<Boolean, String> {
        if (findViewById<EditText>(R.id.edt_soft_1).text.isNotEmpty() && findViewById<EditText>(R.id.edt_rating_1).text.isEmpty()) {
            return Pair(
                false,
                "Please add a rating between 1 & 10 for Software."
            )
        }
        if (findViewById<EditText>(R.id.edt_soft_1).text.isEmpty() && findViewById<EditText>(R.id.edt_rating_1).text.isNotEmpty()) {
            return Pair(false, "Please select a Software.")
        }
        if (findViewById<EditText>(R.id.edt_rating_1).text.isNotEmpty() && !validateRating(
                findViewById<EditText>(R.id.edt_rating_1).text.toString()
            )
        ) {
            return Pair(
                false,
                "Please add a rating between 1 & 10 for Software."
            )
        }
        return Pair(true, "")
    }

    private fun validateRating(rating: String): Boolean {
        // The rating is parsed as a float and truncated, so "0.5" becomes 0 and fails while "10.9"
        // becomes 10 and passes.
        val intRating = floatToInt(rating)
        return intRating > 0 && intRating <= 10
    }

    private fun floatToInt(rating: String): Int {
        return rating.toFloat().toInt()
    }
}
