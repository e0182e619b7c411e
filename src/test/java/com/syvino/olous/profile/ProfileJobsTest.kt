/*
 * Drives the profile and CV screens end to end through an AppDriver signed in as one of three
 * accounts, then checks what shows on screen, the intents in app.external, and tables and mail
 * read back from the server. Each test makes its own driver with signIn and moves around by tab
 * index, view-id names and dialog rows. It confirms the screen in front with expect or by the
 * current activity's simple name. What one test writes to the server, and statics such as Model
 * flags and Utils.pref, carry over to later tests, so several tests put their changes back or use
 * an account no other test edits. The private helpers at the bottom bundle repeated steps, and
 * openProfile is internal, so other test files in the module can call it.
 */
package com.syvino.olous.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.R
import com.syvino.olous.grantPermissions
import com.syvino.olous.boards.tapInDialog
import com.syvino.olous.ui.custom.ResponsibiltyContainer
import com.syvino.olous.ui.custom.SoftwareCell
import com.syvino.olous.ui.custom.SoftwareContainer
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Profile and CV jobs, from the launcher through the app's own screens. */
@RunWith(AppRunner::class)
class ProfileJobsTest {

    /**
     * Asha starts at zero followers. Each tap on relFollow switches Neha's button label between
     * "Follow" and "UnFollow". The test ends with a second tap, so Asha follows nobody afterwards,
     * which the later check of "1 Following" depends on.
     */
    @Test
    fun accountTabShowsOwnCvAndANameOpensThatProfileWithFollow() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.tab(4)
        // app.texts() is passed as the assertion message throughout, so a failed check prints what
        // the screen showed at that moment.
        assertTrue(app.texts(), app.await { app.shows("Asha Rao") && app.shows("0 Followers") })
        assertTrue(app.texts(), app.rowView("rl_edit_profile", "Edit profile") != null && app.rowView(null, "Interests") != null)

        // The search uses only the first name, while the full name is the one that must appear in
        // the results and on the opened profile.
        app.openProfile("Neha", "Neha Kapoor")
        assertTrue(app.texts(), app.await { app.rowView("textFollowButton") != null })
        val follow = app.rowView("textFollowButton") as TextView
        assertEquals("Follow", follow.text.toString())
        // Before this tap the label has just been read as "Follow", so this tap follows and the
        // next one undoes it.
        app.tapInRow("relFollow")
        assertTrue(app.await { (app.rowView("textFollowButton") as TextView).text.toString() == "UnFollow" })
        app.tapInRow("relFollow")
        assertTrue(app.await { (app.rowView("textFollowButton") as TextView).text.toString() == "Follow" })
    }

    /**
     * Asha opens Vikram's profile and shares it from the options menu. The share has to be a
     * chooser that wraps an ACTION_SEND whose text holds the "/s/" profile path. The messenger
     * button must then open a WebConversation.
     */
    @Test
    fun anotherProfileIsSharedByItsUrlAndMessaged() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.openProfile("Vikram", "Vikram Mehta")
        app.click("right_icon_button").tapInDialog("action_share_user_profile", 2_500)
        // The message joins the screen text with the recorded intents, so a failure shows both.
        assertTrue(app.texts() + " / " + app.external, app.await { app.external.isNotEmpty() })
        val share = app.external.last()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the actual send intent in EXTRA_INTENT, and the !! makes the test
        // fail if that intent is missing.
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/s/"))

        app.click("right_messenger_button", 2_500).expect("WebConversation")
    }

    /**
     * Neha blocks Vikram and unblocks him twice: first with the unblock control on his profile,
     * then from the Blocked users list reached through the settings sheet and its Account row.
     */
    @Test
    fun aBlockedUserIsUnblockedFromTheProfileAndFromTheBlockedList() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.openProfile("Vikram", "Vikram Mehta")
        app.click("right_icon_button").tapInDialog("action_block_user", 2_500)
        // shown() requires isShown, so the unblock view must be visible along with every one of
        // its ancestors, not merely present in the layout.
        assertTrue(app.await { shown(app, "viewUnblock") })
        app.click("tv_unblock", 2_500)
        assertTrue(app.await { !shown(app, "viewUnblock") })

        // He is blocked again so that the blocked list has an entry for the second way of
        // unblocking to remove.
        app.click("right_icon_button").tapInDialog("action_block_user", 2_500)
        assertTrue(app.await { shown(app, "viewUnblock") })
        app.back().expect("HomeActivity")
        app.tab(4).click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutBlockedUsers", 2_500)
        app.expect("BlockedUsersActivity")
        assertTrue(app.texts(), app.await { app.rowView("follower_outline", "Vikram Mehta") != null })
        // Tapping the follower_outline control in his row is the unblock action. The row
        // disappearing afterwards proves it worked.
        app.tapInRow("follower_outline", "Vikram Mehta", 2_500)
        assertTrue(app.texts(), app.await { app.rowView("follower_outline", "Vikram Mehta") == null })
        // the server holds the unblock: the list, opened again, is empty of him
        app.back().click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutBlockedUsers", 2_500)
        // The check is made once after a settle rather than with await, because waiting for a row
        // to be absent could pass before the reopened list has loaded.
        app.settle(1_500)
        assertTrue(app.texts(), app.rowView("follower_outline", "Vikram Mehta") == null)
    }

    /**
     * Asha follows Vikram from his profile, then unfollows him from her Following list. His
     * follower text has to come back to the value read before the follow.
     */
    @Test
    fun followAndUnfollowInTheFollowingListChangeTheCounts() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.openProfile("Vikram", "Vikram Mehta")
        assertTrue(app.await { app.rowView("textFollowButton") != null })
        // followers() returns the text of the count view, or an empty string if the view is
        // missing. The comparison at the end is therefore exact string equality.
        val before = followers(app)
        app.tapInRow("relFollow")
        assertTrue(app.await { (app.rowView("textFollowButton") as TextView).text.toString() == "UnFollow" })
        app.back().tab(4)
        // "1 Following" holds only if Asha followed nobody before this test, which the first test
        // puts back.
        assertTrue(app.texts(), app.await { app.shows("1 Following") })

        // The Following counter opens SuggestedActivity. In that list each person's textViewFollow
        // toggles the follow for that row.
        app.tapInRow("lin_following", null, 2_500).expect("SuggestedActivity")
        assertTrue(app.texts(), app.await { app.rowView("textViewFollow", "Vikram Mehta") != null })
        app.tapInRow("textViewFollow", "Vikram Mehta", 2_500)
        // The label is compared ignoring case, so "Follow" and "FOLLOW" both pass once the
        // unfollow has gone through.
        assertTrue(app.await { (app.rowView("textViewFollow", "Vikram Mehta") as TextView).text.toString().equals("Follow", true) })
        app.back()
        assertTrue(app.texts(), app.await { app.shows("0 Following") })
        // his follower count on the server went up with the follow and back down with the unfollow
        app.openProfile("Vikram", "Vikram Mehta")
        // await keeps checking until the reopened profile loads a count equal to the one captured
        // before the follow.
        assertTrue(app.texts(), app.await { followers(app) == before })
    }

    /**
     * The Activities button on Asha's own account tab opens UserPostsActivity, which lists only
     * posts under her name.
     */
    @Test
    fun aUsersPostsOpenFromTheActivitiesButton() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.tab(4)
        assertTrue(app.await { app.rowView("textActivitiesButton") != null })
        app.tapInRow("textActivitiesButton", null, 2_500).expect("UserPostsActivity")
        // the list holds her posts, no one else's
        assertTrue(app.texts(), app.await { app.rowView("textViewUsername", "Asha Rao") != null })
        // This runs straight after the await above has seen her posts, so the list is loaded when
        // the other two names are checked as absent.
        assertTrue(app.texts(), app.rowView("textViewUsername", "Vikram Mehta") == null && app.rowView("textViewUsername", "Neha Kapoor") == null)
    }

    /**
     * Walks every row of Asha's settings sheet. Most rows open a screen or an external intent.
     * Logout comes last because it leaves the app at LoginActivity.
     */
    @Test
    fun settingsAndAccountSheetRowsOpenTheirScreens() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.tab(4)
        app.click("right_icon_button").tapInDialog("layoutChangePassword").expect("ResetPasswordActivity")
        app.back().click("right_icon_button").tapInDialog("layoutSuggestedConnections", 2_500).expect("LikesActivity")
        app.back().click("right_icon_button").tapInDialog("layoutShareOlous")
        // Sharing the app goes through a chooser, so the inner EXTRA_INTENT is the one checked for
        // ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, app.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Each info row must launch an intent whose data is exactly this URL, including the
        // trailing slash.
        for ((row, url) in listOf("layoutAbout" to "https://app.example/", "layoutPrivacy" to "https://app.example/privacy/",
                "layoutTermsAndCond" to "https://app.example/terms/")) {
            app.click("right_icon_button").tapInDialog(row)
            assertEquals(url, app.external.last().data.toString())
        }
        // The profile share here must produce the same "/s/" link text as sharing from a profile
        // screen.
        app.click("right_icon_button").tapInDialog("layoutShareProfileAbout", 2_500)
        assertTrue(app.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/s/"))
        app.click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutEditPersonalInfo", 2_500).expect("EditPersonalDetailsActivity")
        app.back().click("right_icon_button").tapInDialog("layoutLogout")
        // Logout asks for confirmation first. Only after its Yes does the app land on
        // LoginActivity.
        app.tapInDialog("\"Yes\"", 2_500)
        app.expect("LoginActivity")
    }

    /**
     * Neha's personal details refuse an empty first name. A new designation and a city picked from
     * the place search are saved, read back from a freshly opened screen, and then written back
     * with other values.
     */
    @Test
    fun personalDetailsRefuseAnEmptyFirstNameThenSaveToTheServer() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.tab(4).click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutEditPersonalInfo", 2_500)
        app.expect("EditPersonalDetailsActivity")
        app.type("editTextFName", "")
        // The validation message is checked right away, without await, and the editor must stay
        // open.
        app.click("right_text_button", 0)
        assertTrue(app.texts(), app.shows("Please enter your first name."))
        app.expect("EditPersonalDetailsActivity")

        app.type("editTextFName", "Neha")
        app.type("editTextDesignation", "Lighting Designer")
        app.click("editTextCity", 1_000).expect("PlaceSelectionActivity")
        (app.view("searchViewPlace") as SearchView).setQuery("Pun", false)
        assertTrue(app.texts(), app.await { app.rowView("textViewTitle", "Pune") != null })
        // Tapping the "Pune" result closes the place picker and fills editTextCity on the editor.
        app.tapInRow(null, "Pune", 1_500).expect("EditPersonalDetailsActivity")
        assertEquals("Pune", (app.view("editTextCity") as TextView).text.toString())
        app.click("right_text_button", 3_000)
        // A save that succeeds returns to HomeActivity. That is what tells this flow apart from
        // the refusal above.
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "HomeActivity" })
        // the server holds the change: the screen, opened again, shows it; then it is put back
        app.click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutEditPersonalInfo", 2_500)
        assertTrue(app.texts(), app.await { (app.view("editTextDesignation") as TextView).text.toString() == "Lighting Designer" })
        assertEquals("Pune", (app.view("editTextCity") as TextView).text.toString())
        // These values overwrite the ones saved earlier in this test, which puts the test's
        // changes back on the server.
        app.type("editTextDesignation", "Interior Designer")
        app.type("editTextCity", "Bengaluru")
        app.click("right_text_button", 3_000)
        assertTrue(app.await { app.current.javaClass.simpleName == "HomeActivity" })
    }

    /**
     * Neha picks a birthday in the date dialog and saves. The users table on the server must then
     * hold that date.
     */
    @Test
    fun aBirthdayPickedInPersonalDetailsIsSavedToTheServer() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.tab(4).click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutEditPersonalInfo", 2_500)
        app.expect("EditPersonalDetailsActivity")
        app.click("editTextBirthDate", 500)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 12) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(500)
        app.click("right_text_button", 3_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "HomeActivity" })
        // The users table is read as a map, and the signed-in user's entry is turned into text.
        // The substring check below leaves the birthday value's closing quote open, so anything
        // after the date still matches.
        val saved = app.serverTable("users") { t: Map<String, Any> -> t[Utils.pref.user.id].toString() }
        assertTrue(saved, saved.contains("\"birthday\":\"1990-05-12"))
    }

    @Test
    fun aPickedPhotoIsCroppedUploadedAndShownAfterSave() {
        // Permissions are granted before the driver starts, since the photo flow goes through a
        // camera screen.
        grantPermissions()
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.tab(4).click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutEditPersonalInfo", 2_500)
        pickPhoto(app)
        assertEquals(View.VISIBLE, app.view("imageViewUser").visibility)
        app.click("right_text_button", 3_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "HomeActivity" })
        // After the save the header shows profile_icon instead of avatar_placeholder.
        assertTrue(app.texts(), app.await { shown(app, "profile_icon") && !shown(app, "avatar_placeholder") })
        // the stored user points at the upload: the 500 x 500 crop
        val bytes = URL(Utils.pref.user.profile_image).readBytes()
        val uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(500, uploaded.width)
        assertEquals(500, uploaded.height)
        // Reopened, the editor shows the photo loaded from the saved profile.
        app.click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutEditPersonalInfo", 2_500)
        assertEquals(View.VISIBLE, app.view("imageViewUser").visibility)
    }

    /**
     * The same photo flow started from the CV hub returns to EditProfileMasterActivity after
     * saving, and its header loses the placeholder.
     */
    @Test
    fun aPhotoSavedFromTheCvHubShowsInItsHeader() {
        grantPermissions()
        // Neha, as no other test gives her a photo (the server stand-in lives for the whole run)
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        cvHub(app).click("edit_personal_info", 2_500).expect("EditPersonalDetailsActivity")
        pickPhoto(app).click("right_text_button", 3_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "EditProfileMasterActivity" })
        assertTrue(app.texts(), app.await { shown(app, "img_user_profile") && !shown(app, "avatar_placeholder") })
    }

    /** From Edit personal info: photo -> gallery (another app answers with a PNG) -> crop Done. */
    private fun pickPhoto(app: AppDriver) = app.apply {
        // The edit badge, named iamgeViewEdit, opens CameraActivity, and openGallery_btn then asks
        // another app for an image.
        click("iamgeViewEdit").expect("CameraActivity")
        click("openGallery_btn")
        // The file goes in the current activity's cache directory, which the app can read through
        // a file Uri.
        val photo = File(current.cacheDir, "portrait.png")
        // A plain magenta 640 x 480 bitmap is enough for a picture that can be decoded and
        // cropped.
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        // PNG is lossless, so the quality argument of 100 does not change the pixels written.
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery's answer is a result intent whose data points at the written file.
        answerPicker(Intent().setData(Uri.fromFile(photo)))
        expect("CropImageActivity")
        // Done on the crop screen returns to the personal details editor, where the caller saves.
        click("right_text_button").expect("EditPersonalDetailsActivity")
    }

    /**
     * The email is changed to a new address and then back to Neha's own. Each change is verified
     * with a code, so the account ends with its original email.
     */
    @Test
    fun aChangedEmailIsVerifiedWithTheMailedCode() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.tab(4).click("right_icon_button").tapInDialog("layoutAccount").tapInDialog("layoutEditPersonalInfo", 2_500)
        // System.nanoTime() makes the temporary address new on each run, since the server keeps
        // data between tests.
        val changed = "neha.k.${System.nanoTime()}@mail.example"
        for (email in listOf(changed, "neha.kapoor@mail.example")) {
            app.type("tv_email_id", email)
            app.click("btn_verify_email", 2_500).expect("VerifyOTPActivity")
            // A two-digit code is rejected at once with "Please enter valid otp".
            app.type("edt_otp_single", "12")
            app.click("btn_submit_otp", 0)
            assertTrue(app.texts(), app.shows("Please enter valid otp"))
            // The real code is taken from what the server recorded as sent to this address.
            val code = app.server.lastCode(email)
            app.type("edt_otp_single", code)
            app.click("btn_submit_otp", 2_500)
            assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "EditPersonalDetailsActivity" })
            assertTrue(app.texts(), app.await { app.shows("Email address verified.") })
            assertEquals(email, (app.view("tv_email_id") as TextView).text.toString())
            // Once the address is verified, the button's label becomes "Change".
            assertEquals("Change", (app.view("btn_verify_email") as TextView).text.toString())
        }
    }

    /**
     * On Vikram's CV hub, key skills, soft skills and achievements start as Incomplete while
     * interests are Complete. Saving each of the three sections turns its label to Complete, and
     * the saved text appears on the account tab's CV.
     */
    @Test
    fun cvHubMarksPendingSectionsAndSkillsAndAchievementsAreSaved() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        cvHub(app).expect("EditProfileMasterActivity")
        // Only the first status is awaited. Once it has loaded, the others are read directly.
        assertTrue(app.texts(), app.await { status(app, "status_kyeskills") == "Incomplete" })
        assertEquals("Incomplete", status(app, "status_softskills"))
        assertEquals("Incomplete", status(app, "status_achivements"))
        assertEquals("Complete", status(app, "status_interests"))

        app.click("layout_edit_key_skills").expect("KeySkillsActivity")
        app.type("edt_key_1", "Formwork planning").type("edt_key_2", "Primavera scheduling")
        app.click("right_text_button", 2_500)
        // Saving leaves KeySkillsActivity open, so back is needed to return to the hub.
        app.back().expect("EditProfileMasterActivity")
        assertTrue(app.texts(), app.await { status(app, "status_kyeskills") == "Complete" })

        app.click("layout_edit_soft_skills").expect("SoftSkillsActivity")
        app.type("edt_soft_1", "Negotiation")
        app.click("right_text_button", 2_500)
        app.back()
        assertTrue(app.texts(), app.await { status(app, "status_softskills") == "Complete" })

        app.click("layout_edit_achievements").expect("AchievementsActivity")
        app.type("edt_achievements_1", "Tower B topped out early")
        app.click("right_text_button", 2_500)
        app.back()
        assertTrue(app.texts(), app.await { status(app, "status_achivements") == "Complete" })

        // the CV view shows what was saved
        app.back().expect("HomeActivity")
        // The CV on the account tab must list one item from each of the three edited sections.
        assertTrue(app.texts(), app.await { app.rowView(null, "Formwork planning") != null })
        assertTrue(app.rowView(null, "Negotiation") != null)
        assertTrue(app.rowView(null, "Tower B topped out early") != null)
        // opened again, the editor shows the saved skills
        app.tapInRow("rl_edit_profile", null, 2_500).click("layout_edit_key_skills")
        // The second key-skill field comes back filled, which shows that both saved entries are
        // loaded into the editor.
        assertEquals("Primavera scheduling", (app.view("edt_key_2") as TextView).text.toString())
    }

    /**
     * A software picked from search is rated. 11 is refused because the allowed range is 1 to 10,
     * and 7 is saved as stars "7". The CV then shows that rating as 70%, ten times the rating.
     */
    @Test
    fun softwarePickedFromTheCvHubIsSavedAndShownOnTheCv() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        cvHub(app).expect("EditProfileMasterActivity")
        assertTrue(app.texts(), app.await { status(app, "status_software") == "Incomplete" })
        app.click("layout_edit_software").expect("SoftwareProficiencyActivity")
        app.click("edt_soft_1").expect("SoftwareSelectionActivity")
        pick(app, "searchView", "Rev", "Revit")
        // A rating of 11 is refused and the screen stays open. That is why the message is checked
        // without waiting.
        app.type("edt_rating_1", "11").click("right_text_button", 0)
        assertTrue(app.texts(), app.shows("Please add a rating between 1 & 10 for Software."))
        app.type("edt_rating_1", "7").click("right_text_button", 2_500).expect("EditProfileMasterActivity")
        assertTrue(app.texts(), app.await { status(app, "status_software") == "Complete" })
        val saved = app.serverTable("users") { t: Map<String, Any> -> t[Utils.pref.user.id].toString() }
        // The substring ties the software name to its rating, both stored as strings in the same
        // entry.
        assertTrue(saved, saved.contains("\"software\":\"Revit\",\"stars\":\"7\""))
        app.back().expect("HomeActivity")
        // The as? cast returns null when the row is missing, which gives the text "null". await
        // then keeps waiting instead of failing on a cast.
        assertTrue(app.texts(), app.await { (app.rowView("soft_skill_count_1", "Revit") as? TextView)?.text.toString() == "70%" })
    }

    /**
     * Two accreditations are added, one is renamed, and a delete while the server cannot be
     * reached must keep the entry. A delete that succeeds removes the other. Reopening the hub and
     * the list shows what the server kept.
     */
    @Test
    fun accreditationsAreAddedEditedAndRemoved() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        cvHub(app).click("layout_edit_accreditions", 2_500).expect("AccreditationListActivity")
        app.click("right_text_button").expect("AccreditationActivity")
        app.click("right_text_button", 0)
        assertTrue(app.texts(), app.shows("Please enter the certification"))
        for ((name, year) in listOf("PMP" to "2016", "LEED Green Associate" to "2019")) {
            // The first pass is already on AccreditationActivity after the refused empty save.
            // Later passes have to open it again from the list.
            if (app.current.javaClass.simpleName != "AccreditationActivity") app.click("right_text_button").expect("AccreditationActivity")
            app.type("edt_accreditation", name).type("edt_acd_month", "March").type("edt_acd_year", year)
            app.click("right_text_button", 2_500)
            assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "AccreditationListActivity" && app.rowView(null, name) != null })
        }
        // The row's edit icon opens the form with the saved values filled in, here the year 2016.
        app.tapInRow("img_edit_accreditation", "PMP", 1_500).expect("AccreditationActivity")
        assertEquals("2016", (app.view("edt_acd_year") as TextView).text.toString())
        app.type("edt_accreditation", "PMP (renewed)").click("right_text_button", 2_500)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "AccreditationListActivity" && app.rowView(null, "PMP (renewed)") != null })
        // a delete whose save fails keeps the entry, in the list and in the CV
        app.server.unreachable(true)
        try {
            app.tapInRow("img_delete_accreditation", "PMP (renewed)", 1_000)
            confirm()
            app.settle(5_000)
        } finally {
            app.server.unreachable(false)
        }
        assertTrue(app.texts(), app.rowView(null, "PMP (renewed)") != null)
        // Utils.userCV, the CV held in memory, must still contain the entry.
        assertTrue(Utils.userCV!!.userAccreditationList.any { it.accredition == "PMP (renewed)" })
        app.tapInRow("img_delete_accreditation", "LEED", 1_000)
        confirm()
        app.settle(2_000)
        assertTrue(app.texts(), app.await { app.rowView(null, "LEED") == null })
        // the server holds the list: the CV hub marks the section complete and the list, opened again, shows it
        app.back().expect("EditProfileMasterActivity")
        // The section stays Complete because the renamed PMP entry is still there.
        assertTrue(app.await { status(app, "status_certi") == "Complete" })
        app.click("layout_edit_accreditions", 2_500)
        assertTrue(app.texts(), app.await { app.rowView(null, "PMP (renewed)") != null })
        assertTrue(app.rowView(null, "LEED") == null)
    }

    /**
     * Interests need at least three. Done is refused below that, and one tap on Architecture
     * brings the selection to three or more.
     */
    @Test
    fun interestsNeedThreeAndAreSavedToTheProfile() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        cvHub(app).click("layout_edit_interests", 2_000).expect("InterestsActivity")
        app.click("right_text_button", 0)
        // No interest has been tapped yet, so the selection is below three and Done is refused.
        assertTrue(app.texts(), app.shows("Please select minimum 3 interests."))
        app.tapInRow(null, "Architecture")
        app.click("right_text_button", 2_500)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "EditProfileMasterActivity" })
        // opened again, the three are kept: Done saves at once
        app.click("layout_edit_interests", 2_000).expect("InterestsActivity")
        app.click("right_text_button", 2_500)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "EditProfileMasterActivity" })
    }

    /**
     * An education entry is built from pickers for institute, field, degree and place, plus two
     * date dialogs, then deleted. The hub's education status goes from Complete back to
     * Incomplete.
     */
    @Test
    fun educationIsAddedFromInstituteDegreeFieldPlaceAndDatesThenDeleted() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        cvHub(app).click("layout_edit_education", 2_500).expect("EducationListActivity")
        app.click("right_text_button", 1_500).expect("AddUserOrgActivity")
        app.click("right_text_button", 0)
        // An empty form is refused first, with the institution as the field reported missing.
        assertTrue(app.texts(), app.shows("Please add your Institution."))
        app.click("edt_organization_name").expect("OrganisationsActivity")
        pick(app, "searchView", "City Col", "City College of Architecture")
        // DesignationActivity serves both the field of study and the degree. Each pick returns to
        // the form with its own field filled.
        app.click("edt_designation").expect("DesignationActivity")
        pick(app, "searchView", "Archi", "Architecture")
        app.click("edt_degree").expect("DesignationActivity")
        pick(app, "searchView", "Bachelor of Arch", "Bachelor of Architecture")
        // The date dialog is accepted with its default date, so no particular date is set.
        app.click("edt_start_date", 300)
        confirm()
        app.settle(500)
        app.click("edt_company_location").expect("PlaceSelectionActivity")
        pick(app, "searchViewPlace", "Beng", "Bengaluru")
        app.click("edt_end_date", 300)
        confirm()
        app.settle(500)
        app.click("right_text_button", 0)
        // The screen text is captured before waiting, so a failure shows both the form after Done
        // and the later screen.
        val saved = app.texts()
        app.settle(3_000)
        assertTrue(saved + app.texts(), app.await { app.current.javaClass.simpleName == "EducationListActivity" && app.rowView(null, "Bachelor of Architecture") != null })

        app.back().expect("EditProfileMasterActivity")
        assertTrue(app.await { status(app, "status_edu") == "Complete" })
        app.click("layout_edit_education", 2_500)
        assertTrue(app.texts(), app.await { app.rowView("img_delete_experience", "Bachelor of Architecture") != null })
        // Education rows use the same img_delete_experience control as experience rows.
        app.tapInRow("img_delete_experience", "Bachelor of Architecture", 500)
        confirm()
        app.settle(2_000)
        assertTrue(app.texts(), app.await { app.rowView(null, "Bachelor of Architecture") == null })
        app.back()
        assertTrue(app.await { status(app, "status_edu") == "Incomplete" })
    }

    /**
     * An experience entry needs an organisation, a designation, a start date or the
     * present-company box, a place, a profession, a sector and at least one rated software. Once
     * saved it gets responsibilities, which are edited and deleted. The entry itself is then
     * edited to a newly typed organisation and finally deleted, and the CV drops its position each
     * time.
     */
    @Test
    fun experienceIsAddedWithResponsibilitiesAndSoftwareEditedAndDeleted() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        cvHub(app).click("layout_edit_experience", 2_500).expect("ExperienceListActivity")
        app.click("right_text_button", 1_500).expect("AddUserOrgActivity")
        app.click("right_text_button", 0)
        assertTrue(app.texts(), app.shows("Please add your organisation."))
        app.click("edt_organization_name").expect("OrganisationsActivity")
        pick(app, "searchView", "Keyst", "Keystone Builders")
        app.click("edt_designation").expect("DesignationActivity")
        pick(app, "searchView", "Site En", "Site Engineer")
        app.click("edt_start_date", 300)
        confirm()
        // Ticking present company stands in for an end date, so no second date dialog is opened.
        app.click("chb_present_company", 300)
        app.click("edt_company_location").expect("PlaceSelectionActivity")
        pick(app, "searchViewPlace", "Beng", "Bengaluru")
        app.click("edt_profession").expect("ProfessionsActivity")
        assertTrue(app.texts(), app.await { app.rowView(null, "Civil Engineer") != null })
        app.tapInRow(null, "Civil Engineer")
        // Profession and sector are list screens where a row is tapped and then confirmed with
        // Done.
        app.click("right_text_button")
        app.click("edt_sector").expect("SectorsActivity")
        assertTrue(app.texts(), app.await { app.rowView(null, "Residential") != null })
        app.tapInRow(null, "Residential")
        app.click("right_text_button")
        app.click("right_text_button", 0)
        assertTrue(app.texts(), app.shows("Please add software's."))
        // 6.7: a software and its rating, picked on their screen, come back to this one
        add(app, SoftwareContainer::class.java).expect("SoftwareProficiencyActivity")
        app.click("edt_soft_1").expect("SoftwareSelectionActivity")
        pick(app, "searchView", "Rev", "Revit")
        app.type("edt_rating_1", "11").click("right_text_button", 0)
        assertTrue(app.texts(), app.shows("Please add a rating between 1 & 10 for Software."))
        app.type("edt_rating_1", "8").click("right_text_button")
        app.expect("AddUserOrgActivity")
        // A rating of 8 is shown in the form as "Revit  80%", with two spaces.
        assertTrue(app.texts(), app.shows("Revit  80%"))
        app.click("right_text_button", 2_500)
        // saved, the entry stays open for its responsibilities
        for (r in listOf("Site supervision", "Quality checks")) {
            add(app, ResponsibiltyContainer::class.java).expect("AddResponsibility")
            app.type("edt_responsibility", r).click("right_text_button", 2_000)
            assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "AddUserOrgActivity" && app.shows(r) })
        }
        // Responsibility rows are found as SoftwareCell views, the same cell type the software box
        // uses.
        cell(app, "Site supervision", "Edit").performClick()
        app.settle()
        app.expect("AddResponsibility")
        app.type("edt_responsibility", "Site supervision of towers").click("right_text_button", 2_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "AddUserOrgActivity" && app.shows("Site supervision of towers") })
        // Delete opens a confirmation dialog, which confirm() accepts after a short settle.
        cell(app, "Quality checks", "Delete").performClick()
        app.settle(300)
        confirm()
        app.settle(2_000)
        assertTrue(app.texts(), !app.shows("Quality checks"))
        // left_icon_button leaves the form and returns to ExperienceListActivity.
        app.click("left_icon_button", 2_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "ExperienceListActivity" && app.rowView(null, "Site Engineer") != null })
        // edited: an organisation registered by its typed name, another designation
        val org = "Tarun Works " + System.nanoTime() % 100_000
        // For example, a nanoTime ending in 123456789 gives "Tarun Works 56789", since the
        // remainder keeps at most five digits.
        app.tapInRow("img_edit_experience", "Site Engineer").expect("AddUserOrgActivity")
        assertTrue(app.texts(), app.shows("Site supervision of towers") && !app.shows("Quality checks"))
        app.click("edt_organization_name").expect("OrganisationsActivity")
        // The query and the row are the same text. The typed name itself appears as a row to pick,
        // and that registers the organisation.
        pick(app, "searchView", org, org)
        app.click("edt_designation").expect("DesignationActivity")
        pick(app, "searchView", "Project Man", "Project Manager")
        app.click("right_text_button", 2_500)
        app.click("left_icon_button", 2_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "ExperienceListActivity" && app.rowView(null, org) != null })
        app.back().back().expect("HomeActivity")
        // The account tab's CV now shows the new designation as the position.
        assertTrue(app.texts(), app.await { app.rowView("tv_position", "Project Manager") != null })
        app.tapInRow("rl_edit_profile", null, 2_500).click("layout_edit_experience", 2_500)
        assertTrue(app.texts(), app.await { app.rowView("img_delete_experience", org) != null })
        app.tapInRow("img_delete_experience", org, 500)
        confirm()
        app.settle(2_000)
        assertTrue(app.texts(), app.await { app.rowView(null, org) == null })
        app.back().back().expect("HomeActivity")
        app.settle(2_000)
        // This is checked once after settling, since waiting for absence could pass before the CV
        // has loaded.
        assertTrue(app.texts(), app.rowView("tv_position", "Project Manager") == null)
    }

    /**
     * Opens the menu screen from DiscoverFragment hosted by hand. Each of its rows is walked, and
     * logout must clear the stored user and token and unregister this device on the server.
     */
    @Test
    fun menuScreenFromTheOldDiscoverTabOpensItsRows() {
        // the device-registration flags a fresh process starts with (the JVM keeps them from test to test)
        Model.shouldRegisterToken = true
        Model.isRegisteringToken = false
        // Both token flags are set before signIn, so the device is registered during this test.
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // the account tab, once opened, handles the logout the menu asks for (UserProfileFragment.handleLogoutEvent)
        app.tab(4).tab(0)
        // the menu is opened only by the avatar of the old discover tab (DiscoverFragment), hosted here as HomeActivity hosts its tabs
        val home = app.current as androidx.fragment.app.FragmentActivity
        // commitNow adds the fragment at once, so its views can be looked up after the settle.
        home.supportFragmentManager.beginTransaction()
            .add(com.syvino.olous.R.id.home_container, com.syvino.olous.ui.discover.DiscoverFragment(), "DISCOVER").commitNow()
        app.settle(1_500)
        // The avatar's id depends on whether the user has a photo. The first id that app.view
        // resolves without throwing is used.
        val avatar = listOf("imageViewProfile", "avatar_placeholder_search").first { runCatching { app.view(it) }.isSuccess }
        app.click(avatar, 1_500).expect("MenuActivity")
        assertTrue(app.texts(), app.shows("Asha Rao"))
        app.click("layoutViewProfile", 2_500).expect("UserProfileActivity")
        assertTrue(app.texts(), app.await { app.shows("Asha Rao") })
        app.back().click("layoutProfileEdit", 2_000).expect("EditPersonalDetailsActivity")
        app.back().click("layoutSuggestedConnections", 2_000).expect("LikesActivity")
        app.back().click("layoutShareApp")
        assertEquals(Intent.ACTION_SEND, app.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The menu's links differ from those of the settings sheet in the test above.
        for ((row, url) in listOf("layoutAbout" to "https://homepage.example/", "layoutPrivacy" to "https://homepage.example/privacy/",
                "layoutTermsAndCond" to "https://homepage.example/terms/")) {
            app.click(row)
            assertEquals(url, app.external.last().data.toString())
        }
        // change password closes the menu
        app.click("layoutChangePassword").expect("ResetPasswordActivity")
        app.back().expect("HomeActivity")

        // The device is identified by the stored UUID, which is awaited in the server's devices
        // table.
        val uuid = Utils.pref.getUUID()
        assertTrue(app.await { devices(app).contains(uuid) })
        app.click(avatar, 1_500).expect("MenuActivity")
        app.click("layoutLogout", 300).tapInDialog("\"Yes\"")
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "LoginActivity" })
        // Logout leaves the stored user and token as empty strings and removes the device from the
        // server.
        assertEquals("", Utils.pref.getUserData(Constants.CORE_USER))
        assertEquals("", Utils.pref.getToken(Constants.TOKEN))
        assertTrue(!devices(app).contains(uuid))
    }

    /** The device ids the server holds registered. */
    private fun devices(app: AppDriver): Set<String> = app.serverTable("devices") { d: Map<*, *> -> d.keys.map { it.toString() }.toSet() }

    /**
     * Vikram's CV contact form loads his mobile number from the server. It refuses an empty email,
     * then saves a new email and number, which are read back from a freshly opened form.
     */
    @Test
    fun cvContactInfoIsReadFromAndSavedToTheServer() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        cvHub(app).click("layout_edit_contact", 2_500).expect("EditCvContactInfo")
        assertTrue(app.texts(), app.await { (app.view("edt_mobile_number") as TextView).text.toString() == "9820000002" })
        app.type("tv_email_id", "")
        app.click("right_text_button", 0)
        assertTrue(app.texts(), app.shows("Please enter your email"))
        app.type("tv_email_id", "vikram.cv@work.example").type("edt_mobile_number", "9820000222")
        app.click("editTextDOB", 500)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(500)
        app.click("right_text_button", 0)
        // The text is captured before settling, so a failed wait prints both screens.
        val saved = app.texts()
        app.settle(2_500)
        assertTrue(saved + app.texts(), app.await { app.current.javaClass.simpleName == "EditProfileMasterActivity" })
        app.click("layout_edit_contact", 2_500).expect("EditCvContactInfo")
        assertTrue(app.texts(), app.await { (app.view("tv_email_id") as TextView).text.toString() == "vikram.cv@work.example" })
        assertEquals("9820000222", (app.view("edt_mobile_number") as TextView).text.toString())
    }

    /**
     * Opens the CV guide, then builds and shows the CV PDF. Sharing it must add mail to Asha's
     * outbox on the server that mentions "Your CV".
     */
    @Test
    fun cvGuideOpensAndTheCvPdfIsBuiltShownAndSentByMail() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        cvHub(app).click("needhelp", 2_500).expect("CvGuide")
        app.back().click("right_text_button", 3_000).expect("ViewCvPdfActivity")
        // The outbox size is counted first, so that only mail sent by this share makes the count
        // grow.
        val sent = app.server.outbox("asha.rao@mail.example").size
        app.click("right_icon_button", 1_000).tapInDialog("action_share_cv", 2_500)
        assertTrue(app.texts(), app.await { app.server.outbox("asha.rao@mail.example").size > sent })
        assertTrue(app.server.outbox("asha.rao@mail.example").last().toString().contains("Your CV"))
    }

    // ---- steps ----

    private fun shown(app: AppDriver, name: String): Boolean {
        // The id name is turned into a resource id. An unknown name gives 0, which no view's id
        // matches, so the result is false.
        val rid = app.current.resources.getIdentifier(name, "id", app.current.packageName)
        return app.find(app.current.window.decorView) { it.id == rid && it.isShown } != null
    }

    /** From the account tab, the CV hub (EditProfileMasterActivity) opens through the CV's edit row. */
    private fun cvHub(app: AppDriver) = app.apply {
        tab(4)
        // The CV's edit row is awaited because the account tab fills in after the tab switch.
        assertTrue(await { rowView("rl_edit_profile") != null })
        tapInRow("rl_edit_profile", null, 2_500)
    }

    /** The positive button of the dialog on top. */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()

    /** Types [query] into the search view [searchId] and taps the result row showing [row]; the picker returns. */
    private fun pick(app: AppDriver, searchId: String, query: String, row: String) {
        // The picker screen is kept, so that leaving it can be detected by identity.
        val picker = app.current
        (app.view(searchId) as SearchView).setQuery(query, false)
        // check throws an IllegalStateException carrying the screen text when the result row never
        // appears.
        check(app.await { app.rowView(null, row) != null }) { app.texts() }
        app.tapInRow(null, row, 1_500)
        // A different current activity means the pick closed the picker and returned to the form.
        check(app.await { app.current !== picker }) { app.texts() }
    }

    /** Taps the add field of the box of type [box] (softwares or responsibilities). */
    private fun add(app: AppDriver, box: Class<*>) = app.apply {
        // The box is the first view in the current window of the given class. The !! fails the
        // step if it is missing.
        val root = find(current.window.decorView) { box.isInstance(it) }!!
        // Searching only inside that box gets its own btn_add when both boxes are on screen.
        find(root) { it.id == R.id.btn_add }!!.performClick()
        settle()
    }

    /** The button [label] of the row showing [text] in a software or responsibility box. */
    private fun cell(app: AppDriver, text: String, label: String): View {
        // The row is the first SoftwareCell with a TextView whose text equals the given text
        // exactly.
        val row = app.find(app.current.window.decorView) { c -> c is SoftwareCell && app.find(c) { it is TextView && it.text.toString() == text } != null }!!
        // Within that row the button is matched by its exact label, such as "Edit" or "Delete".
        return app.find(row) { it is TextView && it.text.toString() == label }!!
    }

    /**
     * This is the text of the named status label, for example "Complete" or "Incomplete".
     */
    private fun status(app: AppDriver, name: String) = (app.view(name) as TextView).text.toString()

    /**
     * An empty string comes back when the count view is missing or not a TextView.
     */
    private fun followers(app: AppDriver): String =
        (app.rowView("tv_follower_count") as? TextView)?.text?.toString().orEmpty()
}

/** The search tab's people results for [query]; taps the row showing [name] and waits for that profile. */
internal fun AppDriver.openProfile(query: String, name: String) = apply {
    // Tab 2 is the search tab. chipPeople limits the results to people before the row is awaited.
    tab(2)
    type("item_search", query)
    click("chipPeople", 2_500)
    check(await { rowView("profile_layout", name) != null }) { texts() }
    tapInRow("profile_layout", name, 2_500)
    expect("UserProfileActivity")
    // The profile counts as open only once it shows the name, so callers can check its content
    // straight away.
    check(await { shows(name) }) { texts() }
}
