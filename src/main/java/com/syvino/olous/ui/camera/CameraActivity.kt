/*
 * Runs a full-screen camera that returns media paths to its caller: a photo, a video cut off at a
 * time limit, or files picked from the gallery. Every path ends in prepareMedia, which sets
 * RESULT_OK with the paths under "MEDIA_DATA" and finishes. onCreate creates empty target files
 * with a shared timestamp name in an "Images" folder of internal storage, then wires the buttons
 * in onCameraLoaded and the CameraView callbacks. The finishCameraRecording flag decides whether a
 * finished video is returned. cancelCameraRecording clears it before stopping, so interrupted
 * recordings are dropped. A boolean intent extra switches to single-image mode, which hides video
 * and limits gallery picks to one image.
 */
package com.syvino.olous.ui.camera

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.anilokcun.uwmediapicker.UwMediaPicker
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.objects.Model
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class CameraActivity : BaseActivity() {
    lateinit var cameraView: CameraView

    /**
     * Set by the capture button's own start/stop toggle and checked together with
     * cameraView.isTakingVideo, so a second tap stops rather than restarts.
     */
    private var isRecording: Boolean = false
    private var isSingleImageMode: Boolean = false
    lateinit var tvTimeRemaining: TextView
    lateinit var mImageFile: File
    /**
     * True means the next onVideoTaken hands the recording back as the result. captureVideo sets
     * it, and cancelCameraRecording and captureImage clear it.
     */
    private var finishCameraRecording = true
    lateinit var mVideoFile: File
    lateinit var mVideoCountDownTimer: CountDownTimer
    lateinit var mCountDownTimer: CountDownTimer
    private lateinit var openGallery: ImageView
    private lateinit var flash: ImageView
    private lateinit var switchCamera: ImageView
    private lateinit var capture: ImageButton
    private lateinit var closeCamera: ImageButton
    lateinit var mTempDirectoryFile: File


    enum class CAMERA_CAPTURE_MODES {
        NONE,
        PICTURE,
        VIDEO
    }

    var arrFlashModes = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_activity)

        cameraView = findViewById(R.id.camera)
        tvTimeRemaining = findViewById(R.id.tv_timeRemaining)
        openGallery = findViewById(R.id.openGallery_btn)
        flash = findViewById(R.id.flash_btn)
        switchCamera = findViewById(R.id.switchCamera_btn)
        capture = findViewById(R.id.capture_btn)
        closeCamera = findViewById(R.id.close_camera)

        // The same folder also receives the gallery picker's compressed copies.
        mTempDirectoryFile = File(filesDir.absoluteFile, "Images")
        if (!mTempDirectoryFile.exists()) {
            mTempDirectoryFile.mkdirs()
        }
        // One timestamp names both targets, so the photo and the video of a session share a base
        // name. createNewFile makes them empty up front and leaves an existing file untouched.
        val timestamp = String.format("%d", System.currentTimeMillis())
        mVideoFile = File(mTempDirectoryFile, "$timestamp.mp4")
        mVideoFile.createNewFile()

        mImageFile = File(mTempDirectoryFile, "$timestamp.jpg")
        mImageFile.createNewFile()

        // Binds the camera's open and close to this activity's lifecycle, so no manual start or
        // stop calls are made here.
        cameraView.setLifecycleOwner(this)

        tvTimeRemaining.visibility = View.GONE

        onCameraLoaded()

        isSingleImageMode = isSingleImageMode(intent)

        // Single-image mode removes the video tab and its spacer and forces picture mode with
        // audio off, so only photos can be taken.
        if (isSingleImageMode) {
            findViewById<TextView>(R.id.video_btn).visibility = View.GONE
            findViewById<Space>(R.id.video_space).visibility = View.GONE

            cameraView.audio = Audio.OFF
            cameraView.mode = Mode.PICTURE
        }

        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                // Mode switches hide the preview, and it only reappears here once the camera
                // reports it is open.
                cameraView.visibility = View.VISIBLE
            }

            override fun onCameraClosed() {
                super.onCameraClosed()
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // The callback gets null when writing fails; the activity then stays open and
                // nothing is returned.
                result.toFile(mImageFile) {
                    if (it != null) prepareMedia(arrayListOf(mImageFile.absolutePath))
                }
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                val maxVideoDuration = CameraConstants.MaxVideoDurationInMillis
                var remainingMillis = maxVideoDuration
                // The timer length is maxVideoDuration taken as milliseconds, and each one-second
                // tick subtracts 1000, so remainingMillis and elapsedMillis are both in
                // milliseconds. For example, with 30000, after five ticks remainingMillis is 25000
                // and elapsedMillis is 5000, which formatTime shows as "00:05".
                mVideoCountDownTimer = object :
                    CountDownTimer(maxVideoDuration.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The label first appears on the first tick, one second in, not at
                        // recording start.
                        tvTimeRemaining.visibility = View.VISIBLE
                        remainingMillis -= 1000
                        val elapsedMillis = maxVideoDuration - remainingMillis
                        // Once remainingMillis reaches zero the label is left as it was, and
                        // onFinish hides it right after.
                        if (remainingMillis > 0)
                            tvTimeRemaining.text =
                                formatTime(elapsedMillis.toLong())
                    }

                    override fun onFinish() {
                        tvTimeRemaining.visibility = View.GONE
                        // Ends the recording at the time limit. finishCameraRecording is still
                        // true from captureVideo, so the video is returned.
                        cameraView.stopVideo()
                    }
                }
                mVideoCountDownTimer.start()
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                // The timer is lateinit, so cancelling before onVideoRecordingStart has assigned
                // it throws; the catch absorbs that.
                try {
                    mVideoCountDownTimer.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onVideoTaken(result: VideoResult) {
                // Recordings stopped through cancelCameraRecording arrive with the flag false and
                // are discarded, leaving the activity open.
                if (finishCameraRecording) prepareMedia(arrayListOf(mVideoFile.absolutePath))
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
            }
        })
        // Silence the camera library's log output
        CameraLogger.registerLogger { level, tag, message, throwable -> }
    }

    fun onCameraLoaded() {

        cameraView.flash = Flash.OFF

        openGallery.setOnClickListener {
            openGallery()
        }
        flash.setOnClickListener {
            flashMode()
        }
        switchCamera.setOnClickListener {
            // Leaving the back camera turns flash off and resets its icon, because flashMode
            // ignores taps while the front camera is active.
            if (cameraView.facing == Facing.BACK) {
                cameraView.flash = Flash.OFF
                flash.setImageResource(R.drawable.ic_flash_off)
            }
            cameraView.toggleFacing()
        }
        closeCamera.setOnClickListener {
            // Any running recording is stopped and discarded before closing, so no result is set.
            cancelCameraRecording()
            finish()
        }
        findViewById<TextView>(R.id.video_btn).setOnClickListener {
            // Only acts when the mode actually changes. The preview stays hidden until
            // onCameraOpened, and the white/grey colours mark the active tab.
            if (cameraView.mode != Mode.VIDEO) {
                capture.setImageResource(R.drawable.ic_record_video)
                cameraView.visibility = View.INVISIBLE
                cameraView.mode = Mode.VIDEO
                findViewById<TextView>(R.id.video_btn).setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.photo_btn).setTextColor(Color.parseColor("#404040"))
            }
        }
        findViewById<TextView>(R.id.photo_btn).setOnClickListener {
            if (cameraView.mode != Mode.PICTURE) {
                // A recording still running is dropped before leaving video mode.
                cancelCameraRecording()
                capture.setImageResource(R.drawable.ic_click_photo)
                cameraView.visibility = View.INVISIBLE
                cameraView.mode = Mode.PICTURE
                findViewById<TextView>(R.id.video_btn).setTextColor(Color.parseColor("#404040"))
                findViewById<TextView>(R.id.photo_btn).setTextColor(Color.parseColor("#ffffff"))
            }
        }
        // In picture mode one tap takes a photo. In video mode taps toggle: the first starts
        // recording, the next resets the UI and stops. That stop keeps finishCameraRecording true,
        // so the video is returned.
        capture.setOnClickListener {
            when {
                cameraView.mode == Mode.PICTURE -> {
                    captureImage()
                }
                else -> {
                    if (!cameraView.isTakingVideo && !isRecording) {
                        isRecording = true
                        capture.setImageResource(R.drawable.ic_recording)
                        captureVideo()
                    } else {
                        isRecording = false
                        tvTimeRemaining.visibility = View.GONE
                        capture.setImageResource(R.drawable.ic_record_video)
                        cameraView.stopVideo()
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless a video is being taken. The flag is cleared before stopVideo so
     * onVideoTaken skips the result. The timer is cancelled only if it was ever created.
     */
    private fun cancelCameraRecording() {
        if (cameraView.isTakingVideo) {
            if (::mVideoCountDownTimer.isInitialized) mVideoCountDownTimer.cancel()
            tvTimeRemaining.visibility = View.GONE
            finishCameraRecording = false
            isRecording = false
            capture.setImageResource(R.drawable.ic_record_video)
            cameraView.stopVideo()
        }
    }

    fun openGallery() {
        cancelCameraRecording()
        // Remaining capacity is the limit minus media already held in Model.medias. With a limit
        // of 10 and 3 held, up to 7 can be picked. Single-image mode overrides this to 1.
        var maxPhotoSelectionCount: Int =
            CameraConstants.MAX_SELECTABLE_MEDIA_COUNT - Model.medias.size
        if (isSingleImageMode) maxPhotoSelectionCount = 1
        // Android 6.0+
        if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {

            // Images only in single-image mode. Picked images are compressed to JPEG within
            // 1280x720 at quality 100 into the temp folder. A null list leaves the activity open;
            // otherwise the paths are returned.
            UwMediaPicker.with(this)
                .setGalleryMode(if (isSingleImageMode) UwMediaPicker.GalleryMode.ImageGallery else UwMediaPicker.GalleryMode.ImageAndVideoGallery)
                .setGridColumnCount(3)
                .setMaxSelectableMediaCount(maxPhotoSelectionCount)
                .setLightStatusBar(true)
                .enableImageCompression(true)
                .setCompressionMaxWidth(1280f)
                .setCompressionMaxHeight(720f)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setCompressionQuality(100)
                .setCompressedFileDestinationPath(mTempDirectoryFile.absolutePath)
                .launch { mArrMediaList ->
                    if (mArrMediaList != null) {
                        val mArrFiles: ArrayList<String> = ArrayList()
                        for (eachMedia: UwMediaPickerMediaModel in mArrMediaList) {
                            mArrFiles.add(eachMedia.mediaPath)
                        }
                        prepareMedia(mArrFiles)
                    }
                }
        } else {
            AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted {
                    // Same picker setup as the direct branch, run once the runtime request is
                    // granted.
                    UwMediaPicker.with(this)
                        .setGalleryMode(if (isSingleImageMode) UwMediaPicker.GalleryMode.ImageGallery else UwMediaPicker.GalleryMode.ImageAndVideoGallery)
                        .setGridColumnCount(3)
                        .setMaxSelectableMediaCount(maxPhotoSelectionCount)
                        .setLightStatusBar(true)
                        .enableImageCompression(true)
                        .setCompressionMaxWidth(1280f)
                        .setCompressionMaxHeight(720f)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setCompressionQuality(100)
                        .setCompressedFileDestinationPath(mTempDirectoryFile.absolutePath)
                        .launch { mArrMediaList ->
                            if (mArrMediaList != null) {
                                val mArrFiles: ArrayList<String> = ArrayList()
                                for (eachMedia: UwMediaPickerMediaModel in mArrMediaList) {
                                    mArrFiles.add(eachMedia.mediaPath)
                                }
                                prepareMedia(mArrFiles)
                            }
                        }
                }
                .onDenied {
                    // On denial, explains the need. "Yes" opens the app's system settings, with
                    // request code 234, only when the permission was denied permanently; otherwise
                    // it just closes the dialog.
                    val alertDialog = AlertDialog.Builder(this)
                    alertDialog.setTitle("")
                    alertDialog.setMessage("Please grant the required permissions for Storage")

                    alertDialog.setPositiveButton(android.R.string.yes) { _, _ ->
                        if (AndPermission.hasAlwaysDeniedPermission(
                                this,
                                it
                            )
                        ) {
                            AndPermission.with(this)
                                .runtime()
                                .setting()
                                .start(234)
                        }
                    }
                    // "No" only closes the dialog; the camera stays usable.
                    alertDialog.setNegativeButton(android.R.string.no) { _, _ -> }
                    alertDialog.show()
                }.start()
        }
    }

    /**
     * Called only from the capture button's video branch. It arms finishCameraRecording before
     * recording into mVideoFile so the result is returned. Outside video mode it only switches
     * mode and records nothing.
     */
    fun captureVideo() {
        if (cameraView!!.mode == Mode.VIDEO) {
            finishCameraRecording = true
            cameraView!!.takeVideo(mVideoFile)
        } else {
            cameraView!!.mode = Mode.VIDEO
        }
    }

    fun captureImage() {
        // Clearing the flag keeps a video that ends later from being returned. The photo itself
        // returns through onPictureTaken, which does not check the flag.
        finishCameraRecording = false
        if (cameraView!!.mode == Mode.PICTURE) {
            cameraView!!.takePicture()
        } else {
            cameraView!!.mode = Mode.PICTURE
        }
    }

    /**
     * On the back camera each tap cycles OFF → TORCH → AUTO → OFF and updates the icon. Taps on
     * the front camera are ignored, and any other flash state is left as is.
     */
    fun flashMode() {
        when (cameraView!!.facing) {
            Facing.FRONT -> {
                return
            }
            Facing.BACK -> {
                if (cameraView!!.flash == Flash.OFF) {
                    cameraView!!.flash = Flash.TORCH
                    flash.setImageResource(R.drawable.ic_flash_on)
                } else if (cameraView!!.flash == Flash.TORCH) {
                    cameraView!!.flash = Flash.AUTO
                    flash.setImageResource(R.drawable.ic_flash_auto)
                } else if (cameraView!!.flash == Flash.AUTO) {
                    cameraView!!.flash = Flash.OFF
                    flash.setImageResource(R.drawable.ic_flash_off)
                }
            }
        }
    }

    fun prepareMedia(mArrFiles: ArrayList<String>) {
        // The photo, video and gallery paths all finish here, with the list of absolute paths as
        // the only payload.
        setResult(RESULT_OK, Intent().putExtra("MEDIA_DATA", mArrFiles))
        finish()
    }

    //format the time as "0m:ss"
    fun formatTime(millis: Long): String {
        // Minutes and seconds are each taken modulo 60. For example, 5000 ms gives "00:05" and
        // 75000 ms gives "01:15".
        val builder = StringBuilder()
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        // Seconds 0–9 get an extra leading zero so the seconds field is always two digits.
        if (seconds > 9)
            builder.append('0').append(minutes).append(':')
        else
            builder.append('0').append(minutes).append(":0")
        return builder.append(seconds).toString()
    }

    companion object {
        const val SINGLE_IMAGE_MODE = "single_image_mode"

        /**
         * Callers build the launch intent here. isSingleImageMode reads it back and gives false
         * when the extra is missing.
         */
        fun newIntent(context: Context, single_image_mode: Boolean): Intent {
            return Intent(context, CameraActivity::class.java)
                .putExtra(SINGLE_IMAGE_MODE, single_image_mode)
        }

        fun isSingleImageMode(data: Intent): Boolean {
            return data.getBooleanExtra(SINGLE_IMAGE_MODE, false)
        }
    }
}
