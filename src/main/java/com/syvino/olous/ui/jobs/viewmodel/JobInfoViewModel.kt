/*
 * Loads one job posting by its id, turns it into list items, and drives the actions taken from
 * that posting: a suitability check, recording an external application, and building a share link.
 * mJobId must be set before dataFetchCall runs, and the posting parsed there replaces mJobPosting,
 * which the later calls read. Each network method stores its call in request, shows the loader,
 * and enqueues it. Results go back to the screen by casting activity to JobInfoActivity. Every
 * response and failure callback except the share one ends by clearing both the loader and the
 * refresh spinner.
 */
package com.syvino.olous.ui.jobs.viewmodel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.event.AppliedForJobEvent
import com.syvino.olous.model.JobsModel
import com.syvino.olous.ui.jobs.JobInfoActivity
import com.syvino.olous.utlis.Utils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobInfoViewModel : BaseViewModel() {
    /**
     * Holds only the most recently enqueued call, because each method overwrites it.
     */
    var request: Call<ResponseBody>? = null
    /**
     * Empty until the caller assigns it, and dataFetchCall sends it unchanged.
     */
    var mJobId = ""
    /**
     * Starts as an empty JobsModel, so loadJsonData and the action methods have an object before
     * the fetch finishes; a successful fetch replaces it.
     */
    var mJobPosting: JobsModel? = JobsModel()

    companion object {
        val TAG: String = "JobInfoViewModel"

    }

    /**
     * page is not used because only one posting is fetched.
     */
    override fun dataFetchCall(page: Int) {
        request = apiService.getSelectedJobInfo(mJobId)
        showLoader(true)
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A successful status reloads the items and then asks the activity to check
                    // its status; any other status calls deletedJobFound.
                    if (response!!.isSuccessful()) {
                        // string() reads the whole body, and a null body skips the let block
                        // below.
                        val data = response?.body()?.string()
                        data?.let {
                            mJobPosting = JobsModel(JSONObject(data))
                            val resultItems = ArrayList<BaseItem>()
                            resultItems.addAll(mJobPosting!!.getSpecificJobInfo())
                            loadData(resultItems)
                            (activity!! as JobInfoActivity)?.checkStatus()
                        }
                    } else {
                        (activity!! as JobInfoActivity)?.deletedJobFound()
                    }
                } catch (e: Exception) {
                    // Parse errors and a failed cast to JobInfoActivity only print a stack trace;
                    // the cleanup below still runs.
                    e.printStackTrace()
                }
                // This sits after the try/catch, so the loader is cleared on every response path,
                // including exceptions.
                removeLoader()
                stopRefreshing()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                stopRefreshing()
            }
        })
    }

    /**
     * Rebuilds the list from the posting already in memory, with no network call.
     */
    fun loadJsonData() {
        val resultItems = ArrayList<BaseItem>()
        resultItems.addAll(mJobPosting!!.getSpecificJobInfo())
        loadData(resultItems)
    }

    /**
     * Does nothing when mJobPosting is null. The outcome reaches the activity through
     * continueApplyingAfterSuitabilityCheck or checkStatus.
     */
    fun checkForSuitability() {
        mJobPosting?.let {
            request = apiService.checkJobSuitability(it.id)
            showLoader(true)
            request?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // An unsuccessful status shows a warning, re-enables applying and clears the
                        // loader.
                        if (response.isSuccessful) {
                            val data = response?.body()
                            // This is let rather than ?.let, so a null body still enters the
                            // block; data!! then throws, and the inner catch shows the warning.
                            data.let {
                                try {
                                    val json = data!!.string()
                                    val result: JSONObject = JSONObject(json)
                                    // Missing "can_apply" or "message" throws, and the inner catch
                                    // then shows a warning instead of the activity callback.
                                    val canApply = result.getBoolean("can_apply")
                                    val message = result.getString("message")
                                    (activity!! as JobInfoActivity).continueApplyingAfterSuitabilityCheck(
                                        canApply,
                                        message
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    activity?.showWarningMessage("Unable to check suitability.")
                                    (activity as? JobInfoActivity)?.checkStatus()
                                }
                            }

                        } else {
                            activity?.showWarningMessage("Unable to check suitability.")
                            (activity as? JobInfoActivity)?.checkStatus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs for both successful and error statuses, after the inner handlers have
                    // finished.
                    removeLoader()
                    stopRefreshing()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    stopRefreshing()
                }
            })
        }
    }

    /**
     * Does nothing when mJobPosting is null. A non-successful status shows no message and only
     * clears the loader and spinner.
     */
    fun appliedForExternalJob() {
        mJobPosting?.let { job ->
            request = apiService.applyForExternalJob(job.id)
            showLoader(true)
            request?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            activity!!.showSuccessMessage("Thank You, Job added to your applied list.")
                            // job is the captured mJobPosting itself, so later reads of
                            // mJobPosting see the applied flag.
                            job.is_applied = true
                            // Posts the job id so other EventBus subscribers can mark the same job
                            // as applied.
                            EventBus.getDefault().post(AppliedForJobEvent(job.id))
                            activity?.adapterActivity?.notifyDataSetChanged()
                            (activity!! as JobInfoActivity)?.checkStatus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    removeLoader()
                    stopRefreshing()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    stopRefreshing()
                }
            })

        }
    }

    /**
     * Requests a JOB share link for the given job, passing empty strings for two arguments. The
     * loader is removed on both success and failure, and a non-successful status does nothing
     * more.
     */
    fun shareUrl(job: JobsModel) {
        showLoader(true)
        Utils.getShareUrl(
            ShareLinkType.JOB.type,
            job.job_title,
            "",
            "",
            job.id,
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    // Removed before parsing, so the loader is already gone if the JSON parsing
                    // below throws.
                    removeLoader()
                    if (response.isSuccessful) {
                        val json = response.body()?.string()
                        val data = JSONObject(json)
                        val url = data.optString("url")
                        // An absent or empty url gets the warning.
                        if (url.isNullOrEmpty())
                            activity?.showWarningMessage("URL not found.")
                        else {
                            activity?.let {
                                job.shareOnOtherSocialMediaWithUrl(
                                    it, url, job.job_title
                                )
                            }
                        }
                    }
                }

                // A network failure shows the same warning as a response that has no url.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    activity?.showWarningMessage("URL not found.")
                }
            })
    }
}
