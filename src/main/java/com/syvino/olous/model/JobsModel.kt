/*
 * Builds a job listing from a server JSON object so it can be shown in lists, shown on a detail
 * screen, and shared. Parsing runs once from the constructor when JSON is given. It copies scalar
 * fields, reconciles the remote-work flag with the location code, normalizes links, and computes
 * days to expiry last. The view item builders and the share methods then read those parsed fields.
 */
package com.syvino.olous.model

import android.os.Parcelable

import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.WorkLocation
import com.syvino.olous.interfaces.Sharable
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.HolderItems.DividerItemBlank
import com.syvino.olous.viewHolders.HolderItems.JobInfoDescription
import com.syvino.olous.viewHolders.HolderItems.JobInfoProfileRequirement
import com.syvino.olous.viewHolders.HolderItems.JobInfoTitle
import com.syvino.olous.viewHolders.HolderItems.JobsAboutCompany
import com.syvino.olous.viewHolders.HolderItems.JobsList

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

class JobsModel(json: JSONObject? = null) : BaseModel(json), Parcelable, Sharable {

    var company = ""
    var job_title = ""
    var profession = ""
    var level = ""
    var min_exp = ""
    var max_exp = ""
    var ctc = ""
    var vacancy = ""
    var employment = ""
    var city = ""
    var state = ""
    var state_iso = ""
    var country = ""
    var country_iso = ""
    var profile_req = ""
    var job_description = ""
    var job_details = ""
    var contact_name = ""
    var contact_email = ""
    var contact_mobile = ""
    var country_code = ""
    var published_at = ""
    var about_company = ""
    var companyWebsite = ""
    var expires_at = ""
    var company_logo = ""
    var job_application_url = ""
    /**
     * Set from the "location" array, and written back under "locations" when serialized; each
     * entry is read as a JSON object in string().
     */
    var locations = JSONArray()
    var attachment_description = ""
    var applied_on = ""
    var sectors = arrayOf<String>()
    var professions = arrayOf<String>()
    var softwares = arrayOf<String>()
    var languages = arrayOf<String>()
    var work_from_home: Boolean = false
    var is_published: Boolean = false
    var is_applied: Boolean = false
    var is_bookmarked: Boolean = false
    var bookmark_id: String? = null
    var attachment_required: Boolean = false
    /**
     * Stays 0 unless both published_at and expires_at are non-empty when parsing ends.
     */
    var daysToExpire = 0
    var urgent = false
    /**
     * Compared against WorkLocation.REMOTE.type; 1 is kept only when neither work_from_home nor
     * "work_location" changes it.
     */
    var work_location: Int = 1

    /**
     * With a null argument nothing is parsed, so every field keeps its default above.
     */
    init {
        json?.let {
            parseJsonToModel(it)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        // The base class parses first, so the fields it sets, such as id, are in place before the
        // job-specific fields are read.
        super.parseJsonToModel(json)
        company_logo = getStringFromJson("company_logo")
        companyWebsite = getStringFromJson("company_website")
        applied_on = getStringFromJson("applied_on")
        about_company = getStringFromJson("company_info")
        company = getStringFromJson("company")
        job_title = getStringFromJson("job_title")
        profession = getStringFromJson("profession")
        level = getStringFromJson("level")
        min_exp = getStringFromJson("min_exp")
        max_exp = getStringFromJson("max_exp")
        ctc = getStringFromJson("ctc")
        vacancy = getStringFromJson("vacancy")
        employment = getStringFromJson("employment")
        city = getStringFromJson("city")
        state = getStringFromJson("state")
        state_iso = getStringFromJson("state_iso")
        country = getStringFromJson("country")
        country_iso = getStringFromJson("country_iso")
        urgent = getBoolFromJson("urgent")
        is_published = getBoolFromJson("is_published")
        job_description = getStringFromJson("job_description")
        profile_req = getStringFromJson("profile_req")
        contact_name = getStringFromJson("contact_name")
        contact_email = getStringFromJson("contact_email")
        contact_mobile = getStringFromJson("contact_mobile")
        country_code = getStringFromJson("country_code")
        published_at = getStringFromJson("published_at")
        expires_at = getStringFromJson("expires_at")
        job_details = getStringFromJson("job_details")
        is_applied = getBoolFromJson("is_applied")
        is_bookmarked = getBoolFromJson("is_bookmarked")
        bookmark_id = getStringFromJson("bookmark_id")
        work_from_home = getBoolFromJson("work_from_home")
        job_application_url = getStringFromJson("job_application_url")
        attachment_required = getBoolFromJson("attachment_required")
        attachment_description = getStringFromJson("attachment_description")
        // This result stands unless "work_location" is present in the JSON further down.
        if (work_from_home){
            work_location = WorkLocation.REMOTE.type
        }
        // Each list below uses optJSONArray as a guard before getJSONArray, so a missing or
        // non-array key leaves the previous array instead of throwing. An empty JSON array gives
        // an empty Kotlin array.
        if (json.optJSONArray("professional_categories") != null) {
            val titleArray = json.getJSONArray("professional_categories")
            val titles = Array(titleArray.length()) { "" }
            for (x in 0 until titleArray.length()) {
                titles[x] = titleArray.getString(x)
            }
            this.professions = titles
        }

        if (json.optJSONArray("sectors") != null) {
            val sectorArray = json.getJSONArray("sectors")
            val values = Array(sectorArray.length()) { "" }
            for (x in 0 until sectorArray.length()) {
                values[x] = sectorArray.getString(x)
            }
            this.sectors = values
        }

        if (json.optJSONArray("languages") != null) {
            val languageArray = json.getJSONArray("languages")
            val values = Array(languageArray.length()) { "" }
            for (x in 0 until languageArray.length()) {
                values[x] = languageArray.getString(x)
            }
            this.languages = values
        }

        if (json.optJSONArray("softwares") != null) {
            val softwareArray = json.getJSONArray("softwares")
            val values = Array(softwareArray.length()) { "" }
            for (x in 0 until softwareArray.length()) {
                values[x] = softwareArray.getString(x)
            }
            this.softwares = values
        }

        // When "work_location" is absent, the current value is kept: the REMOTE value set from
        // work_from_home above, or the default of 1.
        work_location = json.optInt("work_location", work_location)
        // This syncs only one way: a REMOTE code turns work_from_home on, but a non-remote code
        // never turns it off. For example, work_from_home true with "work_location" 3 leaves both
        // as 3 and true.
        if (work_location == WorkLocation.REMOTE.type){
            work_from_home = true
        }

        // Links without a scheme get "http://" prepended
        if (!job_application_url.contains("http") && job_application_url.isNotEmpty()){
            job_application_url = "http://$job_application_url"
        }

        if (!companyWebsite.contains("http") && companyWebsite.isNotEmpty()){
            companyWebsite = "http://$companyWebsite"
        }

        val arr = getArrayFromJson("location")
        // A missing "location" key keeps the existing array rather than clearing it.
        if (arr != null) this.locations = arr

        // Relative logo paths are resolved against the image base URL
        if (company_logo.isNotEmpty() && !company_logo.contains("https://cdn-assets.example/")){
            company_logo = Constants.PRODUCT_IMG_BASE_URL + company_logo
        }

        // Must run after published_at and expires_at are read above, because it uses both.
        calculateDaysToExpire()

    }

    override fun string(): String {
        // Rebuilds the array from locations so the serialized JSON reflects the current list, then
        // returns the base model's json with that entry written into it.
        val jsonArray = JSONArray()
        for (x in 0 until locations.length()) {
            jsonArray.put(locations.getJSONObject(x))
        }
        write("locations", json, jsonArray)
        return json.toString()
    }

    private fun calculateDaysToExpire(){
        // If either date is empty, the previous daysToExpire value stays.
        if (expires_at.isNotEmpty() && published_at.isNotEmpty()){
            daysToExpire = TimeUtil.getDaysBetweenDates(published_at, expires_at)
        }
    }

    /**
     * A feed shows each job as a single list item tied to this model and its id.
     */
    override fun getFeedItems(): ArrayList<BaseItem> {
        val arr = arrayListOf<BaseItem>()
        arr.add(JobsList(this, id))
        return arr
    }

    /**
     * Items are added in display order: title, requirements, description, the company section only
     * when about_company has non-blank text, then a blank divider at the end.
     */
    fun getSpecificJobInfo(): ArrayList<BaseItem> {
        val arr = arrayListOf<BaseItem>()
        arr.add(JobInfoTitle(this, id))
        arr.add(JobInfoProfileRequirement(this, id))
        arr.add(JobInfoDescription(this, id))
        if (about_company.isNotBlank()){
            arr.add(JobsAboutCompany(this, id))
        }
        arr.add(DividerItemBlank(this, id))
        return arr
    }

    override fun shareTitle(): String {
        return "Portal Jobs"
    }

    override fun shareText(): String {
        return "https://jobs-portal.example/"
    }

    override fun sharePrefix(): String {
        // Only spaces are replaced and the locale-default lowercasing is applied. "Senior Nurse"
        // becomes "senior-nurse", giving "jobs/senior-nurse_job_" followed by the key derived from
        // id.
        val str = job_title.replace(" ", "-").lowercase(Locale.getDefault())
        val key = Utils.getEncryptedKey(id)
        return "jobs/${str}_job_$key"
    }
}
