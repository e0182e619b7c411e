/*
 * Camera screen built on CameraKitView: it shows a preview, lets the user switch lens and cycle
 * the flash mode, and on the shutter button captures a JPEG, writes it to external storage and
 * opens PhotoFilterActivity with the file path. onViewCreated fills the view fields through
 * initViews before attaching listeners, and every listener relies on those fields. The fragment
 * forwards its start, resume, pause and stop callbacks to the camera view. Static getBytes helpers
 * read a Uri or stream fully into memory.
 */
package com.syvino.olous.ui.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.camerakit.CameraKitView;
import com.syvino.olous.R;
import com.syvino.olous.objects.Model;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class CameraKitFragment extends Fragment {
  public static final String TAG = CameraKitFragment.class.getSimpleName();
  private static final String DIR_OLOUS = "/olous";
  private CameraKitView cameraKitView;
  private ImageView mBtnTakePhoto, mFlashPhoto, mSwitchCamera;
  public View mShutter;
  /**
   * Index shared by FLASH_OPTIONS and FLASH_ICONS; it starts at 0 and only the flash button
   * changes it.
   */
  private int mCurrentFlash;
  public RelativeLayout mPrevious, mNextStep;
  private Handler mBackgroundHandler;

  private static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
  private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

  // Flash modes in the same order as FLASH_ICONS: auto, off, on
  private final static int[] FLASH_OPTIONS = {
      2,
      0,
      1,
  };

  /**
   * Must stay index-aligned with FLASH_OPTIONS and have the same length, since one index picks
   * both the icon and the mode.
   */
  private final static int[] FLASH_ICONS = {
      R.drawable.ic_flash_auto,
      R.drawable.ic_flash_off,
      R.drawable.ic_flash,
  };

  public static CameraKitFragment newInstance() {
    return new CameraKitFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_camera_kit, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initViews(view);

    mPrevious.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Model's media is cleared before the host activity is finished.
        Model.clearMedia();
        getActivity().finish();
      }
    });

    cameraKitView.setCameraListener(new CameraKitView.CameraListener() {
      @Override
      public void onOpened() {
        Log.v("CameraKitView", "CameraListener: onOpened()");
      }

      @Override
      public void onClosed() {
        Log.v("CameraKitView", "CameraListener: onClosed()");
      }
    });

    cameraKitView.setPreviewListener(new CameraKitView.PreviewListener() {
      @Override
      public void onStart() {
        Log.v("CameraKitView", "PreviewListener: onStart()");
        updateInfoText();
      }

      @Override
      public void onStop() {
        Log.v("CameraKitView", "PreviewListener: onStop()");
      }
    });

    mBtnTakePhoto.setOnClickListener(photoOnClickListener);

    mSwitchCamera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          if (cameraKitView != null) {
            int facing = cameraKitView.getFacing();
            // Toggle between front (1) and back (0) camera
            cameraKitView.setFacing(facing == 1 ? 0 : 1);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    mFlashPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          if (cameraKitView != null) {
            // Cycles through the three entries: from index 2, (2 + 1) % 3 = 0 wraps back to the
            // first. The icon and the camera mode are both taken from the same new index.
            mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
            mFlashPhoto.setImageResource(FLASH_ICONS[mCurrentFlash]);
            cameraKitView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  private View.OnClickListener photoOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The callback gets the encoded image bytes; saving and navigation happen inside it once
      // capture completes.
      cameraKitView.captureImage(new CameraKitView.ImageCallback() {
        @Override
        public void onImage(CameraKitView cameraKitView, final byte[] photo) {
          // Whole seconds since the epoch name the file: 5,250 ms gives "5.jpg". A second capture
          // within the same second gets the same name, and FileOutputStream truncates the existing
          // file.
          String fileName =
              TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + ".jpg";
          File savedPhoto = new File(Environment.getExternalStorageDirectory(), fileName);
          try {
            FileOutputStream outputStream = new FileOutputStream(savedPhoto.getPath());
            try {
              outputStream.write(photo);
            } finally {
              // Close runs in finally so the handle is released even if write throws; a failing
              // close is caught below like a write error.
              outputStream.close();
            }
          } catch (java.io.IOException e) {
            e.printStackTrace();
            // Any write or close failure returns here, before the Uri is built, so
            // PhotoFilterActivity is not started.
            return;
          }

          Log.d(TAG, "photo: " + savedPhoto);
          Uri uri = Uri.fromFile(savedPhoto);

          try {
            Intent intent = new Intent(getContext(), PhotoFilterActivity.class);
            // The extra holds the plain file path taken from the file Uri, not the Uri string.
            intent.putExtra("photo", uri.getPath());
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    // The camera view starts and resumes after the fragment's own callbacks and pauses and stops
    // before them, so it runs only while the fragment is started.
    cameraKitView.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    cameraKitView.onStart();
  }

  @Override
  public void onStop() {
    cameraKitView.onStop();
    super.onStop();
  }

  @Override
  public void onPause() {
    cameraKitView.onPause();
    super.onPause();
  }

  /**
   * Must run before any listener is attached; the click and camera listeners read these fields.
   */
  private void initViews(View view) {
    cameraKitView = view.findViewById(R.id.mCameraPhotoView);
    mBtnTakePhoto = view.findViewById(R.id.mBtnTakePhoto);
    mFlashPhoto = view.findViewById(R.id.mFlashPhoto);
    mSwitchCamera = view.findViewById(R.id.mSwitchCamera);
    mShutter = view.findViewById(R.id.mShutter);
    mPrevious = view.findViewById(R.id.previous_step_container);
    mNextStep = view.findViewById(R.id.next_step);
  }

  /**
   * Fades the shutter overlay in and out. After a 100 ms delay it goes to 0.8 alpha over 100 ms,
   * then back to 0 over 200 ms, about 400 ms in all.
   */
  private void animateShutter() {
    mShutter.setVisibility(View.VISIBLE);
    mShutter.setAlpha(0f);

    ObjectAnimator alphaInAnim =
        ObjectAnimator.ofFloat(mShutter, "alpha", 0f, 0.8f);
    alphaInAnim.setDuration(100);
    alphaInAnim.setStartDelay(100);
    alphaInAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

    ObjectAnimator alphaOutAnim =
        ObjectAnimator.ofFloat(mShutter, "alpha", 0.8f, 0f);
    alphaOutAnim.setDuration(200);
    alphaOutAnim.setInterpolator(DECELERATE_INTERPOLATOR);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(alphaInAnim, alphaOutAnim);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        mShutter.setVisibility(View.GONE);
      }
    });
    animatorSet.start();
  }

  private void updateInfoText() {
    cameraKitView.getFacing();
    cameraKitView.getFlash();
    cameraKitView.getPreviewResolution();
    cameraKitView.getPhotoResolution();
  }

  /**
   * The Uri is opened through the ContentResolver and read fully. The stream is closed in finally,
   * and a failure on close is ignored, so the caller gets the bytes or the read error.
   */
  public static byte[] getBytes(Context context, Uri source) throws IOException {
    InputStream inputStream = context.getContentResolver().openInputStream(source);
    try {
      return getBytes(inputStream);
    } finally {
      try {
        inputStream.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * inputStream is not closed here and stays with the caller; an empty stream returns an empty
   * array.
   */
  public static byte[] getBytes(InputStream inputStream) throws IOException {
    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

    int bufferSize = 1024;
    byte[] buffer = new byte[bufferSize];
    try {
      int len;
      // read returns -1 only at end of stream. Each pass copies just the len bytes read, so a last
      // chunk of 300 out of 1024 adds only 300.
      while ((len = inputStream.read(buffer)) != -1) {
        byteBuffer.write(buffer, 0, len);
      }
      return byteBuffer.toByteArray();
    } finally {
      try {
        byteBuffer.close();
      } catch (IOException ignored) {
      }
    }
  }
}
