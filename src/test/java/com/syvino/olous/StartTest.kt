package com.syvino.olous

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app's start: the application, then the launcher's routing with no stored user, then signing in. */
@RunWith(AppRunner::class)
class StartTest {

    @Test
    fun splashRoutesToLandingThenSignInOpensLoginAndHome() {
        val app = AppDriver().launch()
        assertTrue(RuntimeEnvironment.getApplication() is OlousApplication)
        app.expect("LandingActivity")
        app.click("txtSignIn").expect("LoginActivity")
        app.type("editTextEmail", "asha.rao@mail.example").type("editTextPassword", "asha-pass-1")
        app.click("buttonLoginNow").expect("HomeActivity")
    }
}
