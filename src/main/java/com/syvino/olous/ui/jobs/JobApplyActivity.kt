/*
 * Lets the user edit a cover note for a job posting and submit an application, with one uploaded
 * document when the posting asks for it. retrieveIntentData parses the "job_object" extra into
 * mViewModel.mJobPosting, pre-fills the note with the job title, and shows the attachment section
 * if one is required. A file picked through the chooser comes back in onActivityResult under
 * request code 2 and is kept in uri. On Submit, postings that need an attachment go through
 * uploadAttachment and uploadAttachmentToS3, and the first uploaded path is passed to
 * submitJobApplication with cvid. Other postings call submitJobApplication with cvid only.
 */
package com.syvino.olous.ui.jobs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.model.JobsModel
import com.syvino.olous.repository.AWS3FileUploadHelper
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.jobs.viewmodel.JobApplyViewModel
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.FileUtil
import java.io.IOException
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_job_apply.*
import org.json.JSONException
import org.json.JSONObject

class JobApplyActivity : BaseActivity() {

    companion object {
        val TAG = "JobApplyActivity"
    }

    var uri: Uri? = null
    val mViewModel = JobApplyViewModel()
    /**
     * Read from the "resume_id" extra and passed to every submitJobApplication call.
     */
    private var cvid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_job_apply)
        set_RightTextActiveStyle(header_action_bar, "Cover Note", "Submit")

        mViewModel.activity = this
        retrieveIntentData()

        this.upload_button.setOnClickListener {
            val selection = Intent()
            selection.type = "application/pdf"
            selection.action = Intent.ACTION_GET_CONTENT
            // Request code 2 is the value onActivityResult checks before it accepts the picked
            // file.
            startActivityForResult(Intent.createChooser(selection, "Select DOCX"), 2)
        }

    }

    private fun retrieveIntentData(){
        try {
            val jobObjectString = intent.getStringExtra("job_object")
            cvid = intent.getStringExtra("resume_id").toString()
            // If the extra is missing or empty, no posting is parsed, the note stays blank and the
            // attachment section keeps its layout visibility.
            if (jobObjectString != null && jobObjectString.isNotEmpty()) {
                val jsonObject = JSONObject(jobObjectString)
                mViewModel.mJobPosting = JobsModel(jsonObject)
                edt_cover_note.setText("Dear Sir/ Madam,\n\n" +
                        "In reference to job position posted by you, I hereby submit my application for the post " +
                        "of " + mViewModel.mJobPosting!!.job_title + ".\n\n" +
                        "Please do review my application and I look forward towards hearing from you.\n\n" +
                        "Should you wish to know or discuss anything further, then please contact me on my mobile or email as mentioned in my CV.")

                // The same attachment_required flag later decides in right_button_tapped between
                // uploading and submitting directly.
                if(mViewModel.mJobPosting!!.attachment_required) {
                    attachmentContainer.visibility = View.VISIBLE
                    attachment_description_tv.text = mViewModel.mJobPosting!!.attachment_description
                }
            }
        } catch (e: JSONException) {
            AppLogger.error(JobInfoActivity.TAG, e.toString())
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun left_button_tapped() {
        SoftKeyboardUtils.closeSoftKeyboard(this)
        // As the task root there is no screen behind this one, so Home is started before finishing
        // instead of going back.
        if(isTaskRoot){
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }else {
            super.onBackPressed()
        }
    }

    override fun right_button_tapped() {
        // The note is read at submit time so that edits made after the pre-fill are included.
        mViewModel.mCoverNote = edt_cover_note.text.toString()
        if(mViewModel.mJobPosting!!.attachment_required){
            uploadAttachment()
        }else {
            mViewModel.submitJobApplication(cvid)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super.onActivityResult is reached only for RESULT_OK results.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 && data != null) {
                // uri is kept for uploadAttachment. The label shows the name of the File that
                // FileUtil.from produces for it.
                uri = data.data!!
                file_name.text = FileUtil.from(this, uri!!).name
            }

            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun uploadAttachment(){
        // With a required attachment but nothing picked, submit only shows a warning and starts no
        // upload.
        if(uri == null){
            showWarningMessage("Please upload the required document.")
            return
        }

        addLoader(true)
        uploadprogress_container.visibility = View.VISIBLE
        try {
            // FileUtil.from turns the picked content uri into a File. If it throws IOException,
            // the catch below hides the progress view and the loader and shows a warning.
            val file = FileUtil.from(this, uri!!)
            AppLogger.error("file", "File...:::: uti - " + file.path + " file -" + file + " : " + file.exists())
            if(file.exists()){
                val files = arrayListOf<String>()
                files.add(file.toString())
                uploadAttachmentToS3(files)

            }
        } catch (e: IOException) {
            uploadprogress_container.visibility = View.GONE
            removeLoader()
            showWarningMessage("Something went wrong.Please try again.")
            e.printStackTrace()
        }
    }

    private fun uploadAttachmentToS3(files: ArrayList<String>) {
        // Credentials and the transfer utility are set up before the listener is registered and
        // the upload starts.
        AWS3FileUploadHelper.s3credentialsProvider(this)
        AWS3FileUploadHelper.setTransferUtility(this)
        AWS3FileUploadHelper.registerOnCompleteListener(object : AWS3FileUploadHelper.OnCompleteListener {
            override fun onCompleteAws(fileList: ArrayList<String>) {
                // The listener is cleared on both completion and error so the helper stops calling
                // back into this activity.
                AWS3FileUploadHelper.registerOnCompleteListener(null)
                if(fileList.isNotEmpty()) {
                    Log.d("FILE", fileList[0])
                    removeLoader()
                    // Only the first returned path goes with the application, which matches the
                    // single file placed in the list.
                    mViewModel.submitJobApplication(cvid, fileList[0])
                }
            }

            override fun onError(exception: Exception) {
                Log.d("error", exception.localizedMessage)
                AWS3FileUploadHelper.registerOnCompleteListener(null)
                uploadprogress_container.visibility = View.GONE
                removeLoader()
                showWarningMessage("Something went wrong.Please try again.")
            }

            override fun onProgressChanged(progress: Int) {

            }
        })
        AWS3FileUploadHelper.uploadFileToS3(files, true)
    }
}
