/*
 * A confirmation screen shown after applying for a job. Its home button only finishes this
 * activity, which returns to whatever screen sits beneath it.
 */
package com.syvino.olous.ui.jobs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvino.olous.R
import kotlinx.android.synthetic.main.activity_jobs_apply_success.*

class JobsApplySuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jobs_apply_success)
        initListener()
    }

    private fun initListener() {
        btn_home.setOnClickListener {
            finish()
        }
    }
}
