/*
 * Lets the user pick up to four device images from a media folder, frame each one in a cropper
 * view, and pass them on to post creation. Folders come from a MediaStore scan in getPicturePaths.
 * Choosing a folder in the spinner refills mGalleries through getAllImagesByFolder, which also
 * shows that folder's first image. Grid taps change the adapter's selection list and the shown
 * image, saving the crop matrix of the image being left. On next, the files are either passed on
 * uncropped or cropped one index at a time through crop, cropOriginalImageAsync and loadNewImage,
 * and prepareMedia then fills Model and opens CreatePostActivity; currentFilePath and
 * currentActiveIndex tie these paths together.
 */
package com.syvino.olous.ui.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenchtose.nocropper.BitmapResult;
import com.fenchtose.nocropper.CropInfo;
import com.fenchtose.nocropper.CropMatrix;
import com.fenchtose.nocropper.CropResult;
import com.fenchtose.nocropper.CropState;
import com.fenchtose.nocropper.CropperView;
import com.fenchtose.nocropper.ScaledCropper;
import com.syvino.olous.R;
import com.syvino.olous.enums.MediaType;
import com.syvino.olous.objects.MediaObject;
import com.syvino.olous.objects.Model;
import com.syvino.olous.ui.createpost.CreatePostActivity;
import com.syvino.olous.ui.gallery.adapter.FolderArrayAdapter;
import com.syvino.olous.ui.gallery.commons.adapters.GalleryCustomAdapter;
import com.syvino.olous.ui.gallery.commons.utils.BitmapUtils;
import com.syvino.olous.ui.gallery.commons.utils.GridSpacingItemDecoration;
import com.syvino.olous.ui.gallery.commons.utils.RecyclerItemClickListener;
import com.syvino.olous.ui.gallery.models.Internals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GalleryPickerFragment extends Fragment {
    public static final String TAG = "GalleryPickerFragment";
    /**
     * Owns the selection list (mPictureSelectedList) and the isSingleSelection flag, both of which
     * this fragment reads and changes directly.
     */
    private GalleryCustomAdapter customAdapter;
    private ImageView mSnapCropperView, mMultiSelectionView;
    private CropperView mImageView;
    /**
     * mBitmap is the downscaled copy shown in the cropper, with its longer side at 1280 px.
     */
    private Bitmap mBitmap, originalBitmap;
    /**
     * Flipped by snapImage; true means the image was fitted to center, and next then skips
     * cropping.
     */
    private boolean isSnappedToCenter = false;
    /**
     * Index into the selection list of the entry being cropped during the next-step chain; crop()
     * advances it.
     */
    private int imageIndex = 0;
    /**
     * Grid position of the image shown in the cropper, used to find the entry whose framing must
     * be saved before a tap switches images.
     */
    private int currentActiveIndex = 0;
    /**
     * Set to 0 on every load and read by the rotation-aware scale in prepareCropForOriginalImage.
     */
    private int rotationCount = 0;
    /**
     * Path of the image in the cropper; null until a folder has been loaded.
     */
    private String currentFilePath = null;
    private ArrayList<Internals> mGalleries = new ArrayList<Internals>();
    private ArrayList<Internals> mFolders = new ArrayList<Internals>();
    private AppCompatSpinner folderSpinner;
    private RelativeLayout previous , nextStep;
    private RecyclerView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_picker, container, false);

        // Starts Model with no media, since prepareMedia only appends to it.
        Model.clearMedia();
        initViews(rootView);

        mFolders = getPicturePaths();
        ArrayList<String> spinnerItems = new ArrayList<>();

        if (!mFolders.isEmpty()) {
            for (int x = 0; x < mFolders.size(); x++) {
                spinnerItems.add(mFolders.get(x).getFolderName());
            }
        }

        FolderArrayAdapter spinnerAdapter = new FolderArrayAdapter(getContext(), R.layout.row_internal_folder, mFolders);
        folderSpinner.setAdapter(spinnerAdapter);
        folderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CheckedTextView tv = view.findViewById(R.id.textFolderName);
                String name = tv.getText().toString();
                // getAllImagesByFolder prepends into mGalleries, so without this clear the new
                // folder's images would sit in front of the old ones. Index 0 is the image that
                // call shows, which is why currentActiveIndex goes back to 0.
                mGalleries.clear();
                currentActiveIndex = 0;
                // The returned list is ignored; the grid reads mGalleries, which the call fills as
                // a side effect.
                getAllImagesByFolder(mFolders.get(i).path);
                customAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        listView.setHasFixedSize(true);
        // Three columns per row, scrolling vertically.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        listView.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        customAdapter = new GalleryCustomAdapter(getContext(), mGalleries);
        listView.setAdapter(customAdapter);

        // Seeds one selection entry with the current path, which is still null here, so a single
        // image counts as selected before any tap.
        customAdapter.mPictureSelectedList.clear();
        CropImage pictureInfo = new CropImage();
        pictureInfo.path = currentFilePath;
        customAdapter.mPictureSelectedList.add(pictureInfo);

        mImageView.setDebug(true);
        mImageView.setGridCallback(new CropperView.GridCallback() {
            @Override
            public boolean onGestureStarted() {
                return true;
            }

            @Override
            public boolean onGestureCompleted() {
                return false;
            }
        });

        mSnapCropperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snapImage();
            }
        });
        // Switching into multi mode empties the selection, so the first multi tap starts a new
        // set. Switching back to single mode keeps the list, and the next tap on another image
        // replaces it.
        mMultiSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(customAdapter.isSingleSelection){
                    customAdapter.isSingleSelection = false;
                    customAdapter.mPictureSelectedList.clear();
                }else{
                    customAdapter.isSingleSelection = true;
                }
                Log.d(TAG, "customAdapter.mPictureSelected ----- : " + customAdapter.mPictureSelectedList.size());
                customAdapter.notifyDataSetChanged();
            }
        });

        listView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), listView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Internals newItem = mGalleries.get(position);
                // The image shown before this tap, read before currentActiveIndex is updated at
                // the end.
                Internals currentItem = mGalleries.get(currentActiveIndex);
                // Check picture in list , if yes > save cropping matrix
                if (!customAdapter.mPictureSelectedList.isEmpty()) {
                    // Stores the outgoing image's framing in its entry so it is restored when that
                    // image is shown again or cropped on next.
                    for (CropImage p : customAdapter.mPictureSelectedList) {
                        if (currentItem.getUri().getPath().equals(p.path)) {
                            p.cropMatrix = mImageView.getCropMatrix();
                            break;
                        }
                    }
                }

                if (!customAdapter.isSingleSelection) {
                    CropImage findItem = new CropImage();
                    Boolean isFound = false;
                    for (CropImage p : customAdapter.mPictureSelectedList) {
                        if (newItem.getUri().getPath().equals(p.path)) {
                            findItem = p;
                            isFound = true;
                            break;
                        }
                    }
                    // selecting multiple items Start //
                    if (isFound) { // picture found
                        // Tapping the shown, already selected image deselects it unless it is the
                        // only entry; the last remaining entry is then shown. For example, with A,
                        // B, C selected and B shown, tapping B removes B and loads C.
                        if (customAdapter.mPictureSelectedList.size() > 1 && currentActiveIndex == position) {
                            customAdapter.mPictureSelectedList.remove(findItem);
                            loadNewImage(customAdapter.mPictureSelectedList.get(customAdapter.mPictureSelectedList.size() - 1), false);
                            customAdapter.notifyDataSetChanged();
                        } else {
                            // Tapping a different selected image only shows it again with its
                            // saved matrix.
                            loadNewImage(findItem, false);
                        }
                    } else { // not found
                        // The selection holds at most four entries; a tap on a fifth new image
                        // only shows the toast.
                        if (customAdapter.mPictureSelectedList.size() < 4) {
                            CropImage pictureInfo = new CropImage();
                            pictureInfo.path = newItem.getUri().getPath();
                            customAdapter.mPictureSelectedList.add(pictureInfo);
                            loadNewImage(pictureInfo, false);
                            customAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Max of 4 pictures can be selected.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    try {
                        // In single mode, tapping the image already shown does nothing; any other
                        // image replaces the whole selection.
                        if(currentActiveIndex != position){
                            customAdapter.mPictureSelectedList.clear();
                            CropImage pictureInfo = new CropImage();
                            pictureInfo.path = newItem.getUri().getPath();
                            customAdapter.mPictureSelectedList.add(pictureInfo);
                            loadNewImage(pictureInfo, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Points at the image now shown, so a refused tap keeps the previous one and a
                // deselect moves to the entry loaded in its place.
                currentActiveIndex = indexOfShownImage(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any media gathered so far before closing the hosting activity.
                Model.clearMedia();
                getActivity().finish();
            }
        });
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty selection next does nothing.
                if (customAdapter.mPictureSelectedList.size() > 0) {
                    // Keeps later taps from starting the chain a second time; no code shown here
                    // enables the button again.
                    nextStep.setEnabled(false);
                    // When fitted to center, the files are passed on uncropped; otherwise the
                    // current framing is saved into the shown image's entry and sequential cropping
                    // starts at imageIndex.
                    if (isSnappedToCenter) {
                        prepareMedia();
                    } else {
                        for (CropImage currentPicture : customAdapter.mPictureSelectedList) {
                            if (currentFilePath != null && currentFilePath.equals(currentPicture.path)) {
                                currentPicture.cropMatrix = mImageView.getCropMatrix();
                            }
                        }
                        cropOriginalImageAsync();
                    }
                }
            }
        });


        return rootView;
    }

    /**
     * Makes one MediaObject per selected entry and adds it to Model. Each path is either the JPEG
     * written by crop() or, when cropping was skipped or failed, the original file. Only the image
     * bounds are read, because inJustDecodeBounds makes decodeFile fill width and height without
     * decoding pixels.
     */
    private void prepareMedia() {
        for (CropImage obj : customAdapter.mPictureSelectedList) {
            // create media object and save into list
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(obj.path, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            String imageType = options.outMimeType;

            MediaObject mediaObject = new MediaObject();
            mediaObject.setType(MediaType.IMAGE);
            mediaObject.setPath(obj.path);
            mediaObject.setHeight(imageHeight);
            mediaObject.setWidth(imageWidth);
            Model.addMedia(mediaObject);
        }
        try{
            // Opens post creation, then finishes the activity hosting this fragment.
            Intent i = new Intent(getContext() , CreatePostActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(i,200);
            getActivity().finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        mSnapCropperView = view.findViewById(R.id.snap_button);
        mMultiSelectionView = view.findViewById(R.id.add_multiSelectItem_button);
        listView = view.findViewById(R.id.customListItem);
        mImageView = view.findViewById(R.id.imageview);
        previous = view.findViewById(R.id.back);
        nextStep = view.findViewById(R.id.next_step);
        folderSpinner = view.findViewById(R.id.folder_spinner);
    }

    /**
     * Flips whether the cropper accepts gestures and shows the new state in a toast.
     */
    public void toggleGestures() {
        boolean enabled = !mImageView.isGestureEnabled();
        mImageView.setGestureEnabled(enabled);
        Toast.makeText(getContext(), "Gesture " + (enabled ? "Enabled" : "Disabled"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Linear search of mGalleries for the entry whose URI path equals currentFilePath. It returns
     * fallback when nothing matches, for example while currentFilePath is still null.
     */
    private int indexOfShownImage(int fallback) {
        for (int i = 0; i < mGalleries.size(); i++) {
            if (mGalleries.get(i).getUri().getPath().equals(currentFilePath)) {
                return i;
            }
        }
        return fallback;
    }

    /**
     * Decodes the file, scales it to a 1280 px longer side, and shows it. When the entry has a
     * saved matrix or a crop is requested, those steps are posted to run afterwards.
     */
    private void loadNewImage(CropImage pictureObj, final boolean shouldGetCroppedImage) {
        currentFilePath = pictureObj.path;
        rotationCount = 0;
        // A failed decode returns null, which skips the display step; the matrix and crop step
        // below still runs.
        mBitmap = BitmapFactory.decodeFile(currentFilePath);
        if (mBitmap != null) {
            Log.i(TAG, "bitmap: " + mBitmap.getWidth() + " " + mBitmap.getHeight());
            // max bitmap size to work is 1280 px.
            // therefore scale image do process is faster when handling higher res bitmap
            float scaled = (float) Math.max(mBitmap.getWidth(), mBitmap.getHeight()) / 1280;
            Log.i(TAG, "scaled: " + scaled + " - " + (1 / scaled));

            if (mImageView.getWidth() != 0) {
                // Max zoom is view width times 3 over 1280; a 1080 px wide view gives about 2.53.
                mImageView.setMaxZoom(mImageView.getWidth() * 3 / 1280f);
            } else {
                final CropperView view = mImageView;
                // Before layout the width is still 0, so the zoom is set on the first pre-draw.
                // The listener removes itself, so it runs only once.
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        mImageView.setMaxZoom(view.getWidth() * 3 / 1280f);
                        return true;
                    }
                });
            }

            mBitmap = Bitmap.createScaledBitmap(mBitmap,
                    (int) (mBitmap.getWidth() / scaled), (int) (mBitmap.getHeight() / scaled), true);

            mImageView.setImageBitmap(mBitmap);
        }

        // Fresh entries have no matrix, so the image keeps the cropper's default framing and is
        // cropped with it when asked.
        final CropMatrix matrix = pictureObj.cropMatrix;
        if (matrix != null || shouldGetCroppedImage) {
            // Handler() uses the current thread's looper, and a 0 ms delay puts the matrix restore
            // and crop behind the current message. In the next-step chain each crop therefore
            // starts the next load in a new message, so the call stack does not grow.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (matrix != null) {
                        mImageView.setCropMatrix(matrix, false);
                    }
                    if (shouldGetCroppedImage) {
                        crop();
                    }
                }
            }, 0);
        }
    }

    // Get Folders
    private ArrayList<Internals> getPicturePaths() {
        // Scans every external image and groups rows by folder path, giving one Internals per
        // folder with a picture count from addpics. Folders appear in the order their first image
        // is read. setFirstPic runs for each image, so a folder ends up holding its last row read.
        ArrayList<Internals> folderList = new ArrayList<>();
        // Folder paths already seen, kept beside folderList so a new folder can be spotted with
        // contains.
        ArrayList<String> arPath = new ArrayList<>();
        Internals folder;
        Uri allImagesuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID};
        Cursor cursor = getActivity().getContentResolver().query(allImagesuri, projection, null, null, null);
        try {
            if (cursor != null) {
                cursor.moveToFirst();
            }
            do {
                folder = new Internals();
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                String folderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                String datapath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                // Folder path is everything before the last "bucket/" plus "bucket/". For
                // ".../DCIM/Camera/IMG_1.jpg" with bucket "Camera" this gives ".../DCIM/Camera/".
                // An image whose path lacks "bucket/" is skipped.
                if (!datapath.contains(folderName + "/")) continue;
                String folderpath = datapath.substring(0, datapath.lastIndexOf(folderName + "/"));
                folderpath = folderpath + folderName + "/";
                if (!arPath.contains(folderpath)) {
                    arPath.add(folderpath);
                    folder.setPath(folderpath);
                    folder.setFolderName(folderName);
                    folder.setFirstPic(datapath);//if the folder has only one picture this line helps to set it as first so as to avoid blank image in itemview
                    folder.addpics();
                    folderList.add(folder);
                } else {
                    // Paths in folderList are unique, so at most one entry matches and gains this
                    // picture.
                    for (int i = 0; i < folderList.size(); i++) {
                        if (folderList.get(i).getPath().equals(folderpath)) {
                            folderList.get(i).setFirstPic(datapath);
                            folderList.get(i).addpics();
                        }
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return folderList;
    }

    // Crop Original Image
    private ScaledCropper prepareCropForOriginalImage() {
        CropResult cropInfo = mImageView.getCropInfo();
        if (cropInfo.getCropInfo() == null) {
            return null;
        }

        float scale = 0f;
        if (rotationCount % 2 == 0) {
            scale = (float) originalBitmap.getWidth() / mBitmap.getWidth();
        } else {
            scale = (float) originalBitmap.getWidth() / mBitmap.getHeight();
        }

        CropInfo crop = cropInfo.getCropInfo().rotate90XTimes(mBitmap.getWidth(), mBitmap.getHeight(), rotationCount);
        return new ScaledCropper(crop, originalBitmap, scale);
    }

    /**
     * Crops the shown image and writes it as a quality-80 JPEG named by the current millisecond at
     * the external storage root. The entry at imageIndex then points to that file. Success, an
     * IOException and a non-success state all lead the same way: the next entry is loaded if one
     * remains, otherwise prepareMedia runs. Failed entries keep their original path. With three
     * entries, indices 0, 1 and 2 are cropped in turn, and prepareMedia follows index 2.
     */
    private void crop() {
        BitmapResult result = mImageView.getCroppedBitmap();
        if (result.getState() == CropState.SUCCESS) {
            try {
                String path = Environment.getExternalStorageDirectory()
                        + "/" + (System.currentTimeMillis() + ".jpg");
                BitmapUtils.writeBitmapToFile(result.getBitmap(), new File(path), 80);
                customAdapter.mPictureSelectedList.get(imageIndex).path = path;
                if (customAdapter.mPictureSelectedList.size() - 1 > imageIndex) {
                    imageIndex++;
                    cropOriginalImageAsync();
                } else {
                    prepareMedia();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (customAdapter.mPictureSelectedList.size() - 1 > imageIndex) {
                    imageIndex++;
                    cropOriginalImageAsync();
                } else {
                    prepareMedia();
                }
            }
        } else {
            if (customAdapter.mPictureSelectedList.size() - 1 > imageIndex) {
                imageIndex++;
                cropOriginalImageAsync();
            } else {
                prepareMedia();
            }
        }
    }

    /**
     * Entries that carry a cropMatrix are cropped with it; the others are cropped with the
     * cropper's default framing in the same deferred step.
     */
    private void cropOriginalImageAsync() {
        // Loading with shouldGetCroppedImage set makes loadNewImage post crop() once the bitmap
        // and any saved matrix are in place.
        loadNewImage(customAdapter.mPictureSelectedList.get(imageIndex), true);
    }

    /**
     * The first call fits the image to center and later calls alternate with crop-to-center.
     */
    private void snapImage() {
        if (isSnappedToCenter) {
            mImageView.cropToCenter();
        } else {
            mImageView.fitToCenter();
        }

        isSnappedToCenter = !isSnappedToCenter;
    }

    /**
     * LIKE "%path%" matches any DATA containing the path; images in its subfolders are left out.
     */
    public ArrayList<Internals> getAllImagesByFolder(String path) {
        // For path ".../DCIM/Camera/", ".../DCIM/Camera/a.jpg" is kept, while
        // ".../DCIM/Camera/sub/b.jpg" also matches "%path%/%" and is dropped.
        ArrayList<Internals> allImages = new ArrayList<>();
        Uri allImagesuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE};
        Cursor cursor = getActivity().getContentResolver().query(allImagesuri, projection, MediaStore.Images.Media.DATA + " like ? and " + MediaStore.Images.Media.DATA + " not like ? ", new String[]{"%" + path + "%", "%" + path + "%/%"}, null);
        try {
            // For an empty result the first getString throws. The outer catch logs it and the
            // empty list is returned, leaving mGalleries as the caller left it and the cropper
            // unchanged.
            cursor.moveToFirst();
            do {
                Internals image = new Internals();
                String dataName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                image.setPath(dataName);
                allImages.add(image);
            }
            while (cursor.moveToNext());
            cursor.close();
            ArrayList<Internals> allSortedImages = new ArrayList<>();
            // The list is reversed here, then each item is inserted at index 0 below, which
            // reverses it again. mGalleries therefore ends in cursor order, while the returned
            // list is in reverse cursor order.
            for (int i = allImages.size() - 1; i > -1; i--) {
                allSortedImages.add(allImages.get(i));
            }
            try {
                Log.d(TAG, "getAllImagesByFolder: " + allSortedImages.size());
                for (int i = 0; i < allSortedImages.size(); i++) {
                    File file = new File(allSortedImages.get(i).path);
                    Internals temp = new Internals();
                    temp.setUri(Uri.fromFile(file));
                    mGalleries.add(0, temp);
                }
                if (mGalleries != null) {
                    try {
                        // The first gallery image becomes the shown one, matching the
                        // currentActiveIndex of 0 set by the spinner.
                        currentFilePath = mGalleries.get(0).getUri().getPath();
                        Log.d(TAG, "currentFilePath: " + currentFilePath);
                        CropImage pictureInfo = new CropImage();
                        pictureInfo.path = currentFilePath;
                        // The entry added before any folder was loaded takes the first image.
                        for (CropImage p : customAdapter.mPictureSelectedList) {
                            if (p.path == null) {
                                p.path = currentFilePath;
                            }
                        }
                        loadNewImage(pictureInfo, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return allSortedImages;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return allImages;
    }
}
