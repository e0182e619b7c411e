/*
 * Sets up a CameraView for video with sound and a length cap, and turns the record button into a
 * start/stop toggle. Each recording goes to a new timestamped .mp4 under the app's files
 * directory. The camera listener swaps the button icon and locks or unlocks the host's navigation.
 * When a file is ready, postVideo reads its metadata, adds it to Model and opens
 * CreatePostActivity. The host activity is reached only through the optional
 * FragmentToActivityListener taken in onAttach.
 */
package com.syvino.olous.ui.video

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Mode
import com.syvino.olous.R
import com.syvino.olous.enums.MediaType
import com.syvino.olous.objects.MediaObject
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.camera.CameraConstants
import com.syvino.olous.ui.createpost.CreatePostActivity
import com.syvino.olous.utlis.PathUtil

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The "Video" tab of VideoActivity: records a video with the camera and hands it to
 * CreatePostActivity as the only media, as the gallery tab does with a picked one. Tab navigation
 * is locked while recording.
 */
class VideoFragment : Fragment() {

    companion object {
        fun newInstance(): VideoFragment {
            return VideoFragment()
        }
    }

    private lateinit var cameraView: CameraView
    private lateinit var recordButton: ImageView
    /**
     * This is null when the host does not implement the interface, and again after onDetach. Every
     * call goes through ?. so the fragment still records without a listener.
     */
    private var listener: FragmentToActivityListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the host activity does not implement the
        // interface.
        listener = context as? FragmentToActivityListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraView = view.findViewById(R.id.camera_video)
        recordButton = view.findViewById(R.id.btn_record_video)

        // The view opens and closes the camera with this fragment's view.
        cameraView.setLifecycleOwner(viewLifecycleOwner)
        cameraView.mode = Mode.VIDEO
        cameraView.audio = Audio.ON
        // The camera stops recording on its own once this many milliseconds have passed.
        cameraView.videoMaxDuration = CameraConstants.MaxVideoDurationInMillis

        cameraView.addCameraListener(object : CameraListener() {
            override fun onVideoRecordingStart() {
                recordButton.setImageResource(R.drawable.ic_recording)
                listener?.disableNavigation()
            }

            override fun onVideoRecordingEnd() {
                recordButton.setImageResource(R.drawable.ic_record_video)
                listener?.enableNavigation()
            }

            override fun onVideoTaken(result: VideoResult) {
                postVideo(result.file)
            }

            // Restores the idle icon and unlocks navigation, so a failed recording does not leave
            // the tabs locked.
            override fun onCameraError(exception: CameraException) {
                recordButton.setImageResource(R.drawable.ic_record_video)
                listener?.enableNavigation()
            }
        })

        recordButton.setOnClickListener {
            // stopVideo ends the file. The finished file then arrives through onVideoTaken.
            if (cameraView.isTakingVideo) {
                cameraView.stopVideo()
            } else {
                startRecording()
            }
        }
        view.findViewById<TextView>(R.id.btn_switch_camera_video).setOnClickListener {
            // The facing can change only while idle. Taps during a recording are ignored.
            if (!cameraView.isTakingVideo) {
                cameraView.toggleFacing()
            }
        }
    }

    private fun startRecording() {
        // Kept in app-internal storage. The directory is created on first use and reused after
        // that.
        val directory = File(requireContext().filesDir, "Videos")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // A millisecond timestamp name gives each recording its own file.
        cameraView.takeVideo(File(directory, "${System.currentTimeMillis()}.mp4"))
    }

    /**
     * Stores the video with its size and whole seconds, e.g. 4999 ms is 4 s, and opens the post
     * editor on it.
     */
    private fun postVideo(file: File) {
        // The result can arrive after the fragment has been detached, when requireContext would
        // throw. In that case the video is dropped.
        if (!isAdded) {
            return
        }
        try {
            val retriever = MediaMetadataRetriever()
            // finally releases the retriever even when setDataSource throws. A file without
            // duration metadata counts as 0 ms.
            val duration = try {
                retriever.setDataSource(requireContext(), Uri.fromFile(file))
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } finally {
                retriever.release()
            }

            val mediaObject = MediaObject()
            mediaObject.type = MediaType.VIDEO
            mediaObject.path = file.path
            mediaObject.width = PathUtil.getVideoWidthOrHeight(file, "width")
            mediaObject.height = PathUtil.getVideoWidthOrHeight(file, "height")
            mediaObject.videoDuration = TimeUnit.MILLISECONDS.toSeconds(duration)
            // Model holds the media that the post editor is opened with.
            Model.addMedia(mediaObject)

            val intent = Intent(requireContext(), CreatePostActivity::class.java)
            // If CreatePostActivity is already in the task, the screens above it are closed
            // instead of stacking another editor on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // Closes the host activity, so going back from the editor does not return to the
            // camera.
            requireActivity().finish()
        } catch (e: Exception) {
            // A failure here is only logged. The recorded file stays on disk and no screen opens.
            e.printStackTrace()
        }
    }
}
