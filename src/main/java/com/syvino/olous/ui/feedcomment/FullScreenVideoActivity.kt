package com.syvino.olous.ui.feedcomment

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.SeekBar
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.syvino.olous.R

import kotlinx.android.synthetic.main.activity_full_screen_video.*

class FullScreenVideoActivity : AppCompatActivity(){

    // Playback position in milliseconds; 0 means start from the beginning.
    private var mCurrentPosition: Int = 0
    private val PLAYBACK_TIME = "play_time"
    private var mediaUri : String = ""
    private lateinit var controller : MediaController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)
        // A missing extra becomes "", so the empty check below covers both cases.
        mediaUri = intent.getStringExtra("mediaUri")?: ""

        // The dialog does not stop onCreate; the rest of onCreate and onStart still run until OK
        // is tapped.
        if (mediaUri.length == 0) {
            // Empty URI, display error and exit
            AlertDialog.Builder(this).setTitle("Invalid media uri")
                .setMessage("The uri is empty, please provide a valid media uri")
                .setPositiveButton("OK") { dialog, which ->
                    finish() // exit
                }
                .show()
        }

        // Only the exact value "y" enables full screen; the double-bang throws if the theme has no
        // action bar.
        if ("y" == intent.getStringExtra("fullScreenInd")) {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            getSupportActionBar()!!.hide(); // hide the title bar
        }

        // Restore the playback time if the activity is being recreated
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start because onStop stops playback, so the URI and listeners are set
        // again.
        initializePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Only need to pause VideoView on API < 24; otherwise playback is stopped in onStop()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            videoView.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        // Media playback takes a lot of resources, so everything should be stopped and released at this time.
        releasePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before API 28 this runs ahead of onStop, so read the position from the view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            mCurrentPosition = videoView.currentPosition
        }
        outState.putInt(PLAYBACK_TIME, mCurrentPosition)
    }

    private fun releasePlayer() {
        mCurrentPosition = videoView.currentPosition
        videoView.stopPlayback()
    }

    private fun initializePlayer() {
        buffering_textview.visibility = View.VISIBLE
        videoView.setVideoURI(Uri.parse(mediaUri))
        videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener{
            override fun onPrepared(mp: MediaPlayer?) {

                //start the video
                buffering_textview.visibility = View.INVISIBLE


                //resume on position or from start
                if (mCurrentPosition > 0) {
                    videoView.seekTo(mCurrentPosition)
                } else {
                    // With no saved position, playback starts at 1 ms instead of seeking to 0.
                    videoView.seekTo(1)
                }
                videoView.start()




                if (mp != null) {
                    // Runs on each video size change, and each run builds and attaches a new
                    // controller.
                    mp.setOnVideoSizeChangedListener { mp, width, height ->

                            // We need to link the Controller with the EditVideoView
                            // We need to set its Media Player
                            controller = MediaController(this@FullScreenVideoActivity)

                            controller.setMediaPlayer(videoView)
                            val editVideoView: VideoView = findViewById(R.id.videoView)
                            editVideoView.setMediaController(controller)
                            controller!!.setAnchorView(videoView)

                            // Style the Controller in white: loop through its Views and re-tint any SeekBar drawables
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                styleMediaController(controller!!)
                            }

                    }
                }



            }
        })
        videoView.setOnCompletionListener {
            // Rewinds to the start on completion without restarting, so playback stays stopped.
            videoView.seekTo(0)
        }
    }

    /** Style the Media Player controller's seek bar to be white. **/
    private fun styleMediaController(view: View) {
        if (view is MediaController) {
            // Its the Media Controller, I need to loop through its views
            val mediaControllerCount: Int = view.getChildCount()
            for (j in 0 until mediaControllerCount) {
                val mediaControllerChildAt: View = view.getChildAt(j)
                styleMediaController(mediaControllerChildAt)
            }
        }
        else if (view is LinearLayout) {
            // Its the sub-layout of the Media Controller, likewise, loop through it and recursively call the method to style it
            val linearLayoutCount: Int = view.getChildCount()
            for (j in 0 until linearLayoutCount) {
                val linearLayoutChildAt: View = view.getChildAt(j)
                styleMediaController(linearLayoutChildAt)
            }
        }
        else if (view is SeekBar) {
            // Style this view to be all white
            // mutate() gives this SeekBar its own drawable state, so the filter does not tint
            // other views sharing the drawable.
            val progressDrawable: Drawable = view.progressDrawable.mutate()
            progressDrawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
            val thumbDrawable: Drawable = view.thumb.mutate()
            // Tint a wrapped thumb drawable, colour-filter any other one
            if(thumbDrawable is DrawableWrapper) {
                thumbDrawable.setTint(resources.getColor(R.color.white))
            } else {
                thumbDrawable.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
            }
        }
    }


}
