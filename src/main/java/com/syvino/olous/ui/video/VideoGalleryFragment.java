/*
 * Shows the device's videos in a three-column grid, previews the chosen one in a VideoView, and
 * hands it on through the static Model media list. onCreateView clears Model, binds the views, and
 * builds the list from MediaStore, which also previews the first video; tapping a grid cell swaps
 * the preview. The selection is kept in videoUriPath. The next button turns it into a MediaObject
 * with its size and duration, opens CreatePostActivity and finishes this screen, while the back
 * button clears Model and finishes.
 */
package com.syvino.olous.ui.video;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.syvino.olous.R;
import com.syvino.olous.enums.MediaType;
import com.syvino.olous.objects.MediaObject;
import com.syvino.olous.objects.Model;
import com.syvino.olous.ui.createpost.CreatePostActivity;
import com.syvino.olous.ui.gallery.commons.utils.GridSpacingItemDecoration;
import com.syvino.olous.ui.gallery.commons.utils.RecyclerItemClickListener;
import com.syvino.olous.ui.gallery.models.Internals;
import com.syvino.olous.utlis.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VideoGalleryFragment extends Fragment implements Player.EventListener {

    public static final String TAG = "VideoGalleryFragment";
    /**
     * Backing list for the grid; the adapter receives this same list, so a clicked position
     * indexes straight into it.
     */
    ArrayList<Internals> mGalleryList = new ArrayList<>();
    VideoItemAdapter videoItemAdapter;
    /**
     * Currently selected video; it stays null until a video is previewed, and while it is null the
     * next button does nothing.
     */
    Uri videoUriPath = null;

    VideoView videoView;
    RecyclerView listView;
    RelativeLayout previous, nextStep;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_gallery, container, false);
        // Clears media left in the static Model by an earlier pass, so only the video picked here
        // is handed on.
        Model.clearMedia();
        // Must run before internalGalleryData below, which previews the first video through
        // videoView.
        initViews(view);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Model.clearMedia();
                getActivity().finish();
            }
        });

        listView.setHasFixedSize(true);
        // Three columns, matching the first argument given to the spacing decoration.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        listView.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));

        videoItemAdapter = new VideoItemAdapter(getContext(), internalGalleryData());
        listView.setAdapter(videoItemAdapter);

        listView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), listView, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                try {
                    // Position maps directly into mGalleryList because the adapter was built on
                    // that same list; if the lookup throws, the catch keeps the previous
                    // selection.
                    videoUriPath = mGalleryList.get(position).getUri();
                    Log.d(TAG, "onClick--------------------------: " + videoUriPath.getPath());
                    prepaireMediaFiles(videoUriPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onLongItemClick(View view, int position) {
            }
        }));

        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (videoUriPath != null) {

                        // Width and height are read separately from the same file through
                        // PathUtil.
                        int videoWidth = PathUtil.getVideoWidthOrHeight(new File(videoUriPath.getPath()), "width");
                        int videoHeight = PathUtil.getVideoWidthOrHeight(new File(videoUriPath.getPath()), "height");

                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        Long seconds;
                        try {
                        mediaMetadataRetriever.setDataSource(requireContext(), Uri.fromFile(new File(videoUriPath.getPath())));
                        String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                        // The duration comes back as milliseconds in text form. A missing value
                        // makes parseLong throw, the outer catch absorbs it, nothing is added to
                        // Model and the screen stays open. The conversion truncates: 12500 ms
                        // gives 12 seconds.
                        Long duration = Long.parseLong(durationStr);
                        seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                        } finally {
                            // Released in finally so the retriever is freed even when reading the
                            // duration fails.
                            mediaMetadataRetriever.release();
                        }

                        MediaObject mediaObject = new MediaObject();
                        mediaObject.setType(MediaType.VIDEO);
                        mediaObject.setPath(videoUriPath.getPath());
                        mediaObject.setHeight(videoHeight);
                        mediaObject.setWidth(videoWidth);
                        mediaObject.setVideoDuration(seconds);

                        Model.addMedia(mediaObject);

                        try {
                            Intent intent1 = new Intent(getContext(), CreatePostActivity.class);
                            // CLEAR_TOP brings an existing CreatePostActivity to the front and
                            // drops the activities above it, instead of stacking a new copy.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(intent1, 200);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    private void initViews(View view) {

        videoView = view.findViewById(R.id.player_view);
        listView = view.findViewById(R.id.customListItem);
        previous = view.findViewById(R.id.prev_step1);
        nextStep = view.findViewById(R.id.next_step);
    }

    private ArrayList<Internals> internalGalleryData() {

        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        // Queries all external videos, ordered by _ID ascending; only the file path column is read
        // from each row.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media._ID);
        int size = cursor.getCount();
        String[] galleryList = new String[size];

        // The first pass copies each row's file path, so the cursor can be closed before the
        // second pass turns the paths into file Uris.
        for (int i = 0; i < size; i++) {
            cursor.moveToPosition(i);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            Log.i("thumbnail---------", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            galleryList[i] = cursor.getString(dataColumn);
            Log.i("PATH", galleryList[i]);
        }

        cursor.close();
        for (int i = 0; i < size; i++) {
            File file = new File(galleryList[i]);
            Internals internals = new Internals();
            internals.setUri(Uri.fromFile(file));

            mGalleryList.add(internals);
        }

        // With no videos found, get(0) throws and is caught, leaving videoUriPath null and nothing
        // previewed.
        if (mGalleryList != null) {
            try {
            videoUriPath = mGalleryList.get(0).getUri();
                Log.d(TAG, "currentFilePath: " + videoUriPath.getPath());
                prepaireMediaFiles(mGalleryList.get(0).getUri());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mGalleryList;
    }

    /**
     * Runs when the VideoView's player is ready and plays the preview muted and once, without
     * looping.
     */
    MediaPlayer.OnPreparedListener PreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = new MediaPlayer();
                }
                mp.setVolume(0, 0);
                mp.setLooping(false);
                mp.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each call attaches a new MediaController anchored to videoView and loads the file path;
     * playback starts in PreparedListener once preparation completes.
     */
    private void prepaireMediaFiles(Uri filePath) {
        MediaController mediaController = new MediaController(getContext());
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(filePath.getPath());
        videoView.setOnPreparedListener(PreparedListener);
        videoView.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
