/*
 * Serves as the CV editing hub: each row opens a section screen, and each row's status label shows
 * whether that section is complete. In onCreate the layout is set, the click handlers are wired
 * and the mode is chosen from the "edit_cv_mode" extra; the view model then gets a reference to
 * this activity. Each onResume reloads the stored user, passes its id to the view model and
 * refreshes the header. It then either fetches the full data (edit mode) or refreshes completion
 * status. Software picks come back through an activity-result launcher and are saved through the
 * view model.
 */
package com.syvino.olous.ui.editprofile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.InterestMode
import com.syvino.olous.enums.ProfileCompletionEnum
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.ui.editprofile.viewmodel.EditProfileMasterViewModel
import com.syvino.olous.ui.jobs.ViewCvPdfActivity
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity
import com.syvino.olous.ui.profile.InterestsActivity
import com.syvino.olous.ui.profile.ProfessionsActivity
import com.syvino.olous.ui.profile.SectorsActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_edit_profile_master.*

import javax.inject.Inject

class EditProfileMasterActivity : BaseActivity() {
    @Inject
    lateinit var mSharedPreferences: CoreSharedPreferences

    /**
     * Set once in onCreate and read on every onResume to choose between a full fetch and a
     * completion-status refresh.
     */
    private var pullUserProfile = false

    val mViewModel = EditProfileMasterViewModel()
    /**
     * Assigned in onResume. The interest, profession and sector openers read it, and they only run
     * from clicks, which come after the first resume.
     */
    private lateinit var mUser: Author
    /**
     * Shared by the three openers; each clears it first, so it only holds the items for the screen
     * most recently opened.
     */
    val selectedItems = ArrayList<Any>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_edit_profile_master)
        initListeners()
        needhelp.text = Utils.fromHtml("Need help Building your CV? <b>Click here</b> ");

        // Only the presence of the extra matters; its value is never read.
        if (intent.hasExtra("edit_cv_mode")) {
            pullUserProfile = true
            action_bar.set_basicStyle("Edit CV")
        } else {
            pullUserProfile = false
            action_bar.set_RightTextActiveStyle("Build CV", "Preview")
        }

        // Called before onResume so the view model already holds the activity when
        // fetchInitialData or updateCompletionStatus runs there.
        mViewModel.setActivity(this)
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    /**
     * In build mode this action is labelled "Preview". It opens the PDF viewer with "type" set to
     * "preview".
     */
    override fun right_button_tapped() {
        startActivity(
            Intent(
                this, ViewCvPdfActivity::class.java
            ).putExtra("type", "preview")
        )
    }

    private fun initListeners() {
        needhelp.setOnClickListener {
            startActivity(Intent(this, CvGuide::class.java))
        }
        edit_personal_info.setOnClickListener {
            // When this screen closes, onResume reloads the user from preferences, so the header
            // shows the edited details.
            startActivityForResult(Intent(this, EditPersonalDetailsActivity::class.java), Constants.REQUEST_CODE_PROFILE_UPDATED)
        }
        layout_edit_experience.setOnClickListener {
            startActivity(Intent(this, ExperienceListActivity::class.java))
        }
        layout_edit_education.setOnClickListener {
            startActivity(Intent(this, EducationListActivity::class.java))
        }
        layout_edit_accreditions.setOnClickListener {
            startActivity(Intent(this, AccreditationListActivity::class.java))
        }
        layout_edit_software.setOnClickListener {
            // Unlike the other rows, this uses the registered launcher so the selection can be
            // read back in getSoftwares.
            getSoftwares.launch(Intent(this, SoftwareProficiencyActivity::class.java))
        }
        layout_edit_key_skills.setOnClickListener {
            startActivity(Intent(this, KeySkillsActivity::class.java))
        }
        layout_edit_soft_skills.setOnClickListener {
            startActivity(Intent(this, SoftSkillsActivity::class.java))
        }
        layout_edit_achievements.setOnClickListener {
            startActivity(Intent(this, AchievementsActivity::class.java))
        }

        layout_edit_interests.setOnClickListener { openInterestActivity() }
        layout_edit_profession.setOnClickListener { openProfessionsActivity() }
        layout_edit_sectors.setOnClickListener { openSectorsActivity() }

        layout_edit_contact.setOnClickListener {
            startActivity(Intent(this, EditCvContactInfo::class.java))
        }
    }

    /**
     * The software and rating picked on SoftwareProficiencyActivity are saved to the CV here; that
     * screen only returns them.
     */
    private val getSoftwares =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A non-OK result or a missing "selected_softwares" list leaves the stored
                // softwares untouched.
                result.data?.extras?.getStringArrayList("selected_softwares")?.let {
                    mViewModel.saveSoftwares(Utils.convertStringArrayToSoftwareModelList(it))
                }
            }
        }

    /**
     * Every label is reset to "Complete" first, so a section marked "Incomplete" on an earlier
     * call is cleared once it drops out of incomplete_fields. Several values share one label:
     * experience and responsibilities both mark status_exp, and email, phone_number and dob all
     * mark status_contact_details. For example, if the fields map to email and sectors, only the
     * contact and sectors labels read "Incomplete".
     */
    fun updateTabStatus() {
        status_certi.text = "Complete"
        status_exp.text = "Complete"
        status_edu.text = "Complete"
        status_kyeskills.text = "Complete"
        status_softskills.text = "Complete"
        status_software.text = "Complete"
        status_achivements.text = "Complete"
        status_interests.text = "Complete"
        status_profession.text = "Complete"
        status_sectors.text = "Complete"
        status_exp.text = "Complete"
        status_contact_details.text = "Complete"
        status_contact_details.text = "Complete"

        // With no CV loaded, every label stays "Complete".
        if (Utils.userCV == null) return

        val userCV = Utils.userCV!!

        for (incompleteFields in userCV.incomplete_fields) {
            val profileCompletionEnum = ProfileCompletionEnum.getEnum(incompleteFields)
            // Strings that map to none, or to values not listed below, change nothing.
            if (profileCompletionEnum != ProfileCompletionEnum.none) {
                when (profileCompletionEnum) {


                    ProfileCompletionEnum.accreditions -> status_certi.text = "Incomplete"


                    ProfileCompletionEnum.experience -> status_exp.text = "Incomplete"


                    ProfileCompletionEnum.education -> status_edu.text = "Incomplete"


                    ProfileCompletionEnum.key_skills -> status_kyeskills.text = "Incomplete"


                    ProfileCompletionEnum.soft_skills -> status_softskills.text = "Incomplete"


                    ProfileCompletionEnum.software_proficiencies -> status_software.text =
                        "Incomplete"


                    ProfileCompletionEnum.achievements -> status_achivements.text = "Incomplete"


                    ProfileCompletionEnum.interests -> status_interests.text = "Incomplete"


                    ProfileCompletionEnum.profession_cat -> status_profession.text = "Incomplete"


                    ProfileCompletionEnum.sectors -> status_sectors.text = "Incomplete"


                    ProfileCompletionEnum.responsibilities -> status_exp.text = "Incomplete"


                    ProfileCompletionEnum.email -> status_contact_details.text = "Incomplete"

                    ProfileCompletionEnum.phone_number -> status_contact_details.text =
                        "Incomplete"


                    ProfileCompletionEnum.dob -> status_contact_details.text = "Incomplete"

                    else -> {}
                }
            }
        }

        // Visibility depends only on the view model's experience count, not on the label text.
        // With zero entries the label is hidden even if it reads "Incomplete".
        if (mViewModel.getExpCount() > 0) {
            status_exp.visibility = View.VISIBLE
        } else {
            status_exp.visibility = View.GONE
        }
    }

    /**
     * The preselection list takes every entry of Model.interests whose id appears in the user's
     * interests. The order follows Model.interests, not the user's list. Ids with no match in
     * Model.interests are dropped. The ids are sent as strings together with the
     * interest-selection mode.
     */
    private fun openInterestActivity() {
        selectedItems.clear()
        if (mUser.userinterests != null && mUser.userinterests!!
                .isNotEmpty()
        ) {
            for (interest in Model.interests) {
                if (mUser.userinterests.contains(interest.id)) {
                    selectedItems.add(interest)
                }
            }
        }
        startActivity(
            InterestsActivity.interestsIntent(
                this, Utils.convertModelListToStringArray(selectedItems), InterestMode.INTEREST_SELECTION.type
            )
        )
    }

    /**
     * Builds the same kind of preselection from Model.professions against professionCategories. It
     * is passed under "selected_categories", the key openSectorsActivity also uses.
     */
    private fun openProfessionsActivity() {
        selectedItems.clear()
        if (mUser.professionCategories != null && mUser.professionCategories!!
                .isNotEmpty()
        ) {
            for (category in Model.professions) {
                if (mUser.professionCategories.contains(category.id)) {
                    selectedItems.add(category)
                }
            }
        }
        val mBundle = Bundle()
        mBundle.putStringArrayList(
            "selected_categories",
            Utils.convertModelListToStringArray(selectedItems)
        )
        startActivity(
            Intent(this, ProfessionsActivity::class.java)
                .putExtras(mBundle)
        )
    }

    /**
     * Matches Model.sectors against userSectors and sends the result under "selected_categories".
     * It also sets "account" to false for SectorsActivity.
     */
    private fun openSectorsActivity() {
        selectedItems.clear()
        if (mUser.userSectors != null && mUser.userSectors!!
                .isNotEmpty()
        ) {
            for (category in Model.sectors) {
                if (mUser.userSectors.contains(category.id)) {
                    selectedItems.add(category)
                }
            }
        }
        val mBundle = Bundle()
        mBundle.putStringArrayList(
            "selected_categories",
            Utils.convertModelListToStringArray(selectedItems)
        )
        mBundle.putBoolean("account", false)

        startActivity(
            Intent(this, SectorsActivity::class.java)
                .putExtras(mBundle)
        )
    }

    /**
     * Runs on first display and after every return from a section screen, so the header and
     * statuses reflect the latest stored user.
     */
    override fun onResume() {
        super.onResume()
        mUser = Utils.pref.user
        mViewModel.authorid = mUser.id
        setUserProfileData()

        // Edit mode fetches the whole CV each time. Build mode only asks the view model to refresh
        // completion status.
        if (pullUserProfile) {
            mViewModel.fetchInitialData(true)
        } else {
            mViewModel.updateCompletionStatus()
        }
    }

    /**
     * A non-empty profile_image is loaded with Glide, with the dummy photo shown while it loads.
     * Otherwise the image view is made invisible and initials are shown instead.
     */
    private fun setUserProfileData() {
        if (!TextUtils.isEmpty(mUser.profile_image)) {
            avatar_placeholder.visibility = View.GONE
            img_user_profile.visibility = View.VISIBLE
            Glide.with(this).load(mUser.profile_image).placeholder(R.drawable.ic_user_dummy_photo)
                .into(img_user_profile)
        } else {

            // Initials are the first character of first_name followed by the first of last_name;
            // "Jane" and "Doe" give "JD". They are read from Utils.pref.user, the same source
            // mUser was just loaded from.
            avatar_placeholder.text = String.format(
                "%s%s", Utils.pref.user.first_name?.substring(0, 1), Utils.pref.user.last_name
                    ?.substring(0, 1)
            )
            avatar_placeholder.visibility = View.VISIBLE
            img_user_profile.visibility = View.INVISIBLE
        }
        tv_display_name.text = String.format("%s %s", mUser.first_name, mUser.last_name)
        // Designation and city are shown on two lines of the same view.
        tv_company_name.text = String.format("%s\n%s", mUser.designation, mUser.city)
        tv_user_tagline.text = String.format("%s", mUser.about)
    }
}
