/*
 * Edits up to five soft skills of the cached user CV. onCreate gives EditSoftSkillsViewModel this
 * activity and fills the five EditText fields from Utils.userCV. Filling is guarded by null checks
 * and by the list size. Save copies cleaned, trimmed field text into the view model and asks it to
 * save. A main-thread EventBus subscriber shows a snackbar for successful updates, and onDestroy
 * unregisters the activity from the default bus.
 */
package com.syvino.olous.ui.editprofile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.UpdateSoftSkills
import com.syvino.olous.ui.editprofile.viewmodel.EditSoftSkillsViewModel
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SoftSkillsActivity : BaseActivity() {

    /**
     * Receives this activity in onCreate, before the fields are filled and before Save can be
     * tapped. saveSoftSkills writes its five mSoftSkill slots.
     */
    val mViewModel = EditSoftSkillsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_soft_skills)

        mViewModel.activity = this

        val navbar = findViewById<View>(R.id.softskills_navbar)
        set_RightTextActiveStyle(navbar, "Soft Skills", "Save")

        setSoftSkillsData()
    }

    override fun right_button_tapped() {
        saveSoftSkills()
    }

    override fun left_button_tapped() {
        SoftKeyboardUtils.closeSoftKeyboard(this)
        super.onBackPressed()
    }

    /**
     * Does nothing when the CV or its soft skill list is null, so a missing list leaves all five
     * fields as laid out.
     */
    private fun setSoftSkillsData() {

        if (Utils.userCV != null) {
            if (Utils.userCV!!.userSoftSkillsList != null) {
                // Only sizes 1 to 5 fill fields, each size filling that many slots from the front.
                // There is no else branch, so an empty list or one with six or more entries leaves
                // every field untouched. A list of 3 fills edt_soft_1 to edt_soft_3 and leaves
                // fields 4 and 5 as laid out.
                when (Utils.userCV!!.userSoftSkillsList?.size) {
                    1 -> findViewById<EditText>(R.id.edt_soft_1).setText(Utils.userCV!!.userSoftSkillsList?.get(0))
                    2 -> {
                        findViewById<EditText>(R.id.edt_soft_1).setText(Utils.userCV!!.userSoftSkillsList?.get(0))
                        findViewById<EditText>(R.id.edt_soft_2).setText(Utils.userCV!!.userSoftSkillsList?.get(1))
                    }
                    3 -> {
                        findViewById<EditText>(R.id.edt_soft_1).setText(Utils.userCV!!.userSoftSkillsList?.get(0))
                        findViewById<EditText>(R.id.edt_soft_2).setText(Utils.userCV!!.userSoftSkillsList?.get(1))
                        findViewById<EditText>(R.id.edt_soft_3).setText(Utils.userCV!!.userSoftSkillsList?.get(2))
                    }
                    4 -> {
                        findViewById<EditText>(R.id.edt_soft_1).setText(Utils.userCV!!.userSoftSkillsList?.get(0))
                        findViewById<EditText>(R.id.edt_soft_2).setText(Utils.userCV!!.userSoftSkillsList?.get(1))
                        findViewById<EditText>(R.id.edt_soft_3).setText(Utils.userCV!!.userSoftSkillsList?.get(2))
                        findViewById<EditText>(R.id.edt_soft_4).setText(Utils.userCV!!.userSoftSkillsList?.get(3))
                    }
                    5 -> {
                        findViewById<EditText>(R.id.edt_soft_1).setText(Utils.userCV!!.userSoftSkillsList?.get(0))
                        findViewById<EditText>(R.id.edt_soft_2).setText(Utils.userCV!!.userSoftSkillsList?.get(1))
                        findViewById<EditText>(R.id.edt_soft_3).setText(Utils.userCV!!.userSoftSkillsList?.get(2))
                        findViewById<EditText>(R.id.edt_soft_4).setText(Utils.userCV!!.userSoftSkillsList?.get(3))
                        findViewById<EditText>(R.id.edt_soft_5).setText(Utils.userCV!!.userSoftSkillsList?.get(4))
                    }
                }
            }
        }
    }

    private fun saveSoftSkills() {

        // Without a cached CV, tapping Save does nothing: no field is read and no save is
        // requested.
        if (Utils.userCV != null) {
            // A null from Utils.cleanTextContent is stored as an empty string and anything else is
            // trimmed. Each of the five slots therefore holds a string, possibly empty, when the
            // save is requested.
            val softSkill1 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_soft_1).text.toString())
            if (softSkill1 != null) {
                mViewModel.mSoftSkill1 = softSkill1.trim()
            } else {
                mViewModel.mSoftSkill1 = ""
            }
            val softSkill2 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_soft_2).text.toString())
            if (softSkill2 != null) {
                mViewModel.mSoftSkill2 = softSkill2.trim()
            } else {
                mViewModel.mSoftSkill2 = ""
            }

            val softSkill3 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_soft_3).text.toString())
            if (softSkill3 != null) {
                mViewModel.mSoftSkill3 = softSkill3.trim()
            } else {
                mViewModel.mSoftSkill3 = ""
            }
            val softSkill4 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_soft_4).text.toString())
            if (softSkill4 != null) {
                mViewModel.mSoftSkill4 = softSkill4.trim()
            } else
                mViewModel.mSoftSkill4 = ""
            val softSkill5 = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_soft_5).text.toString())
            if (softSkill5 != null) {
                mViewModel.mSoftSkill5 = softSkill5.trim()
            } else
                mViewModel.mSoftSkill5 = ""

            // Reached only after all five view model slots have been assigned from the current
            // field text.
            mViewModel.saveSoftSkills()
        }
    }

    /**
     * Delivered on the main thread, so the snackbar can be shown directly. Failed updates show no
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateSoftSkill(event: UpdateSoftSkills) {
        if (event.isSuccess) {
            showLongSnack(event.message)
        }

    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the default bus from delivering further
        // UpdateSoftSkills events to this finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
