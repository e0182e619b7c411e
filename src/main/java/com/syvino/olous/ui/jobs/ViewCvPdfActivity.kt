/*
 * Displays the user's CV as a PDF and lets them either share it (preview mode) or continue to a
 * job application. onCreate reads the intent, asks JobApplyViewModel for the CV details and shows
 * a loader. The answer arrives as a DownloadCVPDFEvent, which stores the URL, id and share flag
 * and starts RetrievePDFStream to stream the PDF into the viewer. A FileDownloadEvent later hands
 * over a local copy, which is either saved through the system document picker, with the bytes
 * written in onActivityResult, or attached to an email.
 */
package com.syvino.olous.ui.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.DownloadCVPDFEvent
import com.syvino.olous.event.FileDownloadEvent
import com.syvino.olous.event.UserUpdateEvent
import com.syvino.olous.interfaces.Sharable
import com.syvino.olous.model.JobsModel
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.jobs.viewmodel.JobApplyViewModel
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class ViewCvPdfActivity : BaseActivity(), Sharable {

    /**
     * The view model is built directly, and onCreate gives it this activity before any fetch so
     * that it can reach the screen.
     */
    val mViewModel: JobApplyViewModel = JobApplyViewModel()
    /**
     * The raw job JSON is kept so it can be forwarded unchanged to JobApplyActivity.
     */
    var mJobData: String? = ""
    private var webUrl: String = ""
    private var pdfNAme: String = ""
    private var resume_id: String = ""
    /**
     * Stays false until a DownloadCVPDFEvent arrives, so the right button only warns until the CV
     * details are known.
     */
    private var canShare = false
    /**
     * Selects the FileDownloadEvent branch: true saves the file through the document picker, and
     * false attaches it to an email.
     */
    private var downloadFile = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_cv_pdf)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Must run before the header is styled, since it sets resume_type, which picks a Next
        // button or a Share button.
        retrieveIntentData()

        if (mViewModel.resume_type != "preview") {
            val v: View = findViewById(R.id.header_action_bar)
            set_RightTextActiveStyle(v, "Curriculum Vitae", "Next")
        }else{
            val v: View = findViewById(R.id.header_action_bar)
            set_RightShareActiveStyle(v, "Curriculum Vitae")
        }
        initListener()
        // The loader stays up until RetrievePDFStream finishes, whether or not the PDF loads.
        addLoader(true)
        mViewModel.activity = this
        mViewModel.getCvPdfDetails()

    }

    override fun shareTitle(): String {
        return ""
    }

    override fun shareText(): String {
        return ""
    }

    override fun sharePrefix(): String {
        return ""
    }


    override fun left_button_tapped() {
        // When this screen is the task root there is no screen behind it, so Home is opened
        // instead of going back.
        if (this.isTaskRoot) {
            val intent = Intent(this@ViewCvPdfActivity, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()

        }
    }

    override fun right_button_tapped() {
        // Both modes require canShare. In preview mode it opens the share sheet; otherwise it
        // opens the application screen with the job JSON and the resume id.
        if (mViewModel.resume_type == "preview") {
            //it means we are previewing CV
            if (canShare) {
                //share changes
                showShareSheet()
            }else{
                showWarningMessage("Your CV is not complete. Please go to your Profile to complete and to enable sharing.")
            }
        }else{
            if (canShare) {
                val intent = Intent(this@ViewCvPdfActivity, JobApplyActivity::class.java)
                intent.putExtra("job_object", mJobData)
                intent.putExtra("resume_id", resume_id)
                startActivity(intent)
            }else{
                showWarningMessage("Your CV is not complete for application. Please go to your Profile to complete.")
            }
        }

    }

    private fun showShareSheet() {
        val view = LayoutInflater.from(this@ViewCvPdfActivity)
            .inflate(R.layout.cv_share_sheet, null)
        val dialog = BottomSheetDialog(this@ViewCvPdfActivity, R.style.custom_bottom_sheet)
        dialog.setContentView(view)
        val activity = this@ViewCvPdfActivity
        // Dismisses before asking the view model to email the CV, whose file comes back through
        // handleFileDownload.
        view.findViewById<RelativeLayout>(R.id.action_share_cv).setOnClickListener {
            dialog.dismiss()
            activity.mViewModel.emailCV()

        }

        view.findViewById<RelativeLayout>(R.id.action_cancel).setOnClickListener {
            dialog.dismiss()

        }

        dialog.show()

    }


    // get data passed from the previous Activity
    private fun retrieveIntentData() {
        try {
            mJobData = intent.getStringExtra("job_object")
            val type: String? = intent.getStringExtra("type")
            // Null or empty job data skips parsing. Malformed JSON is caught below and only
            // logged, leaving mJobPosting unset.
            if (!mJobData.isNullOrEmpty()) {
                val obj = JSONObject(mJobData)
                mViewModel.mJobPosting = JobsModel(obj)
            }
            if (!type.isNullOrEmpty()) {
                mViewModel.resume_type = type
                //hide the apply footer if we are in preview
                if(type == "preview"){
                    // The apply footer is hidden in preview mode.
                    findViewById<RelativeLayout>(R.id.footer).visibility = View.GONE
                }
            }
        } catch (e: JSONException) {
            AppLogger.Logger.error(JobInfoActivity.TAG, e.toString())
        }


    }

    private fun initListener() {
        val activity = this;
        findViewById<Button>(R.id.btn_edit_cv).setOnClickListener {
            val intent = Intent(activity, EditProfileMasterActivity::class.java)
            intent.putExtra("edit_cv_mode","true")
            activity.startActivity(intent)
        }
    }


    // EventBus callback
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFileDownload(event: FileDownloadEvent) {

        if (downloadFile) {//means we are trying to open CV for download
            openPdfFile(event.file)
        }else{//this means we are trying to send CV as email
            val fileUri = Uri.fromFile(event.file);
            sendEmail("","",fileUri,this)
        }
    }

    // EventBus callback
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserUpdateEvent(event: UserUpdateEvent) {
        // After the profile changes, the CV details are fetched again, which leads to a fresh
        // DownloadCVPDFEvent and a reload of the viewer.
        addLoader(false)
        mViewModel.getCvPdfDetails()
    }


    private fun createFile(pickerInitialUri: Uri) {
        // Opens the system save dialog for a PDF, pre-filled with pdfNAme. The chosen Uri comes
        // back to onActivityResult under request code 1111111, which must match there.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, pdfNAme)
        }
        startActivityForResult(intent, 1111111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Cancelled pickers or results without data are ignored apart from the superclass call.
        if (resultCode == Activity.RESULT_OK && resultData != null) {

            if (requestCode == 1111111) {

                try {
                    addLoader(true)
                    val uri = resultData.data
                    val stream: OutputStream? = contentResolver.openOutputStream(uri!!)
                    // Copies from the cache path built from pdfNAme; for example, "A_B_CV.pdf"
                    // reads cacheDir/CV/A_B_CV.pdf. The file is loaded fully into memory and
                    // written to the picked document.
                    var name = this.cacheDir.absolutePath + "/CV/" + pdfNAme;
                    try {
                        var array = Files.readAllBytes(Paths.get(name));
                        stream?.write(array)
                        stream?.flush()
                        stream?.close()
                        removeLoader()
                        // The loader is removed on this path and in both IOException handlers.
                        showSuccessMessage("You CV has been downloaded successfully");
                    } catch (e: IOException) {
                        removeLoader()
                        showWarningMessage("Your CV could not be saved. Please try again.")
                    } finally {
                        stream?.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    removeLoader()
                    showWarningMessage("Your CV could not be saved. Please try again.")
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, resultData)
    }

    fun openPdfFile(pdfFile: File) {
        val uri = Uri.fromFile(pdfFile)
        createFile(uri)
    }

    private fun showDownloadedPdfFile() {
        // Refreshes by fetching the CV details again.
        mViewModel.getCvPdfDetails()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCreateCVEvent(event: DownloadCVPDFEvent) {
        // An event with an empty cvId is ignored, which leaves the loader showing.
        if (event.cvId.length > 0) {
            // Built from the stored user, so first name "A" and last name "B" give "A_B_CV.pdf".
            // Both the save dialog and onActivityResult's cache path use this name.
            pdfNAme = "${Utils.pref.user.first_name}_${Utils.pref.user.last_name}_CV.pdf"
            this.webUrl = event.cvUrl.toString();
            this.resume_id = event.cvId.toString();
            this.canShare = event.canShare;
            RetrievePDFStream(
                findViewById(R.id.cvViewer),
                this@ViewCvPdfActivity
            ).execute(webUrl)

        }
    }

    /**
     * Downloads the PDF off the main thread and feeds the stream to the viewer on the main thread.
     * It only uses removeLoader when the activity is a BaseActivity.
     */
    class RetrievePDFStream(val pdfView: PDFView, val activity: Activity) :
        AsyncTask<String, Void, InputStream>() {


        /**
         * The loader is removed once the PDF has loaded, or at once when no stream was returned.
         * The cast check lets the task accept any Activity.
         */
        override fun onPostExecute(result: InputStream?) {
            // The loader is removed once the PDF has loaded, or at once when no stream was
            // returned. The cast check lets the task accept any Activity.
            if (result == null) {
                if (activity is BaseActivity) {
                    activity.removeLoader()
                }
                return
            }
            // PDFView reads the stream itself, and the onLoad callback is what hides the loader
            // after rendering.
            pdfView.fromStream(result).onLoad {
                if (activity is BaseActivity) {
                    activity.removeLoader()
                }
            }.load()
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Only the first parameter is used as the URL. Only HTTP 200 yields a stream; other codes
         * such as 404 are logged and give null. The connection goes through Firebase Performance
         * instrumentation.
         */
        override fun doInBackground(vararg params: String?): InputStream? {
            try {
                val url = URL(params.get(0))

                val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                if (urlConnection.getResponseCode() == 200) {
                    try {
                        return BufferedInputStream(urlConnection.getInputStream());
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return null
                    }
                }
                // Any non-200 code, for example 500, ends here, and onPostExecute then just
                // removes the loader.
                AppLogger.Logger.error("ViewCvPdf", "ERROR ${urlConnection.getResponseCode()}");
                return null
            } catch (e: IOException) {
                // Network failures and malformed URLs, which are IOExceptions, are logged and
                // turned into null rather than thrown.
                AppLogger.Logger.error("ViewCvPdf", e.toString())
                return null
            }
        }
    }

}
