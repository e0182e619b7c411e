// Stand-in for UwMediaPicker 1.x (com.anilokcun.uwmediapicker): lets the user pick images and/or
// videos with the system's document picker instead of the library's own gallery screen, copies
// them into the destination directory (images scaled down to the compression bounds and
// re-encoded when compression is on), and hands the file paths to the callback on the main thread
// (null when the user cancels). Grid columns and status bar style have no picker screen to apply to.
package com.anilokcun.uwmediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UwMediaPicker {
    public enum GalleryMode { ImageGallery, VideoGallery, ImageAndVideoGallery }

    private final AppCompatActivity activity;
    private GalleryMode galleryMode = GalleryMode.ImageGallery;
    private int gridColumnCount = 3;
    private int maxSelectableMediaCount = Integer.MAX_VALUE;
    private boolean lightStatusBar;
    private boolean imageCompression;
    private float maxWidth = 1280f, maxHeight = 720f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int compressionQuality = 85;
    private String destinationPath;

    private UwMediaPicker(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static UwMediaPicker with(AppCompatActivity activity) {
        return new UwMediaPicker(activity);
    }

    public UwMediaPicker setGalleryMode(GalleryMode galleryMode) {
        this.galleryMode = galleryMode;
        return this;
    }

    public UwMediaPicker setGridColumnCount(int gridColumnCount) {
        this.gridColumnCount = gridColumnCount;
        return this;
    }

    public UwMediaPicker setMaxSelectableMediaCount(int maxSelectableMediaCount) {
        this.maxSelectableMediaCount = maxSelectableMediaCount;
        return this;
    }

    public UwMediaPicker setLightStatusBar(boolean lightStatusBar) {
        this.lightStatusBar = lightStatusBar;
        return this;
    }

    public UwMediaPicker enableImageCompression(boolean enabled) {
        imageCompression = enabled;
        return this;
    }

    public UwMediaPicker setCompressionMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public UwMediaPicker setCompressionMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public UwMediaPicker setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public UwMediaPicker setCompressionQuality(int compressionQuality) {
        this.compressionQuality = compressionQuality;
        return this;
    }

    public UwMediaPicker setCompressedFileDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
        return this;
    }

    /** Opens the picker; {@code onMediaSelected} gets the picked files, or null on cancel. */
    public void launch(final Function1<List<UwMediaPickerMediaModel>, Unit> onMediaSelected) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (galleryMode == GalleryMode.ImageAndVideoGallery) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
        } else {
            intent.setType(galleryMode == GalleryMode.VideoGallery ? "video/*" : "image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectableMediaCount > 1);
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("UwMediaPicker#" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                        onMediaSelected.invoke(null);
                        return;
                    }
                    List<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    // Picks beyond maxSelectableMediaCount are silently dropped here, whereas the
                    // library's own gallery stops the user from selecting more than the limit.
                    copyInBackground(uris.subList(0, Math.min(uris.size(), maxSelectableMediaCount)), onMediaSelected);
                });
        launcher[0].launch(intent);
    }

    private void copyInBackground(final List<Uri> uris, final Function1<List<UwMediaPickerMediaModel>, Unit> callback) {
        final ContentResolver resolver = activity.getContentResolver();
        final File dir = destinationPath != null ? new File(destinationPath) : activity.getCacheDir();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<UwMediaPickerMediaModel> picked = new ArrayList<>();
            dir.mkdirs();
            for (Uri uri : uris) {
                try {
                    String type = resolver.getType(uri);
                    boolean image = type == null || type.startsWith("image/");
                    File file = image && imageCompression ? compress(resolver, uri, dir) : copy(resolver, uri, dir, type);
                    if (file != null) picked.add(new UwMediaPickerMediaModel(file.getAbsolutePath()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            main.post(() -> callback.invoke(picked));
        }, "UwMediaPicker").start();
    }

    private File copy(ContentResolver resolver, Uri uri, File dir, String type) throws Exception {
        String ext = type != null && type.startsWith("video/") ? ".mp4" : ".jpg";
        File file = new File(dir, "media_" + System.nanoTime() + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private File compress(ContentResolver resolver, Uri uri, File dir) throws Exception {
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) return null;
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        String ext = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = new File(dir, "media_" + System.nanoTime() + ext);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(compressFormat, compressionQuality, out);
        }
        return file;
    }
}
