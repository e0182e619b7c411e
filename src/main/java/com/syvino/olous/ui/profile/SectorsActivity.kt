/*
 * Lets the user pick up to six sectors from the shared Model.sectors list, then either returns
 * them to the caller or sends them through updateUser. The chosen items live in selectedSectors,
 * which both adapters are given. The full list marks chosen rows and the flexbox row shows only
 * the chosen ones, and every click handler changes that list and then refreshes both adapters. The
 * selection and the account flag come from saved state when there is any, else from the launching
 * intent, under the keys "selected_categories" and "account". The Done button picks the exit path
 * from isAccountCreation.
 */
package com.syvino.olous.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.ui.custom.CustomDividerItemDecoration
import com.syvino.olous.ui.profile.adapter.ProfessionsAdapter
import com.syvino.olous.ui.profile.adapter.SelectedCategoryAdapter
import com.syvino.olous.ui.profile.viewmodel.EditProfileViewModel
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import dagger.android.AndroidInjection
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class SectorsActivity : BaseActivity() {

    private lateinit var adapter: ProfessionsAdapter
    private lateinit var adapterSelectedCategoryModel: SelectedCategoryAdapter
    /**
     * When true, Done hands the selection back as an activity result instead of calling
     * updateUser; it is set only from the "account" key.
     */
    private var isAccountCreation: Boolean = false
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private var user: Author? = null
    private val mViewModel = EditProfileViewModel()
    /**
     * Shared with both adapters and setSelectedCategories, so selections reach the UI only by
     * changing this list in place and notifying. It is cleared and refilled, never reassigned.
     */
    private val selectedSectors = ArrayList<CatgeoryModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_sectors)

        // Saved state is checked before the intent extras, so a recreated screen keeps the edits
        // made since launch rather than the original selection.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }

        // The fetch runs only while the Model cache is empty. The callback flag is true on
        // success, and then the list adapter built over Model.sectors redraws.
        if (Model.sectors.isEmpty()){
            addLoader(false)
            Utils.getAllSectors {
                removeLoader()
                if (it){
                    adapter.notifyDataSetChanged()
                }
            }
        }

        val customNavigation = findViewById<View>(R.id.navigationbar_sectors)
        set_RightTextActiveStyle(customNavigation, "Sectors", "Done")

        val context = this
        adapter  = ProfessionsAdapter(context, Model.sectors, object: ItemClickListener<CatgeoryModel> {

            // Toggles membership, matching by equality on CatgeoryModel. A selected sector is
            // removed. An unselected one is added only while fewer than six are chosen: with 6
            // already picked, a seventh tap shows the warning and changes nothing.
            override fun onItemClicked(view: View, t: CatgeoryModel, position: Int) {

                if(selectedSectors.contains(t)){
                    Timber.d("Item -----remove ${selectedSectors.size}")

                    selectedSectors.remove(t)
                    adapter.notifyDataSetChanged()
                }else {
                    Timber.d("Item -----Added ${selectedSectors.size}")
                    if(selectedSectors.size < 6) {
                        selectedSectors.add(t)
                        adapter.notifyDataSetChanged()
                    }else{
                        showWarningMessage("Max 6 sectors can be selected.")
                    }
                }
                adapter.notifyDataSetChanged()
                // The chip row shows the same list, so it must redraw after every toggle.
                adapterSelectedCategoryModel.notifyDataSetChanged()
            }

        })
        adapter.setSelectedCategories(selectedSectors)

        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(CustomDividerItemDecoration(context, RecyclerView.VERTICAL, 23))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        adapterSelectedCategoryModel  = SelectedCategoryAdapter(context, selectedSectors, object: ItemClickListener<CatgeoryModel> {

            // Tapping a chip deselects it, and the full list is refreshed too so that row loses
            // its selected mark.
            override fun onItemClicked(view: View, t: CatgeoryModel, position: Int) {
                if(selectedSectors.contains(t)){
                    selectedSectors.remove(t)
                    adapter.notifyDataSetChanged()
                    adapterSelectedCategoryModel.notifyDataSetChanged()

                }
            }
        })

        val layoutManagerFlexBox = FlexboxLayoutManager(context)
        layoutManagerFlexBox.setFlexDirection(FlexDirection.ROW)
        findViewById<RecyclerView>(R.id.recyclerViewSelectedSectors).layoutManager = layoutManagerFlexBox
        findViewById<RecyclerView>(R.id.recyclerViewSelectedSectors).adapter = adapterSelectedCategoryModel

        // Any completion of updateUser closes the screen, whether success is true or false.
        mViewModel.handleListeners(object: EditProfileViewModel.CompletionInterface {
            override fun userUpdated(success: Boolean) {
                finish()
            }
        })
    }

    override fun left_button_tapped() {
        finish()
    }

    override fun right_button_tapped() {
        if(isAccountCreation){
            val data = Bundle()
            // Uses the key and conversion that retrieveData reverses, so the array keeps its form
            // on the way back in.
            data.putStringArrayList("selected_categories", Utils.convertModelListToStringArray(selectedSectors))

            val returnIntent = Intent()
            returnIntent.putExtras(data)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }else {
            addLoader(true)
            // Only sector ids are sent, under "sectors". For example, selections with ids 3 and 7
            // give a JSON body of {"sectors":[3,7]}.
            var updatedParams: MutableMap<String, Any> = HashMap()
            var newSectors: ArrayList<Any> = ArrayList()
            selectedSectors.forEach { sector ->
                newSectors.add(sector.id)
            }
            updatedParams["sectors"] = newSectors
            val jsonParams = JSONObject(updatedParams)
            mViewModel.updateUser(jsonParams)
        }
    }

    override fun onResume() {
        super.onResume()
        user = Utils.pref.user
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        try {
            if (selectedSectors != null) {
                try {
                    // Writes the selection and the flag under the same keys that retrieveData
                    // reads in onCreate after recreation.
                    outState.putStringArrayList("selected_categories", Utils.convertModelListToStringArray(selectedSectors))
                    outState.putBoolean("account", isAccountCreation)
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }

    private fun retrieveData(parameters: Bundle){
        // Clearing first means a second call replaces the list instead of appending to it. If the
        // keys are missing, the list stays empty and isAccountCreation keeps its value.
        selectedSectors.clear()
        if(parameters.containsKey("selected_categories")) {
            val selectedSectorsArray = parameters.getStringArrayList("selected_categories")
            selectedSectorsArray?.let {
                selectedSectors.addAll(Utils.convertStringArrayToCatgeoryModelList(it))
            }
        }
        if(parameters.containsKey("account")) {
            isAccountCreation = parameters.getBoolean("account", false)
        }
    }
}
