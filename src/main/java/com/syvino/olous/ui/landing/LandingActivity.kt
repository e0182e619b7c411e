/*
 * Landing screen with sign-up and sign-in buttons over an auto-advancing image slideshow. onCreate
 * wires the buttons and fills a ViewPager with a fixed list of six drawables, linked to a circle
 * indicator. It then starts a Timer whose background ticks post a slide step to the main thread.
 * currentPage and numPage are shared by those steps, and onDestroy cancels the timer.
 */
package com.syvino.olous.ui.landing

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.syvino.olous.R
import com.syvino.olous.ui.landing.adapter.ImageSlideAdapter
import com.syvino.olous.ui.login.LoginActivity
import com.syvino.olous.ui.login.RegisterActivity
import java.util.Timer
import java.util.TimerTask
import me.relex.circleindicator.CircleIndicator

class LandingActivity : AppCompatActivity() {

    var signUpNow:LinearLayout?=null
    var txtSignIn:LinearLayout?=null
    lateinit var viewPagerAdapter:ImageSlideAdapter
    var currentPage: Int? = 0
    var numPage:Int? = null
    lateinit var indicator: CircleIndicator
    private var imagesModel:ImagesModel?=null
    private var swipeTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        signUpNow = findViewById(R.id.sign_up_button)
        signUpNow?.setOnClickListener{
            val intentRegister = Intent(this@LandingActivity, RegisterActivity::class.java)
            startActivity(intentRegister.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        txtSignIn = findViewById(R.id.txtSignIn)
        txtSignIn?.setOnClickListener{
            val intentSignIn = Intent(this@LandingActivity, LoginActivity::class.java)
            startActivity(intentSignIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        // With numPage at 5 and six images, the step shows items 1, 2, 3, 4 and 5, then resets
        // currentPage to -1. The next tick then shows item 0, and the cycle repeats.
        numPage = 5
        imagesModel= ImagesModel(intArrayOf(R.drawable.ad1, R.drawable.ad2,R.drawable.ad3,R.drawable.ad4,R.drawable.ad5,R.drawable.ad6))
        val images = imagesModel?.images
        if (images != null) {
            viewPagerAdapter = ImageSlideAdapter(this, images)
            findViewById<ViewPager>(R.id.viewpager).adapter = viewPagerAdapter
            indicator = findViewById(R.id.indicator) as CircleIndicator

            indicator.setViewPager(findViewById<ViewPager>(R.id.viewpager))
        }
        // Auto start of viewpager
        val handler = Handler(Looper.myLooper()!!)
        val advanceSlide = Runnable {
            currentPage?.let {
                val i = it + 1
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(i, true)
            }
            currentPage = currentPage?.plus(1)
            if (currentPage == numPage) {
                currentPage = -1
            }
        }
        val swipeTimer = Timer()
        this.swipeTimer = swipeTimer
        // The first step runs after 3 seconds, then one runs every 6 seconds.
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(advanceSlide)
            }
        }, 3000, 6000)
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from posting steps to a destroyed activity.
        swipeTimer?.cancel()
        swipeTimer = null
        super.onDestroy()
    }
}
