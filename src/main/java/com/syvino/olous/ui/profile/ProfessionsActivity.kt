/*
 * Lets the user pick professions from a searchable list and shows the current picks as chips in a
 * second, flex-wrapped list. Both adapters read the same selectedProfessions list, so every change
 * to it is followed by a refresh of one or both adapters. The activity ends in one of two ways: it
 * returns "selected_categories" as an activity result (single selection, or account creation), or
 * it sends the chosen ids through the view model and finishes when that call completes. Search
 * text is debounced by a Timer whose task posts the filtering back onto the main thread.
 */
package com.syvino.olous.ui.profile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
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

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.json.JSONObject

class ProfessionsActivity : BaseActivity() {

    private lateinit var adapter: ProfessionsAdapter
    private lateinit var adapterSelectedCategoryModel: SelectedCategoryAdapter

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Built directly rather than injected; its completion listener is registered in onCreate
     * before any update can be sent.
     */
    private val mViewModel = EditProfileViewModel()

    private var user: Author? = null
    /**
     * The adapter is given this exact instance, so filtering and clearing rebuild it in place with
     * clear and addAll instead of assigning a new list.
     */
    private var professions = ArrayList<CatgeoryModel>()
    /**
     * Shared by reference with both adapters. In multi-selection mode it is kept at no more than
     * two entries.
     */
    private val selectedProfessions = ArrayList<CatgeoryModel>()
    private var isAccountCreation = false
    private var singleSelection = false
    /**
     * Holds only the most recent pending search; each new keystroke cancels and replaces it.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_professions)

        // A fresh launch reads the intent extras. A recreation reads the saved bundle, which holds
        // "selected_categories" together with the "account" and "single_selection" flags.
        if(null == savedInstanceState) {
            val bun: Bundle? = intent.extras
            if (null != bun)
                retrieveData(bun)
        }else
            retrieveData(savedInstanceState)

        // The callback touches adapter, which is only assigned further down in onCreate, so this
        // path relies on the callback arriving after onCreate has run. If the fetch reports
        // failure, the list stays empty.
        if(Model.professions.isEmpty()){
            addLoader(false)
            Utils.getAllProfessions {
                removeLoader()
                if(it){
                    professions.addAll(Model.professions)
                    adapter.notifyDataSetChanged()
                }
            }
        }else {
            // Copies the cached list into the working list; the cache itself is never filtered.
            professions.addAll(Model.professions)
        }
        findViewById<TextView>(R.id.message).visibility = View.GONE

        if(singleSelection){
            findViewById<View>(R.id.navigationbar_professions).set_basicStyle("Professions")
        }else {
            findViewById<View>(R.id.navigationbar_professions).set_RightTextActiveStyle(
                "Professions",
                "Done"
            )
        }

        adapter = ProfessionsAdapter(this, professions, object : ItemClickListener<CatgeoryModel> {
            override fun onItemClicked(view: View, item: CatgeoryModel, position: Int) {
                // Selections that came in through the extras stay in the result. For example, if A
                // was passed in and the user taps B, the result is [A, B].
                if(singleSelection) {
                    if (!selectedProfessions.contains(item))
                        selectedProfessions.add(item)
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "selected_categories",
                        Utils.convertModelListToStringArray(selectedProfessions)
                    )
                    setResult(RESULT_OK, Intent().putExtras(bundle))
                    finish()
                }else {
                    // A tap toggles the item. With two already selected, tapping a third only
                    // shows the warning, while tapping one of the two removes it.
                    if (selectedProfessions.contains(item)) {
                        selectedProfessions.remove(item)
                        adapter.notifyDataSetChanged()
                    } else if (selectedProfessions.size < 2) {
                        selectedProfessions.add(item)
                        adapter.notifyDataSetChanged()
                    } else
                        showWarningMessage("Max 2 professions can be selected.")
                    adapter.notifyDataSetChanged()
                    adapterSelectedCategoryModel.notifyDataSetChanged()
                }
            }
        })
        // Gives the adapter the live selection list so it can mark the selected rows.
        adapter.setSelectedCategories(selectedProfessions)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 23)
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Tapping a chip deselects that profession. Both lists are refreshed so the main list's
        // marks match the chips.
        adapterSelectedCategoryModel = SelectedCategoryAdapter(this, selectedProfessions, object : ItemClickListener<CatgeoryModel> {
                override fun onItemClicked(view: View, item: CatgeoryModel, position: Int) {
                    if (selectedProfessions.contains(item)) {
                        selectedProfessions.remove(item)
                        adapter.notifyDataSetChanged()
                        adapterSelectedCategoryModel.notifyDataSetChanged()

                    }
                }
            })

        val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        findViewById<RecyclerView>(R.id.recyclerViewSelectedProfessions).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerViewSelectedProfessions).adapter = adapterSelectedCategoryModel

        // The activity finishes whether or not the update succeeded.
        mViewModel.handleListeners(object : EditProfileViewModel.CompletionInterface{
            override fun userUpdated(success: Boolean) {
                this@ProfessionsActivity.finish()
            }
        })

        // Cancels any pending debounced filter, restores the full list and drops keyboard focus.
        findViewById<SearchView>(R.id.searchView).findViewById<ImageView>(R.id.search_close_btn).setOnClickListener {
            clearSearch()
            findViewById<SearchView>(R.id.searchView).clearFocus()
        }

        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting filters at once, without the debounce delay.
                if(!query.isNullOrBlank())
                    filterProfessions(query)
                else
                    clearSearch()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if(!newText.isNullOrBlank()) {
                    // Debounce filtering while the user is typing
                    timer?.cancel()
                    timer = null
                    timer = Timer()
                    // Typing "dev" quickly cancels the tasks for "d" and "de", so only "dev" is
                    // filtered, 400 ms after the last keystroke. TimerTask runs on the timer's own
                    // thread, so the work is posted to the main looper before the adapter is
                    // touched.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            Handler(Looper.getMainLooper()).post {
                                filterProfessions(newText)
                            }
                        }
                    }, 400)
                }
                else
                    clearSearch()
                return true
            }
        })
    }

    override fun left_button_tapped() {
        this.finish()
    }

    /**
     * During account creation the selection is only handed back to the caller and nothing is sent.
     * Otherwise the ids are sent and the activity closes from the view model's callback.
     */
    override fun right_button_tapped() {

        if(isAccountCreation){
            val bundle = Bundle()
            bundle.putStringArrayList(
                "selected_categories",
                Utils.convertModelListToStringArray(selectedProfessions)
            )
            setResult(RESULT_OK, Intent().putExtras(bundle))
            finish()
            return
        }

        addLoader(true)
        var parameters = HashMap<String, Any?>()

        val professions = ArrayList<Any?>()
        for(i in selectedProfessions){
            professions.add(i.id)
        }
        // For two picks the body becomes {"profession_cat": [id1, id2]}, holding ids only.
        parameters["profession_cat"] = professions

        val jsonObj = JSONObject(parameters)
        mViewModel.updateUser(jsonObj)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so it reflects changes made by other screens.
        user = Utils.pref.user
    }

    override fun onDestroy() {
        // Stops a pending search task from posting work after the activity is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Writes the same three keys that retrieveData reads, so a recreated activity keeps its
     * selection and mode.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            if (selectedProfessions != null) {
                try {
                    outState.putStringArrayList(
                        "selected_categories",
                        Utils.convertModelListToStringArray(selectedProfessions)
                    )
                    outState.putBoolean("account", isAccountCreation)
                    outState.putBoolean("single_selection", singleSelection)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Clears the list first so that restored data replaces the selection rather than adding to it.
     * A missing flag key leaves that flag at its current value, which is false on a fresh
     * instance.
     */
    private fun retrieveData(parameters: Bundle) {
        selectedProfessions.clear()
        if (parameters.containsKey("selected_categories")) {
            val categories = parameters.getStringArrayList("selected_categories")
            if (categories != null) {
                selectedProfessions.addAll(Utils.convertStringArrayToCatgeoryModelList(categories))
            }
        }
        if (parameters.containsKey("account")) {
            isAccountCreation = parameters.getBoolean("account")
        }
        if(parameters.containsKey("single_selection"))
            singleSelection = parameters.getBoolean("single_selection")
    }

    private fun clearSearch(){
        timer?.cancel()
        timer = null
        // setQuery is posted and passes false, so it does not trigger a submit.
        findViewById<SearchView>(R.id.searchView).post {
            findViewById<SearchView>(R.id.searchView).setQuery("", false)
        }
        professions.clear()
        professions.addAll(Model.professions)
        adapter.notifyDataSetChanged()
    }

    /**
     * Always matches against the full cached list, not the current filtered one, so a shorter
     * query widens the results again. The match is a case-insensitive substring test, so "eng"
     * matches "Engineer".
     */
    fun filterProfessions(query: String){
        professions.clear()
        professions.addAll(Model.professions.filter {
            it.displayString.contains(query, true)})
        adapter.notifyDataSetChanged()
    }
}
