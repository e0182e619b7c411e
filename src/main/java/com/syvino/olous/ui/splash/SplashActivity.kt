/*
 * Shows the splash layout while it rebuilds the shared lookup lists in Model from the local Room
 * database on a background thread, then opens either the landing or the home screen. onCreate
 * starts an install-referrer connection, injects dependencies, copies the stored tokens into
 * Utils, starts the local load and records any VIEW link. If the stored document types are empty,
 * the load calls getAllDocumentTypes, which refills Model.knowledgeDocumentTypes from the server,
 * writes them to the database and then calls removeSplashScreen. Otherwise removeSplashScreen is
 * called directly. removeSplashScreen waits SPLASH_TIME_OUT and picks the next activity by whether
 * the stored token is empty.
 */
package com.syvino.olous.ui.splash

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.interfaces.OlousUrlDecoder
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.localstorage.room.entity.DocumentTypeEntity
import com.syvino.olous.localstorage.room.entity.InterestDocumentEntity
import com.syvino.olous.model.Author
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.DocumentType
import com.syvino.olous.model.Interests
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.landing.LandingActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import java.util.ArrayList

import javax.inject.Inject

import okhttp3.ResponseBody

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OlousUrlDecoder, so handleIntent is an override, and the link it captures is
 * forwarded only to HomeActivity.
 */
class SplashActivity : BaseActivity(),OlousUrlDecoder {
    /**
     * Milliseconds passed to Handler.postDelayed, so navigation happens about 1.1 s after
     * removeSplashScreen is called, whichever path calls it.
     */
    private val SPLASH_TIME_OUT: Long = 1100
    private var splashanimation: AnimationDrawable? = null
    /**
     * Set only on the logged-in branch of removeSplashScreen, from Utils.pref.user.
     */
    private var user: Author? = null
    /**
     * Assigned at the start of onCreate before startConnection, because the listener reads it back
     * when setup returns OK.
     */
    private lateinit var referrerClient: InstallReferrerClient

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Stays empty until handleIntent sees an ACTION_VIEW intent with data; it is passed as the
     * "olous_url" extra to HomeActivity, where an empty string means no link was opened.
     */
    private var olousURI : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while BaseActivity's
        // onCreate runs.
        setCanRegisterDevice(false)
        super.onCreate(savedInstanceState)
        // The connection is asynchronous. Only the OK branch reads the referrer details and calls
        // endConnection; the other codes do nothing.
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        val response: ReferrerDetails = referrerClient.installReferrer
                        referrerClient.endConnection()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app.
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
        // Must run before the next reads of sharedPreferences, since reading the lateinit field
        // before injection throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_splash)
        // Tokens are copied into the shared Utils fields before fetchDataFromLocalStore, whose
        // background block checks Utils.token.
        Utils.token = sharedPreferences.getToken(Constants.TOKEN)
        Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        fetchDataFromLocalStore()
        handleIntent(intent)
    }

    /**
     * Keeps the link only when the action is VIEW and data is non-null. For example, a launcher
     * start has action MAIN, so olousURI stays "". A later matching intent overwrites the earlier
     * value.
     */
    override fun handleIntent(intent: Intent?) {
        val appLinkAction = intent?.action
        val appLinkData: Uri? = intent?.data
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            olousURI = appLinkData.toString()
        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Each entity is converted to a JSONObject holding only its non-null fields, so the model
     * constructors receive the same key names used for server JSON. A Model list is cleared and
     * refilled only when its table has rows; an empty table leaves that list as it was. Only an
     * empty document-type table sends control to the server fetch, and that choice is acted on
     * inside uiThread.
     */
    private fun fetchDataFromLocalStore() {
        doAsync {
            var allInterest = OlousApplication.appDatabase!!.getInterestDao().getAllInterest()
            var allProfessions = OlousApplication.appDatabase!!.getProfessionDao().getAllProfessions()
            var allSectors = OlousApplication.appDatabase!!.getSectorsDao().getAllSectors()
            val allDocumentType = OlousApplication.appDatabase!!.getDocumentTypeDao().getAllDocumentType()
            // Company categories are requested only when a token was loaded; a null token skips
            // them.
            if (Utils.token!=null){
                Utils.fetchAllCompanyCategories()
            }
            var shouldFetchFromServer = false
            if (allInterest.isNotEmpty()) {
                // Each interest row adds the same Interests instance to both interests and
                // documentCategories, so both lists are cleared together.
                Model.interests.clear()
                Model.documentCategories.clear()
                allInterest.forEach {
                    val json = JSONObject()
                    if (it.displayString!=null){
                        json.put("display_string", it.displayString)
                    }
                    if (it.id!=null){
                        json.put("id", it.id)
                    }
                    if (it.createdAt!=null){
                        json.put("created_at", it.createdAt)
                    }
                    if (it.updatedAt!=null){
                        json.put("updated_at", it.updatedAt)
                    }
                    val interest = Interests(json)
                    Model.interests.add(interest)
                    Model.documentCategories.add(interest)
                }
            }
            if (allProfessions.isNotEmpty()) {

                Model.professions.clear()
                allProfessions.forEach {
                    val json = JSONObject()
                    if (it.displayString!=null){
                        json.put("display_string", it.displayString)
                    }
                    if (it.id!=null){
                        json.put("id", it.id)
                    }
                    val profession = CatgeoryModel(json)
                    Model.professions.add(profession)
                }
            }

            if (allSectors.isNotEmpty()) {

                Model.sectors.clear()
                allSectors.forEach {
                    val json = JSONObject()
                    if (it.displayString!=null){
                        json.put("display_string", it.displayString)
                    }
                    if (it.id!=null){
                        json.put("id", it.id)
                    }
                    val sector = CatgeoryModel(json)
                    Model.sectors.add(sector)
                }
            }
            // Example: with 3 interest rows and 0 document-type rows, interests are rebuilt from
            // the database, and shouldFetchFromServer becomes true so the types come from the
            // server.
            if (allDocumentType.isNotEmpty()) {
                Model.knowledgeDocumentTypes.clear()
                allDocumentType.forEach {
                    val json = JSONObject()
                    if (it.title!=null){
                        // The stored title goes under the same "display_string" key the other
                        // tables use, and the colour goes under "color".
                        json.put("display_string", it.title)
                    }
                    if (it.colour!=null){
                        json.put("color", it.colour)
                    }
                    if (it.id!=null){
                        json.put("id", it.id)
                    }
                    val documentType = DocumentType(json)
                    Model.knowledgeDocumentTypes.add(documentType)
                }
            }
            else{
                shouldFetchFromServer = true
            }
            uiThread {
                if (shouldFetchFromServer){
                    getAllDocumentTypes()
                }
                else{
                    removeSplashScreen()
                }
            }
        }
    }


    /**
     * Both the local and the server path end here. The posted Runnable removes the loader, starts
     * exactly one activity, then calls finish() so the splash is not left on the back stack.
     * Handler() binds to the calling thread's Looper; the callers are the uiThread block and
     * Retrofit callbacks.
     */
    fun removeSplashScreen() {
        Handler().postDelayed(Runnable {
            removeLoader()

            // The token is read again from preferences rather than from Utils.token. An empty
            // string leads to LandingActivity, which gets no link extra.
            if (sharedPreferences.getToken(Constants.TOKEN)=="") {

                val i = Intent(this, LandingActivity::class.java)
                startActivity(i)
            } else {
                user = Utils.pref.user
                val i = Intent(this, HomeActivity::class.java)
                i.putExtra("olous_url",olousURI)
                startActivity(i)

            }

            finish()
        }, SPLASH_TIME_OUT)

    }
    /**
     * Calls the no-auth service and reaches removeSplashScreen on failure as well as after any
     * response, so startup continues without server data. The body is read as results.data. Each
     * item becomes a DocumentType in Model and an entity built from its id, display string and
     * color, with the last three arguments null.
     */
    fun getAllDocumentTypes(){
        NetworkModule().apiServiceNoAuth().getDocumentTypes().enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeSplashScreen()

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.string()?.let {
                    val array = JSONObject(it).getJSONObject("results").getJSONArray("data")
                    array?.let {

                        val typeList = ArrayList<DocumentTypeEntity?>()
                        // An empty array keeps the current in-memory list and the stored table
                        // unchanged.
                        if (array.length() > 0) {
                            Model.knowledgeDocumentTypes.clear()
                            for (i in 0 until array.length()) {
                                val json = array.getJSONObject(i)
                                val documentType = DocumentType(json)
                                Model.knowledgeDocumentTypes.add(documentType)

                                val documentTypeEntity = DocumentTypeEntity(documentType.id,
                                    documentType.displayString,
                                    documentType.color,
                                    null,
                                    null,
                                    null)
                                typeList.add(documentTypeEntity)

                            }
                            // The write runs on another background thread, so the navigation below
                            // does not wait for it.
                            saveDocumentTypeToLocalDB(typeList)

                        }

                    }
                }
                removeSplashScreen()

            }
        })
    }
    /**
     * The delete runs before the save in the same background block, so old rows are cleared before
     * the new list is inserted.
     */
    private fun saveDocumentTypeToLocalDB(documentTypes : List<DocumentTypeEntity?>){
        doAsync {
            OlousApplication.appDatabase!!.getDocumentTypeDao().deleteAllDocumentType()
            OlousApplication.appDatabase!!.getDocumentTypeDao().saveAllDocumentType(documentTypes)
        }

    }
    /**
     * Expects a top-level JSON array. A non-empty array replaces Model.documentCategories and the
     * stored interest-document table. Both failure and response continue to getAllDocumentTypes,
     * which chains on to navigation.
     */
    private fun getAllDocumentInterests(){
        NetworkModule().apiServiceNoAuth().getDocInterest().enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                getAllDocumentTypes()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.string()?.let {
                    val array = JSONArray(it)
                    array?.let {

                        val interestList = ArrayList<InterestDocumentEntity?>()
                        if (array.length() > 0) {
                            // Only documentCategories is replaced here; Model.interests keeps
                            // whatever the local load put in it.
                            Model.documentCategories.clear()
                            for (i in 0 until array.length()) {
                                val json = array.getJSONObject(i)
                                val interest = Interests(json)
                                Model.documentCategories.add(interest)
                                val documentInterestEntity = InterestDocumentEntity(interest.id,
                                    interest.displayString,
                                    null,
                                    null)
                                interestList.add(documentInterestEntity)
                            }
                            saveInterestDocumentToLocalDB(interestList)


                        }

                    }
                }
                getAllDocumentTypes()

            }
        })
    }
    /**
     * Uses the same delete-then-save order as saveDocumentTypeToLocalDB, on its own background
     * thread.
     */
    private fun saveInterestDocumentToLocalDB(documentInterestList : List<InterestDocumentEntity?>){
        doAsync {
            OlousApplication.appDatabase!!.getInterestDocumentTypeDao().deleteAllInterestDocument()
            OlousApplication.appDatabase!!.getInterestDocumentTypeDao().saveAllInterestDocument(documentInterestList)
        }
    }

}
