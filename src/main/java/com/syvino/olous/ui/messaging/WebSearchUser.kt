/*
 * Shows a user search screen by placing UserSearchFragment into the container layout when the
 * activity is created; getInstance builds the Intent that launches it.
 */
package com.syvino.olous.ui.messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity

class WebSearchUser : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_search_user)

        val searchUserFragment = UserSearchFragment.newInstance()
        // Add user search fragment
        addFragment(
            R.id.container,
            searchUserFragment,
            searchUserFragment.javaClass.simpleName,
            ""
        )
    }


    /**
     * when the back button will be pressed
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Calling finish after the inherited back handling closes this screen in every case.
        finish()
    }

    companion object {
        fun getInstance(context: Context): Intent {
            return Intent(context, WebSearchUser::class.java)
        }
    }
}
