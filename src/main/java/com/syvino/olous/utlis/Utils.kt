/*
 * Gathers app-wide helpers in one singleton: pixel and dp conversion, text cleanup, a single
 * progress dialog, token storage through a content provider, and Room writes that doAsync runs off
 * the calling thread. Several methods reshape server JSON. createPostJson joins posts with their
 * authors, media, counts, likes and bookmarks into one array in feed order, and the notification
 * and job builders mark items from id lists. Network helpers enqueue Retrofit calls and either
 * ignore the answer, report a Boolean to a completion, or pass the raw callback through. State
 * lives in this object's fields and in Model, so initializePref and initializeContentProvider must
 * run before the methods that read pref or mContentResolver, or the lateinit access throws.
 */
package com.syvino.olous.utlis

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvino.olous.OlousApplication
import com.syvino.olous.base.BaseItem
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.localstorage.CoreContentProvider
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.localstorage.room.AppDatabase
import com.syvino.olous.localstorage.room.entity.AuthorEntity
import com.syvino.olous.localstorage.room.entity.InterestEntity
import com.syvino.olous.localstorage.room.entity.PostsEntity
import com.syvino.olous.localstorage.room.entity.ProfessionsEntity
import com.syvino.olous.localstorage.room.entity.SectorsEntity
import com.syvino.olous.model.Author
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.CompanySubCategoryModel
import com.syvino.olous.model.ErrorResponse
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.model.HeadlineModel
import com.syvino.olous.model.Interests
import com.syvino.olous.model.RegisterDeviceRequest
import com.syvino.olous.model.SoftwareProficienciesModel
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.profile.viewmodel.UserProfileModel
import com.syvino.olous.utlis.AppLogger.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.io.Reader
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Holds its state in the fields below for the whole process; nothing resets them except direct
 * assignment from outside or from the methods here.
 */
object Utils {
    /**
     * Set by initializeContentProvider; clearContentProviderData and saveContentProviderToken read
     * it, and reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mContentResolver: ContentResolver
    /**
     * Built once, when the object is first used. increaseImpressions, fetchHeadlines,
     * fetchAllCompanyCategories and getShareUrl reuse it, while registerDevice, followUser,
     * unFollowUser and updateLastActivity create a new service from NetworkModule on each call.
     */
    private val apiService: ApiService = NetworkModule().provideRetrofitInterface().create(ApiService::class.java)

    /**
     * Exposed only through getAPI_ERROR and getAPI_NO_COMMENT, so callers read these texts but
     * cannot change them.
     */
    private val API_ERROR = "Something went wrong, Please try again!"
    private val API_NO_COMMENT = "Be the first person comment on this"

    var defaultVideoSound = false
    var isFromEditOrganization = false
    var isFromEditAccreditations = false
    var timeLineVideoSound: Boolean = false
    /**
     * Only one dialog is tracked at a time: show replaces it and dismiss clears it.
     */
    private var progressDialog: ProgressDialog? = null
    var author: Author? = null
    var userCV: UserCVModel? = null
    /**
     * Set by initializePref. registerDevice, logFCMRegisterDeviceEvent and fetchDataFromLocalStore
     * read it.
     */
    lateinit var pref: CoreSharedPreferences

    var token: String? = ""
    var refreshToken: String? = ""
    var deviceToken = ""
    /**
     * registerDevice fills this from the UUID stored in preferences, or from a new random one that
     * it stores first, so the value stays the same across launches.
     */
    var uuid = ""
    var suggestedCells = arrayListOf<BaseItem>()
    var suggestedNewsCells = arrayListOf<BaseItem>()
    var suggestedUsers = arrayListOf<BaseItem>()
    var userDocuments = arrayListOf<BaseItem>()
    var suggestedNewsFeeds = arrayListOf<BaseItem>()
    var selectedSubCategory = arrayListOf<CompanySubCategoryModel>()
    /**
     * Java callers see this getter as selectedSubCategoryList. The JvmName keeps it from clashing
     * with the getSelectedSubCategory getter that Kotlin already generates for the property.
     */
    @JvmName("selectedSubCategoryList") fun getSelectedSubCategory() = selectedSubCategory
    var ID: String? = ""
    var vendorLocation = ""

    /**
     * Uses the system density, not an activity's, and truncates toward zero: at density 2.75, 110
     * px gives 40 dp and 100 px gives 36, because 36.36 is cut down.
     */
    fun getDp(px: Int): Int {
        val r = Resources.getSystem()
        return (px / r.displayMetrics.density).toInt()
    }


    /**
     * Multiplies by the same system density and truncates: 10 dp at density 2.75 is 27.5, which
     * becomes 27 px.
     */
    fun getPx(dp: Int): Int {
        val r = Resources.getSystem()
        return (dp * r.displayMetrics.density).toInt()
    }


    fun getApiService(): ApiService {
        return apiService
    }

    fun getAPI_ERROR(): String {
        return API_ERROR
    }


    fun getAPI_NO_COMMENT(): String {
        return API_NO_COMMENT
    }

    /**
     * Each regex runs on the result of the one before. For two spaces, "Café", a bell character
     * and a space, the accented e goes first, then the bell, and the trim leaves "Caf".
     */
    fun cleanTextContent(text: String): String {
        // drop non-ASCII characters
        val replace = text.replace(Regex("[^\\x00-\\x7F]"), "")
        // drop control characters except line breaks and tabs
        val replace2 = replace.replace(Regex("[\\p{Cntrl}&&[^\r\n\t]]"), "")
        // drop remaining non-printable characters
        val replace3 = replace2.replace(Regex("\\p{C}"), "")
        // trim leading and trailing characters up to and including space
        return replace3.trim { it <= ' ' }
    }

    /**
     * The suppression covers the one-argument Html.fromHtml, which is deprecated from API 24.
     */
    @Suppress("DEPRECATION")
    fun fromHtml(source: String?): Spanned {
        // From API 24 the legacy mode flag is passed. It keeps the block spacing that the older
        // one-argument call produces, so the Spanned looks the same on every version.
        return if (VERSION.SDK_INT >= VERSION_CODES.N)
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(source)
    }

    /**
     * Ids whose impression was already sent in this process. The list only grows, so each post is
     * reported at most once until the process ends or the list is replaced.
     */
    var impressionsArray = arrayListOf<String>()
    fun increaseImpressions(id: String) {
        // The id is added before the request is sent, so a failed call is only logged and is not
        // retried for that id.
        if (!impressionsArray.contains(id)) {
            impressionsArray.add(id)
            val jsonObject = JSONObject()
            jsonObject.put("post", id)


            val body: RequestBody = jsonObject.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())
            // onResponse is empty, so the result is ignored, including non-2xx codes; only a
            // transport failure reaches the log.
            val mCall = getApiService().increaseImpressionCount(body)
            mCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.error("Utils", "increaseImpressions failed for $id")
                }
            })
        }
    }

    /**
     * Keyed by post id alone. Once any engagement is sent for a post, later calls for that post
     * are dropped, even with another type, media or duration.
     */
    var engagementArray = arrayListOf<String>()
    fun increaseEngagement(
        postid: String,
        engagementType: EngagementType,
        mediaId: String = "",
        duration: Double = 0.0
    ) {
        // The body below is built even when the id is already recorded; it is sent only when
        // isAddedCall is false.
        val isAddedCall = engagementArray.contains(postid)
        val jsonObject = JSONObject()
        // mediaId defaults to an empty string and duration to 0.0 when the caller leaves them out,
        // and the server receives engagementType.type rather than the enum name.
        jsonObject.put("media", mediaId)
        jsonObject.put("engagement_type", engagementType.type)
        jsonObject.put("engagement_duration", duration)
        jsonObject.put("post", postid)


        val body: RequestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        if (!isAddedCall) {
            engagementArray.add(postid)
            val mCall = getApiService().increaseEngagementCount(body)
            mCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.error("Utils", "increaseEngagement failed for $postid")
                }
            })
        }
    }

    /**
     * The posts, authors, medias, bookmarks and likes arrays are required, because getJSONArray
     * throws JSONException without them; post_activity_count, video_view_count and feeds may be
     * null. The post objects are changed in place and added to the result, so the input json is
     * changed as well.
     */
    fun createPostJson(json: JSONObject): JSONArray {
        val finalArray = JSONArray()

        val postArray = json.getJSONArray("posts")
        val usersArray = json.getJSONArray("authors")
        val mediaArray = json.getJSONArray("medias")
        // These start empty so that the count lookups below are skipped when the key is null.
        var activityCountArray = JSONArray()
        var videViewCountArray = JSONArray()
        val bookMarkArray = json.getJSONArray("bookmarks")
        val likeArray = json.getJSONArray("likes")

        val responsePostIds = arrayListOf<String>()
        val postIdArray = arrayListOf<String>()

        if (!json.isNull("post_activity_count")) {
            activityCountArray = json.getJSONArray("post_activity_count")
        }
        if (!json.isNull("video_view_count")) {
            videViewCountArray = json.getJSONArray("video_view_count")
        }


        // Collects post ids in first-seen order. It also records every post author in
        // Model.feedUserIds, which followUser reads to decide whether to send reset_feeds.
        for (j in 0 until postArray.length()) {
            val postItem = postArray.getJSONObject(j)
            if (!responsePostIds.contains(postItem.getString("id"))) {
                responsePostIds.add(postItem.getString("id"))
            }
            if (!Model.feedUserIds.contains(postItem.getString("author"))) {
                Model.feedUserIds.add(postItem.getString("author"))
            }
        }

        var feedsArray = JSONArray()
        val usernameArray = JSONArray()
        // With a feeds array, the result follows the post_id order of feeds; without one, it
        // follows posts. For example, posts [A, B] with feeds [B, A, C] gives [B, A], since C has
        // no post.
        if (!json.isNull("feeds")) {
            feedsArray = json.getJSONArray("feeds")
            for (j in 0 until feedsArray.length()) {
                val postItem = feedsArray.getJSONObject(j)
                if (!postIdArray.contains(postItem.getString("post_id"))) {
                    postIdArray.add(postItem.getString("post_id"))
                }
            }

        } else {
            postIdArray.addAll(responsePostIds)
        }


        for (postId in postIdArray) {
            // responsePostIds holds each post id once, in first-seen order, and its index is used to read
            // postArray. Ids listed in feeds but missing from posts get -1 here and are left out
            // of the result.
            val postItemIndex = responsePostIds.indexOf(postId)
            if (postItemIndex >= 0) {
                val postItem = postArray.getJSONObject(postItemIndex)
                val postId = postItem.getString("id")
                val postAuthor = postItem.getString("author")
                val mediasList = arrayListOf<String>()
                val finalMediasArray = JSONArray()

                // When present, cta.promoted_title is copied into the about field of the matched
                // author.
                var about = ""
                if (!postItem.isNull("cta")) {
                    if (!postItem.getJSONObject("cta").isNull("promoted_title")) {
                        about = postItem.getJSONObject("cta").getString("promoted_title")
                    }

                }
                if (!postItem.isNull("medias")) {
                    val mediaArray = postItem.getJSONArray("medias")
                    for (j in 0 until mediaArray.length()) {
                        mediasList.add(mediaArray.getString(j))
                    }
                }


                //---------- User details for details post ----------
                for (j in 0 until usersArray.length()) {
                    val usersItem = usersArray.getJSONObject(j)
                    if (usersItem.getString("id") == postAuthor) {
                        if (about.isNotEmpty()) {
                            usersItem.put("about", about)
                        }
                        postItem.put("author", usersItem)
                        break
                    }
                }
                //---------- For feed details add the post type info ----------
                if (feedsArray.length() > 0) {
                    for (q in 0 until feedsArray.length()) {
                        val item = feedsArray.getJSONObject(q)
                        if (item.getString("post_id") == postId) {
                            postItem.put("feed_type", item.getInt("feed_type"))
                            if (item.getInt("feed_type") > 1) {
                                val authorid = item.optString("author_id")
                                if (authorid != null) {
                                    for (z in 0 until usersArray.length()) {
                                        val usersItem = usersArray.getJSONObject(z)
                                        if (usersItem.getString("id") == authorid) {
                                            usersItem.put("action_type", item.getInt("feed_type"))
                                            postItem.put("activityAuthor", usersItem)
                                            break
                                        }
                                    }

                                }
                            }

                            break
                        }
                    }
                }

                //---------- Apply media details ----------
                if (mediaArray.length() > 0) {
                    for (mId in mediasList) {
                        for (k in 0 until mediaArray.length()) {
                            val mediaItem = mediaArray.getJSONObject(k)
                            if (mediaItem.getString("id") == mId) {
                                finalMediasArray.put(mediaItem)
                                break
                            }
                        }
                    }
                }
                //---------- Apply like and comment count ----------
                if (activityCountArray.length() > 0) {
                    for (k in 0 until activityCountArray.length()) {
                        val countItem = activityCountArray.getJSONObject(k)
                        if (countItem.getString("post") == postId) {
                            if (!countItem.isNull("likes")) {
                                postItem.put("numberOfLikes", countItem.getInt("likes"))
                            } else {
                                postItem.put("numberOfLikes", 0)
                            }

                            if (!countItem.isNull("comments")) {
                                postItem.put("numberOfComments", countItem.getInt("comments"))
                            } else {
                                postItem.put("numberOfComments", 0)
                            }
                            break
                        }
                    }
                }

                //---------- Apply video view count ----------
                if (videViewCountArray.length() > 0) {
                    for (k in 0 until videViewCountArray.length()) {
                        val viewCountItem = videViewCountArray.getJSONObject(k)
                        if (viewCountItem.getString("post") == postId) {
                            if (!viewCountItem.isNull("count")) {
                                postItem.put("video_view_count", viewCountItem.getInt("count"))
                            }
                        }
                    }
                }

                //---------- Apply like state ----------
                if (likeArray.length() > 0) {
                    for (k in 0 until likeArray.length()) {
                        val likeItem = likeArray.getJSONObject(k)
                        if (likeItem.getString("post") == postId) {

                            val dict = JSONObject()
                            dict.put("id", likeItem.getString("id"))
                            dict.put("is_deleted", likeItem.getBoolean("is_deleted"))
                            postItem.put("like_id", dict)
                            break
                        }
                    }
                }

                //---------- Apply bookmark state ----------
                if (bookMarkArray.length() > 0) {
                    for (k in 0 until bookMarkArray.length()) {
                        val bookmarkItem = bookMarkArray.getJSONObject(k)
                        if (bookmarkItem.getString("post") == postId) {
                            val dict = JSONObject()
                            dict.put("id", bookmarkItem.getString("id"))
                            dict.put("is_deleted", bookmarkItem.getBoolean("is_deleted"))
                            postItem.put("bookmark_id", dict)
                            break
                        }
                    }
                }


                // This runs for every kept post. When medias is empty or no id matched, the post
                // ends up with an empty array in place of its id list.
                postItem.put("medias", finalMediasArray)

                finalArray.put(postItem)
            }
        }

        return finalArray
    }

    /**
     * Only posts is required, and each post keeps its position. video_view_count comes from
     * matching entries, with the last match winning; a null count makes getInt throw
     * JSONException.
     */
    fun createSearchVideoJson(json: JSONObject): JSONArray {
        val finalArray = JSONArray()

        val postArray = json.getJSONArray("posts")
        var videViewCountArray = JSONArray()

        if (!json.isNull("video_view_count")) {
            videViewCountArray = json.getJSONArray("video_view_count")
        }



        for (j in 0 until postArray.length()) {
            val postItem = postArray.getJSONObject(j)


            //---------- Apply view count ----------
            if (videViewCountArray.length() > 0) {
                for (k in 0 until videViewCountArray.length()) {
                    val viewItem = videViewCountArray.getJSONObject(k)
                    if (viewItem.getString("post") == postItem.getString("id")) {
                        postItem.put("video_view_count", viewItem.getInt("count"))
                    }
                }
            }

            finalArray.put(postItem)
        }

        return finalArray
    }

    /**
     * The notifications, user_details and read_notifications arrays are required. Notifications
     * keep their order and are changed in place before being added to the result.
     */
    fun createNotificationData(json: JSONObject): JSONArray {
        val finalArray = JSONArray()

        val notificationsArray = json.getJSONArray("notifications")
        val userDetails = json.getJSONArray("user_details")
        val readNotifications = json.getJSONArray("read_notifications")


        val pArray = arrayListOf<Any>()


        if (notificationsArray != null) {
            for (j in 0 until notificationsArray.length()) {
                val nItem = notificationsArray.getJSONObject(j)

                for (k in 0 until userDetails.length()) {
                    val uItem = userDetails.getJSONObject(k)
                    // Matches with contains rather than equality. A sender string that holds
                    // several user ids can match several users, and each match overwrites
                    // sender_author, so the last one stays.
                    if (nItem.getString("sender")
                            .contains(uItem.getString("id"), ignoreCase = false)
                    ) {
                        nItem.put("sender_author", uItem)
                    }
                }

                // read_notifications is a list of id strings, compared ignoring case. A
                // notification with no match keeps whatever is_read it arrived with.
                for (k in 0 until readNotifications.length()) {

                    val nrItem = readNotifications.getString(k)
                    if (nItem.getString("id").equals(nrItem, ignoreCase = true)) {
                        nItem.put("is_read", true)
                        break
                    }
                }


                finalArray.put(nItem)
            }
        }


        return finalArray
    }

    /**
     * Returns a pair of (jobs, recommended jobs), both marked from bookmarked_jobs and
     * applied_jobs; applied_on is added only to the first list. jobs, bookmarked_jobs and
     * applied_jobs are required. When applied_jobs_json or recommended_jobs is missing or not an
     * array, that step is skipped and the second list is empty.
     */
    fun createJobsData(json: JSONObject): Pair<JSONArray, JSONArray> {
        val finalArray = JSONArray()
        val rJobs = JSONArray()
        val jobArray = json.getJSONArray("jobs")
        val bookmark_jobArray = json.getJSONArray("bookmarked_jobs")
        val applied_jobArray = json.getJSONArray("applied_jobs")
        var applied_jobs_json: JSONArray? = null
        var recommendedJobs: JSONArray? = null
        if (json.optJSONArray("applied_jobs_json") != null) {
            applied_jobs_json = json.getJSONArray("applied_jobs_json")
        }
        if (json.optJSONArray("recommended_jobs") != null) {
            if (json.getJSONArray("recommended_jobs") != null)
                recommendedJobs = json.getJSONArray("recommended_jobs")
        }



        val pArray = arrayListOf<Any>()

        if (jobArray != null) {
            for (j in 0 until jobArray.length()) {
                val jItem = jobArray.getJSONObject(j)

                val jobId = jItem.getString("id")

                // Entries in bookmarked_jobs are objects holding job_id and bookmark_id, while
                // applied_jobs is a list of plain id strings. Neither loop breaks early, so with
                // duplicates the last bookmark_id wins.
                for (k in 0 until bookmark_jobArray.length()) {
                    val bItem = bookmark_jobArray.getJSONObject(k)

                    if (bItem.getString("job_id") == jobId) {
                        jItem.put("bookmark_id", bItem.getString("bookmark_id"))
                        jItem.put("is_bookmarked", true)
                    }
                }

                for (k in 0 until applied_jobArray.length()) {
                    val applied_item = applied_jobArray.getString(k)
                    if (jobId.equals(applied_item, ignoreCase = true)) {
                        jItem.put("is_applied", true)
                    }
                }
                // For each entry whose job equals the job id, ignoring case, its created_at is
                // written as applied_on; with several matches the last one stays.
                if (applied_jobs_json != null)
                    for (k in 0 until applied_jobs_json.length()) {
                        val item_jObj = applied_jobs_json.getJSONObject(k)
                        val job = item_jObj.optString("job")
                        if (job != null) {
                            if (jobId.equals(job, ignoreCase = true)) {
                                jItem.put("applied_on", item_jObj.getString("created_at"))
                            }
                        }
                    }
                finalArray.put(jItem)
            }
        }
        if (recommendedJobs != null) {
            for (jo in 0 until recommendedJobs.length()) {
                val rJITem = recommendedJobs.getJSONObject(jo)
                val jobId = rJITem.getString("id")

                for (k in 0 until bookmark_jobArray.length()) {
                    val bItem = bookmark_jobArray.getJSONObject(k)

                    if (bItem.getString("job_id") == jobId) {
                        rJITem.put("bookmark_id", bItem.getString("bookmark_id"))
                        rJITem.put("is_bookmarked", true)
                    }
                }

                for (k in 0 until applied_jobArray.length()) {
                    val applied_item = applied_jobArray.getString(k)
                    if (jobId.equals(applied_item, ignoreCase = true)) {
                        rJITem.put("is_applied", true)
                    }
                }

                rJobs.put(rJITem)
            }
        }



        return Pair(finalArray, rJobs)
    }

    /**
     * Sends the device token only when deviceToken is not empty, a user is stored, that user's id
     * is not empty, Model.shouldRegisterToken is true and Model.isRegisteringToken is false. The
     * last flag keeps a second request from starting while one is in flight.
     */
    fun registerDevice() {
        val networkModule = NetworkModule()

        var currentAuthor: Author? = null
        // Any exception from pref.getUser is swallowed and leaves currentAuthor null, which sends
        // the method to the "Token not found" branch.
        try {
            currentAuthor = pref.getUser()
        } catch (e: Exception) {
        }

        // An empty stored UUID is treated as absent, so the first run creates and stores one and
        // later runs reuse it.
        if (Utils.pref.getUUID().isEmpty()) {
            uuid = UUID.randomUUID().toString()
            Utils.pref.putUUID(uuid)
        } else {
            uuid = Utils.pref.getUUID()
        }
        if (deviceToken.isNotEmpty() && currentAuthor != null) {
            if (Utils.pref.getUser().id.isNotEmpty() && Model.shouldRegisterToken && !Model.isRegisteringToken) {
                Model.isRegisteringToken = true
                val storedDeviceToken = Utils.pref.getToken("device_token")
                // A token equal to the one stored under device_token counts as already registered:
                // both flags are cleared and nothing is sent.
                if (storedDeviceToken != null && deviceToken == storedDeviceToken) {
                    Model.isRegisteringToken = false
                    Model.shouldRegisterToken = false
                    return
                }
                val accountRequestBody =
                    RegisterDeviceRequest(
                        Utils.pref.getUser().id,
                        1,
                        true,
                        deviceToken,
                        uuid
                    )

                networkModule
                    .provideRetrofitInterface().create(ApiService::class.java)
                    .registerDevice(accountRequestBody)
                    .enqueue(object : Callback<ResponseBody> {
                        // isRegisteringToken is cleared on every outcome, but shouldRegisterToken
                        // only on a 2xx answer, so a failure or a non-2xx answer lets a later call
                        // try again.
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            Model.isRegisteringToken = false
                            if (response.isSuccessful) {
                                Model.shouldRegisterToken = false
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Model.isRegisteringToken = false
                            logFCMRegisterDeviceEvent(t.message)
                        }
                    })
            }
        } else {
            logFCMRegisterDeviceEvent("Token not found")
            Logger.error("Utils", "Token not found")
        }
    }

    /**
     * Reads pref.getUser().id, so pref must already be set. The token, user id and error text are
     * logged to the application's Firebase Analytics instance as the fcm_register_device event.
     */
    fun logFCMRegisterDeviceEvent(errorIfAny: String?) {
        val event = Bundle()
        event.putString("fcm_token", deviceToken)
        event.putString("fcm_user_id", pref.getUser().id)
        event.putString("fcm_error", errorIfAny)
        OlousApplication.firebaseAnalytics.logEvent("fcm_register_device", event)
    }

    /**
     * Same result as getDp, including the truncation.
     */
    fun pixelToDp(value: Int): Int {
        return getDp(value)
    }

    /*dp to pixel*/
    fun dpTopixel(value: Int): Int {
        return getPx(value)
    }


    /**
     * Must run before anything reads pref. It opens the preferences file named
     * Constants.PREFS_NAME in private mode and wraps it in CoreSharedPreferences.
     */
    fun initializePref(context: Context) {
        val prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
        pref = CoreSharedPreferences(prefs)
    }

    /**
     * Must run before clearContentProviderData or saveContentProviderToken, which use the resolver
     * stored here.
     */
    fun initializeContentProvider(context: Context) {
        mContentResolver = context.contentResolver
    }

    fun clearContentProviderData() {
        // Passing null for the selection and its arguments deletes every row behind CONTENT_URI.
        mContentResolver.delete(CoreContentProvider.CONTENT_URI, null, null)
    }

    /**
     * Writes to logcat through Logger and adds the same text to the Crashlytics log. Crashlytics
     * attaches that log to the next crash report rather than sending it as a separate event.
     */
    fun logCrashlyticsException(className: String, lineNUmber: Int, message: String) {
        Logger.error("CrashLytics", "[${lineNUmber}], $message")
        FirebaseCrashlytics.getInstance()
            .log(className + "\n [${lineNUmber}], " + message)
    }

    fun saveContentProviderToken(
        token: String,
        refreshToken: String,
        chatToken: String,
        chatId: String
    ) {
        // Null-free strings go into one row whose column names the three getters below read back.
        val values = ContentValues()
        values.put("token", token)
        values.put("refresh_token", refreshToken)
        values.put("chat_token", chatToken)
        values.put("chat_id", chatId)

        try {
            // Deleting before inserting leaves one row, so the getters read the latest tokens. Any
            // exception from either step is printed and swallowed, so a failed insert after a
            // successful delete leaves no row.
            Utils.mContentResolver.delete(CoreContentProvider.CONTENT_URI, null, null)

            Utils.mContentResolver.insert(CoreContentProvider.CONTENT_URI, values)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * context must be an Activity; any other type makes the cast throw, which is caught and gives
     * an empty string. Rows are sorted by token and the token of the first row is returned, and
     * the cursor is closed on every path that reaches a row or finds none.
     */
    fun getContentProviderToken(context: Context): String {
        try {
            var c: Cursor? = (context as Activity).getContentResolver()
                .query(CoreContentProvider.CONTENT_URI, null, null, null, "token")
            if (c != null && c.moveToFirst()) {
                return c.getString(c.getColumnIndex("token")).toString().also { c.close() }
            }
            c?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getContentProviderChatToken(context: Context): String {
        try {
            // managedQuery ties the cursor to the Activity's lifecycle, and the Activity closes
            // it, so it is not closed here. Rows are sorted by chat_token and the first row's
            // value is returned.
            var c: Cursor = (context as Activity).managedQuery(CoreContentProvider.CONTENT_URI, null, null, null, "chat_token")
            if (c.moveToFirst()) {
                return c.getString(c.getColumnIndex("chat_token")).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getContentProviderRefreshToken(context: Context): String {
        try {
            // Sorts by token but reads refresh_token from the first row. With the single row that
            // saveContentProviderToken leaves, the sort order makes no difference.
            var c: Cursor = (context as Activity).managedQuery(CoreContentProvider.CONTENT_URI, null, null, null, "token")
            if (c.moveToFirst()) {
                return c.getString(c.getColumnIndex("refresh_token")).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * When the model already starts with the manufacturer, only the model is used, so the name is
     * not repeated. Manufacturer "maker" with model "maker x1" gives "Maker X1"; with model "Z9"
     * it gives "Maker Z9". The prefix check is case-sensitive.
     */
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Uppercases the first letter at the start of the string and after each whitespace character.
     * Digits and symbols do not clear the flag, so "x 2go" becomes "X 2Go".
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * Dismisses any earlier dialog first, so only one is tracked. context must be an Activity for
     * the isFinishing check; for a finishing activity the dialog is created and kept in
     * progressDialog but not shown.
     */
    fun show(context: Context, message: String) {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        val progressTheme: Int
        // Uses the Material light dialog theme from API 23 and the Holo light theme before that.
        progressTheme = if (VERSION.SDK_INT >= VERSION_CODES.M) {
            android.R.style.Theme_Material_Light_Dialog
        } else {
            AlertDialog.THEME_HOLO_LIGHT
        }
        progressDialog = ProgressDialog(context, progressTheme)
        progressDialog!!.setMessage(message)
        progressDialog!!.setCancelable(false)


        if (!(context as Activity).isFinishing) {
            progressDialog!!.show()
        }
    }



    fun dismiss() {
        // progressDialog is cleared only when the dialog was showing, so one that was never shown
        // stays referenced until the next show replaces it.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    fun showErrorMessage(response: Reader?): ErrorResponse {
        // An anonymous TypeToken supplies the target type to Gson, which maps the reader's JSON
        // fields onto ErrorResponse.
        return Gson().fromJson(response, object : TypeToken<ErrorResponse>() {}.type) as ErrorResponse
    }

    /**
     * A FeedShareResponse item yields the post it wraps in _post, and a FeedResult item yields
     * itself; any other model gives null.
     */
    fun getPostFromItem(item: BaseItem): FeedResult? {

        if (item.model is FeedShareResponse) {

            val u = item.model as FeedShareResponse

            return u._post
        } else if (item.model is FeedResult) {

            return item.model as FeedResult
        }

        return null
    }

    /**
     * The result keeps the order of Model.professions, not the order of values. Unknown ids are
     * skipped, and a duplicate in values adds nothing extra. The method depends on
     * Model.professions, which getAllProfessions fills.
     */
    fun getProfessionsFromIds(values: Array<String>): ArrayList<CatgeoryModel> {

        val mResult = arrayListOf<CatgeoryModel>()
        for (profession in Model.professions) {
            if (values.contains(profession.id)) {
                mResult.add(profession)
            }
        }

        return mResult
    }

    /**
     * Follows the same rules as getProfessionsFromIds, over Model.sectors, which getAllSectors
     * fills.
     */
    fun getSectorsFromIds(values: Array<String>): ArrayList<CatgeoryModel> {

        val mResult = arrayListOf<CatgeoryModel>()
        for (sector in Model.sectors) {
            if (values.contains(sector.id)) {
                mResult.add(sector)
            }
        }

        return mResult
    }

    /**
     * Items that are not BaseModel are skipped without notice, so the result can be shorter than
     * list. Each kept item becomes the text from its string() method.
     */
    fun <T> convertModelListToStringArray(list: ArrayList<T>): ArrayList<String> {
        val result = arrayListOf<String>()
        for (item in list) {
            if (item is BaseModel) {
                result.add(item.string())
            }
        }
        return result
    }


    /**
     * Each string must hold a JSON object. One bad entry throws JSONException, and no list is
     * returned.
     */
    fun convertStringArrayToCatgeoryModelList(list: ArrayList<String>): ArrayList<CatgeoryModel> {
        val result = arrayListOf<CatgeoryModel>()
        for (json in list) {
            result.add(CatgeoryModel(JSONObject(json)))
        }
        return result
    }


    fun convertStringArrayToSoftwareModelList(list: ArrayList<String>): ArrayList<SoftwareProficienciesModel> {
        val result = arrayListOf<SoftwareProficienciesModel>()
        for (json in list) {
            result.add(SoftwareProficienciesModel(JSONObject(json)))
        }
        return result
    }

    fun convertStringArrayToInterestModelList(list: ArrayList<String>): ArrayList<Interests> {
        val result = arrayListOf<Interests>()
        for (json in list) {
            result.add(Interests(JSONObject(json)))
        }
        return result
    }

    /**
     * The list fields are stored as their toString() text. doAsync runs the Room write on a
     * background thread, so this method returns before the row is saved.
     */
    fun saveAuthorToLocalDB(author: Author) {
        val item = AuthorEntity(
            id = author.id,
            about = author.about,
            birthday = author.birthday,
            chatId = author.chat_id,
            chatToken = author.chat_token,
            city = author.city,
            createdAt = author.created_at,
            designation = author.designation,
            documentCount = author.document_count,
            email = author.email,
            firstName = author.first_name,
            followersCount = author.followers_count,
            followingCount = author.following_count,
            interest = author.userinterests.toString(),
            isAdmin = author.isAdmin,
            isFollowing = author.is_following,
            lastLogin = author.last_login,
            lastName = author.last_name,
            organizations = author.userOrganizations.toString(),
            phone = author.phone,
            portfolioVideoUrl = author.portfolioVideoUrl,
            postsCount = author.posts_count,
            professionCat = author.professionCategories.toString(),
            professionSubCats = author.professionSubCategories.toString(),
            profileImage = author.profile_image
        )

        doAsync {
            AppDatabase(OlousApplication.applicationContext())!!.getAuthorDao()
                .saveAuthor(item)
        }
    }

    /**
     * rest must be JSON whose fields match PostsEntity. Null or empty input saves nothing, and
     * parsing happens inside the background block, so a parse error does not reach the caller.
     */
    fun saveTempPostToLocalDB(rest: String?) {

        doAsync {
            if (!rest.isNullOrEmpty()) {
                AppDatabase(OlousApplication.applicationContext())!!
                    .getPostsDao().savePost(Gson().fromJson(rest, PostsEntity::class.java))
            }
        }
    }

    fun savePostToLocalDB(item: FeedResult) {
        // The author object is stored as a Gson JSON string in the author column.
        val postAuthor = Gson().toJson(item.author)
        val entity = PostsEntity(
            id = item.id,
            author = postAuthor,
            content = item.content,
            coverImage = item.coverImage,
            createdAt = item.created_at,
            likeId = item.like_id,
            mediaType = item.mediaType,
            numberOfComments = item.numberOfComments,
            numberOfLikes = item.numberOfLikes,
            postType = item.postType,
            region = item.region,
            title = item.title,
            updatedAt = item.updated_at,
            uri = item.uri,
            url = item.url
        )

        doAsync {
            AppDatabase(OlousApplication.applicationContext())!!.getPostsDao()
                .savePost(entity)
        }

    }

    fun getPostsFromLocalDB() {
        val items = arrayListOf<Any>()
        val dbHandler = OlousApplication.appDatabase
        val dbList = dbHandler?.getPostsDao()?.getAllPosts()
        if (dbList != null && dbList.isNotEmpty()) {
            for (i in dbList.indices) {
                val item = FeedResult()
            }
        }
    }

    fun getTempPostsFromLocalDB(): String {
        return ""
    }

    fun fetchCurrentUserDetails() {
    }

    fun updateCurrentUser() {
        if (token == null) {
            return
        }
        UserProfileModel().getApiService().getCurrentUserDetails()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }

    /**
     * Lists each day from date1 up to, but not including, the instant of date2, formatted as
     * dd-MM-yyyy. From day 1 at midnight to day 3 at midnight gives days 1 and 2; if date2 is day
     * 3 at noon, day 3 is added too. If date1 is not before date2, the list is empty.
     */
    fun allDaysBetweenDates(date1: Date, date2: Date): ArrayList<String> {
        val result = ArrayList<String>()
        val formatter: DateFormat = SimpleDateFormat("dd-MM-yyyy")
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        try {
            start.time = date1
            end.time = date2
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        while (start.before(end)) {
            result.add(formatter.format(start.time).uppercase(Locale.getDefault()))
            start.add(Calendar.DATE, 1)
        }
        return result
    }

    fun getCurrentUser(userid: String) {
        UserProfileModel().getApiService().getCurrentUser(userid).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Reads the stored user's row in the background and caches it in Model.authors under that
     * user's id. When no row exists, Model.authors is left unchanged.
     */
    fun fetchDataFromLocalStore() {

        doAsync {
            val author = AppDatabase(OlousApplication.applicationContext())!!
                .getAuthorDao()
                .getById(Utils.pref.getUser().id)
            if (author != null) {
                Model.authors.put(Utils.pref.getUser().id, author)
            }
        }

    }

    /**
     * reset_feeds is true only when the user authored a post that createPostJson recorded in
     * Model.feedUserIds. completion receives true only for a 2xx answer, and false for a non-2xx
     * answer or a transport failure.
     */
    fun followUser(userId: String, completion: (Boolean) -> Unit) {

        val networkModule = NetworkModule()
        val apiService = networkModule.provideRetrofitInterface().create(ApiService::class.java)
        val jsonObject = JSONObject()
        if (Model.feedUserIds.contains(userId)) {
            jsonObject.put("reset_feeds", true)
        } else {
            jsonObject.put("reset_feeds", false)
        }

        val body: RequestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        val mCall = apiService.followUser(userId, body)
        Logger.error("FollowAction", "FollowUser Request : ${mCall.request().url}")
        mCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                completion(response.isSuccessful)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(false)
            }
        })
    }

    /**
     * Sends no body. completion follows the same rule as followUser: true only for a 2xx answer.
     */
    fun unFollowUser(userId: String, completion: (Boolean) -> Unit) {
        val networkModule = NetworkModule()
        val apiService = networkModule.provideRetrofitInterface().create(ApiService::class.java)

        val mCall = apiService.unFollowUser(userId)
        Logger.error("FollowAction", "unFollowUser Request : ${mCall.request().url}")
        mCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                completion(response.isSuccessful)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(false)
            }
        })
    }

    /**
     * Uses the unauthenticated service. A body that is not a JSON array makes the JSONArray
     * constructor throw inside onResponse, before completion is called.
     */
    fun getAllProfessions(completion: (Boolean) -> Unit) {

        val networkModule = NetworkModule()
        networkModule
            .apiServiceNoAuth()
            .getProfessions().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Kept as InterestsCallback keeps the interests: in Model for the pickers, in Room for the next start.
                    response.body()?.string()?.let { JSONArray(it) }?.takeIf { it.length() > 0 }?.let { array ->
                        Model.professions.clear()
                        // Model.professions is cleared only after a non-empty array arrives, so a
                        // failed or empty answer keeps the previous list, and completion still
                        // reports the HTTP result.
                        for (i in 0 until array.length()) Model.professions.add(CatgeoryModel(array.getJSONObject(i)))
                        saveProfessionToLocalDB(Model.professions.map { ProfessionsEntity(it.id, displayString = it.displayString) })
                    }
                    completion(response.isSuccessful)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    completion(false)
                }
            })
    }

    /**
     * Reports only whether the answer was 2xx; the body is never read.
     */
    fun getAllLanguages(completion: (Boolean) -> Unit) {

        val networkModule = NetworkModule()
        networkModule
            .apiServiceNoAuth()
            .getLanguages().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    completion(response.isSuccessful)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    completion(false)
                }
            })
    }

    /**
     * doAsync runs the Room write on a background thread, so the caller does not wait for it.
     */
    internal fun saveProfessionToLocalDB(professionList: List<ProfessionsEntity>) {
        doAsync {
            AppDatabase(OlousApplication.applicationContext())!!.getProfessionDao()
                .saveAllProfessions(professionList)
        }
    }

    /**
     * Passes completion to InterestsCallback, which handles both outcomes of the unauthenticated
     * call.
     */
    fun getAllInterests(completion: (Boolean) -> Unit) {

        val networkModule = NetworkModule()
        networkModule
            .apiServiceNoAuth()
            .getInterests().enqueue(InterestsCallback(completion))
    }

    /**
     * Null entries inside interestList are dropped before the background save.
     */
    internal fun saveUserInterestToLocalDB(interestList: List<InterestEntity?>?) {
        doAsync {
            AppDatabase(OlousApplication.applicationContext())!!.getInterestDao()
                .saveAllInterest(interestList!!.filterNotNull())
        }
    }

    /**
     * Follows the same flow as getAllProfessions: Model.sectors is replaced only by a non-empty
     * array, which is then saved through addSectorsToLocalDb.
     */
    fun getAllSectors(completion: (Boolean) -> Unit) {
        val networkModule = NetworkModule()
        networkModule
            .apiServiceNoAuth()
            .getSectors().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    response.body()?.string()?.let { JSONArray(it) }?.takeIf { it.length() > 0 }?.let { array ->
                        Model.sectors.clear()
                        for (i in 0 until array.length()) Model.sectors.add(CatgeoryModel(array.getJSONObject(i)))
                        addSectorsToLocalDb(Model.sectors.map { SectorsEntity(it.id, it.displayString) })
                    }
                    completion(response.isSuccessful)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    completion(false)
                }
            })
    }

    /**
     * Null entries are dropped before the background save.
     */
    internal fun addSectorsToLocalDb(sectorsList: List<SectorsEntity?>?) {
        doAsync {
            AppDatabase(OlousApplication.applicationContext())!!.getSectorsDao()
                .saveAllSectors(sectorsList!!.filterNotNull())
        }
    }


    fun fetchAllCompanyCategories() {
        // Model.companyCategories is cleared as soon as this is called, before the request is
        // sent.
        Model.companyCategories.clear()

        val mCall: Call<ResponseBody>? = apiService.listCustomerRequirementCategory()
        mCall!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * inJustDecodeBounds makes BitmapFactory read only the header, so no pixels are loaded. A
     * 4000×3000 photo tagged ROTATE_90 returns (3000, 4000).
     */
    fun getImageSize(path: String): Pair<Int, Int> {
        val exif = ExifInterface(path)
        val orientation =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, options)
        var size = Pair(0, 0)
        // rotated images report swapped width and height
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            size = Pair(options.outHeight, options.outWidth)
        } else {
            size = Pair(options.outWidth, options.outHeight)
        }


        return size
    }

    /**
     * Member extension of this object, so callers need Utils in scope or an import of rotate. It
     * returns a new bitmap, and at 90 or 270 degrees the width and height swap.
     */
    fun Bitmap.rotate(degrees: Float = 90f): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(
            this@rotate,
            0,
            0,
            this@rotate.width,
            this@rotate.height,
            matrix,
            false
        )
    }


    /**
     * Paging state lives in Model. A reset or page 0 clears the headline list, then the page goes
     * up by one and offset = (page − 1) × limit: with limit 10, the first call sends page 1 and
     * offset 0, the next page 2 and offset 10. isMoreHeadlineAvailable is set to false before the
     * request, and each outcome goes to a new HeadlinesCallback holding completion and an empty
     * finalResult.
     */
    fun fetchHeadlines(reset: Boolean = false, completion: (Boolean, ArrayList<HeadlineModel>) -> Unit) {
        if (reset) {
            Model.page_headlines = 0
        }
        if (Model.page_headlines == 0) {
            Model.headlines.clear()
        }
        Model.page_headlines += 1
        val finalResult = arrayListOf<HeadlineModel>()
        Model.offset_headlines = (Model.page_headlines - 1) * (Model.limit_headlines)
        Model.isMoreHeadlineAvailable = false

        apiService.getHeadlines(Model.limit_headlines, Model.offset_headlines, Model.page_headlines)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    HeadlinesCallback(completion, finalResult).onResponse(call, response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    HeadlinesCallback(completion, finalResult).onFailure(call, t)
                }
            })
    }

    /**
     * Clears Model.headlines before sending id as article_data. Both outcomes are passed unchanged
     * to the given callback.
     */
    fun fetchHeadlinesFromURL(id: String, callback: Callback<ResponseBody>) {
        Model.headlines.clear()

        val jsonObject = JSONObject()
        jsonObject.put("article_data", id)

        val body: RequestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        apiService.getHeadlinesSameDate(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                callback.onResponse(call, response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onFailure(call, t)
            }
        })
    }

    fun getDisplayMetrix(context: Context): DisplayMetrics {
        val outMetrics = DisplayMetrics()
        // When context is an Activity, the metrics come from the default display of its window
        // manager.
        if (context is Activity) {


            val display = context.getWindowManager().defaultDisplay
            display.getMetrics(outMetrics)
        }else if((context as Any) is Fragment){
            val display = (context as Any as Fragment).requireActivity().getWindowManager().defaultDisplay
            display.getMetrics(outMetrics)
        }

        return outMetrics
    }

    /**
     * Reads the whole asset as UTF-8 text, and use closes the stream. A missing or unreadable
     * asset prints the error and returns null.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String
        try {
            jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
        return jsonString
    }

    /**
     * From API 26, returns the string form of what createUuid builds from objectId, or an empty
     * string if that throws.
     */
    fun getEncryptedKey(objectId: String): String {
        return if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val uuid = Uuid()
            try {
                uuid.createUuid(objectId).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            TODO("VERSION.SDK_INT < O")
        }
    }

    fun updateLastActivity() {
        // Model.lastActivityTime is set on doAsync's background thread, so it may not be updated
        // yet when this method returns.
        doAsync { Model.lastActivityTime = Date() }
        // The server keeps the user's last activity; nothing is done with its answer.
        NetworkModule().provideRetrofitInterface().create(ApiService::class.java)
            .updateLastActivity().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }

   /**
    * type is sent as "type", and both outcomes are forwarded to callback.
    */
   fun getShareUrl(
        type: Int,
        content: String,
        tags: String,
        slug: String,
        identifier: String,
        callback: Callback<ResponseBody>
    ) {
        // Each argument goes into the JSON body under its own name, and the request uses the
        // shared apiService created with the object.
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("content", content)
        jsonObject.put("tags", tags)
        jsonObject.put("slug", slug)
        jsonObject.put("identifier", identifier)

        val body: RequestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        val mCall: Call<ResponseBody>? = apiService.getShareUrl(body)
        mCall!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                callback.onResponse(call, response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onFailure(call, t)
            }
        })

    }
}
