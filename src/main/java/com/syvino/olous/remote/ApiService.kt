/*
 * Declares the Retrofit endpoint contract for the app's backend. Each method maps one HTTP verb
 * and relative path to a call object, with @Query, @Path and @Body parameters filling in the
 * request. Nothing runs here: a Retrofit instance turns the interface into a proxy, and its base
 * URL, converter and call adapters decide how bodies are serialized and returned. Methods
 * returning Call<ResponseBody> hand the raw body to the caller to parse and close. Methods
 * returning Deferred<Response<T>> rely on a coroutine call adapter and a converter to build typed
 * models. Several paths are declared more than once with different parameters or return types, so
 * one resource can be reached in raw or typed form.
 */
package com.syvino.olous.remote

import com.syvino.olous.model.AddUserOrgRequest
import com.syvino.olous.model.ApplyJobModel
import com.syvino.olous.model.Author
import com.syvino.olous.model.BoardRequest
import com.syvino.olous.model.BookmarkBoardRequest
import com.syvino.olous.model.BookmarkRequest
import com.syvino.olous.model.Comments
import com.syvino.olous.model.CommonResponse
import com.syvino.olous.model.CreateDocument
import com.syvino.olous.model.CreatePost
import com.syvino.olous.model.CreatedFeedResult
import com.syvino.olous.model.DTContent
import com.syvino.olous.model.DocFeedResponse
import com.syvino.olous.model.EmptyResponse
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShare
import com.syvino.olous.model.HomeFeedResponse
import com.syvino.olous.model.LikeRequest
import com.syvino.olous.model.MovieResponse
import com.syvino.olous.model.Organisation
import com.syvino.olous.model.RegisterDeviceRequest
import com.syvino.olous.model.RegisterOrgRequest
import com.syvino.olous.model.UpdateResponsibilityModel
import com.syvino.olous.model.User
import com.syvino.olous.model.UserOrganisation
import com.syvino.olous.utlis.Model

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {


    /**
     * limit, page and offset are all sent exactly as passed. Nothing here derives one from
     * another, so the caller has to keep them consistent for paging.
     */
    @GET("timeline/explore/videos/")
    fun exploreDefaultVideo(
            @Query("limit") limit: Int,
            @Query("page") page: Int,
            @Query("offset") offset: Int
    ): Call<ResponseBody>

    /**
     * The typed request model goes through the configured converter, unlike RequestBody
     * parameters, which are sent as built by the caller.
     */
    @POST("users/device/")
    fun registerDevice(@Body request: RegisterDeviceRequest): Call<ResponseBody>

    @GET("notifications/")
    fun getNotifications(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * Same three paging parameters as getNotifications, but against a separate user_notifications
     * resource.
     */
    @GET("user_notifications/")
    fun getNotificationsNew(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("chat/requests/")
    fun getChatRequest(): Call<ResponseBody>

    @GET(" users/current_user_details/")
    fun getCurrentUserDetails(): Call<ResponseBody>

    @POST("logout/")
    fun logout(@Query("device_id") device_id: String): Call<ResponseBody>


    /**
     * author narrows the timeline activities to one author. It is sent as a required query value
     * alongside the paging parameters.
     */
    @GET("timeline/activities/")
    fun getSelfFeedList(
            @Query("author") author: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * A RequestBody parameter skips the converter, so the caller chooses both the bytes and the
     * media type of what is marked read.
     */
    @POST("notifications/mark_read/")
    fun saveReadNotificationFlag(@Body data: RequestBody): Call<ResponseBody>

    @POST("notifications/empty_new_leads_count/")
    fun saveEmptyNewLeadsCount(): Call<ResponseBody>



    /**
     * show_adv is a non-null Boolean, so the URL always carries it as "true" or "false".
     */
    @GET("timeline/")
    fun getFeedV2(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int,
            @Query("show_adv") show_adv: Boolean
    ): Call<ResponseBody>

    /**
     * Only page is sent; no limit or offset is declared. The body is parsed into HomeFeedResponse
     * and wrapped in Response, so the caller checks isSuccessful before using body().
     */
    @GET("posts/")
    fun getHomeFeedList(@Query("page") page: Int): Deferred<Response<HomeFeedResponse>>


        // Create a new post
    @POST("timeline/post/")
    fun createNewPost(@Body data: CreatePost): Call<ResponseBody>

    /**
     * The body is raw, like most write calls here. The clip's field layout is built by the caller,
     * not by a model class.
     */
    @POST("clips/create/")
    fun createClip(@Body request: RequestBody): Call<ResponseBody>


    /**
     * The q default is read from Model.newsInterests on every call that omits q. Each array
     * element becomes its own "q[]=" pair; for example, two interests produce two q[] entries. An
     * empty array adds none.
     */
    @GET("headline/list/")
    fun getNewsFeds(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int,
            @Query(value = "q[]") q: Array<String> = Model.newsInterests
    ): Call<ResponseBody>

    @GET("posts/feeds/")
    fun getFeed(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * PATCH on the current user sends only what the caller puts in the raw body, so the fields to
     * change are chosen by the caller.
     */
    @PATCH("users/current_user/")
    fun updateCvInfo(@Body data: RequestBody): Call<ResponseBody>



    /**
     * The user id fills the {userid} segment, and limit and offset page the works. The result
     * reuses the HomeFeedResponse model that getHomeFeedList also returns.
     */
    @GET("users/{userid}/userWorks/")
    fun getWorks(
        @Path("userid") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Deferred<Response<HomeFeedResponse>>


    @GET("user_profile/get_incomplete_fields/")
    fun getIncompleteFields(): Call<ResponseBody>

    /**
     * This shares the user_profile/ path with getUserFromSlug. Here the lookup key is sent as
     * "user", while the other method sends "slug".
     */
    @GET("user_profile/")
    fun getUserProfileData(@Query("user") query: String): Call<ResponseBody>


    @GET("timeline/show_update_message/")
    fun getOlousmessage(): Call<ResponseBody>

    /**
     * resume_type is passed straight through as a query value. The response is returned raw, so
     * the caller handles whatever content the server sends.
     */
    @GET("users/resume/")
    fun createUserCVPDF(@Query("resume_type") resume_type: String ): Call<ResponseBody>

    @POST("vendors/enquiry/")
    fun createCompanyEnquiry(@Body request: RequestBody): Call<ResponseBody>

    @POST("users/reset_pwd/")
    fun resetPassword(@Body request: RequestBody): Call<ResponseBody>

    @POST("olous_user/geturl/")
    fun getShareUrl(@Body request: RequestBody): Call<ResponseBody>

    @POST("users/send_email_for_verification/")
    fun sendEmailForVerification(@Body data: RequestBody): Call<ResponseBody>

    @POST("users/verify_email_otp/")
    fun verifyEmailOtp(@Body data: RequestBody): Call<ResponseBody>

    /**
     * Account deletion is a POST carrying a caller-built body, not an HTTP DELETE.
     */
    @POST("olous_user/delete_account/")
    fun deleteUser(@Body request: RequestBody): Call<ResponseBody>

    @POST("chat/requests/")
    fun sendChatRequest(@Body data: RequestBody): Call<ResponseBody>

    /**
     * Public boards are paged with the same limit, offset and page triple used by the bookmark
     * board lists.
     */
    @GET("clips/boards/top/")
    fun getPublicBoards(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * The caller supplies the body, and the scraped result comes back unparsed.
     */
    @POST("scrape_site/")
    fun scrapeSite(@Body request: RequestBody): Call<ResponseBody>



     // Company / product / services etc
    @GET("search/vendors/suggested")
    fun exploreDefaultCompanies(): Call<ResponseBody>

    /**
     * Follow carries a request body, while the matching unfollow below sends only the path id.
     */
    @POST("users/{userid}/follow/")
    fun followUser(
            @Path("userid") userId: String,
            @Body request: RequestBody
    ): Call<ResponseBody>

    @POST("users/{userid}/unfollow/")
    fun unFollowUser(
            @Path("userid") userId: String
    ): Call<ResponseBody>

    /**
     * The impression count and the engagement count below both take raw bodies, so the post or
     * media identifiers are placed by the caller.
     */
    @POST("timeline/inc_post_view/")
    fun increaseImpressionCount(@Body data: RequestBody): Call<ResponseBody>

    @POST("media/add_engagement/")
    fun increaseEngagementCount(@Body data: RequestBody): Call<ResponseBody>

    /**
     * Both vendor detail calls take the id as a path segment without a trailing slash.
     * getVendorDetailsFromSlug resolves the same kind of record from a slug query instead.
     */
    @GET("vendors/company/details/user/{vendorid}")
    fun getVendorDetailsFromUser(@Path("vendorid") vendorId: String): Call<ResponseBody>

    @GET("vendors/company/info/{vendorid}")
    fun getVendorDetails(@Path("vendorid") vendorId: String): Call<ResponseBody>

    @GET("vendors/sluginfo/")
    fun getVendorDetailsFromSlug(@Query("slug") slug: String): Call<ResponseBody>


    /**
     * city is a required, non-null query value here, unlike the optional location filters of
     * getJobsList.
     */
    @GET("vendors/allcompanies/")
    fun getVendorList(
        @Query("city") city: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("page") page: Int
    ): Call<ResponseBody>

    @POST("users/add_company/")
    fun createNewCompany(@Body request: RequestBody): Call<ResponseBody>

    @GET("search/company/")
    fun searchOrganisation(@Query("q") query: String): Call<ResponseBody>

    /**
     * Place search always sends a country along with the text.
     */
    @GET("search/places/")
    fun searchPlaces(
            @Query("q") query: String,
            @Query("country") country: String,
    ): Call<ResponseBody>

    /**
     * City search is scoped by both state and country. State search below needs only country.
     */
    @GET("search/vendors/city/")
    fun searchVendorCity(
            @Query("q") query: String,
            @Query("state") state: String,
            @Query("country") country: String,
    ): Call<ResponseBody>

    @GET("search/vendors/state/")
    fun searchVendorState(
            @Query("q") query: String,
            @Query("country") country: String,
    ): Call<ResponseBody>

    /**
     * Subcategory search is limited to one category through category_id.
     * listCustomerRequirementSubCategory pages through the same category without a text filter.
     */
    @GET("search/vendors/companysubcategories/")
    fun searchCustomerRequirementSubCategory(
            @Query("q") query: String,
            @Query("category_id") categoryId: String,
    ): Call<ResponseBody>
    @GET("search/degree/")
    fun searchDegree(@Query("q") query: String): Call<ResponseBody>

    @GET("search/fieldofstudy/")
    fun searchDepartment(@Query("q") query: String): Call<ResponseBody>

    @GET("search/jobdesignation/")
    fun searchDesignation(@Query("q") query: String): Call<ResponseBody>

    @GET("vendors/companycategories/list/")
    fun listCustomerRequirementCategory( ): Call<ResponseBody>

    /**
     * The value arrives as catgeory_id and is sent under the key "category_id".
     */
    @GET("vendors/companysubcategories/list/")
    fun listCustomerRequirementSubCategory(
            @Query("category_id") catgeory_id: String,
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
    ): Call<ResponseBody>

    @GET("search/vendors/product/")
    fun searchProducts(@Query("q") query: String): Call<ResponseBody>

    @GET("search/softwares/")
    fun searchSoftwares(@Query("q") query: String): Call<ResponseBody>

    @GET("search/softwares/all/")
    fun allSoftwares(): Call<ResponseBody>

    /**
     * A lead is created from a raw body. getRequirementList and getRequirementDetails then read
     * leads back in paged and single form.
     */
    @POST("vendors/lead/")
    fun createCustomerRequirement( @Body request: RequestBody): Call<ResponseBody>

    @GET("vendors/lead/userleads/")
    fun getRequirementList(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * leadId fills the path, so this fetches one lead by id.
     */
    @GET("vendors/lead/{lead_id}/")
    fun getRequirementDetails( @Path("lead_id") leadId: String): Call<ResponseBody>


    @GET("user_profile/lead_count/")
    fun getUserLeadCount(): Call<ResponseBody>

    /**
     * Each user_profile section below (key skills, soft skills, softwares, accreditions,
     * achievements) is posted as its own raw body to its own path.
     */
    @POST("user_profile/key_skills/")
    fun updateUserKeySkills(@Body request: RequestBody): Call<ResponseBody>

    @POST("user_profile/soft_skills/")
    fun updateUserSoftSkills(@Body request: RequestBody): Call<ResponseBody>

    @POST("user_profile/softwares/")
    fun updateUserSoftwareProf(@Body request: RequestBody
    ): Call<ResponseBody>

    @POST("user_profile/accreditions/")
    fun updateUserAccreditation(@Body request: RequestBody
    ): Call<ResponseBody>

    @POST("user_profile/achievements/")
    fun updateUserAchievements(@Body request: RequestBody
    ): Call<ResponseBody>

    @GET("vendors/product/info/{productid}")
    fun getProductDetails(@Path("productid") productId: String): Call<ResponseBody>

    /**
     * Fetches one comment by object id. replyOnCommentDetails reads replies to that id under a
     * different prefix.
     */
    @GET("comment/{object_id}/")
    fun commentDetails(@Path("object_id") objectId: String): Call<ResponseBody>


// Comments
    @GET("action/comment/replies/{object_id}/")
    fun replyOnCommentDetails( @Path("object_id") objectId: String): Call<ResponseBody>

    /**
     * The Comments model is serialized by the converter. Deletion then uses the comment's own id
     * in the path.
     */
    @POST("comment/")
    fun addComment(@Body data: Comments): Call<ResponseBody>

    /**
     * object_type and object_id together select which item's comments are listed. The Kotlin
     * parameter named post carries the object_id value.
     */
    @GET("comment/list/")
    fun getComments(
            @Query("object_type") object_type: String,
            @Query("object_id") post: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    @DELETE("comment/{commentid}/")
    fun deleteComment(@Path("commentid")commentId: String):Call<ResponseBody>



    /**
     * Headlines are paged by query. getHeadlinesSameDate posts a raw body to fetch articles
     * sharing a date.
     */
    @GET("article/list/")
    fun getHeadlines(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int,
    ): Call<ResponseBody>

    @POST("article/same_date_articles/")
    fun getHeadlinesSameDate(@Body data: RequestBody): Call<ResponseBody>

    /**
     * Liking posts a typed LikeRequest. Unliking below deletes by the like record's id, not by the
     * liked object's id.
     */
    @POST("like/")
    fun actionLike(@Body request: LikeRequest): Call<ResponseBody>


    /**
     * Likes are listed per object_id with the usual paging triple.
     */
    @GET("like/list/")
    fun getLikes(
            @Query("object_id") objectId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    @DELETE("like/{likeId}/")
    fun actionUnLike(@Path("likeId") likeId: String): Call<ResponseBody>

    @POST("timeline/post_report/")
    fun reportPost(@Body request: RequestBody):Call<ResponseBody>


    /**
     * Posts and documents are deleted through different prefixes, timeline/post/ and document/,
     * each keyed by the id in the path.
     */
    @DELETE("timeline/post/{postid}/")
    fun deletePost(@Path("postid")postId: String):Call<ResponseBody>

    @DELETE("document/{postid}/")
    fun deleteKnowledge(@Path("postid")postId: String):Call<ResponseBody>

    @GET("timeline/post/{postid}/")
    fun postDetails(@Path("postid")postId: String):Call<ResponseBody>


    /**
     * The Kotlin parameter is documentID, but it fills the {postid} segment of the document path.
     */
    @GET("document/{postid}/")
    fun getDocumentDetails(@Path("postid")documentID: String):Call<ResponseBody>

    @POST("headline/{id}/increase_views/")
    fun saveNewNewsView(@Path("id") postId: String): Call<ResponseBody>


    /**
     * The value passed as requestId fills the {userid} segment; the accept or decline details go
     * in the raw body.
     */
    @POST("chat/requests/{userid}/response/")
    fun responseChatRequest(@Path("userid")requestId: String, @Body data: RequestBody): Call<ResponseBody>

    /**
     * Creating a bookmark uses a typed model. Attaching it to a board is a separate call that
     * needs the bookmark id.
     */
    @POST("bookmarks/")
    fun bookmarkPost(@Body request: BookmarkRequest): Call<ResponseBody>

    @GET("bookmarks/")
    fun getBookmarks(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    @POST("bookmarks/{bookmarkid}/add_board/")
    fun addBookmarkToBoard(@Path("bookmarkid") bookmarkId: String, @Body request: BookmarkBoardRequest): Call<ResponseBody>

    /**
     * This lists the user's boards themselves. getBookmarksBoards below lists the clips filtered
     * to one board id.
     */
    @GET("clips/boards/myboards/")
    fun getBookmarkBoards(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("clips/")
    fun getBookmarksBoards(
            @Query("board") boardId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * The same clips/boards/{board}/ path serves GET here, PATCH in editBoard and DELETE in
     * deleteBoard; the verb alone picks the action.
     */
    @GET("clips/boards/{board}/")
    fun getBoard(@Path("board") boardId: String):Call<ResponseBody>

    /**
     * The target board is sent as a query parameter on this POST, while the bookmark to move is in
     * the path.
     */
    @POST("bookmarks/{bookmarkid}/move/")
    fun moveToOtherBoard(@Path("bookmarkid")bookmarkId:String,
                         @Query("board")newBoardId:String):Call<ResponseBody>

    @HTTP(method = "DELETE", path = "vendors/jobs/deletebookmark/", hasBody = true)
    fun deleteJobBookmark(@Body data: RequestBody):Call<ResponseBody>

    /**
     * moveToBoard and deleteBookmarkFromBoard take raw bodies that name the clip and board, unlike
     * moveToOtherBoard's path and query form.
     */
    @POST("clips/change_board/")
    fun moveToBoard(@Body request: RequestBody):Call<ResponseBody>

    /**
     * Removes a clip by id. Other calls that mention the id, such as detaching from a board, do
     * not delete it.
     */
    @DELETE("clips/{bookmark_id}/")
    fun unBookmark(@Path("bookmark_id") bookmarkId: String):Call<ResponseBody>

    @POST("clips/detach_board/")
    fun deleteBookmarkFromBoard(@Body request: RequestBody):Call<ResponseBody>


    @PATCH("clips/boards/{board}/")
    fun editBoard(@Path("board") boardId: String, @Body request: RequestBody):Call<ResponseBody>

    @DELETE("clips/boards/{board}/")
    fun deleteBoard(@Path("board") boardId: String):Call<ResponseBody>

    /**
     * New boards use the typed BoardRequest model.
     */
    @POST("clips/boards/create/")
    fun createNewBoard(@Body request: BoardRequest): Call<ResponseBody>


    /**
     * Records a visit to a board by id, with no body.
     */
    @POST("clips/boards/{board}/visit/")
    fun increaseBoardVisit(@Path("board")board_id: String): Call<ResponseBody>


    // Post share
    @DELETE("posts/share/{postid}/")
    fun deleteSharePost(@Path("postid") postId: String):Call<ResponseBody>

    /**
     * Sharing posts a typed FeedShare. The share is removed through the posts/share/{postid}/
     * DELETE declared just above.
     */
    @POST("posts/share/")
    fun shareOnTimeline(@Body request: FeedShare): Call<ResponseBody>


    @GET("user_profile/")
    fun getUserFromSlug(@Query("slug") query: String): Call<ResponseBody>


    /**
     * A POST with neither body nor parameters; the server identifies the user from the request
     * itself.
     */
    @POST("olous_user/update_last_activity/")
    fun updateLastActivity(): Call<ResponseBody>

    /**
     * details is always sent as "true" or "false".
     */
    @GET("olous_user/blocked_by_me/")
    fun getBlockedUsers(@Query(value = "details") details: Boolean): Call<ResponseBody>

    /**
     * Reads the follow relation for one user id. Block and unblock below change a separate
     * relation through olous_user/ paths.
     */
    @GET("users/{user_id}/follow_status/")
    fun getUserStatus(
            @Path("user_id") userId: String
    ): Call<ResponseBody>

    @POST("olous_user/block/{userid}/")
    fun blockUser(
            @Path("userid") userId: String
    ): Call<ResponseBody>

    @POST("olous_user/unblock/{userid}/")
    fun unBlockUser(
            @Path("userid") userId: String
    ): Call<ResponseBody>


    // Document based API's
    @POST("document/")
    fun createNewDocument(@Body data:CreateDocument):Deferred<Response<CreatedFeedResult>>


    /**
     * getKnowledges, getUserDocuments and getFilteredDocuments all GET document/ and differ only
     * in the query keys they send. The first two parse into DocFeedResponse; the last returns raw.
     */
    @GET("document/")
    fun getKnowledges(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Deferred<Response<DocFeedResponse>>
    @GET("document/")
    fun getUserDocuments(
        @Query("author") author: String,
    ): Deferred<Response<DocFeedResponse>>

    /**
     * Each dt element becomes its own "dt[]=" pair. An empty array sends only the paging values.
     */
    @GET("document/")
    fun getFilteredDocuments(
        @Query("dt[]") dt: Array<String>,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("page") page: Int,
    ): Call<ResponseBody>

    /**
     * The category is a Long id, sent in decimal form through toString.
     */
    @GET("document/cat/")
    fun getCatKnowledges(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category") catId: Long,
    ): Deferred<Response<DocFeedResponse>>





    /**
     * addUserExperience, addUserOrg and addUserOrganisationWithJsonResponse all POST to
     * users/{userid}/experience/. They differ only in body form (typed or raw) and in whether the
     * reply is raw or parsed into UserOrganisation.
     */
    @POST("users/{userid}/experience/")
    fun addUserExperience(@Path("userid") userId: String, @Body request: AddUserOrgRequest): Call<ResponseBody>
    @POST("users/{userid}/experience/")
    fun addUserOrg(@Path("userid") userId: String,
                   @Body request: AddUserOrgRequest): Deferred<Response<UserOrganisation>>


    @POST("users/{userid}/experience/")
    fun addUserOrganisationWithJsonResponse(@Path("userid") userId: String, @Body request: RequestBody): Call<ResponseBody>
    /**
     * Registers an organisation and parses the created record into Organisation.
     */
    @POST("users/orgs/")
    fun registerOrg(@Body request: RegisterOrgRequest): Deferred<Response<Organisation>>

    /**
     * The index value fills a single path segment, and Retrofit percent-encodes it, so a "/"
     * inside it cannot add segments.
     */
    @GET("search/{SEARCH_INDEX}/")
    fun search(@Path("SEARCH_INDEX") index:String,@Query(value = "q")query:String,@Query("page")page:Int):Call<ResponseBody>

    @GET("search/vendors/searchall/")
    fun searchVendor(@Query("q") query:String):Call<ResponseBody>

    @GET("search/users/name_search/")
    fun searchUserName(@Query("q") query:String):Call<ResponseBody>



    /**
     * encoded = true puts each id into the URL as given, without percent-encoding, so ids must
     * already be URL-safe. getFeedUserSuggestions below sends the same key with encoding applied.
     */
    @GET("users/")
    fun getUsersByIds(@Query(value = "ids[]", encoded = true) userIds: List<String>):Call<ResponseBody>

    @GET("users/")
    fun getFeedUserSuggestions(@Query("ids[]") userIds: ArrayList<String>):Call<ResponseBody>

    /**
     * Suggested users are paged with the usual limit, offset and page triple.
     */
    @GET("users/suggestions/")
    fun getSuggestedUsers(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("page") page: Int
    ): Call<ResponseBody>


    @GET("suggestions/")
    fun getRecommendations(): Call<ResponseBody>

    /**
     * filter and the paging values are always sent. Each nullable filter is left out when null, so
     * a call that passes only filter, limit, offset and page has no location, profession,
     * work_from_home, experience or employment constraints.
     */
    @GET("vendors/jobs/filtered/")
    fun getJobsList(
        @Query("filter") filter: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("page") page: Int,
        @Query("city") city: String? = null,
        @Query("state") state: String? = null,
        @Query("country") country: String? = null,
        @Query("profession_cat") profession: String? = null,
        @Query("work_from_home") wfh: Boolean? = null,
        @Query("experience") experience: Int? = null,
        @Query("employment")employment: String? = null,
        ):Call<ResponseBody>

    @GET("vendors/jobs/emp_types/")
    fun getEmploymentTypes(): Call<ResponseBody>

    @GET("vendors/jobs/{job_id}/")
    fun getSelectedJobInfo( @Path("job_id") jobId: String): Call<ResponseBody>

    /**
     * ApplyJobModel is serialized by the converter. applyForExternalJob below sends only the job
     * id.
     */
    @POST("vendors/jobs/{job_id}/apply_job/")
    fun applyJobSaveToServer(
        @Path("job_id") jobId: String,
        @Body data: ApplyJobModel
    ):Call<ResponseBody>

    @POST("vendors/jobs/{job_id}/apply_external_job/")
    fun applyForExternalJob(
            @Path("job_id") job_id: String
    ):Call<ResponseBody>


    /**
     * Unlike the other job calls, the job id goes in the query string here, not in the path.
     */
    @GET("vendors/jobs/checksuitability/")
    fun checkJobSuitability(
            @Query("job_id") job_id: String
    ):Call<ResponseBody>

    @POST("vendors/jobs/{job_id}/bookmark/")
    fun bookmarkJob(
        @Path("job_id") job_id: String
    ):Call<ResponseBody>

    /**
     * Followers and followees use the same path shape and paging parameters; only the last segment
     * differs.
     */
    @GET("users/{userid}/followers/")
    fun getUserFollowers(
        @Path("userid") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("users/{userid}/followees/")
    fun getUserFollowings(
        @Path("userid") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("page") page: Int
    ): Call<ResponseBody>


    /**
     * The map is serialized by the converter as a JSON object whose keys map to lists of
     * DTContent. The created work comes back as FeedResult.
     */
    @POST("users/{userid}/userWorks/")
    fun addWorks(
        @Path("userid") userId: String,
        @Body map: Map<String, List<DTContent>>
    ): Deferred<Response<FeedResult>>

    /**
     * The id identifies the media to remove. The reply is parsed into EmptyResponse, so the
     * converter has to accept whatever body the server returns.
     */
    @DELETE("users/userWorks/{media_id}/remove_medias/")
    fun deleteWork(
        @Path("media_id") mediaId: String
    ): Deferred<Response<EmptyResponse>>


    /**
     * Two path values are needed: the user id and the id of that user's organisation detail
     * record. The changed fields travel in a raw body.
     */
    @PATCH("users/{user_id}/experience/{org_detail_obj_id}/")
    fun updateOrgnisation(@Path("user_id") userId: String, @Path("org_detail_obj_id") orgObjId: String, @Body request: RequestBody): Call<ResponseBody>

    /**
     * Responsibilities are patched by organisation id alone, with a typed
     * UpdateResponsibilityModel body.
     */
    @PATCH("users/experience/{orgnisation_id}/update_responsibilities/")
    fun updateResponsibility(@Path("orgnisation_id") org_id: String, @Body data: UpdateResponsibilityModel): Call<ResponseBody>
    /**
     * Deletion addresses userOrgDetails/, not experience/ as used for create and update, with the
     * same two-id layout.
     */
    @DELETE("users/{user_id}/userOrgDetails/{org_detail_obj_id}/")
    fun deleteUserOrgnisation( @Path("user_id") userId: String, @Path("org_detail_obj_id") orgId: String): Call<ResponseBody>


    @GET("users/current_user/cv_contact_info/")
    fun getCvContactInfo(): Call<ResponseBody>

    /**
     * The path is resolved against the base URL like the others, and the reply is parsed into
     * MovieResponse.
     */
    @GET("itzx2")
    fun getMoviesList():Deferred<Response<MovieResponse>>

    // Users Api
    @GET("users/{userid}/")
    fun getCurrentUser(
        @Path("userid") userId: String
    ): Call<ResponseBody>

    /**
     * Returns the account's own user as Author. getOtherProfile below fetches any user id into the
     * User model.
     */
    @GET("accounts/user/")
    fun getUserInfo():Deferred<Response<Author>>
    @GET("users/{userid}/")
    fun getOtherProfile(
        @Path("userid") userId: String
    ): Deferred<Response<User>>

    /**
     * is_edu_institute chooses between educational institutes and other organisations, and search
     * narrows the list by text. The page arrives wrapped in CommonResponse.
     */
    @GET("users/orgs/")
    fun getOrganisations(
        @Query(value = "is_edu_institute")isEduInstitute: Boolean,
        @Query(value = "search")searchText:String,
        @Query(value = "limit")limit:Int,
        @Query(value = "offset")offset:Int
    ): Deferred<Response<CommonResponse<List<Organisation>>>>

    /**
     * The query string is fixed in the annotation. Every call asks for page 1 with limit 200 and
     * offset 0, so only that first block of organisations is ever requested.
     */
    @GET("users/{userid}/userOrgDetails/?page=1&limit=200&offset=0")
    fun getUserOrgs(
        @Path("userid") userId: String
    ): Deferred<Response<CommonResponse<List<UserOrganisation>>>>

    /**
     * No parameters are declared. The server determines which companies to return from the request
     * alone.
     */
    @GET("vendors/company/allcompanies")
    fun getUserCompanies(): Call<ResponseBody>

}
