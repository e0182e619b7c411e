/*
 * Shows a single job posting as a list and runs the apply flow for it. The posting arrives either
 * as a JSON string extra, which is parsed and loaded straight away, or as a bare job id, which is
 * fetched once the adapter exists. The adapter is built only after the shared language list is
 * available, loading it first if it is empty. An apply tap starts a suitability check;
 * continueApplyingAfterSuitabilityCheck then either opens the posting's external link or hands the
 * job JSON to the CV screen. On returning from the external link, onResume asks whether the user
 * applied; on any other resume it refreshes the header.
 */
package com.syvino.olous.ui.jobs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.JobsModel
import com.syvino.olous.ui.UserList.WrapContentLinearLayoutManager
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.jobs.adapter.JobInfoAdapter
import com.syvino.olous.ui.jobs.viewmodel.JobInfoViewModel
import com.syvino.olous.ui.vendor.WebViewLinkActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_job_info.*
import kotlinx.android.synthetic.main.bottom_sheet_applyfor_job.view.*
import org.json.JSONException
import org.json.JSONObject

class JobInfoActivity : BaseActivity() {

    companion object {
        val TAG = "JobInfoActivity"
    }

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Set only when the external application link is opened; the next onResume sees it, shows the
     * applied sheet, and that sheet clears it, so the question is asked once per trip to the link.
     */
    private var willResumeFromBrowser = false
    //VM
    val mViewModel = JobInfoViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_info)
        mViewModel.activity = this
        // Tokens are reloaded from preferences only when the in-memory token is null or empty; an
        // existing token is left as it is.
        if (Utils.token.isNullOrEmpty()) {
            Utils.token = sharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        }
        retrieveIntentData()
        // The adapter is built only once Model.languages has entries; if it is empty, a loader
        // covers the screen until getAllLanguages calls back.
        if (Model.languages.isEmpty()) {
            addLoader(true)
            Utils.getAllLanguages {
                removeLoader()
                setupAdapter()
            }
        } else {
            setupAdapter()
        }
    }

    /**
     * Blocks a second apply flow while one is running. It is cleared by the first apply tap and
     * set again when a dialog or sheet is cancelled, when the user answers No, or by checkStatus.
     */
    private var canApply = true
    override fun onResume() {
        super.onResume()
        if (willResumeFromBrowser) {
            showHasAppliedSheet()
        } else {
            checkStatus()
        }
    }

    /**
     * Does nothing until a posting is loaded. A posting with daysToExpire of 0 or less gets a
     * plain header with no share icon and cannot be applied to. Otherwise the share icon shows and
     * canApply is the opposite of is_applied; for example, daysToExpire 3 and not yet applied
     * gives canApply true.
     */
    fun checkStatus() {
        if (mViewModel.mJobPosting != null) {
            if (mViewModel.mJobPosting!!.daysToExpire <= 0) {
                canApply = false
                set_basicStyle(header_action_bar, "Job")
            } else {
                if (mViewModel.mJobPosting!!.is_applied) {
                    canApply = false
                    set_RightCustomIconStyle(header_action_bar, "Job",R.drawable.ic_share_with_tap)
                } else {
                    canApply = true
                    set_RightCustomIconStyle(header_action_bar, "Job",R.drawable.ic_share_with_tap)
                }
            }
        }
    }

    override fun left_button_tapped() {
        // As task root there is no screen beneath this one, so home is started before finishing
        // instead of a plain back.
        if (isTaskRoot) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun right_button_tapped() {
        mViewModel.shareUrl(mViewModel.mJobPosting!!)
    }

    /**
     * A suitable result applies at once. Otherwise the message is shown with Yes to apply anyway
     * and Cancel to close this screen. Touching outside does not dismiss the dialog, but back
     * cancels it and restores canApply.
     */
    fun continueApplyingAfterSuitabilityCheck(isSuitable: Boolean, message: String) {
        if (isSuitable) {
            applyForJob()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("")
            builder.setMessage(message)
            builder.setPositiveButton("Yes") { dialogInterface, which ->
                applyForJob()
            }
            builder.setNegativeButton("Cancel") { dialogInterface, which ->
                finish()
            }
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setOnCancelListener { canApply = true }
            alertDialog.show()
        }
    }

    private fun applyForJob() {
        if (mViewModel.mJobPosting != null) {
            // A non-empty job_application_url means the application is made on that page inside
            // WebViewLinkActivity. An empty one sends the posting, serialised back to JSON, to
            // ViewCvPdfActivity with type "shared".
            if (mViewModel.mJobPosting!!.job_application_url.length > 0) {
                willResumeFromBrowser = true
                startActivity(
                    WebViewLinkActivity.getCtaInstance(
                        this,
                        mViewModel.mJobPosting!!.job_application_url,
                        "",
                        false,
                        false
                    )
                )
            } else {
                val jobDict = mViewModel.mJobPosting!!.string()
                val applyIntent =
                    Intent(this@JobInfoActivity, ViewCvPdfActivity::class.java).apply {
                        putExtra("job_object", jobDict)
                        putExtra("type", "shared")
                    }
                startActivity(applyIntent)
            }

        }
    }

    private fun showHasAppliedSheet() {
        // Cleared first so that later resumes go back to checkStatus instead of showing this sheet
        // again.
        willResumeFromBrowser = false
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_applyfor_job, null)
        val dialog = BottomSheetDialog(this, R.style.SheetDialogTheme)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setOnCancelListener { canApply = true }
        // Yes reports the application through appliedForExternalJob; No and cancel only make
        // applying possible again.
        view.btn_yes.setOnClickListener {
            dialog.dismiss()
            mViewModel.appliedForExternalJob()
        }
        view.btn_no.setOnClickListener {
            dialog.dismiss()
            canApply = true
        }
        dialog.show()
    }

    //Helpers
    private fun retrieveIntentData() {
        // A JSON error is logged and leaves the posting null, so the job_id path below can still
        // be used.
        try {
            val data = intent.getStringExtra("job_object")
            if (!data.isNullOrEmpty()) {
                mViewModel.mJobPosting = JobsModel(JSONObject(data))
            }
        } catch (e: JSONException) {
            AppLogger.Logger.error(TAG, e.toString())
        }
        var jobId = ""
        try {
            jobId = intent.getStringExtra("job_id") ?: ""
        } catch (e: Exception) {
        }
        AppLogger.Logger.error(TAG, "job id : $jobId")
        // A posting with a non-empty id is loaded straight from the JSON. Only when there is no
        // such posting is job_id stored, which makes setupAdapter fetch the job.
        if ((mViewModel.mJobPosting != null && mViewModel.mJobPosting!!.id.length > 0)) {
            mViewModel.loadJsonData()
        } else if (jobId.isNotEmpty()) {
            mViewModel.mJobId = jobId
        }
    }


    private fun setupAdapter() {
        adapterActivity = JobInfoAdapter(
            this,
            mViewModel.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                    when (view.id) {
                        R.id.btn_apply -> {
                            // canApply is cleared before the check starts, so taps while it runs
                            // are ignored.
                            if (canApply) {
                                canApply = false
                                mViewModel.checkForSuitability()
                            }
                        }
                    }
                }
            }
        )

        val linearLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapterActivity
        // The fetch runs only on the job_id path; a posting that came as JSON was already passed
        // to loadJsonData.
        if (mViewModel.mJobId.isNotEmpty()) {
            mViewModel.fetchInitialData(true)
        }
        mViewModel.canStopRefreshing = true
    }

    /**
     * Replaces the list with the deleted-job message.
     */
    fun deletedJobFound(){
        iv_deleted_msg.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
    }

}
