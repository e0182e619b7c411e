package com.syvino.olous.ui.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.syvino.olous.R;
import com.syvino.olous.objects.Model;

import java.io.File;

/**
 * Full-screen photo camera on the camera2 engine. On capture it writes the JPEG to the app's
 * Images folder and opens PhotoFilterActivity with the file's path, as CameraKitFragment does.
 */
public class Camera2BasicFragment extends Fragment {
  public static final String TAG = Camera2BasicFragment.class.getSimpleName();

  // Flash modes in the same order as FLASH_ICONS: off, on, auto
  private static final Flash[] FLASH_OPTIONS = {
      Flash.OFF,
      Flash.ON,
      Flash.AUTO,
  };

  /**
   * Must keep the same length and order as FLASH_OPTIONS, since one index picks from both.
   */
  private static final int[] FLASH_ICONS = {
      R.drawable.ic_flash_off,
      R.drawable.ic_flash_on,
      R.drawable.ic_flash_auto,
  };

  private CameraView cameraView;
  private ImageView mBtnTakePhoto;
  private ImageView mFlashPhoto;
  private int mCurrentFlash;

  public static Camera2BasicFragment newInstance() {
    return new Camera2BasicFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_camera2_basic, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    cameraView = view.findViewById(R.id.camera2_view);
    mBtnTakePhoto = view.findViewById(R.id.camera2_capture);
    mFlashPhoto = view.findViewById(R.id.camera2_flash);

    // The view opens and closes the camera with this fragment's view.
    cameraView.setLifecycleOwner(getViewLifecycleOwner());
    cameraView.setEngine(Engine.CAMERA2);
    cameraView.setMode(Mode.PICTURE);
    cameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);

    cameraView.addCameraListener(new CameraListener() {
      @Override
      public void onPictureTaken(@NonNull PictureResult result) {
        File directory = new File(requireContext().getFilesDir(), "Images");
        if (!directory.exists()) {
          directory.mkdirs();
        }
        File savedPhoto = new File(directory, System.currentTimeMillis() + ".jpg");
        // Writing is asynchronous; the filter screen opens once the file is on disk.
        result.toFile(savedPhoto, file -> {
          mBtnTakePhoto.setEnabled(true);
          if (file == null || !isAdded()) {
            return;
          }
          Log.d(TAG, "photo: " + file);
          Intent intent = new Intent(getContext(), PhotoFilterActivity.class);
          // Passes the file path string under the "photo" key.
          intent.putExtra("photo", file.getPath());
          startActivity(intent);
        });
      }
    });

    view.findViewById(R.id.camera2_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clears Model's media before closing the host activity.
        Model.clearMedia();
        requireActivity().finish();
      }
    });

    mBtnTakePhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // One picture at a time; the button comes back once the file is written.
        mBtnTakePhoto.setEnabled(false);
        cameraView.takePicture();
      }
    });

    mFlashPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Steps through the modes and wraps back to off after auto.
        mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
        mFlashPhoto.setImageResource(FLASH_ICONS[mCurrentFlash]);
        cameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
      }
    });

    TextView switchCamera = view.findViewById(R.id.camera2_switch);
    switchCamera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cameraView.toggleFacing();
      }
    });
  }
}
