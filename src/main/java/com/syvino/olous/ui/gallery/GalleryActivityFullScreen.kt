/*
 * Shows a full-screen container holding a single Camera2BasicFragment, added after dependency
 * injection in onCreate.
 */
package com.syvino.olous.ui.gallery

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syvino.olous.R

import dagger.android.AndroidInjection

class GalleryActivityFullScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_gallery_full_screen)

        // The fragment is only added on first creation, so one restored after recreation is kept
        // rather than replaced.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, Camera2BasicFragment.newInstance()).commit()
        }
    }
}
