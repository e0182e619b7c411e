/*
 * Lets the user share text from another app as a link post: the shared text is treated as a URL,
 * its title and first image are fetched, and a preview is shown for editing before posting. Page
 * details come from the server's scrape endpoint first; if that call fails or returns no usable
 * images, WebUtil.getWebMetaData is tried on the device instead. A preview image is downloaded to
 * a local file and handed to retrieveMediaFromGallery, which displays it and records it in both
 * Model's media list and mResults. Tapping Post either uploads the mResults files through
 * AWS3FileUploadHelper, whose onCompleteAws callback turns the uploaded paths into DTContent
 * entries, or skips straight to createPostOnServer when there are none. metaData, mResults and
 * hasPosted are the state shared across these asynchronous callbacks.
 */
package com.syvino.olous.ui.externalshare

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.MediaType
import com.syvino.olous.enums.PostType
import com.syvino.olous.interfaces.OnResponseCallback
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.CreatePost
import com.syvino.olous.model.DTContent
import com.syvino.olous.model.Vendor
import com.syvino.olous.model.WebMetaData
import com.syvino.olous.objects.MediaObject
import com.syvino.olous.objects.Model
import com.syvino.olous.repository.AWS3FileUploadHelper
import com.syvino.olous.ui.custom.ProportionalImageView
import com.syvino.olous.ui.filepicker.model.GalleryData
import com.syvino.olous.utlis.AppLogger.Logger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.MediaUtil
import com.syvino.olous.utlis.PathUtil
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.WebUtil

import dagger.android.AndroidInjection

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URISyntaxException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Implements the upload helper's listener so the results of uploadFileToS3 come back through
 * onCompleteAws, onError and onProgressChanged.
 */
class OlousFeedShareActivity : BaseActivity(), AWS3FileUploadHelper.OnCompleteListener {

    /**
     * Filled by AndroidInjection.inject in onCreate; scrapeUrl and retrieveMetaData read the auth
     * tokens from it, so injection must happen before either runs.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Raw EXTRA_TEXT of the share; retrieveMetaData writes it back into the description when no
     * page details can be found.
     */
    var receivedText: String? = null
    var receivedIntent: Intent? = null
    var receivedAction: String? = null
    var receivedType: String? = null
    /**
     * Starts as NONE and becomes URL whenever showLinkPreview runs.
     */
    private var mediaType = MediaType.NONE.type
    /**
     * Local file paths of preview images whose decoded size was positive; a non-empty list makes
     * the Post tap upload them before creating the post.
     */
    private var mResults = ArrayList<String>()
    /**
     * Tag passed to Utils.logCrashlyticsException from the download and preview error paths.
     */
    internal val TAG = OlousFeedShareActivity::class.java.simpleName
    /**
     * Used here only for its apiService, which carries both the scrape call and the create-post
     * call.
     */
    private val mViewModel = ShareViewModel()
    private var galleryData: GalleryData? = null
    /**
     * Details of the shared page; the Post handler does nothing while it is null, and
     * createPostOnServer dereferences it with !! on the strength of that check.
     */
    var metaData: WebMetaData? = null
    /**
     * Guards against creating the post twice. It is cleared again when the media upload or the
     * create-post request fails.
     */
    private var hasPosted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches sharedPreferences, which is lateinit and would
        // otherwise throw.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_olous_feed_share)
        // Credentials and transfer utility are set up once here so that a later uploadFileToS3
        // call from the Post button has them.
        AWS3FileUploadHelper.s3credentialsProvider(this)
        AWS3FileUploadHelper.setTransferUtility(this)


        receivedIntent = intent

        receivedAction = receivedIntent?.action
        receivedType = receivedIntent?.type


        // equals on a nullable String returns false for a null action, so an intent without an
        // action simply falls through to the button setup with no loader shown.
        if (receivedAction.equals(Intent.ACTION_SEND) && receivedType != null) {
            // The loader stays up until a scrape, metadata or Glide callback calls removeLoader.
            addLoader(true)
            if (receivedType!!.startsWith("text")) {
                receivedText = receivedIntent?.getStringExtra(Intent.EXTRA_TEXT)
                val extras = intent.extras
                if (extras != null) {
                    extras[Intent.EXTRA_STREAM]
                }
                // handleSendText reads EXTRA_TEXT again and starts the scrape with it.
                if (receivedText != null) {
                    handleSendText(receivedIntent)
                }
            } else if (receivedType!!.startsWith("image/")) {
            }

        }

        // Posting needs no earlier post in flight, page details, a non-empty description and a
        // non-empty url; for example, description "Nice read" with no preview image goes straight
        // to createPostOnServer with an empty media list.
        findViewById<TextView>(R.id.textViewPost).setOnClickListener {
            if (!hasPosted && metaData != null) {
                if (findViewById<EditText>(R.id.descriptionET).text.toString().isNotEmpty() && metaData!!.url.isNotEmpty()) {
                    // Set before the asynchronous work starts so a second tap during upload or
                    // posting cannot start a duplicate request.
                    hasPosted = true
                    addLoader(true)
                    if (mResults.isNotEmpty()) {
                        // The listener is registered before the upload begins so the completion
                        // callback cannot be missed.
                        AWS3FileUploadHelper.registerOnCompleteListener(this)
                        AWS3FileUploadHelper.uploadFileToS3(mResults)
                    } else {
                        createPostOnServer(ArrayList())
                    }
                } else {
                    showLongSnack("Please say something about the post.")
                }
            }

        }
        // Cancel calls Model.clearMedia, as the success path does, before closing the screen.
        findViewById<TextView>(R.id.textViewCancel).setOnClickListener {
            Model.clearMedia()
            finish()
        }
    }

    //region=========Website Scrapper===============

    private fun scrapeUrl(siteUrl: String) {
        // Both tokens are copied from preferences into Utils before the request, as
        // retrieveMetaData does too.
        Utils.token = sharedPreferences.getToken(Constants.TOKEN)
        Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        val json = JSONObject()
        try {
            json.put("url", siteUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mViewModel.apiService.scrapeSite(body).enqueue(object : Callback<ResponseBody> {
            // A network failure clears the description, hides Post and then tries the on-device
            // metadata lookup.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                removeLoader()
                val descriptionET = findViewById(R.id.descriptionET) as EditText
                descriptionET.setText("")
                findViewById<TextView>(R.id.textViewPost).visibility = View.INVISIBLE
                retrieveMetaData(siteUrl)
                showLongSnack(getString(R.string.error_data_from_url))

            }

            override fun onResponse(call: Call<ResponseBody>, metaResponse: Response<ResponseBody>) {
                // Retrofit gives a null body for unsuccessful responses; those fall back to
                // retrieveMetaData. The body can be read only once.
                val metaResStr = metaResponse.body()?.string()
                if (metaResStr != null) {
                    val responseJson = JSONObject(metaResStr)
                    findViewById<TextView>(R.id.textViewPost).visibility = View.VISIBLE
                    // Only the url (fourth argument) is known at this point; description and image
                    // start empty and are filled in below.
                    metaData = WebMetaData(
                        "",
                        "",
                        "",
                        siteUrl,
                        ""
                    )
                    // optString returns an empty string, not null, for a missing key, so a page
                    // without a title ends up with an empty description.
                    val title = responseJson.optString("title")

                    var imageUrl = ""
                    if (title != null) {
                        metaData!!.description = title
                    }
                    // optJSONArray returns null when the key is absent or not an array; that case
                    // and an empty array both fall back to retrieveMetaData.
                    val images = responseJson.optJSONArray("images")

                    if (images != null) {
                        if (images.length() > 0) {
                            // Only the first entry is used; for ["a.jpg", "b.jpg"] just a.jpg is
                            // downloaded.
                            imageUrl = images.getString(0)
                            MediaUtil.downloadImage(this@OlousFeedShareActivity, imageUrl,
                                object : OnResponseCallback<Uri> {
                                    override fun onSuccess(data: Uri, loadedFile: File?) {
                                        imageUrl = data.toString().replace("file:///", "/")

                                        try {
                                            metaData!!.image = data.toString().replace("file:///", "/")
                                            // If the assignment throws, the preview is still shown
                                            // with the same arguments from the catch.
                                            showLinkPreview(metaData!!, null)
                                        } catch (e: Exception) {
                                            Timber.e(e.message.toString())
                                            showLinkPreview(metaData!!, null)
                                        }
                                    }

                                    // With the download failed, image is still empty, so the
                                    // preview shows only text, and Post is made visible again for
                                    // a text-only post.
                                    override fun onFailure(error: Exception) {
                                        error.printStackTrace()
                                        Utils.logCrashlyticsException(TAG, Thread.currentThread().stackTrace[1].lineNumber, "Download Image : ${error.message}")
                                        showLinkPreview(metaData!!, null)
                                        findViewById<TextView>(R.id.textViewPost).visibility = View.VISIBLE
                                    }
                                })
                        } else {
                            retrieveMetaData(siteUrl)
                        }
                    } else {
                        retrieveMetaData(siteUrl)
                    }

                    // The loader is dismissed even while the image download is still running.
                    removeLoader()
                    // Post stays hidden here until the image download finishes and shows it
                    // again.
                    findViewById<TextView>(R.id.textViewPost).visibility = View.INVISIBLE
                } else {
                    // Retrofit's body is null for unsuccessful status codes, so those land here
                    // along with empty responses.
                    removeLoader()
                    retrieveMetaData(siteUrl)
                    showLongSnack(getString(R.string.error_data_from_url))
                }
            }
        })
    }

    /**
     * Fallback lookup that runs WebUtil.getWebMetaData in a coroutine on the main dispatcher and
     * replaces metaData with its result. A null result restores the shared text and leaves Post
     * hidden; a result with an image downloads it first, otherwise the text preview is shown at
     * once.
     */
    private fun retrieveMetaData(url: String) {
        Utils.token = sharedPreferences.getToken(Constants.TOKEN)
        Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)

            addLoader(true)
            GlobalScope.launch(Dispatchers.Main) {
                metaData = WebUtil.getWebMetaData(url)
                // With metaData null the Post handler ignores taps, so the user cannot post in
                // this state.
                if (metaData == null) {
                    removeLoader()
                    findViewById<EditText>(R.id.descriptionET).setText(receivedText.toString())
                    findViewById<TextView>(R.id.textViewPost).visibility = View.INVISIBLE
                    var imageUrl = ""
                    for (item in url) {
                        imageUrl += item
                        if (imageUrl.contains(".jpeg")) {
                            break
                        }
                    }

                    showLongSnack(getString(R.string.error_data_from_url))
                    return@launch
                }
                findViewById<TextView>(R.id.textViewPost).visibility = View.VISIBLE
                // No image means no Glide load will follow, so the loader has to be removed here.
                if (metaData!!.image.isBlank()) {
                    showLinkPreview(metaData!!, null)
                    removeLoader()
                } else {
                    // On success the loader is removed later by the Glide listener inside
                    // retrieveMediaFromGallery; on failure it is removed in onFailure.
                    metaData?.let {

                        MediaUtil.downloadImage(this@OlousFeedShareActivity, it.image,
                            object : OnResponseCallback<Uri> {
                                override fun onSuccess(data: Uri, loadedFile: File?) {
                                    metaData!!.image = data.toString().replace("file:///", "/")
                                    showLinkPreview(metaData!!, null)
                                }

                                override fun onFailure(error: Exception) {
                                    error.printStackTrace()
                                    showLinkPreview(metaData!!, null)
                                    removeLoader()
                                    Utils.logCrashlyticsException(TAG, Thread.currentThread().stackTrace[1].lineNumber, "Download Image : ${error.message}")
                                }

                            })

                    }
                }
            }
    }

    /**
     * Fills the description with the trimmed page description, the link label with the host, and
     * loads the preview image when one is set. It marks the share as a URL post even when the
     * image load throws.
     */
    internal fun showLinkPreview(metaData: WebMetaData, myBitmap: Bitmap?) {
        val uri = Uri.parse(metaData.url)
        val urlHost = uri.host.orEmpty()
        // A url without a scheme parses with no host, so the whole url is shown as the label
        // instead.
        val host =  if (urlHost.isNullOrBlank()) metaData.url else uri.host
        val descriptionET = findViewById(R.id.descriptionET) as EditText
        descriptionET.setText(metaData.description.trim())
        findViewById<TextView>(R.id.textViewWebLink).text = host
        if (metaData.image.isNotEmpty()) {
            try {
                // metaData.image holds a plain path, so it becomes a file Uri and takes the
                // non-content branch of retrieveMediaFromGallery.
                retrieveMediaFromGallery(Uri.fromFile(File(metaData.image)), myBitmap)
            } catch (e: Exception) {
                // Only the loader is dismissed here; the description and link label set above stay
                // in place.
                removeLoader()
                Timber.e(e.message.toString())
                Utils.logCrashlyticsException(TAG, Thread.currentThread().stackTrace[1].lineNumber, "retrieveMediaFromGallery : ${e.message}")
            }
        }
        mediaType = MediaType.URL.type
    }

    //endregion=============web link ends==========================

    private fun handleSendText(intent: Intent?) {
        intent?.getStringExtra(Intent.EXTRA_TEXT)?.let {
            Logger.error("OlousFeedShareActivity", "LINK SHARE-------------------$it")
            scrapeUrl(it)
        }
    }

    /**
     * The safe cast yields null for a value that is not a Uri, in which case nothing is loaded.
     */
    private fun handleSendImage(intent: Intent) {
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            // Update UI to reflect image being shared
            retrieveMediaFromGallery(it, null)
        }
    }

    /**
     * Turns a content, document or file Uri into a filesystem path, or null when none can be
     * found; retrieveMediaFromGallery uses it below API 26.
     */
    @Throws(URISyntaxException::class)
    fun getFilePath(context: Context, uri: Uri): String? {
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        var uri = uri
        // Document URIs (KitKat and later) are resolved to their underlying content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                // An external-storage document id such as primary:DCIM/a.jpg is split on ':' and
                // the second part appended, giving the storage root plus /DCIM/a.jpg.
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // The download id is parsed as a Long; a non-numeric id throws
                // NumberFormatException, which the catch in retrieveMediaFromGallery absorbs.
                uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id)
                )
            } else if (isMediaDocument(uri)) {
                // A media document id such as image:42 queries the images table with _id=? and the
                // argument 42; a type other than image, video or audio keeps the document Uri but
                // still uses that selection.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("image" == type) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
            }
        }
        if ("content".equals(uri.scheme, ignoreCase = true)) {

            // Return the remote address
            if (isGooglePhotosUri(uri)) {
                // For this provider the last path segment is returned in place of a file path.
                return uri.lastPathSegment
            }
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            try {
                // Query errors are printed and fall through to return null; cursor.use closes the
                // cursor, and only the first row's DATA value is read.
                val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                if (cursor != null) {
                    cursor.use {
                        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        if (cursor.moveToFirst()) {
                            return cursor.getString(column_index)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri already carries its path.
            return uri.path
        }
        return null
    }


    /**
     * This check and the three below each compare the Uri authority with one provider's fixed
     * authority string.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * Shows the image view and Post, resolves the Uri to a local path, loads it with Glide, and
     * records the image only when its decoded bounds are positive. Content Uris on API 26+ are
     * re-encoded into a cache file; older versions use getFilePath, and other schemes go through
     * PathUtil.getPath.
     */
    private fun retrieveMediaFromGallery(uri: Uri?, myBitmap: Bitmap?) {
        if (uri != null) {
            findViewById<ProportionalImageView>(R.id.single_image).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewPost).visibility = View.VISIBLE
            try {

                var picturePath: String = ""
                if ("content".equals(uri.scheme)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val inputStream = contentResolver.openInputStream(uri)
                        val pathUri = uri.toString()
                        // The MIME type comes from the file extension in the Uri string; a Uri
                        // without a known extension gives an empty string, no file is written, and
                        // picturePath stays empty.
                        val mimeType = getMimeType(pathUri)
                        inputStream.use {
                            if (mimeType.contains("image")) {
                                // Decoding and re-encoding gives Glide and decodeFile a real file
                                // path that content Uris lack.
                                picturePath = createFileAndGetPath(BitmapFactory.decodeStream(inputStream))
                            }
                        }
                    } else {
                        picturePath = getFilePath(this, uri) ?: ""
                    }
                } else {
                    picturePath = PathUtil.getPath(this, uri)
                }

                Logger.error("path", "path : $picturePath")

                if (picturePath.contains("/http:/")) {
                    picturePath = picturePath.replace("/http:/", "https://")
                    Logger.error("new Path", "Replaced path : $picturePath")
                }

                // Both listener callbacks return false, so Glide still sets the result or error on
                // the view itself; each one removes the loader.
                Glide.with(this)
                    .load(picturePath)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            removeLoader()
                            Logger.error("Glide", "Failed" + e?.message)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            removeLoader()
                            Logger.error("Glide", "Success")
                            return false
                        }
                    })
                    .into(
                        findViewById<ProportionalImageView>(R.id.single_image)
                    );

                val options = BitmapFactory.Options()
                // Only the image header is read, filling outWidth and outHeight without allocating
                // a bitmap.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(picturePath, options)
                val imageHeight = options.outHeight
                val imageWidth = options.outWidth
                val imageType = options.outMimeType
                val mediaObject = MediaObject().apply {
                    type = com.syvino.olous.enums.MediaType.IMAGE
                    path = picturePath
                    height = imageHeight
                    width = imageWidth
                }
                // Paths that fail to decode get no positive size and are left out, so they are
                // never uploaded; a 1200x630 image is recorded, an empty path is not.
                if (mediaObject.height > 0 && mediaObject.width > 0) {
                    Model.addMedia(mediaObject)
                    mResults.add(picturePath)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                removeLoader()
            }
        }
    }

    /**
     * Writes the bitmap as PNG to a cache file named after the current time in milliseconds, with
     * no extension, and returns its absolute path. A null bitmap skips compression and leaves an
     * empty file.
     */
    private fun createFileAndGetPath(image: Bitmap?): String {
        val file = File(cacheDir, "${System.currentTimeMillis()}")
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        image?.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos)
        val bitmapData: ByteArray = bos.toByteArray()
        //write the bytes in file
        val fos = FileOutputStream(file)
        fos.write(bitmapData)
        fos.flush()
        fos.close()

        return file.absolutePath
    }

    /**
     * Maps the url's extension to a MIME type through MimeTypeMap, for example png to image/png,
     * and returns an empty string when no mapping exists.
     */
    private fun getMimeType(url: String): String {
        var mimeType: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return mimeType.orEmpty()
    }

    /**
     * Reads the list of shared streams and only logs each item; nothing is loaded or recorded.
     */
    private fun handleSendMultipleImages(intent: Intent) {
        intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)?.let {
            Timber.d("SHARE-------------------Multiple Image")
            for (item in it) {
                Timber.d("SHARE----------------$item")
            }
        }
    }

    /**
     * For each uploaded path the first Model.medias entry whose finalPath matches supplies type,
     * height and width, with 0 replaced by 1080; paths with no match are dropped. The post is
     * created even when the list ends up empty.
     */
    override fun onCompleteAws(fileList: ArrayList<String>) {
        val mediaList = ArrayList<DTContent>()
        if (fileList.size > 0) {
            fileList.forEach {
                val filteredMedia = Model.medias.filter { media -> media.finalPath == it }
                if (filteredMedia.isNotEmpty()) {
                    val mediaObject = filteredMedia[0]
                    val content = DTContent(
                        mediaObject.type.type,
                        if (mediaObject.height == 0) 1080 else mediaObject.height,
                        it,
                        450,
                        if (mediaObject.width == 0) 1080 else mediaObject.width,
                        "",
                        null
                    )
                    MediaType.URL.type
                    mediaList.add(content)
                }
            }
        }
        createPostOnServer(mediaList)
    }

    /**
     * Clearing hasPosted lets the user tap Post again after a failed upload.
     */
    override fun onError(error: Exception) {
        error.printStackTrace()
        removeLoader()
        hasPosted = false
        showLongSnack("Could not upload the media. Please try again.")
    }

    /**
     * Progress is only logged; no progress is shown in the UI.
     */
    override fun onProgressChanged(progress: Int) {
        Timber.d("share--------progresss------$progress")
    }


    /**
     * Builds a CreatePost from the description text, metaData's url and the media list, as a
     * POST-type URL share by the current user or, when the posting author is a Vendor, by its
     * company user. Success shows the success layout and closes after two seconds; an unsuccessful
     * response or an exception closes at once with no message.
     */
    private fun createPostOnServer(mediaList: ArrayList<DTContent>) {
        Logger.error("Test ", "onCompleteAws")

        var postingAuthorId = Utils.pref.user.id
        var isCompany: Boolean = false
        // This Model from the utlis package is a different object from the imported Model that
        // holds the media list.
        if (com.syvino.olous.utlis.Model.postingAuthor is Vendor) {
            postingAuthorId = (com.syvino.olous.utlis.Model.postingAuthor as Vendor).company_user_id
            isCompany = true
        }

        val desc = findViewById<EditText>(R.id.descriptionET).text.toString()
        val createPost: CreatePost = CreatePost(
            "",
            desc,
            metaData!!.url,
            null,
            mediaList,
            ArrayList(),
            ArrayList(),
            ArrayList(),
            PostType.POST.type,
            MediaType.URL.type,
            null,
            postingAuthorId,
            isCompany,
        )

        val call = mViewModel.apiService.createNewPost(createPost)
        // The Gson string is built only for the log line below; the request body comes from the
        // Retrofit call.
        val jsonString: String = Gson().toJson(createPost)

        Logger.error("OlousFeedShareActivity", jsonString)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        removeLoader()
                        Model.clearMedia()
                        Logger.error("OlousFeedShareActivity", "response success")
                    findViewById<ScrollView>(R.id.scroll_post).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.layout_success).visibility = View.VISIBLE
                        // The two-second delay keeps the success layout on screen before the
                        // activity closes.
                        Handler().postDelayed({
                            finish()
                        }, 2000)
                    } else {
                        removeLoader()
                        Logger.error("OlousFeedShareActivity", "response else")
                        finish()

                    }
                } catch (e: Exception) {
                    removeLoader()
                    e.printStackTrace()
                    Logger.error("OlousFeedShareActivity", "response catch")
                    finish()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                // A network failure allows Post to be tapped again.
                hasPosted = false
                removeLoader()
                showLongSnack("Could not create the post. Please try again.")
            }
        })
    }

}
