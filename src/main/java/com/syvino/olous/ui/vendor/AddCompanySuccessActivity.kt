/*
 * Shows the company-added success layout; its home button only finishes this activity, which
 * returns to whatever screen lies below it.
 */
package com.syvino.olous.ui.vendor

import android.os.Bundle
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import kotlinx.android.synthetic.main.activity_add_company_success.*

class AddCompanySuccessActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_company_success)
        initListener()
    }

    private fun initListener() {
        btn_home.setOnClickListener { finish() }
    }
}
