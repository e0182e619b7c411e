/*
 * Shows one photo, whose path arrives in the "photo" intent extra, in a cropping view. When the
 * next button is tapped, it writes the cropped area to external storage as a JPEG and records it
 * as the only image in Model's media list. It then opens CreatePostActivity and finishes.
 * loadNewImage decodes the file, scales it so its longest side is 1280 px, and sets the zoom limit
 * from the view width once that width is known. crop() does the saving and hand-off. It turns the
 * next button off while working and turns it back on for each failure path.
 */
package com.syvino.olous.ui.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenchtose.nocropper.BitmapResult;
import com.fenchtose.nocropper.CropMatrix;
import com.fenchtose.nocropper.CropState;
import com.fenchtose.nocropper.CropperView;
import com.syvino.olous.R;
import com.syvino.olous.base.BaseActivity;
import com.syvino.olous.enums.MediaType;
import com.syvino.olous.objects.MediaObject;
import com.syvino.olous.objects.Model;
import com.syvino.olous.ui.createpost.CreatePostActivity;
import com.syvino.olous.ui.gallery.commons.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PhotoFilterActivity extends BaseActivity {

    public static final String TAG = "PhotoFilter";

    CropperView mImageView;


    private boolean isSnappedToCenter = false;
    private ArrayList<CropMatrix> cropMatrixList = new ArrayList<>();
    private int rotationCount = 0;

    /**
     * Holds the downscaled copy that is shown in the cropper, not the full-size decode.
     */
    private Bitmap mBitmap;
    private HashMap<String, CropMatrix> matrixMap = new HashMap<>();
    /**
     * Empty until an image is loaded, and the next button does nothing while it is empty, so a
     * launch without a "photo" extra cannot crop.
     */
    private String currentFilePath = "";
    /**
     * Path of the most recent crop written by crop(), also used in its error log.
     */
    private String cropFilePath = "";

    RelativeLayout previous, nextStep;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_filter);

        // Clears shared media first so the list passed on holds only the crop made here.
        Model.clearMedia();

        String photoPath = getIntent().getStringExtra("photo");
        
        initViews();

        Log.d(TAG, "onCreate: Path"+ photoPath);

        if (!TextUtils.isEmpty(photoPath)) {
            CropImage cropImage = new CropImage();
            cropImage.path = Uri.parse(photoPath).getPath();
            loadNewImage(cropImage, true);
        }


        mImageView.setDebug(true);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Model.clearMedia();

                finish();
            }
        });

        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(currentFilePath)) {
                    // Turning the button off before cropping stops repeated taps from writing
                    // several files; crop() turns it back on whenever it does not reach the next
                    // screen.
                    nextStep.setEnabled(false);
                    crop();
                }
            }
        });
    }

    private void initViews() {
        mImageView = findViewById(R.id.imageview);
        previous = findViewById(R.id.back_step);
        nextStep = findViewById(R.id.next_step);
    }

    /**
     * Resets the rotation count and current path, then builds the display bitmap and, if cropImage
     * carries a saved matrix, restores it shortly after the bitmap is set.
     */
    private void loadNewImage(CropImage cropImage, boolean getCropBitmap) {
        String url = cropImage.path;

        this.currentFilePath = url;
        this.rotationCount = 0;

        this.mBitmap = BitmapFactory.decodeFile(url);


        Log.i(TAG, "bitmap: " + mBitmap.getWidth() + " " + mBitmap.getHeight());

        // Factor that brings the longest side to 1280 px: 4000x3000 gives 3.125 and so 1280x960,
        // while 640x480 gives 0.5, so smaller photos are enlarged.
        float scaled = (float) Math.max(mBitmap.getWidth(), mBitmap.getHeight()) / 1280F;
        Log.i(TAG, "scaled: " + scaled + " - " + (1 / scaled));

        // A width of 0 means the view has not been laid out yet, so the limit is set in a pre-draw
        // callback instead.
        if (mImageView.getWidth() != 0) {
            // Zoom limit grows with view width: a 1080 px wide view gives 1080*3/1280 = 2.53.
            mImageView.setMaxZoom(mImageView.getWidth() * 3 / 1280F);
        } else {
            // Wait for layout so the view width is known before setting the zoom limit
            mImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the callback run only once, not on every
                    // frame.
                    mImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    mImageView.setMaxZoom(mImageView.getWidth() * 3 / 1280F);
                    return true;
                }
            });
        }

        // Divided sizes are truncated by the int casts, so a side can come out one pixel short of
        // the exact quotient.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) (mBitmap.getWidth() / scaled), (int) (mBitmap.getHeight() / scaled), true);
        mImageView.setImageBitmap(mBitmap);


        final CropMatrix matrix = cropImage.cropMatrix;
        if (matrix != null) {
            // The matrix is applied 30 ms after setImageBitmap through a posted task rather than
            // in the same call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mImageView.setCropMatrix(matrix, false);
                }
            }, 30);
        }
    }

    /**
     * Asks the cropper for the cropped bitmap. On success it saves it, reads back its size, adds
     * it to Model and moves to CreatePostActivity. Otherwise it only turns the next button back
     * on.
     */
    private void crop() {

        BitmapResult result = mImageView.getCroppedBitmap();

        if (result.getState() == CropState.SUCCESS) {

            try {

                // The current time in milliseconds names the file, so each crop goes to a new file
                // in the storage root.
                cropFilePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
                // Writes at JPEG quality 80; an IOException here skips the Model update and the
                // screen change.
                BitmapUtils.writeBitmapToFile(result.getBitmap(), new File(cropFilePath), 80);
                Log.d(TAG, "crop:-------------------------- "+cropFilePath);

                final BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only the size and MIME fields of
                // options and allocates no pixels, so the call's return value is not used.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(cropFilePath ,options);

                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                String imageType = options.outMimeType;

                MediaObject mediaObject = new MediaObject();
                mediaObject.setType(MediaType.IMAGE);
                mediaObject.setPath(cropFilePath);

                mediaObject.setHeight(imageHeight);
                mediaObject.setWidth(imageWidth);

                Model.addMedia(mediaObject);

                    try {
                        Intent intent = new Intent(PhotoFilterActivity.this, CreatePostActivity.class);
                        // CLEAR_TOP reuses an existing CreatePostActivity in the task by removing
                        // the activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 200);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the next screen cannot be started, the button comes back so the user
                        // can retry; the crop file and Model entry stay in place.
                        nextStep.setEnabled(true);
                    }

            } catch (IOException e) {
                Log.e(TAG, "crop: could not write " + cropFilePath, e);
                Toast.makeText(PhotoFilterActivity.this, "Could not save the cropped image", Toast.LENGTH_SHORT).show();
                nextStep.setEnabled(true);
            }
        } else {
            nextStep.setEnabled(true);
        }

    }

}
