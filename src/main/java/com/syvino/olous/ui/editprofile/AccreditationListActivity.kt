/*
 * Shows the certifications stored in the shared CV (Utils.userCV) as a list and sends add and edit
 * taps to AccreditationActivity with an index in the extras. onCreate has a fixed order: it
 * configures the view model, sets the nav bar, builds the adapter, then registers the save
 * callback. Any later change to the list, whether a save reported by the view model or a RESULT_OK
 * returned from the editor, goes through the same refresh: notifyDataSetChanged followed by
 * updateNoDataMessage.
 */
package com.syvino.olous.ui.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.CVAccreditationModel
import com.syvino.olous.ui.editprofile.adapters.UserAccreditationAdapter
import com.syvino.olous.ui.editprofile.viewmodel.EditAccreditationViewModel
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import javax.inject.Inject

/**
 * Lists the certifications held in the CV from Utils.userCV. Add and edit both open
 * AccreditationActivity, and deletion waits for the deleteItem confirmation.
 */
class AccreditationListActivity : BaseActivity(), Deletable {


    /**
     * Created directly rather than injected, so setActivity in onCreate must run before the view
     * model is asked to do anything.
     */
    val mViewModel = EditAccreditationViewModel()

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    var user: Author? = null
    /**
     * Stays null when setAdapter finds no CV or fails, and every later ?. call then does nothing.
     */
    private var accreditationAdapter: UserAccreditationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accreditation_list)

        mViewModel.noDataMessage = "Add your Certifications here to build your CV"
        mViewModel.setActivity(this)

        set_RightTextActiveStyle(
            findViewById(R.id.navigationbar_certifications),
            "Certifications",
            "Add"
        )
        // Runs before handleListeners, so the first list and placeholder come from the CV as it is
        // at creation; later changes arrive through the callback below.
        setAdapter()
        mViewModel.handleListeners(object : EditAccreditationViewModel.CompletionInterface {
            override fun accredationUpdated(success: Boolean) {
                // When the save fails nothing is redrawn, and the rows still show the CV's
                // unchanged entries.
                if (success) {
                    accreditationAdapter?.notifyDataSetChanged()
                    updateNoDataMessage()
                }

            }
        })
    }

    /**
     * Shows the placeholder only when the CV exists and its certification list is empty. It does
     * nothing when Utils.userCV is null.
     */
    private fun updateNoDataMessage() {

        Utils.userCV?.let {
            if (it!!.userAccreditationList.isEmpty()) {
                mViewModel.addnoDataIndicator()
            } else {
                mViewModel.removenoDataIndicator()
            }

        }

    }

    override fun right_button_tapped() {

            val bundle = Bundle()
            // -1 marks a new entry, while edit taps put the row position under the same key.
            bundle.putInt("KEY_CERTIFICATION_INDEX", -1)

            // Adding uses request code REQUEST_CODE_ADD_CERTIFICATION and editing uses
            // REQUEST_CODE_EDIT_CERTIFICATION. onActivityResult does not check the code, so any
            // RESULT_OK from either one refreshes the list.
            startActivityForResult(
                Intent(this, AccreditationActivity::class.java).putExtras(
                    bundle
                ), Constants.REQUEST_CODE_ADD_CERTIFICATION
            )
    }

    override fun left_button_tapped() {
        finish()
    }


    /**
     * The adapter is given the CV's userAccreditationList itself, so a notifyDataSetChanged after
     * that list changes is enough to redraw. Any exception while building it is only printed,
     * leaving the RecyclerView without an adapter.
     */
    private fun setAdapter() {
        Utils.userCV?.let {
            try {
                accreditationAdapter =
                    UserAccreditationAdapter(
                        this,
                        it.userAccreditationList,
                        object : ItemClickListener<CVAccreditationModel> {
                            override fun onItemClicked(
                                view: View,
                                t: CVAccreditationModel,
                                position: Int
                            ) {
                                // Taps are routed by the id of the tapped child view, and ids
                                // other than the two icons are ignored.
                                when (view.id) {
                                    R.id.img_delete_accreditation -> deleteCertificateItem(position)


                                    R.id.img_edit_accreditation -> {

                                        val bundle = Bundle()
                                        bundle.putInt("KEY_CERTIFICATION_INDEX", position)
                                            startActivityForResult(
                                                Intent(
                                                    this@AccreditationListActivity,
                                                    AccreditationActivity::class.java
                                                ).putExtras(
                                                    bundle
                                                ), Constants.REQUEST_CODE_EDIT_CERTIFICATION
                                            )

                                    }
                                }

                            }


                        })

                findViewById<RecyclerView>(R.id.recycler_accreditation).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.recycler_accreditation).adapter = accreditationAdapter
                accreditationAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Sits outside the let but also returns at once when there is no CV.
        updateNoDataMessage()
    }

    private fun deleteCertificateItem(position: Int) {
        deleteItem(this) { isDelete ->
            if (isDelete) {
                Utils.userCV?.let {
                    // The position was captured at tap time, so an index that is no longer inside
                    // the list is skipped instead of throwing. For example, with two entries left,
                    // position 2 deletes nothing.
                    if (position < it!!.userAccreditationList.size) {

                        var certificationList = ArrayList(it.userAccreditationList)
                        // certificationList is a copy, so the CV keeps the entry until the save
                        // succeeds and replaces the CV's list. The redraw comes from the
                        // completion callback.
                        certificationList.removeAt(position)
                        mViewModel.saveAccreditation(certificationList)

                    }
                }


            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, and a cancelled editor (RESULT_CANCELED) leaves the
        // list untouched.
        if (resultCode == Activity.RESULT_OK) {
            accreditationAdapter?.notifyDataSetChanged()
            updateNoDataMessage()
        }
    }
}
