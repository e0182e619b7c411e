/*
 * Lets the user create or edit one CV entry and save it to the server. The entry is a work
 * experience, or an education record when the mode flag is set. onCreate reads the mode and any
 * existing entry from saved state or intent extras, shapes the form for that mode and fills the
 * fields when editing. Each picker field launches its own activity, and its result callback stores
 * both the display text and the backing ids or models in activity fields. Saving validates the
 * form, registers a typed organisation name first when no id exists, posts a JSON payload to add
 * or update, refreshes the stored user and returns the saved entry as JSON under "orgnisation".
 * Education entries then finish; experience entries stay open so responsibilities can be added.
 */
package com.syvino.olous.ui.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.CVEducationModel
import com.syvino.olous.model.RegisterOrgRequest
import com.syvino.olous.model.SoftwareProficienciesModel
import com.syvino.olous.model.UpdateResponsibilityModel
import com.syvino.olous.ui.custom.ResponsibiltyContainer
import com.syvino.olous.ui.custom.SoftwareContainer
import com.syvino.olous.ui.editprofile.SoftwareProficiencyActivity
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel
import com.syvino.olous.ui.profile.viewmodel.UserProfileModel
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.round
import com.syvino.olous.utlis.showError
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_edit_experience.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AddUserOrgActivity : BaseActivity(), Deletable {
    /**
     * Only a RESULT_OK result that carries a place changes anything, so cancelling the picker
     * keeps the previous text and place. The stored place later supplies the address, coordinates
     * and city when registerNewOrg creates a new organisation, while validate checks only the
     * field text.
     */
    private val getResultFromPlaceActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val place = PlaceSelectionActivity.getOlousPlace(intent)
                place?.let {
                    edt_company_location.setText("")
                    edt_company_location.setText(it.address)
                    this.place = it
                    edt_company_location.error = null
                }
            }
        }
    }

    /**
     * Receives the edited responsibility list from AddResponsibility. It replaces the list on
     * updateOrganization, re-renders it and sets this activity's result to the whole updated
     * entry, so the caller gets the new list even when the user leaves through the left button. It
     * relies on updateOrganization and responsibilityView being set, which holds because
     * responsibilities can only be opened from the responsibility view.
     */
    private val getResultFromAddResponsibility = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val responsibilities = AddResponsibility.getResponsibilities(intent)
                responsibilities?.let {
                    updateOrganization!!.responsibilities = responsibilities
                    responsibilityView!!.renderResponsibilities(updateOrganization!!.responsibilities)
                    // Posted so the scroll runs after the re-rendered list has been laid out,
                    // which brings its end into view.
                    scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                    val bundle = Bundle()
                    bundle.putString("orgnisation", updateOrganization!!.string())
                    setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                }
            }
        }
    }

    /**
     * The organisation picker returns either a known organisation (is_query false), which sets org
     * with its id and name and clears orgName, or a typed query (is_query true), which clears org
     * and keeps only the name in orgName. Either way exactly one of the two is set afterwards.
     * right_button_tapped saves directly when org is set and otherwise calls registerNewOrg to
     * create the organisation from orgName first.
     */
    private val getResultFromSelectOrganisation = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val id = intent.extras?.getString("org_id")
                val name = intent.extras?.getString("org_name")
                val isQuery = intent.extras?.getBoolean("is_query")!!
                if (!isQuery) {
                    edt_organization_name.setText("")
                    edt_organization_name.setText(name!!)
                    org = CVEducationModel.OrganizationModel()
                    org!!.id = id!!
                    org!!.name = name
                    orgName = null
                    edt_organization_name.error = null
                } else {
                    edt_organization_name.setText("")
                    edt_organization_name.setText(name!!)
                    org = null
                    orgName = name
                    edt_organization_name.error = null
                }
            }
        }
    }

    /**
     * One callback serves the department, degree and designation pickers. It dispatches on
     * "call_from", which the launchers in initListeners pass to DesignationActivity. For example,
     * a reply with call_from "is_degree" and id "42" puts the text into edt_degree and sets
     * degree_id to "42". The id "query_identifier" marks typed text with no known id, so the
     * stored id becomes "" while the text is still sent.
     */
    private val getResultFromSelectDesignation = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val id = intent.extras?.getString("id")
                val desingnation = intent.extras?.getString("designation")
                val callFor = intent.extras?.getString("call_from")
                val isQuery = intent.extras?.getBoolean("is_query")
                when (callFor) {
                    "is_department" -> {
                        edt_designation.setText("")
                        edt_designation.setText(desingnation!!)
                        edt_designation.error = null
                        department_id = if (id == "query_identifier") {
                            ""
                        } else {
                            id.toString()
                        }
                    }
                    "is_degree" -> {
                        edt_degree.setText("")
                        edt_degree.setText(desingnation!!)
                        edt_degree.error = null
                        degree_id = if (id == "query_identifier") {
                            ""
                        } else {
                            id.toString()
                        }
                    }
                    "is_designation" -> {
                        edt_designation.setText("")
                        edt_designation.setText(desingnation!!)
                        edt_designation.error = null
                        designation_id = if (id == "query_identifier") {
                            ""
                        } else {
                            id.toString()
                        }
                    }
                }
                println(">>>designation_id:${designation_id}")
                println(">>>department_id:${department_id}")
                println(">>>degree_id:${degree_id}")
            }
        }
    }

    /**
     * Ids chosen through the designation picker. The payload sends department_id and degree_id in
     * education mode and designation_id otherwise; "" means nothing was picked or the user typed
     * free text.
     */
    var department_id: String = ""
    var degree_id: String = ""
    var designation_id: String = ""

    /**
     * The chosen categories come back as strings. Their ids go to selectedProfessions for the
     * payload, and their display strings fill the field that validate checks. If the result
     * carries no list, both stay unchanged. An empty list clears both, which makes validate fail
     * in experience mode.
     */
    private val getProfessions = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val categories = intent.extras?.getStringArrayList("selected_categories")
                categories?.let {
                    val catList = Utils.convertStringArrayToCatgeoryModelList(categories)
                    // The ids and the display text come from the same catList, so the field and
                    // the payload stay in step.
                    selectedProfessions = catList.map { it.id }.toTypedArray()
                    edt_profession.setText(catList.map { it.displayString }.joinToString())
                }
            }
        }
    }

    /**
     * Same flow as the professions callback, feeding selectedSectors and edt_sector.
     */
    private val getSectors = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val categories = intent.extras?.getStringArrayList("selected_categories")
                categories?.let {
                    val catList = Utils.convertStringArrayToCatgeoryModelList(categories)
                    selectedSectors = catList.map { it.id }.toTypedArray()
                    edt_sector.setText(catList.map { it.displayString }.joinToString())
                }
            }
        }
    }

    /**
     * The software picker returns proficiencies as strings, which are merged into
     * selectedSoftwares. Only the first returned item's software name is compared against the
     * current selection for duplicates. On a duplicate or on overflow a warning is shown and the
     * selection is left as it was.
     */
    private val getSoftwares = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val softwares = intent.extras?.getStringArrayList("selected_softwares")
                softwares?.let {
                    val softwareList = Utils.convertStringArrayToSoftwareModelList(softwares)
                    val existing = selectedSoftwares.filter { it.software == softwareList[0].software }
                    if (existing.isNotEmpty()) {
                        showWarningMessage("You have already selected this sowftware.")
                    } else {
                        val all = ArrayList<SoftwareProficienciesModel>()
                        all.addAll(selectedSoftwares)
                        all.addAll(softwareList)
                        // The cap of six is checked on the merged list before blank entries are
                        // filtered out. For example, 5 selected plus 2 returned gives 7, which is
                        // rejected.
                        if (all.size > 6) {
                            showWarningMessage("Max 6 softwares are allowed.")
                        } else {
                            // Entries with an empty name or empty stars are dropped before the
                            // list is stored and rendered.
                            selectedSoftwares = all.filter {
                                it.software.isNotEmpty() && it.stars.isNotEmpty()
                            }.toTypedArray()
                            softwareView!!.renderSoftwares(selectedSoftwares.toCollection(ArrayList()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily, on first access, with the factory from the base activity. Its first use is
     * in the save and delete paths, which run after onCreate has called AndroidInjection.inject.
     */
    val mViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ProfileViewModel::class.java)
    }

    /**
     * Injected in onCreate and read in onResume to load the user whose id goes into the add and
     * update requests.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Mode flag read from "is_edu_institute". It switches labels, required fields and payload
     * keys, and decides whether the activity finishes after a save.
     */
    private var isEduDetail = false
    /**
     * The entry being edited, or null while a new one is being added. It is loaded from the
     * "orgnisation" JSON and replaced by the server's copy after each successful save or
     * responsibility delete. Responsibility actions need it set because their requests use its id.
     */
    var updateOrganization: CVEducationModel? = null
    /**
     * Start and end dates are kept in TimeUtil.simpleDateFormat form, the form that is sent. eDate
     * stays null while the entry is marked current and the field shows "Present".
     */
    var sDate: String? = null
    var eDate: String? = null
    /**
     * Set by the "present" checkbox, which is shown only in experience mode. While it is true,
     * validate does not require an end date.
     */
    private var isCurrentOrg = false

    /**
     * Holds a typed organisation name that has no id yet, and is only used while org is null.
     */
    private var orgName: String? = null
    private var org: CVEducationModel.OrganizationModel? = null
    /**
     * The last place chosen through the place picker. It is only used to build a new
     * organisation's registration request.
     */
    private var place: OlousPlace? = null
    private var mGeocoder: Geocoder? = null
    /**
     * Toolbar title chosen from the mode in onCreate and shown by setNavbar.
     */
    private var title: String? = null

    private var canDelete = true

    /**
     * Ids of the chosen professions and sectors, sent as "profession_cat" and "sectors".
     */
    private var selectedProfessions = arrayOf<String>()
    private var selectedSectors = arrayOf<String>()
    /**
     * Chosen software proficiencies, capped at six by both pickers and by getSoftwarePayload.
     */
    var selectedSoftwares = arrayOf<SoftwareProficienciesModel>()

    /**
     * Assigned in onResume, which runs before any button can be tapped, so the add and update
     * requests can read user.id.
     */
    private lateinit var user: Author

    /**
     * True once the entry exists on the server, either because it was loaded for editing or
     * because it has been saved once. It makes Save and registerNewOrg update the entry instead of
     * adding another one.
     */
    private var isEditNow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any use of sharedPreferences or mViewModel.
        AndroidInjection.inject(this)

        setContentView(R.layout.activity_edit_experience)

        // Saved state takes precedence over intent extras. onSaveInstanceState stores the mode
        // flag and the current entry, so edit mode survives recreation.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }
        // Listeners are attached only after setContentView, because the synthetic view references
        // need the inflated layout.
        initListeners()

        // Education mode marks profession and sector as optional, hides the present checkbox,
        // shows the degree field and relabels designation as department. Experience mode hides the
        // degree.
        if (isEduDetail) {
            profession_header.text = "Profession (Optional)"
            sector_header.text = "Sector (Optional)"
            chb_present_company.visibility = View.GONE
            edt_designation_label.text = "Department"
            edt_degree_label.visibility = View.VISIBLE
            edt_degree.visibility = View.VISIBLE
            end_date_label.text = "End Date (or expected)"
            tv_cv_label.visibility = View.GONE
        } else {
            edt_designation_label.text = "Designation"
            chb_present_company.visibility = View.VISIBLE
            edt_degree.visibility = View.GONE
            edt_degree_label.visibility = View.GONE
            tv_cv_label.visibility = View.GONE
        }
        // The software container is added in both modes. The responsibility container is added
        // only for an experience entry that already exists, either here or after the first save.
        addSoftwareView()


        // When editing, the entry's values are copied into the activity state, so a Save without
        // changes sends them back as they were.
        if (updateOrganization != null) {
            isEditNow = true
            org = updateOrganization!!.organisation
            orgName = org!!.name
            sDate = updateOrganization!!.start_date
            selectedSectors = updateOrganization!!.sectors
            selectedProfessions = updateOrganization!!.professions
            selectedSoftwares = updateOrganization!!.softwareProficiencies
            edt_organization_name.setText(orgName)
            val sectors = Utils.getSectorsFromIds(selectedSectors)
            val professions = Utils.getProfessionsFromIds(selectedProfessions)
            edt_profession.setText(professions.joinToString { it.displayString })
            edt_sector.setText(sectors.joinToString { it.displayString })
            softwareView!!.renderSoftwares(selectedSoftwares.toCollection(ArrayList()))
            // Education shows the start date through TimeUtil.getMonthYear, and experience shows
            // it through getSimpleDate.
            if (isEduDetail) {
                profession_header.text = "Profession (Optional)"
                sector_header.text = "Sector (Optional)"
                isCurrentOrg = false
                edt_designation.setText(updateOrganization!!.department)
                edt_start_date.setText(TimeUtil.getMonthYear(updateOrganization!!.start_date))
                edt_degree.setText(updateOrganization!!.degree)
                edt_company_location.setText(updateOrganization!!.address)
            } else {
                // Responsibilities exist only for experience entries, and they need a saved entry
                // because their requests target its id.
                addResponsibilityView()
                responsibilityView!!.renderResponsibilities(updateOrganization!!.responsibilities)
                isCurrentOrg = updateOrganization!!.current_org
                edt_designation.setText(updateOrganization!!.designation)
                edt_start_date.setText(TimeUtil.getSimpleDate(updateOrganization!!.start_date))
                edt_company_location.setText(updateOrganization!!.address)
            }
            // This matches the checkbox listener: a current entry locks the end date to "Present"
            // with eDate null.
            if (isCurrentOrg) {
                chb_present_company.isChecked = true
                edt_end_date.isEnabled = false
                edt_end_date.setText("Present")
                eDate = null
            }
            // A null or empty stored end date leaves eDate as it is. A non-empty one is shown and
            // kept as eDate.
            updateOrganization!!.end_date.let {
                if (!it.isNullOrEmpty()) {
                    edt_end_date.setText(TimeUtil.getSimpleDate(it))
                    eDate = it
                }
            }
        }

        // setNavbar reads this title at the end of onCreate and again after each save attempt.
        title = if (isEduDetail) getString(R.string.add_education) else {
            getString(R.string.add_experience)
        }

        setNavbar()
    }

    private var isAddBtnClicked = false
    /**
     * Sets the header title with a "Save" action on the right. The save paths call it again after
     * each freezeButton call.
     */
    fun setNavbar() {
        title?.let { title ->
            header_action_bar.set_RightTextActiveStyle(
                title,
                "Save"
            )
        }
    }

    override fun left_button_tapped() {
        finish()
    }

    /**
     * Save flow: validate first, then freeze the button so it cannot be tapped twice. A known
     * organisation goes straight to update or add, and a typed name goes through registerNewOrg
     * first. validate already rejects the case where org is null and orgName is blank, so after it
     * passes one of the branches always runs. Every path unfreezes the button in its callbacks.
     */
    override fun right_button_tapped() {
        if (validate()) {
            freezeButton(true)
            setNavbar()
            if (org != null) {
                if (isEditNow) {
                    updateOrganizationNow()
                } else addUserOrg()
            } else {
                if (!orgName.isNullOrBlank()) {
                    registerNewOrg()
                }
            }
        }
    }

    var responsibilityView: ResponsibiltyContainer? = null
    /**
     * Safe to call more than once, because it returns early once the view exists. The view is
     * appended to main_linear_layout, so it sits below the software container that onCreate added
     * first.
     */
    private fun addResponsibilityView() {
        if (responsibilityView != null) {
            return
        }
        responsibilityView = ResponsibiltyContainer(this)
        main_linear_layout.addView(responsibilityView)
        responsibilityView!!.handleListeners(object : ResponsibiltyContainer.ClickInterface {
            // A new responsibility needs a saved entry, because the request uses the entry's id.
            // Index -1 is passed here, while editResponsibility passes a list position.
            override fun addResponsibilityClicked() {
                if (updateOrganization == null) {
                    showWarningMessage("Please save your experience before adding a responsibility.")
                    return
                }

                getResultFromAddResponsibility.launch(
                    AddResponsibility.editResponsibilityIntent(
                        this@AddUserOrgActivity,
                        -1,
                        updateOrganization!!.id,
                        updateOrganization!!.responsibilities
                    )
                )
            }

            // Only reachable once responsibilities have been rendered, which happens only when
            // updateOrganization is set.
            override fun editResponsibility(index: Int) {
                getResultFromAddResponsibility.launch(
                    AddResponsibility.editResponsibilityIntent(
                        this@AddUserOrgActivity,
                        index,
                        updateOrganization!!.id,
                        updateOrganization!!.responsibilities
                    )
                )
            }

            // The entry is removed from a copy of the list held by updateOrganization; the model
            // only takes the copy once the request succeeds. An index at or past the end removes
            // nothing, and the remaining list is what the request sends.
            override fun deleteResponsibility(index: Int) {
                var responsibilities = ArrayList(updateOrganization!!.responsibilities)
                if (index < responsibilities.size) {
                    responsibilities.removeAt(index)
                }
                val model = UpdateResponsibilityModel(responsibilities)
                // The request is sent only from the block passed to deleteItem. The loader then
                // stays up until the callback removes it.
                deleteItem(responsibilityView!!.context) {
                    addLoader(false)
                    val call: Call<ResponseBody> =
                        mViewModel.repository.apiService.updateResponsibility(
                            updateOrganization!!.id,
                            model
                        )
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            try {
                                if (response.isSuccessful) {
                                    removeLoader()

                                    // The local copy is applied first, so the list stays changed
                                    // even if the reply body cannot be parsed.
                                    updateOrganization!!.responsibilities = responsibilities
                                    responsibilityView!!.renderResponsibilities(responsibilities)

                                    val bundle = Bundle()
                                    // When the server sends a body, the parsed entry replaces
                                    // updateOrganization and is returned as "orgnisation". Without
                                    // a body the local list stays, and the result carries an empty
                                    // bundle.
                                    val body = response.body()?.string()
                                    if (body != null) {
                                        val obj = JSONObject(body)
                                        updateOrganization = CVEducationModel(obj)
                                        bundle.putString(
                                            "orgnisation",
                                            updateOrganization?.string()
                                        )
                                    }
                                    setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                                } else {
                                    showLongSnack(response.message())
                                    removeLoader()
                                }
                            } catch (e: Exception) {
                                // An error while parsing the body only clears the loader. The list
                                // shown before the error stays as it is.
                                e.printStackTrace()
                                removeLoader()
                            }
                        }

                        // On a network failure nothing is changed locally, because the copy is
                        // applied only on success.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            t.printStackTrace()
                            removeLoader()
                        }
                    })
                }
            }
        })
    }

    var softwareView: SoftwareContainer? = null
    /**
     * Safe to call more than once, because it returns early once the view exists. In education
     * mode the header marks software as optional.
     */
    private fun addSoftwareView() {
        if (softwareView != null) {
            return
        }
        softwareView = SoftwareContainer(this)
        main_linear_layout.addView(softwareView)
        if (isEduDetail) {
            softwareView!!.updateSoftwareHeader("Software (Optional)")
        }

        softwareView!!.handleListeners(object : SoftwareContainer.ClickInterface {
            // The same cap of six is enforced here, before the picker is launched, as in the
            // getSoftwares callback.
            override fun addSoftwareClicked() {
                if (selectedSoftwares.size >= 6) {
                    showWarningMessage("Max 6 softwares are allowed.")
                } else {
                    val intent = Intent(softwareView!!.context, SoftwareProficiencyActivity::class.java)
                    getSoftwares.launch(intent)
                }
            }

            override fun editSoftware(index: Int) {

            }

            // Deleting a software changes only the local selection and sends no request. The
            // server receives the change with the next Save, through getSoftwarePayload.
            override fun deleteSoftware(index: Int) {
                deleteItem(softwareView!!.context) {
                    // An index at or past the end removes nothing. The remaining list is filtered
                    // again for blank entries.
                    if (selectedSoftwares.size > index) {
                        val all = arrayListOf<SoftwareProficienciesModel>()
                        all.addAll(selectedSoftwares)
                        all.removeAt(index)
                        selectedSoftwares = all.filter {
                            it.software.isNotEmpty() && it.stars.isNotEmpty()
                        }.toTypedArray()
                        softwareView!!.renderSoftwares(selectedSoftwares.toCollection(ArrayList()))
                    }
                }
            }
        })
    }

    /**
     * Wires every form field to its picker or toggle. The pickers return through the
     * registerForActivityResult callbacks declared above.
     */
    private fun initListeners() {
        // Both branches clear eDate. After unticking, the user must pick an end date again; for
        // example, an end date picked earlier is lost once the box is ticked.
        chb_present_company.setOnClickListener {
            if (chb_present_company.isChecked) {
                isCurrentOrg = true
                edt_end_date.isEnabled = false
                edt_end_date.setText("Present")
                eDate = null
            } else {
                isCurrentOrg = false
                edt_end_date.isEnabled = true
                edt_end_date.setText("")
                eDate = null
            }
        }

        // The picker opens on the current sDate, through TimeUtil.getDateFromSDF, when one is set.
        edt_start_date.setOnClickListener {
            TimeUtil.showDatePicker(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // DatePicker months are zero-based, the same as Calendar. The date is kept in
                    // TimeUtil's format, which getSimpleDate and the CV's sorting parse.
                    calendar.set(year, month, dayOfMonth)
                    val date = TimeUtil.simpleDateFormat.format(calendar.time)
                    sDate = date
                    edt_start_date.setText(TimeUtil.getSimpleDate(date))
                    edt_start_date.error = null
                },
                TimeUtil.getDateFromSDF(sDate)
            )
        }

        // Same as the start date, except that the extra argument to showDatePicker is true only in
        // experience mode.
        edt_end_date.setOnClickListener {
            TimeUtil.showDatePicker(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    calendar.set(year, month, dayOfMonth)
                    val date = TimeUtil.simpleDateFormat.format(calendar.time)
                    eDate = date
                    edt_end_date.setText(TimeUtil.getSimpleDate(date))
                    edt_end_date.error = null
                },
                TimeUtil.getDateFromSDF(eDate),
                !isEduDetail
            )
        }

        // Opens the place picker with an empty string argument. The result lands in
        // getResultFromPlaceActivity.
        edt_company_location.setOnClickListener {
            getResultFromPlaceActivity.launch(PlaceSelectionActivity.placeIntent(this, ""))
        }

        // Passes the mode flag to the organisations screen. The reply lands in
        // getResultFromSelectOrganisation.
        edt_organization_name.setOnClickListener {
            getResultFromSelectOrganisation.launch(OrganisationsActivity.organisationIntent(this, isEduDetail))
        }

        // The current selection is sent back under the same "selected_categories" key the result
        // uses, and only when it is not empty.
        edt_profession.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("account", true)
            if (selectedProfessions.isNotEmpty()) {
                val categories = Utils.getProfessionsFromIds(selectedProfessions)
                bundle.putStringArrayList(
                    "selected_categories",
                    Utils.convertModelListToStringArray(categories)
                )
            }
            val intent = Intent(this, ProfessionsActivity::class.java).putExtras(bundle)
            getProfessions.launch(intent)
        }

        edt_sector.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("account", true)
            if (selectedSectors.isNotEmpty()) {
                val categories = Utils.getSectorsFromIds(selectedSectors)
                bundle.putStringArrayList(
                    "selected_categories",
                    Utils.convertModelListToStringArray(categories)
                )
            }
            val intent = Intent(this, SectorsActivity::class.java).putExtras(bundle)
            getSectors.launch(intent)
        }

        // The "call_from" value sent here is the value getResultFromSelectDesignation switches on,
        // so department and designation share one field but fill different ids.
        edt_designation.setOnClickListener {
            if (isEduDetail) {
                getResultFromSelectDesignation.launch(DesignationActivity.designationIntent(this, "is_department"))
            } else {
                getResultFromSelectDesignation.launch(DesignationActivity.designationIntent(this, "is_designation"))
            }
        }

        // Opens the same picker as the designation field, tagged "is_degree".
        edt_degree.setOnClickListener {
            getResultFromSelectDesignation.launch(DesignationActivity.designationIntent(this, "is_degree"))
        }
    }

    /**
     * Builds the "software_proficiencies" array. Each object holds software, stars and
     * software_id.
     */
    @Throws(JSONException::class)
    private fun getSoftwarePayload(): JSONArray {
        val array = JSONArray()
        // Only indexes 0 to 5 are read, so at most six items are sent. For example, eight selected
        // items give six objects, and none gives an empty array.
        for (i in 0..5) {
            if (selectedSoftwares.size > i) {
                val item = JSONObject()
                item.put("software", selectedSoftwares[i].software)
                item.put("stars", selectedSoftwares[i].stars)
                item.put("software_id", selectedSoftwares[i].id)
                array.put(item)
            }
        }
        return array
    }

    /**
     * Sends the edited entry to updateOrgnisation, using the user's id and the entry's id. It
     * needs org set by the caller and sDate set, which validate guarantees. It builds the same
     * payload as addUserOrg.
     */
    private fun updateOrganizationNow() {
        addLoader(true)
        val organization = org!!
        val organizationMap = mapOf("id" to organization.id, "name" to organization.name)
        // "end_date" is sent as "" while the entry is current, because eDate is null then.
        val parameters = mapOf(
            "organization" to organizationMap,
            "start_date" to sDate!!,
            "current_org" to isCurrentOrg,
            "profession_cat" to selectedProfessions,
            "sectors" to selectedSectors,
            "end_date" to (eDate ?: ""),
            "is_edu_detail" to isEduDetail
        ).toMutableMap()

        // Education adds department, degree, year (the start date) and their ids. Experience adds
        // designation and designation_id.
        if (isEduDetail) {
            parameters["department"] = edt_designation.text.toString()
            parameters["degree"] = edt_degree.text.toString()
            parameters["year"] = sDate!!
            parameters["department_id"] = department_id
            parameters["degree_id"] = degree_id
        } else {
            parameters["designation"] = edt_designation.text.toString()
            parameters["designation_id"] = designation_id
        }
        // The address is added only when the field has text, which validate already requires.
        if (edt_company_location.text.isNotEmpty()) {
            parameters["address"] = edt_company_location.text.toString()
        }

        // JSONObject wraps the nested organisation map and the id arrays into JSON objects and
        // arrays. The software array is added afterwards.
        val payload = JSONObject(parameters)
        payload.put("software_proficiencies", getSoftwarePayload())

        val body: RequestBody = payload.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val call: Call<ResponseBody> =
            mViewModel.repository.apiService.updateOrgnisation(user.id, updateOrganization!!.id, body)
        call.enqueue(object : Callback<ResponseBody> {
            // The button is unfrozen first, whatever the outcome. On success the server's entry
            // replaces updateOrganization, and getCurrentUser then removes the loader and sets the
            // result.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                freezeButton(false)
                setNavbar()
                try {
                    if (response.isSuccessful) {
                        val bundle = Bundle()
                        val body = response.body()?.string()
                        if (body != null) {
                            val obj = JSONObject(body)
                            updateOrganization = CVEducationModel(obj)
                            bundle.putString("orgnisation", obj.toString())
                        }

                        // An experience entry stays on screen and gains the responsibility view.
                        // An education entry is finished by getCurrentUser.
                        if (!isEduDetail) {
                            showSuccessMessage("Experience updated successfully")
                            isEditNow = true
                            addResponsibilityView()
                        }
                        getCurrentUser(bundle)
                    } else {
                        showLongSnack(response.message())
                        removeLoader()
                    }
                } catch (e: Exception) {
                    // An error after a successful response, such as a bad JSON body, leaves no
                    // result set and only clears the loader.
                    e.printStackTrace()
                    removeLoader()
                }
            }

            // On a network failure the form keeps its values, so Save can be tapped again.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                removeLoader()
                freezeButton(false)
                setNavbar()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The stored user is reloaded on every resume, so the add and update requests use the
        // current user's id.
        user = sharedPreferences.user
        // Sets a shared flag in Utils each time this screen resumes.
        Utils.isFromEditOrganization = true
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its error on that
     * field. For example, an experience entry with "present" ticked and no end date passes the
     * end-date check but still needs professions, sectors and at least one software.
     */
    private fun validate(): Boolean {
        if (org == null) {
            if (orgName.isNullOrBlank()) {
                if (isEduDetail) {
                    showError(edt_organization_name, this, "Please add your Institution.")
                } else {
                    showError(edt_organization_name, this, "Please add your organisation.")
                }
                return false
            }
        }

        if (edt_designation.text.isNullOrBlank()) {
            if (isEduDetail) {
                showError(edt_designation, this, "Please add your department.")
            } else {
                showError(edt_designation, this, "Please add your designation.")
            }
            return false
        }

        // Degree is required only in education mode.
        if (edt_degree.text.isNullOrBlank() && isEduDetail) {
            showError(edt_degree, this, "Please add your degree.")
            return false
        }

        if (sDate.isNullOrBlank()) {
            showError(edt_start_date, this, "Please choose a start date.")
            return false
        }

        if (edt_company_location.text.isEmpty()) {
            showError(edt_company_location, this, "Please add your address.")
            return false
        }

        // Education mode has no checkbox, so isCurrentOrg stays false and an end date is always
        // required there.
        if (!isCurrentOrg) {
            if (eDate.isNullOrBlank()) {
                if (isEduDetail) {
                    showError(edt_end_date, this, "Please choose an end date")
                } else {
                    showError(
                        edt_end_date,
                        this,
                        "Please choose an end date or mark this as your present company"
                    )
                }
                return false
            }
        }

        // Professions, sectors and software are required only for experience entries.
        if (edt_profession.text.isNullOrBlank() && !isEduDetail) {
            showError(edt_profession, this, "Please add professions.")
            return false
        }

        if (edt_sector.text.isNullOrBlank() && !isEduDetail) {
            showError(edt_sector, this, "Please add sectors.")
            return false
        }

        if (selectedSoftwares.isEmpty() && !isEduDetail) {
            showWarningMessage("Please add software's.")
            return false
        }

        // Passing does not guarantee a place: the address text can come from an edited entry while
        // place stays null.
        return true
    }

    /**
     * Creates a new organisation from the typed name and then continues with the normal save. It
     * runs on the main dispatcher while mViewModel.registerOrg suspends.
     */
    private fun registerNewOrg() {
        GlobalScope.launch(Dispatchers.Main) {
            // Without a picked place, the address and city go as empty strings and the coordinates
            // as 0.0. The coordinates pass through round(5).
            val request = RegisterOrgRequest(
                name = orgName ?: "",
                address = place?.address.orEmpty(),
                lat = (place?.lat ?: 0.0).round(5),
                lng = (place?.lng ?: 0.0).round(5),
                city = place?.city.orEmpty(),
                isEduInstitute = isEduDetail
            )
            val response = mViewModel.registerOrg(request)
            // A null reply means registration failed. An error is shown, the button is unfrozen
            // and nothing is saved.
            if(response == null) {
                showLongSnack(getString(R.string.error_occurred))
                freezeButton(false)
                setNavbar()
                return@launch
            }

            // org now holds the new id, so a later Save skips registration.
            org = CVEducationModel.OrganizationModel()
            org!!.id = response.id
            org!!.name = response.name
            // isEditNow picks update for an entry already on the server and add for a new one.
            if(isEditNow) {
                updateOrganizationNow()
            } else addUserOrg()
        }
    }

    /**
     * Posts a new entry for the current user, with the same payload rules as
     * updateOrganizationNow.
     */
    private fun addUserOrg() {
        addLoader(true)
        val organization = org!!
        val organizationMap = mapOf("id" to organization.id, "name" to organization.name)
        val parameters = mapOf(
            "organization" to organizationMap,
            "start_date" to sDate!!,
            "current_org" to isCurrentOrg,
            "profession_cat" to selectedProfessions,
            "sectors" to selectedSectors,
            "end_date" to (eDate ?: ""),
            "is_edu_detail" to isEduDetail
        ).toMutableMap()

        if (isEduDetail) {
            parameters["department"] = edt_designation.text.toString()
            parameters["degree"] = edt_degree.text.toString()
            parameters["year"] = sDate!!
            parameters["department_id"] = department_id
            parameters["degree_id"] = degree_id
        } else {
            parameters["designation"] = edt_designation.text.toString()
            parameters["designation_id"] = designation_id
        }
        if (edt_company_location.text.isNotEmpty()) {
            parameters["address"] = edt_company_location.text.toString()
        }
        val payload = JSONObject(parameters)
        payload.put("software_proficiencies", getSoftwarePayload())

        val body: RequestBody = payload.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val call: Call<ResponseBody> = mViewModel.repository.apiService.addUserOrganisationWithJsonResponse(user.id, body)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                freezeButton(false)
                setNavbar()
                try {
                    if (response.isSuccessful) {
                        val bundle = Bundle()
                        val body = response.body()?.string()
                        if (body != null) {
                            val obj = JSONObject(body)
                            updateOrganization = CVEducationModel(obj)
                            bundle.putString("orgnisation", obj.toString())
                        }

                        if (!isEduDetail) {
                            showSuccessMessage("Experience successfully saved. Please add some responsibilities.")
                            // The server's copy becomes updateOrganization and isEditNow turns
                            // true, so the next Save updates this entry instead of adding a second
                            // one.
                            isEditNow = true
                            addResponsibilityView()
                        }
                        getCurrentUser(bundle)
                    } else {
                        showLongSnack(response.message())
                        removeLoader()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    removeLoader()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                removeLoader()
                freezeButton(false)
                setNavbar()
            }
        })
    }

    /**
     * Handles results that come back by request code for the place, organisation and
     * responsibility screens. These mirror the registered callbacks above. The keyboard is hidden
     * for any OK result, and super is always called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            SoftKeyboardUtils.hideKeyboard(this)
            when (requestCode) {
                Constants.REQUEST_CODE_PLACE -> {
                    // Here the place is read directly from the "place" extra.
                    val place = data?.extras?.getParcelable<OlousPlace>("place")
                    if (place != null) {
                        edt_company_location.setText("")
                        edt_company_location.setText(place.address)
                        this.place = place
                        edt_company_location.error = null
                    }
                }

                // Same two outcomes as getResultFromSelectOrganisation: a known id sets org, and a
                // query keeps only orgName.
                Constants.REQUEST_CODE_ORGANISATION -> {
                    val id = data?.extras?.getString("org_id")
                    val name = data?.extras?.getString("org_name")
                    val isQuery = data?.extras?.getBoolean("is_query")!!
                    if (!isQuery) {
                        edt_organization_name.setText("")
                        edt_organization_name.setText(name!!)
                        org = CVEducationModel.OrganizationModel()
                        org!!.id = id!!
                        org!!.name = name
                        orgName = null
                        edt_organization_name.error = null
                    } else {
                        edt_organization_name.setText("")
                        edt_organization_name.setText(name!!)
                        org = null
                        orgName = name
                        edt_organization_name.error = null
                    }
                }

                // The list arrives under the "responsibility" extra. It needs updateOrganization
                // and responsibilityView to be set.
                Constants.REQUEST_CODE_UPDATE_RESPONSIBILITY -> {
                    val res = data?.extras?.getStringArrayList("responsibility")!!
                    updateOrganization!!.responsibilities = res
                    responsibilityView!!.renderResponsibilities(updateOrganization!!.responsibilities)

                    scrollView.post {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }

                    val bundle = Bundle()
                    bundle.putString("orgnisation", updateOrganization!!.string())

                    setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                }
            }


        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The mode flag and the current entry are kept across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_edu_institute", isEduDetail)
        updateOrganization?.let { outState.putString("orgnisation", it.string()) }
    }

    /**
     * Used for both saved state and intent extras. Missing keys leave the defaults, so with no
     * "orgnisation" key the screen opens in add mode.
     */
    private fun retrieveData(bundle: Bundle) {
        if (bundle.containsKey("is_edu_institute")) {
            isEduDetail = bundle.getBoolean("is_edu_institute", false)
        }
        if (bundle.containsKey("is_edu_institute")) {
            canDelete = bundle.getBoolean("canDelete", true)
        }
        // The entry comes as a JSON string. Malformed JSON makes JSONObject throw here.
        if (bundle.containsKey("orgnisation")) {
            val jsonString = bundle.getString("orgnisation")!!
            val obj = JSONObject(jsonString)
            updateOrganization = CVEducationModel(obj)
        }
    }

    private fun setHeaderToolbar() {
        findViewById<TextView>(R.id.toolbar_title).text = "Add Experience"
        findViewById<TextView>(R.id.pro_done).text = "Save"
        findViewById<TextView>(R.id.pro_done).visibility = View.VISIBLE
    }

    /**
     * Runs after a successful add or update. It fetches the current user by the stored id and
     * stores the reply in preferences. On success or failure it sets RESULT_OK with the saved
     * entry, removes the loader, and finishes only in education mode.
     */
    private fun getCurrentUser(parameters: Bundle) {
        UserProfileModel().apiService.getCurrentUser(Utils.pref.user.id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                // An unsuccessful reply leaves the stored user as it was, but the result is still
                // set.
                if (response.isSuccessful) {
                    val str = response.body()?.string()
                    val author = Author(JSONObject(str))
                    Utils.pref.putUser(author, false)
                }
                setResult(Activity.RESULT_OK, Intent().putExtras(parameters))
                if (isEduDetail) {
                    finish()
                }
            }

            // A failed user refresh does not undo the save, so the result is still returned.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                removeLoader()
                setResult(Activity.RESULT_OK, Intent().putExtras(parameters))
                if (isEduDetail) {
                    finish()
                }
            }
        })
    }
}
