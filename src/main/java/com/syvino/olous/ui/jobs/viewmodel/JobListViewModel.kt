/*
 * Loads a paged list of jobs filtered by Model.jobFilters and builds feed items, with an optional
 * recommended section at the top. It also toggles job bookmarks by changing JobsModel fields in
 * place. dataFetchCall turns the page number into an offset, clears the items on page 1, and sets
 * moreDataAvailable from the response's "next" field. stopRefreshing is overridden to reset the
 * swiper_refresh view only when that view exists.
 */
package com.syvino.olous.ui.jobs.viewmodel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.model.JobsHeaderModel
import com.syvino.olous.model.JobsModel
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobListViewModel : BaseViewModel() {
    var request: Call<ResponseBody>? = null
    /**
     * Recomputed from the page on every fetch.
     */
    private var offset: Int = 0
    /**
     * The page size, which also sets the offset step.
     */
    private var limit: Int = 20
    var mIsRefreshing = false

    companion object {
        val TAG: String = "JobListViewModel"

    }

    /**
     * moreDataAvailable is reset first, so it stays false after an error or failure. It becomes
     * true only when "next" is present and not null.
     */
    override fun dataFetchCall(page: Int) {
        moreDataAvailable = false
        // Page 1 is a fresh load, so existing items are dropped before the request; later pages
        // add to the list.
        if (page == 1) items!!.clear()
        // For example, page 3 gives (3 - 1) * 20 = 40, which skips the first two pages of 20.
        offset = (page - 1) * limit
        request = apiService.getJobsList(
            Model.jobFilters.jobs.type,
            limit,
            offset,
            page,
            Model.jobFilters.getCity(),
            Model.jobFilters.getState(),
            Model.jobFilters.getCountry(),
            Model.jobFilters.getProfCategory(),
            Model.jobFilters.getwfh(),
            Model.jobFilters.getExp(),
            Model.jobFilters.get_emp_id()
        )
        showLoader(true)
        request?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response!!.isSuccessful()) {
                        val data = response.body()?.string()
                        data?.let {
                            val json = JSONObject(data)
                            if (!json.isNull("next")) moreDataAvailable = true
                            // The pair's first element is used as the main results and the second
                            // as the recommended block.
                            val jobsData = Utils.createJobsData(json)!!
                            val resultsArray = jobsData.first
                            val recommendedArray = jobsData.second
                            val resultItems = ArrayList<BaseItem>()
                            // With recommended jobs present, the order is: a header flagged
                            // recommended, the recommended jobs, a plain header, then the results.
                            // With none, only the results appear, with no headers. A null second
                            // element makes the !! throw, which the catch logs, and nothing is
                            // loaded.
                            if (recommendedArray!!.length() > 0) {
                                val recommendedHeader = JobsHeaderModel()
                                recommendedHeader.recommended = true
                                resultItems.addAll(recommendedHeader.getFeedItems())

                                (0 until (recommendedArray?.length() ?: 0)).forEach { index ->
                                    val jobJson = recommendedArray?.getJSONObject(index)
                                    val item = JobsModel(jobJson)
                                    resultItems.addAll(item.getFeedItems())
                                }
                                resultItems.addAll(
                                    JobsHeaderModel().getFeedItems()
                                )
                            }
                            (0 until (resultsArray?.length() ?: 0)).forEach { index ->
                                val jobJson = resultsArray?.getJSONObject(index)
                                val item = JobsModel(jobJson)
                                resultItems.addAll(item.getFeedItems())
                            }

                            loadData(resultItems, true)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is logged under TAG and nothing is loaded; the loader and
                    // spinner are still cleared below.
                    AppLogger.error(
                        JobListViewModel.TAG, "" + e.message
                    )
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

    /**
     * Does nothing unless canStopRefreshing is set and the activity has a swiper_refresh view.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing && activity != null &&
            activity!!.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh) != null
        )
            activity!!.findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).isRefreshing =
                false
    }

    /**
     * On success, the model is marked bookmarked and keeps the returned "id", which unBookMarkJob
     * sends later. An error status clears both fields and redraws the item. A network failure
     * leaves the model unchanged.
     */
    fun bookMarkJob(model: JobsModel) {
        apiService.bookmarkJob(model.id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    val json = response.body()?.string()
                    val result = JSONObject(json)
                    model.is_bookmarked = true
                    model.bookmark_id = result.getString("id")
                } else {
                    model.is_bookmarked = false
                    model.bookmark_id = null
                    updateItem(model)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    fun unBookMarkJob(model: JobsModel) {
        val isBookmarked = model.is_bookmarked
        val postParam = JSONObject()
        // With org.json, putting a null value removes the key, so a model without a bookmark_id
        // sends an empty object.
        postParam.put("bookmark_id", model.bookmark_id)
        val mRequestBody =
            (postParam.toString()).toRequestBody("application/json".toMediaTypeOrNull())
        apiService.deleteJobBookmark(mRequestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A body that is not JSON is logged and the flags are still cleared; on
                // an error status the model is redrawn unchanged.
                if (response.isSuccessful) {
                    val data = response.body()?.string()
                    try {
                        // Parsed only as a format check; the result is discarded.
                        JSONObject(data)
                    } catch (e: Exception) {
                        AppLogger.error(JobListViewModel.TAG, "" + e.message)
                    }
                    model.is_bookmarked = false
                    model.bookmark_id = null
                } else updateItem(model)

            }

            // A network failure leaves the bookmark fields unchanged.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }
}
