/*
 * Lets the user pick up to four images from the device's MediaStore folders, frame each one in a
 * CropperView, and pass the results on to CreatePostActivity. On creation it scans all images once
 * to fill a folder spinner, sets up a three-column grid, and loads a first picture into the
 * cropper; choosing a folder queries that folder's images into mGalleryImages, the list the grid
 * adapter reads. The selection lives in the adapter's mPictureSelectedList, and each entry keeps a
 * path plus the crop matrix saved when the user moves away from it. Pressing next starts a chain:
 * loadNewImageToDisplay reloads entry mImageIndex, crop writes that crop to a JPEG and advances
 * the index, and prepareMedia records every entry in Model and opens the next screen. When the
 * snap toggle is on, the crop chain is skipped and the original files are passed on.
 */
package com.syvino.olous.ui.gallery

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenchtose.nocropper.BitmapResult
import com.fenchtose.nocropper.CropMatrix
import com.fenchtose.nocropper.CropState
import com.fenchtose.nocropper.CropperView
import com.syvino.olous.R
import com.syvino.olous.enums.MediaType
import com.syvino.olous.objects.MediaObject
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.createpost.CreatePostActivity
import com.syvino.olous.ui.gallery.adapter.FolderArrayAdapter
import com.syvino.olous.ui.gallery.commons.adapters.GalleryCustomAdapter
import com.syvino.olous.ui.gallery.commons.utils.BitmapUtils
import com.syvino.olous.ui.gallery.commons.utils.GridSpacingItemDecoration
import com.syvino.olous.ui.gallery.commons.utils.RecyclerItemClickListener
import com.syvino.olous.ui.gallery.models.Internals
import com.syvino.olous.utlis.AppLogger

import java.io.File
import java.io.IOException
import kotlin.math.max

/**
 * All picker state sits in fields shared by the listeners set up in initListeners, so grid taps,
 * spinner changes and the next button must keep mCurrentActiveIndex, currentFilePath and the
 * adapter's selection list consistent with each other.
 */
class GalleryPickerFragmentNew : Fragment() {

    /**
     * Flipped by snapImage; while true the next button skips cropping and hands the selected files
     * on unchanged.
     */
    private var isSnappedToCenter = false
    private var mSnapCropperView: ImageView? = null
    private var mMultiSelectionView: ImageView? = null
    private var listView: RecyclerView? = null
    private var folderSpinner: AppCompatSpinner? = null
    private var imageview: CropperView? = null

    /**
     * Built by getPicturePaths; the spinner adapter is given this same list, so a spinner position
     * indexes straight into it.
     */
    private var mFolders: ArrayList<Internals> = ArrayList<Internals>()
    /**
     * Images of the chosen folder. The adapter holds this list object, so it is mutated in place
     * (cleared and refilled) rather than reassigned.
     */
    private val mGalleryImages = ArrayList<Internals>()
    private var mCustomAdapter: GalleryCustomAdapter? = null
    /**
     * Grid position of the image shown in the cropper; used to find which selected entry should
     * receive the current crop matrix, and a tap on this same position deselects in
     * multi-selection mode.
     */
    private var mCurrentActiveIndex = 0
    private var rotationCount = 0

    /**
     * True while the next-button crop chain runs; passed into loadNewImageToDisplay so every load
     * during the chain hides the cropper and crops immediately. prepareMedia resets it.
     */
    private var mIsNextClicked = false
    /**
     * Path of the image now in the cropper; the next button uses it to find the selected entry
     * whose live crop matrix must be stored.
     */
    private var currentFilePath: String? = null
    /**
     * Downscaled preview of the current image, replaced on each load.
     */
    private var mBitmap: Bitmap? = null
    private var previous: RelativeLayout? = null
    private var nextStep: RelativeLayout? = null
    private var progress_image_load: ProgressBar? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: prepareFolderList reaches getPicturePaths, which displays the first
        // folder's first picture and sets currentFilePath before any adapter exists, so its
        // selection add is skipped; loadAllImageList then creates the adapter and seeds the
        // selection with that path.
        val root = inflater.inflate(R.layout.fragment_gallery_picker, container, false)
        Model.clearMedia()
        initViews(root)
        initListeners()
        prepareFolderList()
        loadAllImageList()
        return root
    }

    private fun initViews(root: View?) {
        // root is nullable, so each lookup leaves its field null when root is null.
        mSnapCropperView = root?.findViewById(R.id.snap_button)
        mMultiSelectionView = root?.findViewById(R.id.add_multiSelectItem_button)
        listView = root?.findViewById(R.id.customListItem)
        imageview = root?.findViewById(R.id.imageview)
        previous = root?.findViewById(R.id.previous_step)
        nextStep = root?.findViewById(R.id.next_step)
        progress_image_load = root?.findViewById(R.id.progress_image_load)
        folderSpinner = root?.findViewById(R.id.folder_spinner)
    }

    private fun initListeners() {
        mSnapCropperView?.setOnClickListener { snapImage() }
        mMultiSelectionView?.setOnClickListener { showMultipleSelectionView() }

        // Changing folder resets the active index and selection, turns multi-selection back on,
        // refills mGalleryImages from the folder's directory path (which also shows its
        // newest-listed image), then makes the folder's first picture the first selected entry.
        folderSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                mGalleryImages.clear()
                mCurrentActiveIndex = 0
                mCustomAdapter?.isSingleSelection = false
                mCustomAdapter?.mPictureSelectedList?.clear()
                getAllImagesByFolder(mFolders[position].path)
                mCustomAdapter?.notifyDataSetChanged()
                // The list was cleared above and getAllImagesByFolder does not add to it, so the
                // folder's first picture is added here.
                if (mCustomAdapter!!.mPictureSelectedList.isEmpty()) {
                    addImageToList(mFolders[position].firstPic)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        // Leaving discards any media already recorded in Model and closes the host activity.
        previous!!.setOnClickListener {
            Model.clearMedia()
            requireActivity().finish()
        }

        nextStep?.setOnClickListener {
            // With an empty selection only a toast is shown; otherwise the button is disabled so
            // the chain cannot be started twice, and the progress bar stays up until prepareMedia
            // hides it.
            if ((mCustomAdapter?.mPictureSelectedList?.size ?: 0) > 0) {
                nextStep?.isEnabled = false
                progress_image_load?.visibility = View.VISIBLE
                if (!isSnappedToCenter)  {
                    if ((mCustomAdapter?.mPictureSelectedList?.get(mCustomAdapter!!.mPictureSelectedList.size - 1)) != null) {
                        // Saves the live crop of the image on screen onto its selected entry
                        // before the chain reloads each image.
                        mCustomAdapter?.mPictureSelectedList?.firstOrNull { it.path == currentFilePath }?.cropMatrix =
                            imageview?.getCropMatrix()
                    }
                    // Set before the chain starts, so the reloads it triggers crop right away
                    // instead of just displaying.
                    mIsNextClicked = true
                    // Starts at entry mImageIndex; crop advances the index and calls back here
                    // until the last entry, then calls prepareMedia.
                    cropOriginalImageAsync(true)
                } else {
                    // Snapped mode: the entries keep their original paths, so no cropped files are
                    // written.
                    prepareMedia()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please select image",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        listView!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                listView,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            // prevImage is the image shown before this tap, since
                            // mCurrentActiveIndex is updated only at the end of this method.
                            val tappedImage: Internals? = mGalleryImages[position]
                            val prevImage = mGalleryImages[mCurrentActiveIndex]
                            // Stores the cropper's current framing on the selected entry for the
                            // previous image, matched by file path, so returning to it later
                            // restores the same crop.
                            if (mCustomAdapter?.mPictureSelectedList != null && mCustomAdapter!!.mPictureSelectedList.isNotEmpty()) {
                                for (image in mCustomAdapter!!.mPictureSelectedList) {
                                    if (image.path == prevImage.uri!!.path) {
                                        image.cropMatrix = imageview?.getCropMatrix()
                                        break
                                    }
                                }
                            }
                            // Single-selection mode: tapping a different cell replaces the
                            // selection, because addImageToList clears the list before adding.
                            if (mCustomAdapter?.isSingleSelection == true) {
                                try {
                                    if(mCurrentActiveIndex != position) {
                                        addImageToList(tappedImage?.uri?.path ?: "")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (mCustomAdapter != null) {
                                // Multi-selection mode: look for the tapped image among the
                                // selected entries by path.
                                val image =
                                    mCustomAdapter?.mPictureSelectedList?.firstOrNull { it.path == tappedImage?.uri?.path }
                                image?.let {
                                    // Tapping the image already on display deselects it and shows
                                    // the last remaining entry; for example, with A, B, C selected
                                    // and C active, tapping C leaves A, B and displays B.
                                    if ((mCustomAdapter?.mPictureSelectedList?.size
                                            ?: 0) > 0 && mCurrentActiveIndex == position
                                    ) {
                                        mCustomAdapter?.mPictureSelectedList?.remove(it)
                                        mCustomAdapter?.notifyDataSetChanged()

                                        loadNewImageToDisplay(
                                            mCustomAdapter!!.mPictureSelectedList[(mCustomAdapter?.mPictureSelectedList?.size
                                                ?: 0) - 1],
                                            false,
                                            mIsNextClicked
                                        )
                                    } else {
                                        // Selected but not active: show it again, and its saved
                                        // crop matrix is restored.
                                        loadNewImageToDisplay(it, false, mIsNextClicked)
                                    }
                                } ?: run {
                                    // Not selected yet: add it while fewer than four are selected;
                                    // with three selected a tap adds a fourth, and with four the
                                    // tap only shows a toast.
                                    if (mCustomAdapter!!.mPictureSelectedList.size < 4) {
                                        val imageFile = CropImage().apply {
                                            path = tappedImage?.uri?.path
                                        }
                                        mCustomAdapter?.mPictureSelectedList?.add(imageFile)
                                        loadNewImageToDisplay(imageFile, false, mIsNextClicked)
                                        mCustomAdapter?.notifyDataSetChanged()
                                        AppLogger.Logger.error(
                                            TAG,
                                            "customAdapter.mPictureSelected ----- : " + mCustomAdapter?.mPictureSelectedList?.size
                                        )
                                    } else {
                                        Toast.makeText(
                                            context,
                                            "Max of 4 pictures can be selected.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }

                            // Updated after all branches so that the next tap finds this image as
                            // prevImage.
                            mCurrentActiveIndex = position
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onLongItemClick(view: View, position: Int) {
                        // A long press toggles between single and multi-selection.
                        showMultipleSelectionView()
                    }
                }
            )
        )
    }

    /**
     * Builds a selection entry with no crop matrix, replaces the selection in single mode or
     * appends in multi mode, and shows the image in the cropper.
     */
    private fun addImageToList(galleryPath: String) {
        val image = CropImage().apply {
            this.path = galleryPath
        }
        if (mCustomAdapter?.isSingleSelection == true) {
            mCustomAdapter?.mPictureSelectedList?.clear()
        }
        mCustomAdapter?.mPictureSelectedList?.add(image)
        loadNewImageToDisplay(image, false, mIsNextClicked)
    }

    /**
     * Runs once the selected paths are final, cropped or original, and turns each entry into a
     * MediaObject in Model in selection order.
     */
    private fun prepareMedia() {
        if (mCustomAdapter != null) {
            for (i in mCustomAdapter!!.mPictureSelectedList.indices) {
                val imageFile = mCustomAdapter!!.mPictureSelectedList[i]
                val options: BitmapFactory.Options = BitmapFactory.Options()
                // Only the header is read, so outWidth and outHeight are filled without allocating
                // pixels; if the file cannot be decoded BitmapFactory leaves them at -1.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(imageFile.path, options)

                val imageWidth = options.outWidth
                val imageHeight = options.outHeight
                val imageType = options.outMimeType

                Model.addMedia(
                    MediaObject().apply {
                        type = MediaType.IMAGE
                        path = imageFile.path ?: ""
                        width = imageWidth
                        height = imageHeight
                    }
                )
            }

            progress_image_load?.visibility = View.GONE
            // Cleared so a later load does not crop automatically.
            mIsNextClicked = false

            try {
                // The intent carries no extras; the chosen media were recorded in Model above. The
                // host activity is finished right after launching.
                startActivityForResult(
                    Intent(requireContext(), CreatePostActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }, 200
                )
                requireActivity().finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reloads selected entry mImageIndex with shouldGetCroppedImage set; crop then runs from
     * loadNewImageToDisplay, either after the saved matrix is restored or at once when
     * isNextClicked is true and there is no matrix.
     */
    private fun cropOriginalImageAsync(isNextClicked: Boolean) {
        mCustomAdapter?.let {
            val image = it.mPictureSelectedList[mImageIndex]
            loadNewImageToDisplay(
                image,
                true,
                isNextClicked
            )
        }
    }

    /**
     * Index of the selected entry the crop chain is working on; starts at 0 and is advanced only
     * by crop.
     */
    private var mImageIndex = 0

    /**
     * Toggles isSingleSelection. Turning it off also drops the current selection.
     */
    fun showMultipleSelectionView() {
        if (mCustomAdapter?.isSingleSelection == true) {
            mCustomAdapter?.isSingleSelection = false
            mCustomAdapter?.mPictureSelectedList?.clear()
        } else {
            mCustomAdapter?.isSingleSelection = true
        }
        AppLogger.Logger.error(
            TAG,
            "customAdapter.mPictureSelected ----- : " + mCustomAdapter?.mPictureSelectedList?.size
        )
        // Makes the grid rebind after the mode or selection has changed.
        mCustomAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs one query over every external image and groups rows by the directory that holds each
     * file, counting the images in each group.
     */
    private fun getPicturePaths(): ArrayList<Internals> {
        val folds = ArrayList<Internals>()
        val arrayPaths = ArrayList<String>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_ID
        )
        val cursor =
            requireActivity().contentResolver?.query(uri, projection, null, null, null)
        try {
            // On an empty cursor the first getString throws; the catch below leaves folds empty
            // and returns it.
            cursor?.moveToFirst()
            do {
                val itemCam = Internals()
                cursor!!.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                // folders named "0" are skipped
                if (!folder.equals("0", ignoreCase = true)) {
                    val dataPath: String = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    // Cuts DATA back to the folder's own directory. For example,
                    // /storage/emulated/0/DCIM/Camera/a.jpg with folder Camera gives
                    // /storage/emulated/0/DCIM/Camera/. Folders are grouped by this path, not by
                    // name, so two folders with the same name stay separate. An image whose path
                    // lacks "folder/" is skipped.
                    if (!dataPath.contains(folder + "/")) continue
                    val pathraw = dataPath.substring(
                        0,
                        dataPath.lastIndexOf(folder + "/")
                    ) + folder + "/"
                    // The first image seen for a directory becomes that folder's first picture,
                    // with a count of one; later images only add to the count.
                    if (!arrayPaths.contains(pathraw)) {
                        // new folder: remember its path and add it to the list
                        arrayPaths.add(pathraw)
                        itemCam.setPath(pathraw)
                        itemCam.setFolderName(folder)
                        itemCam.setFirstPic(dataPath)
                        itemCam.addpics()
                        folds.add(itemCam)
                    } else {
                        // known folder: just count the photo
                        for (i in folds.indices) {
                            if (folds[i].getPath() == pathraw) {
                                if (i == 0) {
                                    folds[i].setFirstPic(folds[i].firstPic)
                                }
                                folds[i].addpics()
                            }
                        }
                    }
                }
            } while (cursor!!.moveToNext())
            cursor.close()

            // Shows the first folder's first picture; with no folders folds[0] throws, and the
            // catch still returns the empty list.
            if (folds[0].firstPic.isNotEmpty()) {
                addImageToList(folds[0].firstPic)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return folds
    }

    private fun prepareFolderList() {
        // getPicturePaths already skips folders named "0", so the check below does not remove
        // further entries from mFolders.
        mFolders = getPicturePaths()
        val galleryList: MutableList<String> = ArrayList<String>()
        if (mFolders.isNotEmpty()) {
            for (i in mFolders.indices) {
                if (!mFolders[i].FolderName.equals(
                        "0",
                        ignoreCase = true
                    )
                ) {
                    galleryList.add(mFolders[i].getFolderName())
                }
            }
        }
        // The spinner is backed by mFolders itself, keeping spinner positions aligned with the
        // indices used in onItemSelected.
        val adapter = FolderArrayAdapter(
            requireContext(),
            R.layout.row_internal_folder,
            mFolders
        )
        folderSpinner?.adapter = adapter
    }

    private fun loadAllImageList() {
        listView?.setHasFixedSize(true)
        // Three columns, matching the span count given to GridSpacingItemDecoration with 10 px
        // spacing that includes the outer edges.
        listView?.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        listView!!.addItemDecoration(GridSpacingItemDecoration(3, 10, true))

        // The adapter reads mGalleryImages by reference, so later fills of that list show up after
        // notifyDataSetChanged.
        mCustomAdapter = GalleryCustomAdapter(context, mGalleryImages)
        listView!!.adapter = mCustomAdapter
        // Seeds the selection with the picture already displayed by getPicturePaths, so next works
        // before any tap.
        mCustomAdapter?.mPictureSelectedList?.clear()
        val image = CropImage().apply {
            path = currentFilePath
        }
        mCustomAdapter?.mPictureSelectedList?.add(image)

        imageview?.setDebug(true)
        imageview?.setGridCallback(object : CropperView.GridCallback {
            override fun onGestureStarted(): Boolean {
                return true
            }

            override fun onGestureCompleted(): Boolean {
                return false
            }
        })
    }

    /**
     * The LIKE pair keeps files directly inside path and drops subfolders: for /s/DCIM/Camera/ it
     * keeps /s/DCIM/Camera/a.jpg but drops /s/DCIM/Camera/Sub/b.jpg, because the latter also
     * matches the %path%/% pattern.
     */
    fun getAllImagesByFolder(path: String): ArrayList<Internals> {
        var allFiles: ArrayList<Internals> = ArrayList<Internals>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.SIZE
        )

        val cursor = requireActivity().contentResolver.query(
            uri,
            projection,
            MediaStore.Images.ImageColumns.DATA + " like ? and " + MediaStore.Images.ImageColumns.DATA + " not like ? ",
            arrayOf("%" + path + "%", "%" + path + "%/%"),
            null
        )
        try {
            if (cursor != null) {
                // On an empty cursor getString throws; the outer catch leaves mGalleryImages as it
                // was (cleared by the spinner listener) and returns an empty list.
                cursor.moveToFirst()
                do {
                    val itemCam = Internals()
                    itemCam.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)))
                    allFiles.add(itemCam)
                } while (cursor.moveToNext())
            }
            cursor?.close()

            //Reverse ArrayList
            val listReversed = ArrayList<Internals>()

            // Reversing here and then inserting each file at index 0 below cancels out: cursor
            // rows A, B, C become C, B, A, and the inserts then give A, B, C, so mGalleryImages
            // keeps cursor order.
            for (i in allFiles.indices.reversed()) {
                listReversed.add(allFiles[i])
            }
            allFiles = listReversed
            AppLogger.Logger.error(TAG, "getAllImagesByFolder: " + allFiles.size)
            for (i in 0 until allFiles.size) {
                val file = File(allFiles[i].path)
                val internals = Internals().apply {
                    // Uri.fromFile lets uri.path return the plain file path, which is the value
                    // selection entries are compared against.
                    setUri(Uri.fromFile(file))
                }
                mGalleryImages.add(0, internals)
            }

            try {
                // Shows the first grid image; with no rows mGalleryImages[0] throws, and that is
                // caught here.
                currentFilePath = mGalleryImages[0].uri!!.path
                AppLogger.Logger.error(TAG, "currentFilePath: $currentFilePath")
                val imageFile = CropImage().apply {
                    this.path = currentFilePath
                }
                loadNewImageToDisplay(imageFile, false, mIsNextClicked)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (exc: Exception) {
            exc.printStackTrace()
        } finally {
            cursor?.close()
        }
        return allFiles
    }

    /**
     * Decodes the file at full size, then rescales it so its longest edge is DESIRED_MAX_SIZE
     * before handing it to the cropper, and restores any saved crop matrix or crops when the chain
     * requires it.
     */
    private fun loadNewImageToDisplay(
        cropImage: CropImage,
        shouldGetCroppedImage: Boolean,
        isNextClicked: Boolean
    ) {
        currentFilePath = cropImage.path
        rotationCount = 0
        mBitmap = BitmapFactory.decodeFile(currentFilePath)
        if (mBitmap != null) {
            AppLogger.Logger.error(
                TAG,
                "bitmap: ${mBitmap?.width} ${mBitmap?.height}"
            )

            // Ratio of the longest edge to 1280: a 4000x3000 photo gives 3.125 and becomes
            // 1280x960; a 640x480 one gives 0.5 and is scaled up to 1280x960.
            val scaled =
                max(mBitmap?.width ?: 0, mBitmap?.height ?: 0).toFloat() / DESIRED_MAX_SIZE
            AppLogger.Logger.error(TAG, "scaled: $scaled - ${1 / scaled}")
            // Max zoom is view width * 3 / 1280, for example 1080 gives about 2.53. Before the
            // view is measured its width is 0, so the value is set in a one-shot pre-draw listener
            // that removes itself.
            if (imageview != null && imageview!!.width != 0) {
                imageview?.setMaxZoom(imageview!!.width * 3 / DESIRED_MAX_SIZE.toFloat())
            } else {
                imageview!!.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        imageview?.viewTreeObserver?.removeOnPreDrawListener(this)
                        imageview?.setMaxZoom((imageview?.width ?: 0) * 3 / DESIRED_MAX_SIZE.toFloat())
                        return true
                    }
                })
            }

            //scale down the sample bitmap
            mBitmap?.let {
                mBitmap = Bitmap.createScaledBitmap(
                    it,
                    (it.width / scaled).toInt(),
                    (it.height / scaled).toInt(),
                    true
                )
            }
            if (isNextClicked) {
                // During the chain the cropper is hidden so the user does not see each image flash
                // by while it is cropped.
                imageview?.visibility = View.INVISIBLE
            }
            imageview?.setImageBitmap(mBitmap)

        }

        // This part runs even when decoding failed; the saved matrix is posted to the main thread
        // rather than applied inline, and the chain's crop follows it in the same posted task.
        val cropMatrix: CropMatrix? = cropImage.cropMatrix
        if (cropMatrix != null) {
            Handler().postDelayed({
                imageview?.let { it.setCropMatrix(cropMatrix, false) }
                if (shouldGetCroppedImage) crop()
            }, 0)
        } else {
            // No saved framing: during the chain the image is cropped at the cropper's default
            // position.
            if (isNextClicked) {
                try {
                    crop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun snapImage() {
        // Alternates between cropToCenter and fitToCenter; the first press fits and sets the flag,
        // which also switches the next button to skip cropping.
        if (isSnappedToCenter) imageview?.cropToCenter() else imageview?.fitToCenter()
        isSnappedToCenter = !isSnappedToCenter
    }

    /**
     * Writes the current crop to a new JPEG and moves the chain on. Every outcome (success, write
     * failure or unsuccessful crop) advances the same way, so one bad image does not stop the
     * chain.
     */
    private fun crop() {
        val bitmapResult: BitmapResult? = imageview?.getCroppedBitmap()

        if (bitmapResult != null && bitmapResult.getState() == CropState.SUCCESS) {
            try {
                // Named by current milliseconds in the external storage root, at JPEG quality 80.
                val cropImagePath: String =
                    Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + ".jpg"
                BitmapUtils.writeBitmapToFile(bitmapResult.getBitmap(), File(cropImagePath), 80)
                // The entry now points to the cropped file, which prepareMedia later records
                // instead of the original.
                mCustomAdapter!!.mPictureSelectedList[mImageIndex].path = cropImagePath

                // Advances while entries remain: with three selected the index goes 0, 1, 2, and
                // at 2 the check 2 > 2 fails, so prepareMedia runs.
                if (mCustomAdapter!!.mPictureSelectedList.size - 1 > mImageIndex) {
                    mImageIndex++
                    cropOriginalImageAsync(mIsNextClicked)
                } else {
                    prepareMedia()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // On a write failure the entry keeps its original path, and the chain still moves
                // to the next image.
                if (mCustomAdapter!!.mPictureSelectedList.size - 1 > mImageIndex) {
                    mImageIndex++
                    cropOriginalImageAsync(mIsNextClicked)
                } else {
                    prepareMedia()
                }
            }
        } else {
            if (mCustomAdapter!!.mPictureSelectedList.size - 1 > mImageIndex) {
                mImageIndex++
                cropOriginalImageAsync(mIsNextClicked)
            } else {
                prepareMedia()
            }
        }
    }

    companion object {
        private val TAG = "GalleryPickerFragmentNew"

        /**
         * Also the divisor for the cropper's max zoom in loadNewImageToDisplay.
         */
        private const val DESIRED_MAX_SIZE = 1280 // longest edge of the preview bitmap
    }
}
