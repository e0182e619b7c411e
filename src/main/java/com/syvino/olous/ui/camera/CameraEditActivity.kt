/*
 * Shows a set of captured files as swipeable pages. The paths arrive in the "FILE_LIST" extra, and
 * each path becomes a `MyFile` tagged "Video" or "Image" by its MIME type. The adapter creates a
 * `CameraVideoFragment` per page and passes that `MyFile` as an argument. A page callback keeps an
 * "n/total" counter current and shows the previous and next buttons that fit the position.
 */
package com.syvino.olous.ui.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity

import java.io.File

class CameraEditActivity : BaseActivity() {

    private lateinit var viewPagerImageVideo: ViewPager2
    private lateinit var tvCount: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_edit_activity)
        // The extra must be present; `!!` throws when the intent has no extras.
        val arrFilePath: ArrayList<String> = intent.extras!!.getStringArrayList("FILE_LIST") as ArrayList<String>
        var arrImageVideoList: ArrayList<MyFile> = ArrayList()
        for (path in arrFilePath) {
            var file: File = File(path)
            var filePath: String = file.absolutePath
            var fileName: String = file.name
            var fileExtension = file.extension
            // "clip.mp4" gives "video/mp4" and so "Video"; "photo.jpg" or an unrecognised
            // extension gives "Image".
            var mediaType =
                if (CameraConstants.getMimeType(file.absolutePath).contains("video")) "Video" else "Image"
            arrImageVideoList.add(
                MyFile(
                    filePath,
                    fileName,
                    fileExtension,
                    mediaType
                )
            )
        }
        viewPagerImageVideo = findViewById<ViewPager2>(R.id.viewPager_imageVideo)
        tvCount = findViewById<TextView>(R.id.tv_count)
        val adapter = MyImageVideoPagerAdapter(this,arrImageVideoList)
        viewPagerImageVideo.adapter = adapter
        // The counter text itself is filled in by onPageSelected.
        if (arrImageVideoList.size > 0) tvCount.visibility = View.VISIBLE
        viewPagerImageVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages are shown 1-based, so the third of five reads "3/5".
                val actualPosition = position + 1
                tvCount.text = "$actualPosition/" + arrImageVideoList.size
                // Both buttons are hidden first and then re-shown by position, so a single file
                // shows neither button.
                findViewById<Button>(R.id.previous).visibility = View.INVISIBLE
                findViewById<Button>(R.id.next).visibility = View.INVISIBLE
                if (arrImageVideoList.size > 1) {
                    if (position == 0) {
                        findViewById<Button>(R.id.next).visibility = View.VISIBLE
                    } else if (position == arrImageVideoList.size - 1) {
                        findViewById<Button>(R.id.previous).visibility = View.VISIBLE
                    } else {
                        findViewById<Button>(R.id.previous).visibility = View.VISIBLE
                        findViewById<Button>(R.id.next).visibility = View.VISIBLE
                    }
                }
            }
        })

        findViewById<Button>(R.id.previous).setOnClickListener {

            // The guard keeps the pager from being moved before the first page.
            if (viewPagerImageVideo.currentItem > 0) viewPagerImageVideo.currentItem =
                viewPagerImageVideo.currentItem - 1

        }

        findViewById<Button>(R.id.next).setOnClickListener {

            if (viewPagerImageVideo.currentItem < arrImageVideoList.size) viewPagerImageVideo.currentItem =
                viewPagerImageVideo.currentItem + 1

        }
    }

    /**
     * Pages come from the list passed in, one per file.
     */
    class MyImageVideoPagerAdapter(fa: BaseActivity, var arrImageVideoList: ArrayList<MyFile>) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return arrImageVideoList.size
        }

        /**
         * Every page, image or video, uses `CameraVideoFragment`, which receives its file under
         * the "MyFile" key.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putSerializable("MyFile", arrImageVideoList.get(position))
            val fragment: Fragment = CameraVideoFragment()
            fragment.arguments = bundle
            return fragment
        }



    }
}
