/*
 * Screen that collects company name, customer name, mobile number and country code, and passes
 * them to AddCompanyViewModel.saveCompanyDetails when Next is tapped. On create it links the view
 * model to this activity, sets the toolbar, wires the listeners and prefills the name and phone
 * from the stored user. Tapping the country code opens SearchStateCityActivity in country mode,
 * and its "phone_code" result fills the code field.
 */
package com.syvino.olous.ui.vendor

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.ui.vendor.viewmodel.AddCompanyViewModel
import com.syvino.olous.utlis.Utils
import kotlinx.android.synthetic.main.activity_add_company.*

class AddCompanyActivity : BaseActivity(){

    // Given this activity in onCreate before any listener can call saveCompanyDetails.
    val mViewModel = AddCompanyViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_company)
        mViewModel.activity = this@AddCompanyActivity
        setHeaderToolbar()
        initListeners()
        setUpData()

    }

    private fun setUpData() {
        // The greeting and full name are filled only when first_name is non-empty; last_name is
        // then used as stored.
        if (Utils.pref.user.first_name.length > 0){
            tv_lbl_hey_there.text = String.format("Hey %s!",Utils.pref.user.first_name)
            edt_customer_name.setText(String.format("%s %s",Utils.pref.user.first_name,Utils.pref.user.last_name))
        }

        // A null or empty phone leaves the mobile field as the layout sets it.
        if (!Utils.pref.user.phone.isNullOrEmpty()){
            edt_mobile_number.setText(Utils.pref.user.phone)
        }
    }

    private fun initListeners() {
        img_back.setOnClickListener { finish() }
        btn_next.setOnClickListener {
            mViewModel.saveCompanyDetails(edt_company_name.text.toString(),
                edt_customer_name.text.toString(),
                edt_mobile_number.text.toString(),
                tv_country_code.text.toString())
        }
        tv_country_code.setOnClickListener {
            val intent = Intent(this@AddCompanyActivity, SearchStateCityActivity::class.java)
            intent.putExtra("search_city_state", "COUNTRY")
            // Request code 626 is matched in onActivityResult to pick up this search's result.
            startActivityForResult(intent, 626)
        }
    }

    private fun setHeaderToolbar() {
        toolbar_title.text = "Company"
        pro_done.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == RESULT_OK && requestCode == 626) {
            try {
                // Null data or a missing "phone_code" extra sets the code field to empty text.
                tv_country_code?.text = data?.getStringExtra("phone_code")?:""
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
