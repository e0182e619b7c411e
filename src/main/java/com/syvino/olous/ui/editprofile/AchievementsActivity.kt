/*
 * Edits the CV's achievements through five fixed text fields. On open, the first n entries of the
 * shared CV's list fill fields 1 to n. On Save, every field is cleaned, trimmed and copied into
 * one of the view model's five slots, and then the view model saves. The result returns as an
 * UpdateAchievements event on the main thread, and a snackbar appears only when it succeeds.
 */
package com.syvino.olous.ui.editprofile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.UpdateAchievements
import com.syvino.olous.ui.editprofile.viewmodel.EditAchievementsViewModel
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AchievementsActivity : BaseActivity() {

    /**
     * Holds the five slots mUserAchievement1 to mUserAchievement5, which saveAchievements below
     * fills before asking it to save.
     */
    val mViewModel = EditAchievementsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievements)

        set_RightTextActiveStyle(
            findViewById(R.id.achievements_navbar),
            "Achievements",
            "Save"
        )

        mViewModel.setActivity(this)

        setAchievementsData()
    }

    /**
     * Only list sizes 1 to 5 fill anything. With size 3, fields 1 to 3 get entries 0 to 2 and
     * fields 4 and 5 keep their layout text. With size 0 or 6, no field is filled.
     */
    private fun setAchievementsData() {
        Utils.userCV?.let {
            if (it.userAchievementsList.size == 5) {
                findViewById<EditText>(R.id.edt_achievements_1).setText(it.userAchievementsList[0])
                findViewById<EditText>(R.id.edt_achievements_2).setText(it.userAchievementsList[1])
                findViewById<EditText>(R.id.edt_achievements_3).setText(it.userAchievementsList[2])
                findViewById<EditText>(R.id.edt_achievements_4).setText(it.userAchievementsList[3])
                findViewById<EditText>(R.id.edt_achievements_5).setText(it.userAchievementsList[4])

            } else if (it.userAchievementsList.size == 4) {
                findViewById<EditText>(R.id.edt_achievements_1).setText(it.userAchievementsList[0])
                findViewById<EditText>(R.id.edt_achievements_2).setText(it.userAchievementsList[1])
                findViewById<EditText>(R.id.edt_achievements_3).setText(it.userAchievementsList[2])
                findViewById<EditText>(R.id.edt_achievements_4).setText(it.userAchievementsList[3])
            } else if (it.userAchievementsList.size == 3) {
                findViewById<EditText>(R.id.edt_achievements_1).setText(it.userAchievementsList[0])
                findViewById<EditText>(R.id.edt_achievements_2).setText(it.userAchievementsList[1])
                findViewById<EditText>(R.id.edt_achievements_3).setText(it.userAchievementsList[2])
            } else if (it.userAchievementsList.size == 2) {
                findViewById<EditText>(R.id.edt_achievements_1).setText(it.userAchievementsList[0])
                findViewById<EditText>(R.id.edt_achievements_2).setText(it.userAchievementsList[1])

            } else if (it.userAchievementsList.size == 1) {
                findViewById<EditText>(R.id.edt_achievements_1).setText(it.userAchievementsList[0])
            }

        }
    }

    /**
     * Leaves without saving, after closing the keyboard so it does not stay open over the previous
     * screen.
     */
    override fun left_button_tapped() {
        SoftKeyboardUtils.closeSoftKeyboard(this)
        super.onBackPressed()
    }

    override fun right_button_tapped() {
        saveAchievements()
    }

    /**
     * Each of the five slots is set on every save, to an empty string when cleanTextContent
     * returns null, so a cleared field overwrites the view model's earlier value.
     */
    private fun saveAchievements() {

        // Nothing is saved when Utils.userCV is null.
        Utils.userCV?.let {

            // The trim runs after cleanTextContent, on its non-null result, and removes whitespace
            // at both ends.
            var tempAchievevment = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_achievements_1).getText().toString())
            if (tempAchievevment != null) {
                mViewModel.mUserAchievement1 = tempAchievevment!!.trim()
            } else {
                mViewModel.mUserAchievement1 = ""
            }

            tempAchievevment = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_achievements_2).getText().toString())
            if (tempAchievevment != null) {
                mViewModel.mUserAchievement2 = tempAchievevment!!.trim()
            } else {
                mViewModel.mUserAchievement2 = ""
            }

            tempAchievevment = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_achievements_3).getText().toString())
            if (tempAchievevment != null) {
                mViewModel.mUserAchievement3 = tempAchievevment!!.trim()
            } else {
                mViewModel.mUserAchievement3 = ""
            }


            tempAchievevment = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_achievements_4).getText().toString())
            if (tempAchievevment != null) {
                mViewModel.mUserAchievement4 = tempAchievevment!!.trim()
            } else {
                mViewModel.mUserAchievement4 = ""
            }


            tempAchievevment = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_achievements_5).getText().toString())
            if (tempAchievevment != null) {
                mViewModel.mUserAchievement5 = tempAchievevment!!.trim()
            } else {
                mViewModel.mUserAchievement5 = ""
            }

            // Runs only once all five slots are assigned, including the empty ones.
            mViewModel.saveAchievements()

        }
    }

    private fun setHeaderToolbar() {
        findViewById<TextView>(R.id.toolbar_title).setText("Achievements")
        findViewById<TextView>(R.id.pro_done).setText("Save")
        findViewById<TextView>(R.id.pro_done).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Unregisters from the default bus before the base teardown, so no UpdateAchievements
        // event is handled by a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Main-thread delivery lets the snackbar touch views directly. A failed update shows nothing
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateAchievementsEvent(event: UpdateAchievements) {

        if (event.isSuccess) {
            showLongSnack(event.message)
        }
    }
}
