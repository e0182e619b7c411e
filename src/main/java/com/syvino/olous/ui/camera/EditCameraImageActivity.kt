/*
 * Lets the user crop one image from the shared Model.medias list and writes the result back into
 * that list. The index comes from saved state if present, otherwise from the launching intent, and
 * defaults to 0. Once the crop view is laid out, its minimum crop size is set from its measured
 * size. right_button_tapped crops asynchronously, saves the bitmap, updates the entry's path and
 * dimensions, and returns RESULT_OK with MEDIA_CROPPED.
 */
package com.syvino.olous.ui.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.theartofdev.edmodo.cropper.CropImageView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.objects.Model
import com.syvino.olous.utlis.Utils
import java.io.File
import javax.inject.Inject

class EditCameraImageActivity : BaseActivity() {

    private var filePath: String = ""
    private var itemIndex: Int = 0

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_fragment_image)

        set_RightTextActiveStyleWhite(findViewById<View>(R.id.layoutToolbar_cropimage), "", "Crop")

        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else {
            if (intent.extras != null) {
                retrieveData(intent.extras!!)
            }
        }

        try {
            // An out-of-range index throws here and is caught below,
            // leaving the view without an image.
            filePath = Model.medias[itemIndex].path

            findViewById<CropImageView>(R.id.image).setImageUriAsync(Uri.fromFile(File(filePath)))



            // Width and height are 0 before layout, so setting the minimum crop size waits for the
            // first layout pass; the listener removes itself so this runs only once.
            findViewById<CropImageView>(R.id.image).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<CropImageView>(R.id.image).viewTreeObserver.removeOnGlobalLayoutListener(this);
                    findViewById<CropImageView>(R.id.image).setMinCropResultSize(
                            CameraConstants.getMinCropWidth(findViewById<CropImageView>(R.id.image).width),
                            CameraConstants.getMinCropHeight(findViewById<CropImageView>(R.id.image).height));
                }
            })


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun retrieveData(paramBundle: Bundle) {
        if (paramBundle.containsKey("index"))
            itemIndex = paramBundle.getInt("index")
    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED.
     */
    override fun left_button_tapped() {
        finish()
    }

    override fun right_button_tapped() {
        // The listener is registered before getCroppedImageAsync starts, so the result reaches it;
        // a null bitmap leaves the activity open with nothing changed.
        findViewById<CropImageView>(R.id.image).setOnCropImageCompleteListener(CropImageView.OnCropImageCompleteListener { view, result ->
            val bmp: Bitmap? = result?.getBitmap()
            if (bmp != null) {
                // For example, /a/IMG1.jpg becomes /a/IMG1_edited.jpg; every ".jpg" in the path is
                // replaced, and a path without one is left as it is.
                filePath = filePath.replace(".jpg", "_edited.jpg")
                if (!CameraConstants.saveBitmapToFile(bmp, filePath)) {
                    showWarningMessage("Could not save the edited image.")
                    return@OnCropImageCompleteListener
                }
                Model.medias[itemIndex].path = filePath
                val (w: Int, h: Int) = Utils.getImageSize(filePath)
                Model.medias[itemIndex].height = h
                Model.medias[itemIndex].width = w
                setResult(Activity.RESULT_OK, Intent().putExtra("MEDIA_CROPPED", true))
                finish()
            }

        })

        findViewById<CropImageView>(R.id.image).getCroppedImageAsync()
    }
}
