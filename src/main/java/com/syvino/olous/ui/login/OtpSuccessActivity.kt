/*
 * Static screen showing the OTP success layout. Tapping the back image finishes the activity.
 */
package com.syvino.olous.ui.login

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.syvino.olous.R

class OtpSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_success)
        val ivBack: ImageView = findViewById(R.id.img_back)
        ivBack.setOnClickListener {
            finish()
        }
    }
}
