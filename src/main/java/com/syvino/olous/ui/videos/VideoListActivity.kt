/*
 * Hosts a VideoListFragment for a single video post that arrives in the launch intent.
 * videoListIntent stores the post's string() form under VIDEO_POST, and onCreate reads it back
 * with getPostString. Model.activeTab is set to VIDEOS_STANDALONE both on creation and on every
 * resume.
 */
package com.syvino.olous.ui.videos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.ActiveTab
import com.syvino.olous.model.FeedResult
import com.syvino.olous.utlis.Model
import dagger.android.AndroidInjection

class VideoListActivity : BaseActivity() {
    companion object {
        const val VIDEO_POST = "VIDEO_POST"

        fun videoListIntent(context: Context, video_post: FeedResult): Intent {
            return Intent(context, VideoListActivity::class.java).putExtra(
                VIDEO_POST,
                video_post.string()
            )
        }

        fun getPostString(data: Intent): String? {
            return data.getStringExtra(VIDEO_POST)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.layout_container_activity)
        Model.activeTab = ActiveTab.VIDEOS_STANDALONE
        val data = getPostString(intent)
        // The fragment is added only on first creation, because after a restore the fragment
        // manager already holds it. A missing extra leaves the container empty.
        if (savedInstanceState == null) data?.let {
            val fragment = VideoListFragment.newInstance(true, it)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, fragment.javaClass.simpleName).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        Model.activeTab = ActiveTab.VIDEOS_STANDALONE
    }
}
