/*
 * Hosts a UserPostsFragment for one user inside a generic container layout. Callers build the
 * launch intent with getInstance, which packs the user id and a header flag. onCreate reads them
 * back through the companion getters. Back navigation opens HomeActivity when this screen is the
 * root of its task.
 */
package com.syvino.olous.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.ui.home.HomeActivity

import dagger.android.AndroidInjection

class UserPostsActivity : BaseActivity() {

    companion object {
        const val USER_ID = "USER_ID"
        const val SHOW_HEADER = "SHOW_HEADER"

        fun getInstance(context: Context, user_id: String, showheader: Boolean = true): Intent {
            val bundle = Bundle()
            bundle.putString(USER_ID, user_id)
            bundle.putBoolean(SHOW_HEADER, showheader)
            return Intent(context, UserPostsActivity::class.java).putExtras(bundle)
        }

        fun getUserId(data: Intent): String? = data.getStringExtra(USER_ID)
        /**
         * Defaults to true when the extra is absent, matching getInstance's default.
         */
        fun getShowHeader(data: Intent): Boolean = data.getBooleanExtra(SHOW_HEADER, true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.layout_container_activity)

        // If the intent has no USER_ID, no fragment is added and the container stays empty.
        getUserId(intent)?.run {
            val fragment = UserPostsFragment.newInstance(this, Companion.getShowHeader(intent))
            addFragment(R.id.container, fragment, fragment::class.java.simpleName, "")
        }
    }

    override fun onBackPressed() {
        // As task root, finishing alone would leave no screen behind, so HomeActivity is started
        // first.
        if (isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
            this.finish()
        } else
            this.finish()
    }
}
