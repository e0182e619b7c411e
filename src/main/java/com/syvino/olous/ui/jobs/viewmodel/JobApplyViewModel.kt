/*
 * Holds the state for applying to a job posting and runs three Retrofit calls: submitting the
 * application, fetching CV PDF details, and asking for the CV to be emailed. Results reach the
 * user through the base view model's loader and activity, and reach other screens through EventBus
 * events. mJobPosting and mCoverNote should be set before submitJobApplication is called.
 * resume_type chooses both the CV request variant and the path segment of the download URL.
 */
package com.syvino.olous.ui.jobs.viewmodel

import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.AppliedForJobEvent
import com.syvino.olous.event.DownloadCVPDFEvent
import com.syvino.olous.model.ApplyJobModel
import com.syvino.olous.model.JobsModel
import com.syvino.olous.ui.jobs.JobInfoActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants

import java.util.Timer
import java.util.TimerTask

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobApplyViewModel : BaseViewModel() {

    /**
     * Holds only the most recently enqueued call. Each method overwrites it.
     */
    var request: Call<ResponseBody>? = null
    var mJobPosting: JobsModel? = JobsModel()
    /**
     * Filled from the "cv" field of the getCvPdfDetails response.
     */
    var mCvId: String = ""
    var mCoverNote: String = ""
    /**
     * Also forms the URL path. For example, "shared" with cv id "abc" gives CV_BASE_URL +
     * "shared/abc".
     */
    var resume_type: String = "shared"

    override fun dataFetchCall(page: Int) {

    }

    fun submitJobApplication(resume_id: String, attachment_file: String = "") {
        showLoader(true)
        val applyJobModel = ApplyJobModel(mCoverNote, resume_id, attachment_file)
        request = getApiService().applyJobSaveToServer(mJobPosting?.id
                ?: "", applyJobModel)
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.Logger.error("JobApplyViewModel", "" + t.message)
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // On a non-success HTTP status the loader is removed and no message is shown.
                if (!response.isSuccessful) {
                    removeLoader()
                    return
                }
                activity!!.showSuccessMessage("Succesfully applied.")
                // Navigation waits 500 ms on a timer thread after the success message is shown.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // The timer is cancelled inside its single run so that its background
                        // thread ends.
                        timer.cancel()
                        // TimerTask runs off the main thread, so the loader and activity work is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            removeLoader()
                            val intent = Intent(activity!!, JobInfoActivity::class.java)
                            // The applied flag is set both on the model and in its json before the
                            // posting is serialised into the extra.
                            mJobPosting?.is_applied = true
                            mJobPosting?.json?.put("is_applied", true)
                            intent.putExtra("job_object", mJobPosting?.string())
                            // CLEAR_TOP finishes any activities above an existing JobInfoActivity
                            // in the stack and brings that activity to the front.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity!!.startActivity(intent)
                            // The `!!` throws if mJobPosting was set to null.
                            EventBus.getDefault().post(AppliedForJobEvent(mJobPosting!!.id))
                            activity?.finish()
                        }
                    }
                }, 500)
            }

        })

    }

    fun getCvPdfDetails() {
        // No loader is shown here. On success the loader is left untouched, and the result goes
        // out only as a DownloadCVPDFEvent.
        request = getApiService().createUserCVPDF(resume_type)
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                AppLogger.Logger.error("JobApplyViewModel", "" + t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        //Receive in the form of string
                        val jsonObject = JSONObject(response.body()!!.string())
                        mCvId = jsonObject.getString("cv")
                        val downloadUrl = Constants.CV_BASE_URL + resume_type + "/" + mCvId
                        val shareable = jsonObject.getBoolean("shareable")
                        EventBus.getDefault().post(DownloadCVPDFEvent(mCvId, downloadUrl, shareable))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        removeLoader()
                    }
                } else {
                    removeLoader()
                }
            }

        })
    }

    fun emailCV() {
        showLoader(true)
        // This always requests the "download" variant, whatever resume_type is. On success only a
        // message is shown, and the body is not read.
        request = getApiService().createUserCVPDF("download")
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                AppLogger.Logger.error("JobApplyViewModel", "" + t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    removeLoader()
                    activity!!.showSuccessMessage("Your CV has been sent to your email id")
                } else {
                    removeLoader()
                }
            }

        })
    }
}
