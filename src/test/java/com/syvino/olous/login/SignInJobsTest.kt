/*
 * Drives the sign-in flows from the launcher with AppDriver under AppRunner. Codes are read from
 * the test server's outbox, and stored users and tokens from Utils.pref. freshProcess resets
 * Model's token flags before each test because the JVM keeps them between tests. Tests that need
 * their own account create it with newAccount, under an address that fresh makes unique.
 * Validation messages are checked with tapShows, and codes that must be wrong are chosen to differ
 * from the last code sent.
 */
package com.syvino.olous.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.R
import com.syvino.olous.boards.dialogTexts
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign-in jobs from the launcher: register, verify, log in, OTP, forgot/change password, log out, delete. */
@RunWith(AppRunner::class)
class SignInJobsTest {

    /** The process-wide flags a fresh process starts with (the JVM keeps them from test to test). */
    @Before
    fun freshProcess() {
        Model.shouldRegisterToken = true
        Model.isRegisteringToken = false
    }

    /**
     * Appends the nanosecond clock modulo 10^9, which gives up to nine digits, so each call in a
     * run yields a different address.
     */
    private fun fresh(name: String) = "$name.${System.nanoTime() % 1_000_000_000}@mail.example"

    /** Landing → Sign up → details and three interests → code from the mail → set-up skipped → home. */
    internal fun newAccount(app: AppDriver, email: String, password: String = "Secret#123") {
        app.launch().click("sign_up_button").expect("RegisterActivity")
        app.type("editTextFName", "Nina").type("editTextLName", "Shah").type("editTextEmail", email)
        app.click("editTextProfession").expect("InterestsActivity")
        // Picks the first three interest rows, which meets the minimum of three.
        app.click("row:0").click("row:1").click("row:2").click("right_text_button").expect("RegisterActivity")
        app.type("editTextPassword", password).click("chb_terms").click("registerButton").expect("VerifyRegistrationOTP")
        // The code comes from the server's outbox for that address; registration has just sent
        // one, hence the non-null assertion.
        app.type("edt_otp_single_registration", app.server.lastCode(email)!!).click("btn_submit_otp_registration")
        app.expect("SetupProfileActivity")
        app.click("tv_setup_skip").expect("HomeActivity")
    }

    /** Taps and waits for the passing message (a flash bar) the tap brings. */
    private fun AppDriver.tapShows(ref: String, text: String): Boolean {
        // Clicks the view itself and returns the result of waiting for the text, so callers can
        // assert on it.
        view(ref).performClick()
        return await { shows(text) }
    }

    /**
     * Looks up views in the most recent dialog, which is the settings sheet or whichever dialog
     * opened from it last.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Own profile tab → menu → settings sheet. */
    private fun settings(app: AppDriver) {
        app.tab(4).click("right_icon_button")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun logIn(app: AppDriver, login: String, password: String) {
        app.type("editTextEmail", login).type("editTextPassword", password).click("buttonLoginNow")
    }

    /**
     * Collects, as strings, every value of every device row that contains the user's id. An empty
     * list means no device row mentions that user.
     */
    private fun devicesOf(app: AppDriver, userId: String): List<String> =
        app.serverTable("devices") { d: Map<*, *> -> d.values.map { it.toString() }.filter { it.contains(userId) } }

    /**
     * The delete-account messages come in a toast with its own layout, so the text is read from
     * its toast_text view.
     */
    private fun customToast(): String =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    @Test
    fun registerRefusesFewInterestsAndWeakPasswordThenVerifiesCodeAndSetsUpProfile() {
        val email = fresh("nina")
        val app = AppDriver().launch()
        app.click("sign_up_button").expect("RegisterActivity")
        assertTrue(app.tapShows("registerButton", "Please enter your first name."))
        app.type("editTextFName", "Nina").type("editTextLName", "Shah").type("editTextEmail", email)
        app.click("editTextProfession").expect("InterestsActivity")
        app.click("row:0").click("row:1")
        assertTrue(app.tapShows("right_text_button", "Please select minimum 3 interests."))
        app.click("row:2").click("right_text_button").expect("RegisterActivity")
        // The profession field holds the three picked interests separated by commas, so splitting
        // gives 3.
        assertEquals(3, (app.view("editTextProfession") as TextView).text.split(",").size)
        app.type("editTextPassword", "secret123").click("chb_terms")
        assertTrue(app.tapShows("registerButton", "The password must be at-least 8 characters"))
        app.expect("RegisterActivity")
        // Neither refused attempt reached the server, so no code was sent to the address.
        assertEquals(0, app.server.outbox(email).size)

        app.type("editTextPassword", "Secret#123").click("registerButton").expect("VerifyRegistrationOTP")
        val first = app.server.lastCode(email)!!
        // Chooses a code that differs from the one sent: "2222" if the sent code is "1111",
        // otherwise "1111".
        app.type("edt_otp_single_registration", if (first == "1111") "2222" else "1111")
        assertTrue(app.tapShows("btn_submit_otp_registration", "Invalid or expired OTP"))
        app.expect("VerifyRegistrationOTP")
        // resend opens after the two-minute countdown
        assertFalse(app.view("tv_resend_otp_registration").isEnabled)
        // Idling 121 seconds outlasts the two-minute countdown, after which resend is enabled and
        // sends a second code.
        app.idle(121_000)
        app.click("tv_resend_otp_registration")
        assertEquals(2, app.server.outbox(email).size)
        app.type("edt_otp_single_registration", app.server.lastCode(email)!!).click("btn_submit_otp_registration")
        app.expect("SetupProfileActivity")
        // Verifying the code stores a non-empty token and the new user's email before the set-up
        // screen.
        assertTrue(Utils.pref.getToken(Constants.TOKEN)!!.isNotEmpty())
        assertEquals(email, Utils.pref.user.email)
        app.type("edt_setup_designation", "Architect").type("edt_setup_city", "Pune").click("btn_setup_continue")
        app.expect("HomeActivity")
        assertEquals("Architect", Utils.pref.user.designation)
    }

    @Test
    fun registerWithPhoneRefusesAShortNumberThenVerifiesTheSmsCode() {
        // Builds "97" followed by eight digits, since 10,000,000 plus a remainder below 89,999,999
        // always has eight digits. That makes a ten-digit number, and dropping its last digit
        // gives a nine-digit one that is refused.
        val phone = "97" + (10_000_000 + System.nanoTime() % 89_999_999)
        val app = AppDriver().launch()
        app.click("sign_up_button").click("switchButton")
        app.type("editTextFName", "Ravi").type("editTextLName", "Kumar").type("editTextMobile", phone.dropLast(1))
        app.click("editTextProfession").click("row:3").click("row:4").click("row:5").click("right_text_button")
        app.type("editTextPassword", "Secret#123").click("chb_terms")
        assertTrue(app.tapShows("registerButton", "Please enter valid mobile number."))
        app.type("editTextMobile", phone).click("registerButton").expect("VerifyRegistrationOTP")
        assertTrue(app.shows("sent on your mobile number $phone"))
        // The outbox entry is read as JSON, and its channel field shows the code went by SMS.
        assertEquals("sms", app.server.outbox(phone).last().get("channel").asString)
        app.type("edt_otp_single_registration", app.server.lastCode(phone)!!).click("btn_submit_otp_registration")
        app.expect("SetupProfileActivity")
        assertEquals("Ravi", Utils.pref.user.first_name)
        app.click("tv_setup_skip").expect("HomeActivity")
    }

    @Test
    fun passwordLoginShowsServerMessageForWrongPasswordThenOpensHome() {
        val app = AppDriver().launch()
        app.click("txtSignIn").expect("LoginActivity")
        app.type("editTextEmail", "asha.rao@mail.example").type("editTextPassword", "asha-pass-2")
        // A wrong password shows the server's message, the screen stays on login, and no token is
        // stored.
        assertTrue(app.tapShows("buttonLoginNow", "Unable to log in with the provided credentials"))
        app.expect("LoginActivity")
        assertTrue(Utils.pref.getToken(Constants.TOKEN).isNullOrEmpty())
        // The same seeded account also logs in with its phone number in the email field.
        logIn(app, "9820000001", "asha-pass-1")
        app.expect("HomeActivity")
        assertTrue(Utils.pref.getToken(Constants.TOKEN)!!.isNotEmpty())
        assertTrue(Utils.pref.getToken(Constants.REFRESH)!!.isNotEmpty())
        assertEquals("asha.rao@mail.example", Utils.pref.user.email)
        assertEquals("a1b2c3d4-0000-4000-8000-000000000001", Utils.pref.getAuthor("id"))
    }

    @Test
    fun otpLoginSendsCodeCountsDownResendsAndOpensHome() {
        val email = "neha.kapoor@mail.example"
        val app = AppDriver()
        // The outbox is counted before launch because the seeded address may already hold codes.
        // The checks below compare against that count.
        val sent = app.server.outbox(email).size
        app.launch()
        app.click("txtSignIn").type("editTextEmail", email)
        // Ticking the OTP box with a valid email sends a code, which adds one outbox entry.
        assertTrue(app.tapShows("chb_login_password", "OTP Send successfully"))
        assertEquals(sent + 1, app.server.outbox(email).size)
        app.idle(121_000)
        app.click("tv_resend_otp")
        assertEquals(sent + 2, app.server.outbox(email).size)
        val code = app.server.lastCode(email)!!
        app.type("editTextPassword", if (code == "1111") "2222" else "1111")
        assertTrue(app.tapShows("buttonLoginNow", "Invalid or expired OTP"))
        app.type("editTextPassword", code).click("buttonLoginNow").expect("HomeActivity")
        assertEquals(email, Utils.pref.user.email)
    }

    @Test
    fun otpToggleWithoutAValidEmailStaysOnPasswordLogin() {
        val app = AppDriver().launch()
        app.click("txtSignIn").expect("LoginActivity")
        assertTrue(app.tapShows("chb_login_password", "Please enter a valid email address."))
        logIn(app, "asha.rao@mail.example", "asha-pass-1")
        app.expect("HomeActivity")
    }

    @Test
    fun otpRequestStartsTheSmsRetrieverWhoseSmsFillsTheCodeAndSignsIn() {
        val app = AppDriver().launch()
        app.click("txtSignIn").type("editTextEmail", "9820000003").click("chb_login_password")
        // Play services is asked to start the SMS Retriever: this device has none, and its library says so
        assertTrue(app.dialogTexts(), app.await { app.dialogTexts().contains("won't run without Google Play services") })
        // Builds the extras an SMS Retriever broadcast would carry: a success status and the text
        // of the last SMS sent to that number.
        val extras = Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, app.server.outbox("9820000003").last().get("text").asString)
        }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras))
        // The broadcast fills in the code and signs in. The number belongs to the seeded account
        // whose email is then stored.
        assertTrue(app.await { app.current.javaClass.simpleName == "HomeActivity" })
        assertEquals("neha.kapoor@mail.example", Utils.pref.user.email)
    }

    @Test
    fun logOutFromSettingsThenForgotPasswordSetsANewOne() {
        val email = fresh("ravi")
        val app = AppDriver()
        newAccount(app, email)
        val id = Utils.pref.user.id
        // Waits until the server lists a device for the new user. That way, the empty list after
        // sign-out shows the device was removed, not that it was never registered.
        app.await { devicesOf(app, id).isNotEmpty() }
        app.signOut()
        assertTrue(Utils.pref.getToken(Constants.TOKEN).isNullOrEmpty())
        assertEquals(listOf<String>(), devicesOf(app, id))

        // On the login screen this id opens the forgot-password flow, which sends a reset code to
        // the address.
        app.click("tv_resend_otp").expect("ForgotPasswordActivity")
        app.type("editTextEmail", email).click("buttonResetPassword").expect("NewPasswordActivity")
        app.type("editTextOtp", app.server.lastCode(email)!!)
        app.type("editNewPassword", "Better#456").type("editConfirmPassword", "Better#457")
        // A confirmation that differs from the new password is refused before anything is sent.
        assertTrue(app.tapShows("updateResetPassword", "Password doesn't match"))
        app.type("editConfirmPassword", "Better#456").click("updateResetPassword").expect("LoginActivity")
        app.type("editTextEmail", email).type("editTextPassword", "Secret#123")
        // After the reset, the old password no longer logs in.
        assertTrue(app.tapShows("buttonLoginNow", "Unable to log in"))
        app.expect("LoginActivity")
        logIn(app, email, "Better#456")
        app.expect("HomeActivity")
    }

    @Test
    fun changePasswordRefusesWrongOldOneThenNewOneWorksAtNextLogin() {
        val email = fresh("omar")
        val app = AppDriver()
        newAccount(app, email)
        settings(app)
        dialogView(R.id.layoutChangePassword).performClick()
        app.settle()
        // The sheet's change-password entry opens the reset screen once settle lets the click take
        // effect.
        app.expect("ResetPasswordActivity")
        app.type("edt_old_password", "Wrong#000").type("edt_new_password", "Fresh#789").type("edt_confirm_password", "Fresh#789")
        app.click("btn_save_password")
        // A wrong old password is refused with a plain toast, and the screen stays open.
        assertEquals("Old password didn't match", ShadowToast.getTextOfLatestToast())
        app.expect("ResetPasswordActivity")
        app.type("edt_old_password", "Secret#123").click("btn_save_password")
        app.expect("HomeActivity")
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast())
        app.signOut()
        logIn(app, email, "Fresh#789")
        app.expect("HomeActivity")
    }

    @Test
    fun deleteAccountAsksReasonAndPasswordThenServerRefusesTheUser() {
        val email = fresh("dev")
        val app = AppDriver()
        newAccount(app, email)
        settings(app)
        dialogView(R.id.layoutAccount).performClick()
        // Each sheet step opens another dialog, so settle lets it appear before dialogView reads
        // the latest one.
        app.settle(300)
        dialogView(R.id.layoutDeleteAccount).performClick()
        app.settle(500)
        dialogView(R.id.seleteAccountLayout).performClick()
        app.settle(300)
        // Continuing without ticking a reason is refused with the custom toast.
        assertEquals("Please select a reason for deleting your account", customToast())
        dialogView(R.id.cb_reason_1).performClick()
        (dialogView(R.id.user_message) as TextView).text = "Moving on"
        dialogView(R.id.seleteAccountLayout).performClick()
        app.settle(500)
        (dialogView(R.id.editTextAccountPassword) as TextView).text = "Secret#123"
        dialogView(R.id.deleteAccountLayout).performClick()
        // await gives the deletion time to reach the login screen, and expect then checks it.
        app.await { app.current.javaClass.simpleName == "LoginActivity" }
        app.expect("LoginActivity")
        assertTrue(Utils.pref.getToken(Constants.TOKEN).isNullOrEmpty())
        app.type("editTextEmail", email).type("editTextPassword", "Secret#123")
        // The deleted account can no longer log in with its password.
        assertTrue(app.tapShows("buttonLoginNow", "Unable to log in"))
        app.expect("LoginActivity")
    }
}
