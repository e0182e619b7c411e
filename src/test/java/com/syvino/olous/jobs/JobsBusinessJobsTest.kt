/*
 * Exercises the jobs list, job filters, job pages, applying, and the business directory, starting
 * from the timeline's header shortcuts and checking screens, alerts and outgoing intents. The
 * private extensions on AppDriver add steps used across tests: resolving ids, answering an alert
 * with Yes, tapping a view and settling, and choosing a jobs type on the filter screen. Tests that
 * change the jobs type set it back to all jobs before they end. Tests that cut the server off
 * restore it in finally. The fixed screen size in Config gives every test the same layout.
 */
package com.syvino.olous.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.boards.tapInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.net.Uri
import androidx.appcompat.widget.SearchView
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Jobs and the business network, from the timeline's shortcuts. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class JobsBusinessJobsTest {

    /**
     * Resolves against the current activity. A name with no id gives 0.
     */
    private fun AppDriver.idOf(name: String) = current.resources.getIdentifier(name, "id", current.packageName)

    /** Answers Yes (the positive button) on the alert showing, if any. */
    private fun AppDriver.yes() {
        // Only an appcompat AlertDialog that is still showing is answered. Otherwise nothing
        // happens, so callers may use this whether or not an alert appeared. The message is
        // printed to the test output.
        val d = ShadowDialog.getLatestDialog()
        if (d is androidx.appcompat.app.AlertDialog && d.isShowing) {
            println("ALERT " + (d.findViewById<TextView>(android.R.id.message)?.text))
            d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
        }
    }

    /**
     * apply returns the driver, so the tap can be chained with expect.
     */
    private fun AppDriver.tap(v: View, ms: Long = 1_500) = apply { v.performClick(); settle(ms) }

    /** Opens the jobs list and sets the jobs type on the filter screen ("layout_all_jobs", ...). */
    private fun AppDriver.jobsOf(type: String) = apply {
        // The caller must be on JobListActivity. The type is clicked on the filter screen, and
        // back returns to the list with that type applied.
        click("right_icon_button").expect("JobFiltersActivity")
        click(type)
        back().expect("JobListActivity")
        settle()
    }

    @Test
    fun jobsListBookmarkAndSavedJobs() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // The job list is reached through the timeline's jobs shortcut.
        app.click("jobs_capsule").expect("JobListActivity")
        assertTrue(app.await { app.shows("Freelance 3D Visualiser") })
        // The same bookmark tap is used to save the job and, later, to unsave it.
        app.tapRow("Freelance 3D Visualiser", "img_bookmark")
        app.jobsOf("layout_saved_jobs")
        assertTrue(app.texts(), app.await { app.shows("Saved Jobs") && app.shows("Freelance 3D Visualiser") })
        // The saved list must hold only the bookmarked job.
        assertTrue(app.texts(), !app.shows("Junior Architect"))
        app.tapRow("Freelance 3D Visualiser", "img_bookmark")
        app.jobsOf("layout_saved_jobs")
        // After unbookmarking, the saved list must show its empty message.
        assertTrue(app.texts(), app.await(5_000) { app.shows("No saved jobs found") })
        // The jobs type is set back to all jobs before the test ends.
        app.jobsOf("layout_all_jobs")
    }

    @Test
    fun jobFiltersNarrowTheList() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("jobs_capsule").expect("JobListActivity")
        app.await { app.shows("Freelance 3D Visualiser") }
        app.click("right_icon_button").expect("JobFiltersActivity")
        // Work from home narrows the list. The second click below turns it off again before the
        // employment type is chosen.
        app.click("layout_wfh")
        app.back().expect("JobListActivity")
        assertTrue(app.texts(), app.await { app.shows("Freelance 3D Visualiser") && !app.shows("Junior Architect") })
        app.click("right_icon_button").expect("JobFiltersActivity")
        app.click("layout_wfh")
        // The employment field is a compound view, so its inner editText is found by id within it
        // and tapped.
        app.tap(app.find(app.view("employment")) { it.id == app.idOf("editText") }!!).expect("EmploymentTypesActivity")
        app.await { app.shows("Full Time") }
        app.tapRow("Full Time", "").expect("JobFiltersActivity")
        assertTrue(app.shows("Full Time"))
        app.back().expect("JobListActivity")
        // With full-time only, the work-from-home job must drop out and the others must show.
        assertTrue(app.texts(), app.await { app.shows("Site Engineer") && app.shows("Junior Architect") && !app.shows("Freelance 3D Visualiser") })
        app.click("right_icon_button").expect("JobFiltersActivity")
        // The clear button inside the employment field resets it before leaving.
        app.tap(app.find(app.view("employment")) { it.id == app.idOf("clear_button") }!!)
        app.back().expect("JobListActivity")
    }

    @Test
    fun jobPageShareAndApplyWithGeneratedCv() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.click("jobs_capsule").expect("JobListActivity")
        app.await { app.shows("Junior Architect") }
        app.tapRow("Junior Architect", "parent_layout").expect("JobInfoActivity")
        assertTrue(app.await { app.shows("Prepare drawings") || app.shows("B.Arch, AutoCAD and Revit.") })
        // the software the job asks for is listed
        assertTrue(app.texts(), app.listShows("AutoCAD, Revit"))
        (app.find(app.current.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView).scrollToPosition(0)
        // The first shown list is moved back to its start before the share tap.
        app.idle(50)
        app.click("right_icon_button")
        assertTrue(app.await(5_000) { app.external.isNotEmpty() })
        // The share arrives as a chooser, and the shared link is compared in full.
        val shared = app.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/s/jobs/junior-architect_job_ZTBlMGUwZTAtMDAwMC00MDAwLTgwMDAtMDAwMDAwMDAwMDAx", shared.getStringExtra(Intent.EXTRA_TEXT))
        // the server says the CV lacks experience: the app asks, and Yes applies anyway
        app.click("btn_apply", 3_000)
        app.yes()
        app.await { app.current.javaClass.simpleName == "ViewCvPdfActivity" }
        app.click("right_text_button").expect("JobApplyActivity")
        assertTrue(app.shows("Junior Architect"))
        app.click("right_text_button", 3_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "JobInfoActivity" && app.shows("Applied") })
        // Back is pressed until the job list is on screen, whatever screens are stacked above it.
        while (app.current.javaClass.simpleName != "JobListActivity") app.back()
        app.jobsOf("layout_applied_jobs")
        assertTrue(app.texts(), app.await { app.shows("Junior Architect") && app.shows("Applied on") })
        app.jobsOf("layout_all_jobs")
    }

    @Test
    fun applyWithUploadedPdfWhereTheJobAsksForIt() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("jobs_capsule").expect("JobListActivity")
        app.await { app.shows("Site Engineer") }
        app.tapRow("Site Engineer", "parent_layout").expect("JobInfoActivity")
        app.click("btn_apply", 3_000)
        app.yes()
        app.await { app.current.javaClass.simpleName == "ViewCvPdfActivity" }
        app.click("right_text_button").expect("JobApplyActivity")
        assertTrue(app.shows("Attach a list of completed projects."))
        // The tap has no settle, so the message is checked while it is shown. The settle follows.
        app.view("right_text_button").performClick()
        assertTrue(app.texts(), app.shows("Please upload the required document."))
        app.settle()
        app.click("upload_button")
        // The upload button must start a chooser, which is recorded as an outgoing intent.
        val pick = app.external.last()
        assertEquals(Intent.ACTION_CHOOSER, pick.action)
        // A small file in the app's files directory stands for the picked document. Its name must
        // then show on the apply screen.
        val pdf = File(app.current.filesDir, "projects.pdf").apply { writeText("%PDF-1.4 completed projects") }
        app.answerPicker(Intent().setData(Uri.fromFile(pdf)))
        assertTrue(app.texts(), app.shows("projects.pdf"))
        app.click("right_text_button", 3_000)
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "JobInfoActivity" && app.shows("Applied") })
    }

    @Test
    fun externalJobOpensItsPageThenAsksWhetherApplied() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.click("jobs_capsule").expect("JobListActivity")
        app.await { app.shows("Freelance 3D Visualiser") }
        app.tapRow("Freelance 3D Visualiser", "parent_layout").expect("JobInfoActivity")
        app.click("btn_apply", 3_000)
        app.yes()
        app.expect("WebViewLinkActivity")
        val web = app.find(app.current.window.decorView) { it is android.webkit.WebView } as android.webkit.WebView
        // The shadow WebView records the last URL loaded, which must be the job's external apply
        // page.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("jobs.meridian.example/apply/visualiser"))
        app.back().expect("JobInfoActivity")
        // Back on the job page, the app asks whether the user applied, and Yes marks the job
        // applied.
        app.tapInDialog("btn_yes")
        while (app.current.javaClass.simpleName != "JobListActivity") app.back()
        app.jobsOf("layout_applied_jobs")
        assertTrue(app.texts(), app.await { app.shows("Freelance 3D Visualiser") && app.shows("Applied") })
        app.jobsOf("layout_all_jobs")
    }

    @Test
    fun companiesInMyCityAndTheirContactSheet() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.click("video_capsule").expect("CompanyListActivity")
        assertTrue(app.await { app.shows("Stonecraft Interiors") })
        // Only companies in the user's city are listed.
        assertTrue(!app.shows("BuildRight Equipment"))
        app.tapRow("Stonecraft Interiors", "img_call")
        // The contact sheet must show the company's contact name.
        assertTrue(app.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == "Ravi Shah" } != null)
        app.tapInDialog("img_contact")
        // The contact button must start an intent with a tel: uri.
        assertEquals("tel:9820011111", app.external.last().dataString)
        app.tapRow("Stonecraft Interiors", "img_call")
        app.tapInDialog("img_location")
        // The location button must start a navigation intent built from the company's coordinates.
        assertEquals("google.navigation:q=19,72.83", app.external.last().dataString)
        // the requirements call to action opens the enquiry page in the app's web view
        app.click("cl_requirements").expect("WebViewLinkActivity")
        // The enquiry page must show its Enquiry title.
        assertTrue(app.shows("Enquiry"))
    }

    @Test
    fun companyPageTabsFollowShareAndAProduct() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.click("video_capsule").expect("CompanyListActivity")
        app.await { app.shows("Stonecraft Interiors") }
        app.tapRow("Stonecraft Interiors", "layout_vendor").expect("CompanyInfoActivity")
        assertTrue(app.texts(), app.await { app.shows("Modular Kitchen") })
        app.click("company_followButton")
        // Following updates the follower count and the button label at once.
        assertTrue(app.texts(), app.shows("1 Followers") && app.shows("UnFollow"))
        app.click("about_button")
        assertTrue(app.texts(), app.shows("Design and build interiors with an in-house joinery workshop."))
        app.click("right_icon_button")
        assertTrue(app.await(5_000) { app.external.lastOrNull()?.action == Intent.ACTION_CHOOSER })
        assertTrue(app.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("/s/business/stonecraft-interiors"))
        app.click("products_button")
        // the details can't be fetched: they are asked for once more, then no more, so the
        // server coming back brings nothing
        app.server.unreachable(true)
        try {
            app.tapRow("Modular Kitchen", "img_item").expect("ProductDetailsActivity")
            app.settle(6_000)
        } finally {
            app.server.unreachable(false)
        }
        // Even with the server back, no further request is made, so the content stays hidden.
        app.settle(3_000)
        assertFalse(app.current.findViewById<View>(app.idOf("product_content_layout")).isShown)
        app.back().expect("CompanyInfoActivity")
        // Opening the product again fetches it afresh, and this time it succeeds.
        app.tapRow("Modular Kitchen", "img_item").expect("ProductDetailsActivity")
        assertTrue(app.texts(), app.await { app.shows("Marine ply carcass with acrylic shutters.") })
        app.click("tv_send_enquiry").expect("WebViewLinkActivity")
        assertTrue(app.shows("Enquiry"))
        app.back().expect("ProductDetailsActivity")
        app.click("tv_company_name").expect("CompanyInfoActivity")
    }

    @Test
    fun companyDetailedInfoShowsTheCompany() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // The activity is started directly by class name with a vendor_id extra, not reached
        // through the UI.
        app.start(Intent().setClassName(app.current, "com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity")
            .putExtra("vendor_id", "b0b0b0b0-0000-4000-8000-000000000001"))
        assertTrue(app.texts(), app.await { app.shows("Design and build interiors with an in-house joinery workshop.") })
        assertTrue(app.shows("stonecraft.example") && app.shows("45"))
    }

    @Test
    fun addCompanyRefusesAnEmptyNameThenSucceeds() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.click("video_capsule").expect("CompanyListActivity")
        app.click("btn_add_company").expect("AddCompanyActivity")
        assertTrue(app.texts(), app.shows("Neha Kapoor"))
        // The tap has no settle, so the validation message is read while it is shown.
        app.view("btn_next").performClick()
        assertTrue(app.texts(), app.shows("Please enter valid company name..."))
        app.settle()
        app.type("edt_company_name", "Kapoor Lighting Studio")
        app.click("btn_next", 3_000)
        app.await { app.current.javaClass.simpleName == "AddCompanySuccessActivity" }
        app.expect("AddCompanySuccessActivity")
        assertTrue(app.shows("Your company has been added."))
        // a second company of the same name is refused by the server, and the screen says so
        app.back().expect("CompanyListActivity")
        app.click("btn_add_company").expect("AddCompanyActivity")
        app.type("edt_company_name", "Kapoor Lighting Studio")
        app.view("btn_next").performClick()
        // The second company with the same name must be refused with the server-error message.
        assertTrue(app.await(5_000) { app.shows("Something went wrong... Please try later...") })
    }

    @Test
    fun postRequirementThenLeadsListAndDetails() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.start(Intent().setClassName(app.current, "com.syvino.olous.ui.vendor.PostCustomerRequirementActivity"))
        app.click("edt_category").expect("SearchStateCityActivity")
        app.await { app.shows("Contractor") }
        // Choosing a category returns straight to the form. The sub-category below needs a
        // separate confirm tap.
        app.tapRow("Contractor", "lin_city").expect("PostCustomerRequirementActivity")
        app.click("edt_sub_category").expect("SearchStateCityActivity")
        app.await { app.shows("Civil Works") }
        app.tapRow("Civil Works", "lin_city")
        app.click("right_text_button").expect("PostCustomerRequirementActivity")
        assertTrue(app.texts(), app.shows("Civil Works"))
        app.type("edt_requirement_text", "Too short")
        app.view("btn_next").performClick()
        // idle(0) runs pending main-looper work so the length check's message is on screen.
        app.idle(0)
        assertTrue(app.texts(), app.shows("Your requirement seems too short"))
        val text = "Need civil works for a two storey house in Bandra: foundations, RCC frame and brick walls, about 2400 sq ft, starting next month."
        app.type("edt_requirement_text", text)
        // A long enough text passes the check, and the form moves on to location and contact
        // fields.
        app.click("btn_next", 300)
        app.click("edt_country").expect("SearchStateCityActivity")
        app.type("searchView", "Ind")
        app.await { app.shows("India") }
        app.tapRow("India", "lin_city").expect("PostCustomerRequirementActivity")
        app.click("edt_city").expect("PlaceSelectionActivity")
        (app.view("searchViewPlace") as SearchView).setQuery("Mumbai", false)
        // Place results load asynchronously, and the first row shown is tapped.
        app.await { (app.view("recyclerView") as RecyclerView).childCount > 0 }
        app.tap((app.view("recyclerView") as RecyclerView).getChildAt(0))
        assertTrue(app.texts(), app.shows("Mumbai") && app.shows("India"))
        // type returns the driver, so the contact fields are filled in one chain.
        app.type("edt_phone", "9820044444").type("edt_email", "asha.rao@mail.example").type("edt_customer_name", "Asha Rao")
        app.type("edt_company_name", "Bandra Builders")
        app.click("btn_send_requirement", 3_000)
        app.await { app.current.javaClass.simpleName != "PostCustomerRequirementActivity" }
        app.expect("HomeActivity")
        // the leads shortcut shows once the user has leads: the app opened again
        val again = AppDriver().launch()
        // A second driver relaunches the app, so the home screen is built again with the new lead.
        again.expect("HomeActivity")
        // Looking up leads_capsule throws until it exists, and runCatching turns that into a
        // boolean for await.
        assertTrue(again.await { runCatching { again.view("leads_capsule") }.isSuccess })
        again.click("leads_capsule").expect("ListCustomerRequirementsActivity")
        // a lead with a company is listed under the company's name, not the contact's
        assertTrue(again.texts(), again.await { again.shows("Bandra Builders") })
        requirementDetails(again, text)
    }

    private fun requirementDetails(app: AppDriver, text: String) {
        // The list shows only the start of the requirement text, so the full text of the first
        // matching TextView is read and used to tap its row.
        assertTrue(app.texts(), app.await { app.shows("Need civil works") })
        app.tapRow(app.find(app.current.window.decorView) { it is TextView && it.text.startsWith("Need civil works") }!!.let { (it as TextView).text.toString() }, "parent_layout")
        app.expect("RequirementDetailsActivity")
        assertTrue(app.texts(), app.await { app.shows(text) })
        app.click("img_call")
        assertEquals(Intent.ACTION_DIAL, app.external.last().action)
        app.click("img_send_email")
        // The email button sends a chooser whose inner intent must address the lead's contact
        // email first.
        val mail = app.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("asha.rao@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }
}
