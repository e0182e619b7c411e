/*
 * Edits up to five technical skills of the cached user CV. onCreate gives EditKeySkillsViewModel
 * this activity and fills the five EditText fields from Utils.userCV. The Save button copies each
 * field's cleaned, trimmed text into the view model and asks it to save. Main-thread EventBus
 * subscribers turn validation and update events into long snackbars.
 */
package com.syvino.olous.ui.editprofile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.UpdateKeySkills
import com.syvino.olous.event.UpdateKeySkillsValidation
import com.syvino.olous.ui.editprofile.viewmodel.EditKeySkillsViewModel
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KeySkillsActivity : BaseActivity() {

    /**
     * Receives this activity in onCreate, before the user can reach Save. saveKeySkills fills its
     * five mKeySkills slots and then calls its save.
     */
    var mViewModel = EditKeySkillsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_key_skills)

        val navbar = findViewById<View>(R.id.keyskills_navbar)
        set_RightTextActiveStyle(navbar, "Technical Skills", "Save")

        mViewModel.activity = this

        setKeySkillData()
    }

    override fun left_button_tapped() {
        SoftKeyboardUtils.closeSoftKeyboard(this)
        super.onBackPressed()
    }

    /**
     * Reads indexes 0 to 4 directly, so a null CV, a null list or fewer than five entries throws.
     * The catch only prints the stack trace, and fields already set keep their text. With three
     * skills, fields 1 to 3 are filled, index 3 throws, and fields 4 and 5 keep their layout
     * content.
     */
    private fun setKeySkillData() {
        try {
            findViewById<EditText>(R.id.edt_key_1).setText(String.format("%s", Utils.userCV!!.userKeySkillsList!![0]))
            findViewById<EditText>(R.id.edt_key_2).setText(String.format("%s", Utils.userCV!!.userKeySkillsList!![1]))
            findViewById<EditText>(R.id.edt_key_3).setText(String.format("%s", Utils.userCV!!.userKeySkillsList!![2]))
            findViewById<EditText>(R.id.edt_key_4).setText(String.format("%s", Utils.userCV!!.userKeySkillsList!![3]))
            findViewById<EditText>(R.id.edt_key_5).setText(String.format("%s", Utils.userCV!!.userKeySkillsList!![4]))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun right_button_tapped() {
        saveKeySkills()
    }

    private fun saveKeySkills() {

        // Each field goes through Utils.cleanTextContent. A null result is stored as an empty
        // string and any other result is trimmed, so every slot in the view model gets a string.
        val keyskill1 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_key_1).text.toString())
        if (keyskill1 != null) {
            mViewModel.mKeySkills1 = keyskill1.trim()
        } else
            mViewModel.mKeySkills1 = ""

        val keyskill2 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_key_2).text.toString())
        if (keyskill2 != null) {
            mViewModel.mKeySkills2 = keyskill2.trim()
        } else
            mViewModel.mKeySkills2 = ""

        val keyskill3 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_key_3).text.toString())
        if (keyskill3 != null) {
            mViewModel.mKeySkills3 = keyskill3.trim()
        } else
            mViewModel.mKeySkills3 = ""

        val keyskill4 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_key_4).text.toString())
        if (keyskill4 != null) {
            mViewModel.mKeySkills4 = keyskill4.trim()
        } else
            mViewModel.mKeySkills4 = ""

        val keyskill5 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_key_5).text.toString())
        if (keyskill5 != null) {
            mViewModel.mKeySkills5 = keyskill5.trim()
        } else
            mViewModel.mKeySkills5 = ""

        // Called only after all five slots have been assigned from the current field text.
        mViewModel.saveKeySkills()
    }

    /**
     * Every validation event is shown as a snackbar, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleValidationErrorEvent(event: UpdateKeySkillsValidation) {
        showLongSnack(event.message)
    }

    /**
     * Only successful updates show their message. A failed UpdateKeySkills event is received but
     * shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateKeySkillEvent(event: UpdateKeySkills) {
        if (event.isSuccess) {
            showLongSnack(event.message)
        }

    }
}
