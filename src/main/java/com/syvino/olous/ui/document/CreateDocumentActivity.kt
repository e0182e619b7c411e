/*
 * Lets the user pick a PDF, preview it, choose a title, category, document type and region, and
 * then upload the file and create a knowledge post from it. The PDF picker and the selection
 * screens write both a property (uri, profession, document, documentRegion, place) and the
 * matching field text. validate checks only the field texts. Pressing upload turns the uri into a
 * File, sends its path to observeWithDocument, and that registers an AWS3FileUploadHelper listener
 * and starts the upload. On completion the returned URLs become a CreateDocument that
 * observeCreateDocument submits through KnowledgesViewModel, returning RESULT_OK with the category
 * name; every failure path that reaches a handler shows the upload button again and hides the
 * progress bar.
 */
package com.syvino.olous.ui.document

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProviders
import com.github.barteksc.pdfviewer.PDFView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.InterestMode
import com.syvino.olous.enums.MediaType
import com.syvino.olous.enums.PostType
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.CreateDocument
import com.syvino.olous.model.DTContent
import com.syvino.olous.model.DocumentType
import com.syvino.olous.model.Interests
import com.syvino.olous.repository.AWS3FileUploadHelper
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel
import com.syvino.olous.ui.profile.DocumentTypesActivity
import com.syvino.olous.ui.profile.InterestsActivity
import com.syvino.olous.ui.profile.OlousPlace
import com.syvino.olous.ui.profile.PlaceSelectionActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.FileUtil
import com.syvino.olous.utlis.showError
import dagger.android.AndroidInjection
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class CreateDocumentActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * These three flags are read from intent extras or saved state by retrieveData and written
     * back by onSaveInstanceState under the keys "is_city", "single_selection" and "is_document".
     */
    private var isCity: Boolean = false
    private var isProDetail: Boolean = false
    private var isDocDetail: Boolean = false

    /**
     * The view model is resolved lazily on first access, which here happens only inside
     * observeCreateDocument, long after onCreate has injected dependencies.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(KnowledgesViewModel::class.java)
    }

    /**
     * Holds "Global" while the switch is on, otherwise the selected place's country as a string;
     * it becomes the region argument of CreateDocument.
     */
    var documentRegion: String? = null
    private lateinit var user: Author
    var contentFile: File?=null
    private var place: OlousPlace?=null
    private var proName: String?=null
    private var docName: String?=null
    private var document: DocumentType?=null
    private var profession: Interests?=null
    private var mSelectedPosition: Int = 0
    /**
     * lateinit, so it must not be read before a file is picked or restored; onSaveInstanceState
     * checks isInitialized for that reason.
     */
    lateinit var uri: Uri
    /**
     * Stays -1 until a file is picked or restored, after which it is MediaType.FILE.type and is
     * copied into each DTContent.
     */
    private var mediaType: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_create_document)
        // Saved state wins over intent extras, and both go through the same retrieveData so the
        // flags are read with the same keys.
        if (savedInstanceState != null) {
            this.retrieveData(savedInstanceState)
        } else if (this.intent.extras != null) {
            this.retrieveData(this.intent.extras!!)
        }
        user = sharedPreferences.getUser()
        findViewById<ImageView>(R.id.img_back).setOnClickListener { onBackPressed() }
        // The picker opens when the screen is first created; see the finish check at the end of
        // onActivityResult.
        if (savedInstanceState == null) {
            openDocuments()
        } else {
            // On recreation only the uri is saved, so the file name and the PDF preview are
            // rebuilt from it here.
            savedInstanceState.getParcelable<Uri>("uri")?.let {
                uri = it
                mediaType = MediaType.FILE.type
                findViewById<TextView>(R.id.document_name).text = FileUtil.from(this, it).name
                findViewById<PDFView>(R.id.doc_search).fromUri(it).defaultPage(0).load()
            }
        }
        findViewById<PDFView>(R.id.doc_search).setOnClickListener {
            openDocuments()
        }
        findViewById<EditText>(R.id.doc_category).setOnClickListener {
            // Starts with no preselected interests in DOCUMENT_CREATION mode; the result is
            // handled by interestResult.
            val intent = InterestsActivity.interestsIntent(this, ArrayList<String>(), InterestMode.DOCUMENT_CREATION.type)
            interestResult.launch(intent)
        }
        findViewById<EditText>(R.id.doc_type).setOnClickListener {
            // Request code REQUEST_CODE_DOCUMENT is matched in onActivityResult.
            startActivityForResult(Intent(this@CreateDocumentActivity, DocumentTypesActivity::class.java).putExtras(
                Bundle().apply {
                    putBoolean("is_document", true)
                    // mSelectedPosition comes back from the previous pick through the "position"
                    // extra in onActivityResult, and defaults to 0.
                    putInt("position",mSelectedPosition)
                }), Constants.REQUEST_CODE_DOCUMENT)
        }
        findViewById<EditText>(R.id.doc_region).setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("is_city", true)
            }
            // The result arrives in getResultFromPlaceActivity, not in onActivityResult.
            getResultFromPlaceActivity.launch(
                PlaceSelectionActivity.placeIntent(this, "")
            )
        }

        findViewById<Button>(R.id.uploadDocument).setOnClickListener {
            if (validate()) {
                // Hiding the button while the progress bar shows stops a second submit during the
                // upload; each error handler below reverses both.
                findViewById<Button>(R.id.uploadDocument).visibility = View.GONE
                findViewById<ContentLoadingProgressBar>(R.id.kit_progress).visibility = View.VISIBLE
                try {

                    // uri is assigned in the picker result or restored from saved state, and onActivityResult finishes the
                    // screen while no document name is shown, so in the usual flow uri is set by
                    // now.
                    var mFile = FileUtil.from(this, uri)
                    AppLogger.Logger.error("file","File...:::: uti - ${mFile.path} file -$mFile : ${mFile.exists()}")
                    if (mFile.exists()) {
                        val filePaths = ArrayList<String>()
                        filePaths.add(mFile.toString())
                        observeWithDocument(filePaths)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    findViewById<Button>(R.id.uploadDocument).visibility = View.VISIBLE
                    findViewById<ContentLoadingProgressBar>(R.id.kit_progress).visibility = View.GONE
                }
            }
        }
        // When the switch is on, the region is fixed to "Global" and the field is disabled so it
        // cannot be edited. When it is off, the field is cleared, so validate asks for a region
        // again.
        findViewById<Switch>(R.id.globalDocumentSwitch).setOnCheckedChangeListener { button, checked ->
            if (checked){
                documentRegion = "Global"
                findViewById<EditText>(R.id.doc_region).setText(documentRegion)
                findViewById<EditText>(R.id.doc_region).isEnabled = false

            }else{
                findViewById<EditText>(R.id.doc_region).isEnabled = true
                findViewById<EditText>(R.id.doc_region).setText("")
            }
        }
    }

    /**
     * The credentials provider and transfer utility are set up first, then the listener is
     * registered before uploadFileToS3, so the callbacks from this upload reach this listener.
     */
    private fun observeWithDocument(filePaths: ArrayList<String>) {
        AWS3FileUploadHelper.s3credentialsProvider(this)
        AWS3FileUploadHelper.setTransferUtility(this)
        AWS3FileUploadHelper.registerOnCompleteListener(object : AWS3FileUploadHelper.OnCompleteListener {
            override fun onCompleteAws(urlList: ArrayList<String>) {
                    // The registration is cleared as soon as a result arrives, so later helper
                    // callbacks do not come back into this screen.
                    AWS3FileUploadHelper.registerOnCompleteListener(null)
                    // Only a non-empty URL list leads to a post; each URL becomes one DTContent
                    // entry.
                    if (urlList.isNotEmpty()) {
                        Log.d("FILE",urlList[0])
                        val mContent = ArrayList<DTContent>()
                        if (urlList.size > 0) {
                            for (url in urlList) {
                                // mediaType is MediaType.FILE.type once a file has been picked.
                                // The fourth argument receives the length of the URL string.
                                mContent.add(DTContent(mediaType,0,url, url.length,0,"",null))
                            }
                        }
                        AppLogger.Logger.error("Test ","onCompleteAws")
                        AppLogger.Logger.error("Test ",profession!!.id.toString())
                        AppLogger.Logger.error("Test ",document!!.id.toString())
                        AppLogger.Logger.error("Test ",documentRegion)
                        // Latitude and longitude are always sent as "0.00".
                        val newDocument = CreateDocument(findViewById<EditText>(R.id.doc_title).text.toString().trim(),profession!!.id,document!!.id.toLong(),documentRegion,"0.00","0.00",mContent,PostType.KNOWLEDGE_POST.type, MediaType.FILE.type)
                        observeCreateDocument(newDocument)

                    }

         }

            // An upload failure clears the listener and gives the user the upload button back to
            // retry.
            override fun onError(e: Exception) {
                Log.d("error",e.localizedMessage ?: e.toString())
                AWS3FileUploadHelper.registerOnCompleteListener(null)
                findViewById<Button>(R.id.uploadDocument).visibility = View.VISIBLE
                findViewById<ContentLoadingProgressBar>(R.id.kit_progress).visibility = View.GONE
            }

            // Progress values are ignored; the progress bar is only shown or hidden.
            override fun onProgressChanged(progress: Int) { }

        })
        AWS3FileUploadHelper.uploadFileToS3(filePaths)

    }

    private fun observeCreateDocument(document: CreateDocument) {
        // GlobalScope.launch runs on Dispatchers.Default, off the main thread, so every view
        // change below goes through runOnUiThread.
        GlobalScope.launch {
            try {

                val response = mViewModel.createNewDocument(document).await()
                if (response.isSuccessful) {

                    val result = response.body()

                    runOnUiThread {
                        setResult(RESULT_OK, Intent().putExtras(Bundle().apply {
                            // The caller receives the chosen category's display name with
                            // RESULT_OK.
                            putString("category_name",profession!!.displayString)
                        }))
                        finish()
                    }
                }else{
                    // An unsuccessful response leaves the screen open and shows the upload button
                    // again.
                    runOnUiThread {
                        findViewById<Button>(R.id.uploadDocument).visibility = View.VISIBLE
                        findViewById<ContentLoadingProgressBar>(R.id.kit_progress).visibility = View.GONE
                    }
                }
            } catch (oe: Exception) {
                oe.printStackTrace()
                runOnUiThread {
                    findViewById<Button>(R.id.uploadDocument).visibility = View.VISIBLE
                    findViewById<ContentLoadingProgressBar>(R.id.kit_progress).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The chooser offers only content of type application/pdf; its result comes back to
     * onActivityResult with request code 2.
     */
    private fun openDocuments() {
        val intent =  Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select DOCX"), 2)
    }

    /**
     * Handles the PDF picker (2), REQUEST_CODE_PLACE and REQUEST_CODE_DOCUMENT, and only when the
     * result is RESULT_OK; the finish check at the end runs for every result that reaches this
     * method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    data?.let {
                        uri = data.data!!
                        mediaType = MediaType.FILE.type
                        // The shown name comes from the File that FileUtil builds from the uri,
                        // and the preview opens at page 0.
                        val mFile = FileUtil.from(this@CreateDocumentActivity, uri)
                        findViewById<TextView>(R.id.document_name).text = mFile.name
                        findViewById<PDFView>(R.id.doc_search)
                            .fromUri(uri)
                            .defaultPage(0)
                            .load()
                    }
                }

                Constants.REQUEST_CODE_PLACE->{
                    if (data != null) {
                        val selectedPlace = data.extras?.getParcelable<OlousPlace>("place")
                        findViewById<EditText>(R.id.doc_region).setText("")
                        findViewById<EditText>(R.id.doc_region).setText(selectedPlace?.address)
                        // With a null selectedPlace, `?.` gives null and toString() turns it into
                        // "null".
                        documentRegion = selectedPlace?.country.toString()
                        place = selectedPlace
                        selectedPlace?.let {
                            // The region error is cleared only when a place was actually returned.
                            findViewById<EditText>(R.id.doc_region).error = null
                        }

                    } else Timber.d("Activity Finish")
                }

                // Document type picked in DocumentTypesActivity
                Constants.REQUEST_CODE_DOCUMENT ->{
                    data?.let {
                        it.extras?.getString("document")?.let { docData ->
                            val mData = JSONObject(docData)
                            val docType = DocumentType(mData)
                            findViewById<EditText>(R.id.doc_type).setText("")
                            findViewById<EditText>(R.id.doc_type).setText(docType.displayString)
                            this.document = docType
                            // The region error is cleared here only when a place has already been
                            // chosen.
                            place?.let {
                                findViewById<EditText>(R.id.doc_region).error = null
                            }
                        }
                        // The returned position is sent back to DocumentTypesActivity on the next
                        // launch; it is 0 when extras are missing.
                        mSelectedPosition = data.extras?.getInt("position")?:0
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
        // If no document name is shown, for example because the first picker was cancelled, the
        // screen closes, since upload needs a picked uri.
        if (findViewById<TextView>(R.id.document_name).text.isNotEmpty()) else finish();
    }

    private val getResultFromPlaceActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    result.data?.let {
                        it.let {
                            // A null place from the result leaves the region field and properties
                            // as they were.
                            val place = PlaceSelectionActivity.getOlousPlace(it)

                            if (place != null) {
                                findViewById<EditText>(R.id.doc_region).setText("")
                                findViewById<EditText>(R.id.doc_region).setText(place.address)
                                // As in the REQUEST_CODE_PLACE branch, only the country is kept as
                                // the region.
                                documentRegion = place.country.toString()
                                this.place = place
                                place.let {
                                    findViewById<EditText>(R.id.doc_region).error = null
                                }
                            }
                        }
                    }
                }
            }
        }


    private val interestResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    result.data?.let {
                        // Only the first selected interest is used; it must exist, since index 0
                        // is read directly.
                        profession = InterestsActivity.getSelectedInterest(it)[0]
                            findViewById<EditText>(R.id.doc_category).setText("")
                            findViewById<EditText>(R.id.doc_category).setText(profession!!.displayString)
                            findViewById<EditText>(R.id.doc_category).error = null


                    }
                }
            }
        }




    /**
     * Checks title, category, type and region in that order and stops at the first empty field, so
     * only one error message shows at a time. Only the field text is checked, not the backing
     * properties.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.doc_title).text)) {
            val editText = findViewById<EditText>(R.id.doc_title)
            showError(editText, this, "Please enter the title for the document.")
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.doc_category).text)) {
            val editText = findViewById<EditText>(R.id.doc_category)
            showError(editText, this, "Please choose a category for the document.")
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.doc_type).text)) {
            val editText = findViewById<EditText>(R.id.doc_type)
            showError(editText, this, "Please choose a type for the document.")
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.doc_region).text)) {
            val editText = findViewById<EditText>(R.id.doc_region)
            showError(editText, this, "Please choose a region for the document.")
            return false
        }
        return true
    }

    override fun onDestroy() {
        // Removes this screen's listener from AWS3FileUploadHelper before the activity goes away.
        AWS3FileUploadHelper.registerOnCompleteListener(null)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips the uri when no file was picked yet, because reading an unset lateinit property
        // throws UninitializedPropertyAccessException.
        if (this::uri.isInitialized) outState.putParcelable("uri", uri)
        outState.putBoolean("is_city", this.isCity)
        outState.putBoolean("single_selection", this.isProDetail)
        outState.putBoolean("is_document", this.isDocDetail)
    }

    /**
     * Each flag is overwritten only when its key is present, so a missing key keeps the current
     * value (false by default).
     */
    private fun retrieveData(parameters: Bundle) {
        if (parameters.containsKey("is_city")) {
            this.isCity = parameters.getBoolean("is_city", false)
        }
        if (parameters.containsKey("single_selection")) {
            this.isProDetail = parameters.getBoolean("single_selection", false)
        }
        if (parameters.containsKey("is_document")) {
            this.isDocDetail = parameters.getBoolean("is_document", false)
        }
    }
}
