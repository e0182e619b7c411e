package com.syvino.olous.ui.profile

import android.os.Bundle

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity

import dagger.android.AndroidInjection

class UserProfileActivity : BaseActivity() {
    /**
     * Reads "author_id" and "call_from" from the saved state, or else from the intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.layout_container_activity)
        // A recreated activity keeps the fragment the system restores; the saved bundle adds one
        // only when it holds "author_id".
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("author_id")) {
                retrieveData(savedInstanceState)
            }
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }
    }


    private fun retrieveData(parameters: Bundle) {
        if (parameters.containsKey("author_id")) {
            val authorId = parameters.getString("author_id")
            // If "author_id" is present but holds null, no fragment is added.
            if (authorId != null) {
                val callFrom = parameters.getString("call_from", "")
                val fragment = UserProfileFragment.newInstance(authorId, callFrom)
                val fragmentTag = fragment.javaClass.simpleName
                addFragment(R.id.container, fragment, fragmentTag, "")
            }
        } else {
            // Without an "author_id" key, the fragment is still added, with empty strings for both
            // id and origin.
            val fragment = UserProfileFragment.newInstance("", "")
            val fragmentTag = fragment.javaClass.simpleName
            addFragment(R.id.container, fragment, fragmentTag, "")
        }

    }
}
