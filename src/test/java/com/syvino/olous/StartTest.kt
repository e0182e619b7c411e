package com.syvino.olous

import com.syvino.olous.ui.landing.LandingActivity
import com.syvino.olous.ui.login.LoginActivity
import com.syvino.olous.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: the application, then the launcher's routing with no stored user. */
@RunWith(AppRunner::class)
class StartTest {

    @Test
    fun splashRoutesToLandingThenSignInOpensLogin() {
        AppHost.start()
        assertTrue(RuntimeEnvironment.getApplication() is OlousApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        AppHost.waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(LandingActivity::class.java.name, next!!.component!!.className)

        val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup().get()
        landing.findViewById<android.view.View>(R.id.txtSignIn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }
}
