/*
 * Builds a new post from description text, camera media, tags and a choice of posting identity,
 * then returns it to the caller as result extras. Media live in the shared Model.medias list.
 * mediaSlides mirrors that list for the horizontal strip and is rebuilt from it after each import,
 * edit or delete, so both lists keep the same order. Camera results go through prepareMedia, which
 * turns paths into MediaObjects and calls checkAndUpdateMediaList; that method refreshes the strip
 * only once every file has been counted. Typing a space or newline starts link detection: the
 * first URL is scraped, the page title fills the description, and if there is no media yet the
 * page's first image is downloaded and shown. The posting identity is the shared
 * utlis.Model.postingAuthor, which is reset to the preference user on entry and redrawn by
 * renderAuthorDetails whenever companies load or the bottom sheet closes.
 */
package com.syvino.olous.ui.createpost

import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.InterestMode
import com.syvino.olous.enums.MediaType
import com.syvino.olous.enums.Navigations
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.OnResponseCallback
import com.syvino.olous.interfaces.PostBottomSheet
import com.syvino.olous.interfaces.onCompleteInterface
import com.syvino.olous.model.Author
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.Vendor
import com.syvino.olous.objects.MediaContent
import com.syvino.olous.objects.MediaObject
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.camera.CameraActivity
import com.syvino.olous.ui.video.VideoActivity
import com.syvino.olous.ui.camera.CameraConstants
import com.syvino.olous.ui.camera.EditCameraImageActivity
import com.syvino.olous.ui.custom.MonitoringEditText
import com.syvino.olous.ui.custom.MonitoringEditTextListener
import com.syvino.olous.ui.custom.ProportionalImageView
import com.syvino.olous.ui.home.ExoplayerFullScreenActivity
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.ui.profile.InterestsActivity
import com.syvino.olous.ui.profile.adapter.SelectedCategoryAdapter
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.LinkDetector
import com.syvino.olous.utlis.MediaUtil
import com.syvino.olous.utlis.PathUtil
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.showError
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import dagger.android.AndroidInjection

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit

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

class CreatePostActivity : BaseActivity(), PostBottomSheet {

    /**
     * The view model is built directly rather than injected; it supplies apiService for the
     * companies and scrape calls, and is given this activity in onCreate.
     */
    private val mViewModel = HomeVM()
    /**
     * One slide per entry of Model.medias, in the same order. Images use their file path; videos
     * use their cover image plus the "video" tag, which the strip adapter uses to tell them apart.
     */
    private val mediaSlides = ArrayList<SlideModel>()
    /**
     * Sent back as POST_TITLE by createPost.
     */
    var title : String = ""
    private var postingAuthor: BaseModel? = null
    /**
     * Holds the first scraped link. Once it is non-empty, checkForLinks returns at once, so a
     * screen gets at most one link preview. It is also sent back as POST_URL.
     */
    var url : String = ""
    /**
     * Sent back as POST_VIDEO_DURATION by createPost.
     */
    private var mVideoDuration: Long = 0
    /**
     * Paths the camera screen returned under MEDIA_DATA; they are cleared each time the add-media
     * button is tapped.
     */
    private var rawmedia : ArrayList<String> = ArrayList()
    var adapter : PostAdapter? = null
    /**
     * Selected categories shown as chips. interestResult replaces them all at once, and createPost
     * sends their ids as POST_TAGS.
     */
    private val tags = ArrayList<CatgeoryModel>()
    /**
     * Stops a second Post tap from running createPost again. Every validation failure in
     * createPost resets it, so the user can retry.
     */
    private var createPostTapped: Boolean = false
    /**
     * Assigned in onCreate before any listener or interestResult can touch it.
     */
    private lateinit var adapterTags: SelectedCategoryAdapter

    /**
     * One launcher serves both the camera screen and the image editor. The two extras are checked
     * independently: MEDIA_DATA brings new files to import, while MEDIA_CROPPED means an item
     * already in Model.medias was edited, so only the slides are rebuilt.
     */
    private val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == RESULT_OK){
            it.data?.let { intent ->
                if (intent.hasExtra("MEDIA_DATA")) {
                    val data = intent.getSerializableExtra("MEDIA_DATA")
                    // The cast is unchecked, so the extra must be an ArrayList of path strings or
                    // a ClassCastException follows.
                    rawmedia = data as ArrayList<String>
                    if (rawmedia.size > 0) {
                        // The loader shown here is removed by checkAndUpdateMediaList once all the
                        // files have been counted.
                        addLoader(true)
                        prepareMedia(rawmedia)
                    }
                }
                if (intent.hasExtra("MEDIA_CROPPED")) {
                    // Rebuilding from Model.medias rather than patching one slide keeps slide
                    // positions equal to media positions, which the click handler in onCreate
                    // relies on.
                    mediaSlides.clear()
                    this@CreatePostActivity.findViewById<RecyclerView>(R.id.media_recycleview).adapter!!.notifyDataSetChanged()
                    for (media in Model.medias) {
                        if (media.type == MediaType.IMAGE) {
                            mediaSlides.add(SlideModel(Uri.fromFile(File(media.path)).toString()))
                        } else {
                            mediaSlides.add(SlideModel(Uri.fromFile(File(media.videoCoverImage)).toString(), "video"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the companies the user may post as into the shared utlis.Model.userCompanies. The
     * loader appears only when that cache is empty, so a cached list stays usable while it
     * refreshes. On success, the list is replaced with one Vendor per entry of "data", and the
     * header is redrawn so the identity arrow can appear. A failure only hides the loader.
     */
    private fun fetchUserCompanies() {
        if (com.syvino.olous.utlis.Model.userCompanies.size == 0) {
            addLoader(true)
        }
        mViewModel.apiService.getUserCompanies().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                // Retrofit's body() is null for non-2xx responses, so an error response skips
                // parsing entirely. A body that is not JSON makes JSONObject throw.
                val responseString = response.body()?.string()
                responseString?.let {
                    val responseJSON = JSONObject(it)
                    com.syvino.olous.utlis.Model.userCompanies.clear()
                    // The list has already been cleared at this point, so a response without
                    // "data" leaves zero companies and the header is not redrawn.
                    if (!responseJSON.has("data")) return
                    val array = responseJSON.getJSONArray("data")
                    com.syvino.olous.utlis.Model.userCompanies.clear()
                    for (i in 0 until (array?.length() ?: 0)) {
                        val obj = array?.getJSONObject(i)
                        com.syvino.olous.utlis.Model.userCompanies.add(Vendor(obj))
                    }
                    renderAuthorDetails(this@CreatePostActivity)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

        })
    }

    /**
     * Imports each path in mArrFiles. Images are handled synchronously: size is read, a
     * MediaObject is added and the file is counted. For a video, a frame is first extracted in a
     * coroutine; then dimensions and duration are read and the MediaObject is added on the UI
     * thread. processedFilesIndex is the running count that checkAndUpdateMediaList compares with
     * mArrFiles.size. For example, two images and one video reach 2 immediately, and reach 3,
     * triggering the strip refresh, only after the video's completion handler runs.
     */
    private fun prepareMedia(mArrFiles: ArrayList<String>){
        val folder = File(filesDir.absoluteFile, "Images")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        var processedFilesIndex = 0

        for (str in mArrFiles) {
            val mFile = File(str)
            val mMediaFilePath = mFile.absolutePath
            // Media kind is decided by whether the MIME string from CameraConstants.getMimeType
            // contains "video"; anything else is treated as an image.
            val isVideo = CameraConstants.getMimeType(mMediaFilePath).contains("video")

            if(isVideo){
                var thumbFile: File? = null
                // The thumbnail is named after the current time in milliseconds plus a unique
                // suffix. It is created before the coroutine starts, so the target file already
                // exists when the frame is written.
                val strThumbFileName = String.format("%d", System.currentTimeMillis())
                val mThumbFile = File.createTempFile(strThumbFileName, ".jpg", folder)

                mThumbFile.createNewFile()
                //video file
                GlobalScope.launch {
                    // GlobalScope.launch uses Dispatchers.Default, so frame decoding and the JPEG
                    // write run off the main thread.
                    val bmpThumb: Bitmap? = PathUtil.retriveVideoFrameFromVideo(mFile.absolutePath)
                    thumbFile = PathUtil.bitmap2File(bmpThumb, mThumbFile)
                }.invokeOnCompletion {
                    val thumbnail: File? = thumbFile
                    if (thumbnail != null) {
                        if (!thumbnail.path.isNullOrEmpty()) {
                            val videoWidth = PathUtil.getVideoWidthOrHeight(File(mFile.absolutePath), "width")
                            val videoHeight =  PathUtil.getVideoWidthOrHeight(File(mFile.absolutePath), "height")

                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(this@CreatePostActivity, Uri.fromFile(File(mFile.absolutePath)))
                            // METADATA_KEY_DURATION is a string in milliseconds, or null when it
                            // is unknown; null leaves the duration at 0.
                            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            retriever.release()
                            var timeIneMillissecond: Long = 0
                            if (time != null)
                                timeIneMillissecond = time.toLong()

                            // toSeconds truncates, so 12,900 ms becomes 12 s.
                            val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeIneMillissecond)
                            val mediaObject = MediaObject()
                            mediaObject.videoDuration = timeInSeconds
                            mediaObject.type = MediaType.VIDEO
                            mediaObject.path = mFile.absolutePath
                            mediaObject.height = videoHeight
                            mediaObject.width = videoWidth
                            mediaObject.videoCoverImage = thumbnail.path
                            // Adding to Model.medias on the main thread keeps every change to that
                            // list on the same thread that rebuilds mediaSlides from it.
                            runOnUiThread {
                                com.syvino.olous.objects.Model.addMedia(mediaObject)
                                checkAndUpdateMediaList(totalFiles = mArrFiles.size, processedFiles = processedFilesIndex)
                            }
                        }
                    }
                    // This runs whether or not a thumbnail was made, so a failed video is still
                    // counted and cannot hold back the strip refresh.
                    runOnUiThread {
                        processedFilesIndex += 1
                        checkAndUpdateMediaList(totalFiles = mArrFiles.size, processedFiles = processedFilesIndex)
                    }
                }
            }else{
                // Images are counted before being added, but the check below runs after addMedia,
                // so the last image is included in the rebuild.
                processedFilesIndex += 1
                // Utils.getImageSize returns a Pair of width and height, in that order.
                val imageSize = Utils.getImageSize(path = mFile.absolutePath)
                val iWidth = imageSize.first
                val iHeight = imageSize.second
                val mediaObject = MediaObject()
                mediaObject.type = MediaType.IMAGE
                mediaObject.path = mFile.absolutePath
                mediaObject.height = iHeight
                mediaObject.width = iWidth
                com.syvino.olous.objects.Model.addMedia(mediaObject)
                checkAndUpdateMediaList(totalFiles = mArrFiles.size, processedFiles = processedFilesIndex)
            }
        }
    }

    /**
     * Until every file is counted this does nothing. It then rebuilds mediaSlides from all of
     * Model.medias, not only the new files, so earlier media stays. An empty result hides the
     * strip.
     */
    fun checkAndUpdateMediaList(totalFiles: Int, processedFiles: Int){
        // Callers that have no file batch, such as onNewIntent, pass 0 and 0 so that this test
        // passes and the strip is rebuilt directly.
        if(totalFiles == processedFiles) {
            removeLoader()
            mediaSlides.clear()
            this@CreatePostActivity.findViewById<RecyclerView>(R.id.media_recycleview).adapter!!.notifyDataSetChanged()
            for (media in Model.medias) {
                if (media.type == MediaType.IMAGE) {
                    mediaSlides.add(SlideModel(Uri.fromFile(File(media.path)).toString()))
                } else {
                    mediaSlides.add(SlideModel(Uri.fromFile(File(media.videoCoverImage)).toString(), "video"))
                }
            }
            // When there are no slides, the strip is hidden rather than shown empty. It is made
            // visible again only when the adapter exists.
            if (mediaSlides.size == 0) {
                findViewById<RecyclerView>(R.id.media_recycleview).visibility = View.GONE
            } else {
                val adapter = findViewById<RecyclerView>(R.id.media_recycleview).adapter
                if (adapter != null) {
                    findViewById<RecyclerView>(R.id.media_recycleview).visibility = View.VISIBLE
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The identity is reset to the logged-in user each time the screen opens, discarding any
        // company chosen in an earlier session.
        com.syvino.olous.utlis.Model.postingAuthor = Utils.pref.user
        // Model.medias is shared and outlives this screen, so it is emptied here to keep media
        // from an earlier session out of the new post.
        Model.medias.clear()
        // enqueue delivers its callback later on the main thread, after setContentView below has
        // run, so renderAuthorDetails can find its views.
        fetchUserCompanies()
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_create_post)
        val folder : File = File(filesDir?.absoluteFile, "Images")
        if (!folder.exists()) {
            folder.mkdirs()
        }

        CameraConstants.deleteRecursive(folder)

        mViewModel.setActivity(this)
        val tool_bar_button = findViewById<View>(R.id.layoutToolbar)
        this.set_RightTextActiveStyle(tool_bar_button, "Create Post", "Post")
        val mContext = this
        findViewById<LinearLayout>(R.id.addMediaButton).setOnClickListener {
            // Clearing here means the next MEDIA_DATA result holds only the paths from the new
            // camera session.
            rawmedia.clear()
            checkForCameraPermissions()
        }
        findViewById<LinearLayout>(R.id.addTagsButton).setOnClickListener {
            // The current tag list is passed to the picker, and the picker's result replaces the
            // whole list in interestResult.
            interestResult.launch(InterestsActivity.interestsIntent(context = mContext, interests = Utils.convertModelListToStringArray(tags), mode = InterestMode.POST_TAGS.type))
        }


        // First draw uses the preference user; fetchUserCompanies draws again once the companies
        // arrive.
        renderAuthorDetails(context = mContext)
        // The click position indexes both mediaSlides and Model.medias, so the two lists must always
        // hold the same items in the same order.
        val adapter = CreatePostMediaAdapter(context = mContext, data = mediaSlides,object: ItemClickListener<SlideModel>{
            override fun onItemClicked(view: View, t : SlideModel, position: Int) {
                when (view.id) {
                    R.id.img_create_post_image -> {
                        // Videos open the full-screen player with the file path. Images open the
                        // editor with their index, and the editor reports back through getResult
                        // with MEDIA_CROPPED.
                        if(Model.medias.get(position).type == MediaType.VIDEO){
                            val intent = Intent(mContext , ExoplayerFullScreenActivity::class.java)
                            intent.putExtra("mediaUri", Model.medias[position].path)
                            startActivity(intent)
                        }else {
                            val bundle = Bundle()
                            bundle.putInt("index", position)
                            val intent = Intent(
                                mContext,
                                EditCameraImageActivity::class.java
                            ).putExtras(bundle)
                            getResult.launch(intent)
                        }

                    }
                    R.id.delete_btn -> {
                        // After a delete, mediaSlides is rebuilt from Model.medias so the positions of
                        // the two lists match again.
                        Model.medias.removeAt(position)
                        mediaSlides.clear()
                        for (media in Model.medias) {
                            if (media.type == MediaType.IMAGE) {
                                mediaSlides.add(SlideModel(Uri.fromFile(File(media.path)).toString()))
                            } else {
                                mediaSlides.add(SlideModel(Uri.fromFile(File(media.videoCoverImage)).toString(), "video"))
                            }
                        }
                        this@CreatePostActivity.findViewById<RecyclerView>(R.id.media_recycleview).adapter!!.notifyDataSetChanged()
                    }
                }
            }
        })

        findViewById<RecyclerView>(R.id.media_recycleview).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.media_recycleview).adapter = adapter


        this@CreatePostActivity.adapterTags = SelectedCategoryAdapter(mContext, tags, object: ItemClickListener<CatgeoryModel> {
            override fun onItemClicked(view: View, t : CatgeoryModel, position: Int) {
                // Tapping a chip removes that tag; the contains check ignores a click on an item
                // that is already gone.
                if(tags.contains(t)){
                    tags.remove(t)
                    adapterTags.notifyDataSetChanged()
                }
            }
        })

        // A ROW flexbox wraps the tag chips onto new lines instead of scrolling them.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.flexDirection = com.google.android.flexbox.FlexDirection.ROW
        findViewById<RecyclerView>(R.id.tagsRecyclerView).layoutManager = layoutManager

        findViewById<RecyclerView>(R.id.tagsRecyclerView).adapter = adapterTags

        findViewById<RelativeLayout>(R.id.profile_layout).setOnClickListener {
            // Without companies, the user is the only possible author, so no picker opens;
            // renderAuthorDetails hides the arrow in the same case.
            if (com.syvino.olous.utlis.Model.userCompanies.isEmpty()) return@setOnClickListener
            SoftKeyboardUtils.hideKeyboard(this)
            // When the sheet completes, the header is redrawn from whatever
            // utlis.Model.postingAuthor now holds.
            showPostOptionsBottomSheetDialog(this,object: onCompleteInterface {
                override fun onComplete() {
                    renderAuthorDetails(this@CreatePostActivity)
                }
            })
        }

        // A second trigger for link detection, alongside the text watcher below.
        findViewById<MonitoringEditText>(R.id.descriptionET).addListener(object: MonitoringEditTextListener{
            override fun onUpdate() {
                checkForLinks()
            }
        })

        findViewById<MonitoringEditText>(R.id.descriptionET).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only the last character of the whole text is checked. Typing a link and then a
                // space or Enter starts detection, and so does pasting text that ends in a space.
                // Empty text yields an empty string and does nothing.
                val newString = s.takeLast(1)
                if((newString.toString() == " " || newString.toString() == "\n")){
                    checkForLinks()
                }
            }

        })
        //Handle Navigation Bar
        if (Utils.pref.getNavCreatePost()) {

            // The guide sheet is shown once: the preference flag is cleared straight away, and
            // later visits open the keyboard on the description instead.
            val info = NavigationData().getCurrentNavigation(Navigations.CREATE_POST.type, mContext)
            val navSheet = ShowNavigation(mContext)
            navSheet.showNavigationSheet(info)
            Utils.pref.putNavCreatePost(false)
        } else {
            SoftKeyboardUtils.forceShowKeyboard(findViewById<MonitoringEditText>(R.id.descriptionET))
        }

        // The timeline's photo and video buttons open this screen with the media to pick first.
        when (intent.getStringExtra(POST_TYPE)) {
            "camera" -> checkForCameraPermissions()
            "video" -> startActivity(Intent(this, VideoActivity::class.java))
        }
    }

    /**
     * Hides the keyboard whenever the screen loses focus, including when the camera or editor
     * opens over it.
     */
    override fun onPause() {
        super.onPause()
        SoftKeyboardUtils.hideKeyboard(this@CreatePostActivity)
    }

    //Handle Permissions and Open Camera
    private fun checkForCameraPermissions() {
        // Both CAMERA and RECORD_AUDIO are needed. If either is missing, both groups are
        // requested. Either way, the camera opens only while Model.medias holds fewer than
        // MAX_SELECTABLE_MEDIA_COUNT items; otherwise a warning is shown.
        if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(Manifest.permission.RECORD_AUDIO)) != PackageManager.PERMISSION_GRANTED) {


            AndPermission.with(this).runtime().permission(Permission.Group.CAMERA, Permission.Group.MICROPHONE).onGranted { permissions ->
                if (Model.medias.size < CameraConstants.MAX_SELECTABLE_MEDIA_COUNT){
                    SoftKeyboardUtils.hideKeyboard(this@CreatePostActivity)
                    val intent = Intent(this@CreatePostActivity, CameraActivity::class.java)
                    getResult.launch(intent)
                } else {
                    showWarningMessage("Maximum of ${CameraConstants.MAX_SELECTABLE_MEDIA_COUNT} items can be selected")
                }
            }.onDenied { permissions ->
                val builder = AlertDialog.Builder(this)
                builder.setTitle("")
                builder.setMessage("Please grant the required permissions for the Camera")
                // Confirming opens the app's settings page only if the permissions were
                // permanently denied; otherwise the dialog just closes.
                builder.setPositiveButton(android.R.string.yes) { dialog, which ->
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        AndPermission.with(this).runtime().setting().start(234)

                    }
                }
                builder.setNegativeButton(android.R.string.no) { _, _ ->

                }
                builder.show()
            }.start()
        } else{
            if (Model.medias.size < CameraConstants.MAX_SELECTABLE_MEDIA_COUNT){
                SoftKeyboardUtils.hideKeyboard(this@CreatePostActivity)
                val intent = Intent(this@CreatePostActivity, CameraActivity::class.java)
                getResult.launch(intent)
            } else {
                showWarningMessage("Maximum of ${CameraConstants.MAX_SELECTABLE_MEDIA_COUNT} items can be selected")
            }

        }
    }

    /**
     * Keys for the result extras set in createPost, plus helpers the caller uses to read them
     * back.
     */
    companion object {
        const val POST_CONTENT = "POST_CONTENT"
        const val POST_TAGS = "POST_TAGS"
        const val POST_TITLE = "POST_TITLE"
        const val POST_URL = "POST_URL"
        const val POST_VIDEO_DURATION = "POST_VIDEO_DURATION"
        const val POST_TYPE = "POST_TYPE"

        fun createPostIntent(context: Context) : Intent{
            return Intent(context, CreatePostActivity::class.java)
        }

        /**
         * Each getter falls back to an empty string, 0 or an empty list when its extra is absent.
         */
        fun getContent(data: Intent) : String{
            return data?.getStringExtra(POST_CONTENT) ?: ""
        }

        fun getTitle(data: Intent) : String{
            return data?.getStringExtra(POST_TITLE) ?: ""
        }

        fun getUrl(data: Intent) : String{
            return data?.getStringExtra(POST_URL) ?: ""
        }

        fun getVideoDuration(data: Intent) : Long{
            return data?.getLongExtra(POST_VIDEO_DURATION, 0) ?: 0
        }

        fun getTags(data: Intent) : ArrayList<String>{
            return data?.getStringArrayListExtra(POST_TAGS) ?: ArrayList<String>()
        }
    }

    /**
     * Cancel clears the shared media and content so the next screen starts clean. No setResult is
     * called, so the caller receives RESULT_CANCELED.
     */
    override fun left_button_tapped() {
        Model.clearMedia()
        MediaContent.content = ""
        finish()
    }

    /**
     * Hides the keyboard and sets the guard before createPost runs, so taps during validation or
     * shutdown are ignored.
     */
    override fun right_button_tapped() {
        if(!createPostTapped) {
            SoftKeyboardUtils.hideKeyboard(this@CreatePostActivity)
            createPostTapped = true
            createPost()
        }
    }

    /**
     * Sends the first URL found in the description to scrapeSite as {"url": link}. On a response,
     * it stores the link, shows its host and rewrites the description from the page title. If no
     * media exists yet, it downloads the page's first image and shows it. Every exit path removes
     * the loader shown here.
     */
    private fun checkForLinks(){
        if(url.length > 0) return
        val txt = findViewById<MonitoringEditText>(R.id.descriptionET).text
        val listOfLinks = LinkDetector.extractURL(txt.toString())
        if(listOfLinks.size > 0){
            addLoader(true)
            val jsonObject = JSONObject()
            try {
                jsonObject.put("url", listOfLinks[0])
            }catch (e: Exception) {
                e.printStackTrace()
            }
            // The JSON body goes out with an application/json content type.
            val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            mViewModel.apiService.scrapeSite(body).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val responseString = response.body()?.string()
                    if (responseString == null) removeLoader()
                    responseString?.let {
                        val responseJSON = JSONObject(it)
                        var imgURL = ""

                        // The link is stored only once a response arrives; from then on,
                        // checkForLinks stops at its first line.
                        this@CreatePostActivity.url = listOfLinks[0]
                        // Only the host part of the link is shown on the preview label.
                        var textWebLink = Uri.parse(this@CreatePostActivity.url).host
                        findViewById<TextView>(R.id.textViewWebLink_createpost).setText(textWebLink)

                        // optString returns an empty string rather than null, so this block always
                        // runs. If the trimmed text equals the link, the title replaces the whole
                        // text; otherwise the link is removed from the text. With no title and
                        // nothing but the link, the description ends up empty.
                        responseJSON.optString("title")?.let {
                            if (txt.toString().trim() == listOfLinks[0]) {
                                findViewById<MonitoringEditText>(R.id.descriptionET).setText(it)
                            } else {
                                findViewById<MonitoringEditText>(R.id.descriptionET).setText(
                                    txt.toString().replace(listOfLinks[0], "")
                                )
                            }
                        }

                        // The scraped image is used only when the post has no media yet, so it
                        // never adds to media the user chose.
                        if(Model.medias.size == 0){
                            responseJSON.optJSONArray("images")?.let {
                                if(it.length() > 0){
                                    imgURL = it.getString(0)
                                    MediaUtil.downloadImage(this@CreatePostActivity, imgURL, object: OnResponseCallback<Uri>{
                                        override fun onSuccess(data: Uri, loadedFile: File?) {
                                            imgURL = data.toString().replace("file:///", "/")
                                            try {
                                                retrieveMediaFromGallery(Uri.fromFile(File(imgURL)))
                                            }catch (e: Exception){
                                                Timber.e(e.message.toString())
                                                removeLoader()
                                            }
                                        }

                                        override fun onFailure(exception: Exception) {
                                            exception.printStackTrace()
                                            removeLoader()
                                        }

                                    })
                                }else{
                                    removeLoader()
                                }
                            }?:removeLoader()
                        }else{
                            removeLoader()
                        }
                    }
                }
            })
        }
    }

    /**
     * Resolves the uri to a local path and shows it in single_image_createpost with Glide. It then
     * reads the image's size and adds an IMAGE MediaObject to Model.medias. Nothing happens for a
     * null uri, and any exception only logs and hides the loader.
     */
    fun retrieveMediaFromGallery(uri: Uri?) {

        uri?.let {
            findViewById<ProportionalImageView>(R.id.single_image_createpost).visibility = View.VISIBLE
            try {
                var path = ""
                // Content URIs are read in one of two ways. On API 26+, the stream is decoded and
                // saved as a PNG in the cache, but only when the MIME type from the URI's
                // extension contains "image"; otherwise path stays empty. Older versions resolve a
                // file path through getFilePath. Every other scheme goes through PathUtil.getPath.
                if (ContentResolver.SCHEME_CONTENT == uri.scheme) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val imageStream: InputStream? = this.contentResolver.openInputStream(it)
                        imageStream.use {
                            if (getMimeType(uri.toString()).contains("image")) {
                                path = createFileAndGetPath(BitmapFactory.decodeStream(imageStream))
                            }
                        }
                    } else {
                        path = getFilePath(this, uri) ?: ""
                    }
                } else {
                    path = PathUtil.getPath(this, uri)
                }
                AppLogger.Logger.error("path", "path : $path")
                if (path.contains("/http:/")) {
                    path = path.replace("/http:/", "https://")
                    AppLogger.Logger.error("new Path", "Replaced path : $path")
                }
                Glide.with(this).load(path).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        removeLoader()
                        AppLogger.Logger.error("Glide", "Failed${e?.message}")
                        return false //important to return false so the error placeholder can be placed
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        AppLogger.Logger.error("Glide", "Success")
                        return false
                    }
                }).into(findViewById<ProportionalImageView>(R.id.single_image_createpost))

                var width = 0
                var height = 0
                val mimeType: String?

                val bmOptions = BitmapFactory.Options()
                // inJustDecodeBounds reads only the header without allocating pixels. If decoding
                // fails, outWidth and outHeight are -1, and the MediaObject is stored with those
                // sizes.
                bmOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, bmOptions)
                width = bmOptions.outWidth
                height = bmOptions.outHeight
                mimeType = bmOptions.outMimeType

                val media = MediaObject()
                media.type = MediaType.IMAGE
                media.path = path
                media.height = height
                media.width = width

                // This image is shown in the single-image view, not as a slide; mediaSlides picks
                // it up at the next rebuild.
                com.syvino.olous.objects.Model.addMedia(media)
                removeLoader()

            } catch (e: Exception) {
                e.printStackTrace()
                removeLoader()
            }

        }


    }

    /**
     * Maps a URI to a filesystem path. A document URI is first turned into either a direct path or
     * a MediaStore query. A content URI is then queried for its _data column and the first row is
     * returned. A file URI returns its path. Everything else, as well as an empty cursor or a
     * failed query, returns null.
     */
    @Throws(URISyntaxException::class)
    fun getFilePath(context: Context, uri: Uri): String? {
        var uri: Uri = uri
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                context.applicationContext,
                uri
            )
        ) {
            // The document id looks like "primary:DCIM/a.jpg"; the volume prefix is dropped,
            // giving the external storage directory plus "/DCIM/a.jpg". An id without ":" throws
            // on split[1].
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else if (isDownloadsDocument(uri)) {
                // The id is appended to the public downloads URI. A non-numeric id makes
                // Long.valueOf throw NumberFormatException, which is not caught here.
                val id = DocumentsContract.getDocumentId(uri)
                uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
            } else if (isMediaDocument(uri)) {
                // An id like "image:42" selects the images table and filters on _id = 42. An
                // unknown type leaves the document URI in place, but the selection is still
                // applied.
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
                selectionArgs = arrayOf(
                    split[1]
                )
            }
        }
        if ("content".equals(uri.scheme, ignoreCase = true)) {

            // Photos provider URIs return their last path segment directly, without any query.
            if (isGooglePhotosUri(uri)) return uri.lastPathSegment
            val projection = arrayOf("_data")
            try {
                val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                cursor?.use {
                    val column_index: Int = cursor.getColumnIndexOrThrow("_data")
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }


    /**
     * Each of these helpers is an exact match on the URI authority against a known system or
     * Photos provider.
     */
    private fun isExternalStorageDocument(uri: Uri) = "com.android.externalstorage.documents" == uri.authority


    private fun isDownloadsDocument(uri: Uri) = "com.android.providers.downloads.documents" == uri.authority

    private fun isMediaDocument(uri: Uri) = "com.android.providers.media.documents" == uri.authority

    private fun isGooglePhotosUri(uri: Uri) = "com.google.android.apps.photos.content" == uri.authority

    /**
     * Writes the bitmap as PNG to a cache file named by the current millisecond time and returns
     * its absolute path. PNG is lossless, so the quality of 100 has no effect. A null bitmap still
     * produces an empty file and a path.
     */
    @Throws(IOException::class)
    private fun createFileAndGetPath(image: Bitmap?): String {
        val imageFile = File(cacheDir, System.currentTimeMillis().toString())
        imageFile.createNewFile()
        val bos = ByteArrayOutputStream()
        image?.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitMapData = bos.toByteArray()

        val fos = FileOutputStream(imageFile)
        fos.write(bitMapData)
        fos.flush()
        fos.close()
        return imageFile.absolutePath
    }

    /**
     * Looks up the MIME type from the URL's file extension, so "pic.jpg" gives "image/jpeg". An
     * unknown or missing extension gives an empty string.
     */
    private fun getMimeType(url: String): String {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type ?: ""
    }

    /**
     * Lets neighbouring pages peek in from the sides. Each page is shifted by position times -(2 *
     * offsetPx + pageMarginPx); with offsetPx 20 and a margin of 10, the page at position 1 moves
     * -50 px. The shift is mirrored for RTL layouts and applied to Y in vertical mode.
     */
    fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 3
        setPageTransformer { page, position ->
            val offset = position * -(2 * offsetPx + pageMarginPx)
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }
    }

    /**
     * The picker's selection replaces the tag list entirely, so tags removed in the picker
     * disappear here too.
     */
    private val interestResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == RESULT_OK){
            it.data?.let { intent ->
                tags.clear()
                val interests = InterestsActivity.getSelectedInterestAsCategoryModel(intent)
                tags.addAll(interests)
                adapterTags.notifyDataSetChanged()
            }
        }
    }

    /**
     * Checks the input, then returns the post to the caller and closes. The description must be
     * non-empty after trimming. Tags are required for every company identity, and for a user
     * identity whose user_rank is above 0; a user_rank of 0 with no tags passes. Media are not put
     * in the bundle; they stay in Model.medias, and the text is also kept in MediaContent.content.
     */
    private fun createPost(){
        val descriptionET = findViewById<MonitoringEditText>(R.id.descriptionET)
        if(descriptionET.text == null){
            showError(fieldView = descriptionET, message = "Please say something about your post.", mActivity = this@CreatePostActivity)
            createPostTapped = false
            return
        }
        // The trimmed text is written back to the field, so the user sees exactly what gets
        // checked and sent.
        descriptionET.setText(descriptionET.text!!.trim())
        if (descriptionET.text!!.isEmpty()) {
            showError(fieldView = descriptionET, message = "Please say something about your post.", mActivity = this@CreatePostActivity)
            createPostTapped = false
            return
        }

        var tagIds = ArrayList<String>()
        this.tags.forEach {
            tagIds.add(it.id)
        }

        // Any company identity needs at least one tag before posting.
        if(com.syvino.olous.utlis.Model.postingAuthor is Vendor && tagIds.size == 0){
            showWarningMessage("Please select appropriate tags for this post.")
            createPostTapped = false
            return
        }
        if(com.syvino.olous.utlis.Model.postingAuthor is Author){
            if( (com.syvino.olous.utlis.Model.postingAuthor as Author).user_rank > 0 && tagIds.size == 0){
                showWarningMessage("Please select appropriate tags for this post.")
                createPostTapped = false
                return
            }
        }
        // The loader and the disabled interaction cover the short moment before finish takes
        // effect.
        addLoader(true)
        com.syvino.olous.objects.MediaContent.content = descriptionET.text!!.toString()
        disableUserInteraction()
        hideKeypad()
        val bundle = Bundle()
        bundle.putString(CreatePostActivity.POST_CONTENT, MediaContent.content)
        bundle.putString(CreatePostActivity.POST_TITLE, this.title)
        bundle.putString(CreatePostActivity.POST_URL, this.url)
        bundle.putLong(CreatePostActivity.POST_VIDEO_DURATION, this.mVideoDuration)
        bundle.putStringArrayList(CreatePostActivity.POST_TAGS, tagIds)

        setResult(RESULT_OK, Intent().putExtras(bundle))
        finish()
    }

    //Handle Post As
    fun renderAuthorDetails(context: Context){

        // The arrow signals that another identity can be chosen, and appears only when at least
        // one company is loaded. An empty name leaves the previous label text in place.
        val downArrow = findViewById<ImageView>(R.id.down_arrow);
        if(com.syvino.olous.utlis.Model.userCompanies.count()>0){
            downArrow.visibility = View.VISIBLE;
        }else{
            downArrow.visibility = View.GONE;
        }

        // A user identity shows the profile image when there is one; otherwise it shows the
        // initials of the first and last names. For example, "Ana" with an empty last name gives
        // "A".
        if (com.syvino.olous.utlis.Model.postingAuthor is Author) {
            val author = com.syvino.olous.utlis.Model.postingAuthor as Author
            if(author.authorName.length>0) {
                findViewById<TextView>(R.id.textViewUsername).setText(author.authorName)
            }

            // Clearing the old image first stops the previous identity's avatar from showing while
            // the new one loads.
            findViewById<CircleImageView>(R.id.imageViewOwner).setImageResource(0)
            findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.INVISIBLE
            val imageURL = author.profile_image
            if ((imageURL != null) && (!imageURL.isEmpty())) {

                Glide.with(context)
                    .load(if (imageURL.startsWith(Constants.IMG_BASE_URL)) author.profile_image else author.profile_image.toString())
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(findViewById<CircleImageView>(R.id.imageViewOwner))

                findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.VISIBLE
                findViewById<TextView>(R.id.avatar_placeholder).visibility = View.INVISIBLE
            } else {
                // substring(0, 1) throws on an empty name; catching it yields an empty initial
                // instead.
                val f = try {
                    author.first_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }
                val l = try {
                    author.last_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }
                findViewById<TextView>(R.id.avatar_placeholder).setText(String.format("%s%s", f, l))
                findViewById<TextView>(R.id.avatar_placeholder).visibility = View.VISIBLE
                findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.INVISIBLE
            }
        }

        // A company identity uses its logo, or else the first letter of the company name.
        if (com.syvino.olous.utlis.Model.postingAuthor is Vendor) {
            val authorVendor = com.syvino.olous.utlis.Model.postingAuthor as Vendor
            if(authorVendor.companyName.length>0) {
                findViewById<TextView>(R.id.textViewUsername).setText(authorVendor.companyName)
            }

            findViewById<CircleImageView>(R.id.imageViewOwner).setImageResource(0)
            findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.INVISIBLE
            val logo = authorVendor.logo
            if ((logo != null) && (!logo.isEmpty())) {

                Glide.with(context)
                    .load(logo)
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(findViewById<CircleImageView>(R.id.imageViewOwner))

                findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.VISIBLE
                findViewById<TextView>(R.id.avatar_placeholder).visibility = View.INVISIBLE
            } else {
                val c = try {
                    authorVendor.companyName.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }
                findViewById<TextView>(R.id.avatar_placeholder).text = String.format("%s", c)
                findViewById<TextView>(R.id.avatar_placeholder).visibility = View.VISIBLE
                findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The video pickers return here with FLAG_ACTIVITY_CLEAR_TOP (this screen is singleTop), after
     * adding their pick to Model.medias.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing 0 for both counts forces an immediate rebuild from Model.medias, which now
        // includes the video picked on the other screen.
        checkAndUpdateMediaList(totalFiles = 0, processedFiles = 0)
    }

    /**
     * Releases any player still attached to the preview view, so its decoder resources are freed
     * with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val videoPlayer = findViewById<SimpleExoPlayerView>(R.id.videoPlayerView)
        val player = videoPlayer.player
        player?.release()
    }
}
