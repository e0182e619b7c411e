/*
 * Hosts a single KnowledgeFragment in a container layout, injecting dependencies right after
 * super.onCreate and before the content view is set.
 */
package com.syvino.olous.ui.document

import android.os.Bundle

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.localstorage.CoreSharedPreferences

import dagger.android.AndroidInjection

import javax.inject.Inject

class KnowledgeListActivity : BaseActivity() {
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        setContentView(R.layout.layout_container_activity)
        val fragment =
            KnowledgeFragment()
        // A new fragment is added on every onCreate, tagged with its class's simple name.
        addFragment(R.id.container, fragment, fragment.javaClass.simpleName, "")
    }

    /**
     * Back closes the whole activity instead of using default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
