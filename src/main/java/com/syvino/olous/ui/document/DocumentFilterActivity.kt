/*
 * Screen where the user picks a location, a sort order and a document category, then applies them
 * as a document filter. The location comes back from the place picker, the sort from
 * DocumentSortActivity, and the category from taps in the category list. These choices are held in
 * the fields place, selectedSort, selectedId and selectedCategory. The category choice is also
 * mirrored into Model so a later instance can start with it. On apply, place and sort are returned
 * as result extras, all four values are posted as a SelectedFilterEvent, and the activity
 * finishes.
 */
package com.syvino.olous.ui.document

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.SelectedFilterEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Interests
import com.syvino.olous.model.Sort
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.custom.CustomDividerItemDecoration
import com.syvino.olous.ui.document.adapter.DocumentsAdapter
import com.syvino.olous.ui.profile.OlousPlace
import com.syvino.olous.ui.profile.PlaceSelectionActivity
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel
import com.syvino.olous.utlis.Constants
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_document_filter.*
import org.greenrobot.eventbus.EventBus

class DocumentFilterActivity : BaseActivity() {
    /**
     * Only this flag is written to the saved-state bundle, under "is_city"; it is read back by
     * retrieveData.
     */
    private var isCity = false
    private lateinit var adapter: DocumentsAdapter
    private var place: OlousPlace? = null
    private var selectedSort: Sort? = null
    private var selectedId: String? = null
    private var selectedCategory: String? = null

    /**
     * Created lazily, so the factory is first read after AndroidInjection.inject has run in
     * onCreate.
     */
    private val mViewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
    }



    /**
     * Registered as a field initializer because the launcher must be registered before the
     * activity reaches STARTED. A cancelled result, missing data or a null place leaves the
     * current place unchanged.
     */
    private val getResultFromPlaceActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            if (data != null) {
                val olousPlace = PlaceSelectionActivity.getOlousPlace(data)
                if (olousPlace != null) {
                    this.editTextLocation.text = ""
                    this.editTextLocation.text = olousPlace.country
                    place = olousPlace
                    // Clears the "field required" error that validate may have shown.
                    this.editTextLocation.setError(null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_document_filter)



        // Saved state wins over intent extras, so on recreation the intent's "is_city" is not read
        // again.
        if (savedInstanceState != null) {
            //from saved instance
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            //from intent
            retrieveData(intent.extras!!)
        }

        img_back.setOnClickListener {
            onBackPressed()
        }

        // restore the previously chosen category filter
        if(!Model.filterSelectedId.equals("-1", true)) {
            selectedId = Model.filterSelectedId
        }
        // The empty string and "-1" are the "no category" values written by the list's deselect
        // branch, so in that case selectedId and selectedCategory stay null.
        if(Model.filterSelectedCategory.length > 0) {
            selectedCategory = Model.filterSelectedCategory
        }

        location_pickup.setOnClickListener {
            getResultFromPlaceActivity.launch(
                PlaceSelectionActivity.placeIntent(
                    this@DocumentFilterActivity,
                    ""
                )
            )
        }



        document_sorting.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("sort", selectedSort)
            // REQUEST_CODE_SORT is the request code that onActivityResult matches to read the
            // "sort" extra.
            startActivityForResult(
                Intent(this@DocumentFilterActivity, DocumentSortActivity::class.java).putExtras(
                    bundle
                ), Constants.REQUEST_CODE_SORT
            )
        }


        // Category id and name reach subscribers only through the event; the result intent carries
        // just place and sort.
        docFilterButton.setOnClickListener {
            val intent: Intent
            val bundle = Bundle()
            bundle.putParcelable("place", place)
            bundle.putParcelable("sort", selectedSort)

            intent = Intent().putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            EventBus.getDefault().post(
                SelectedFilterEvent(
                    place,
                    selectedSort,
                    selectedId,
                    selectedCategory
                )
            )
            finish()
        }


        adapter =
            DocumentsAdapter(this, com.syvino.olous.utlis.Model.documentCategories, object : ItemClickListener<Interests> {
                override fun onItemClicked(view: View, t: Interests, position: Int) {
                    // Position -1 is handled as clearing the category. Both branches reset
                    // documentFilterStar to false.
                    if (position != -1) {
                        selectedId = t.id
                        selectedCategory = t.displayString
                        Model.filterSelectedId = t.id
                        Model.filterSelectedCategory = t.displayString
                        Model.documentFilterStar = false
                    } else {
                        selectedId = null
                        Model.filterSelectedId = "-1"
                        Model.filterSelectedCategory = ""
                        Model.documentFilterStar = false
                        selectedCategory = ""
                    }
                }

            })

        rcl_category.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        rcl_category.addItemDecoration(
            CustomDividerItemDecoration(
                this@DocumentFilterActivity,
                DividerItemDecoration.VERTICAL,
                23
            )
        )
        rcl_category.setAdapter(adapter)


    }

    /**
     * Returns false and sets the required-field error when the location text is empty; otherwise
     * it clears the error.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(this.editTextLocation.text)
        ) {
            this.editTextLocation.error = getString(R.string.field_required)
            return false
        }
        this.editTextLocation.error = null
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == RESULT_OK && data != null) {
            // Any OK result with data resets the star flag first; a sort result then sets it again
            // at the assignment below.
            Model.documentFilterStar = false
            if (requestCode == Constants.REQUEST_CODE_PLACE) {
                val b = data.extras
                val olousPlace: OlousPlace? = b?.getParcelable("place")

                this.editTextLocation.text = ""
                // If the extras lack "place", the field is blanked and place becomes null, and any
                // earlier error stays.
                this.editTextLocation.text = olousPlace?.country
                place = olousPlace
                if (olousPlace != null) {
                    this.editTextLocation.setError(null)
                }
            } else if (requestCode == Constants.REQUEST_CODE_SORT) {
                var sort: Sort? = null
                val extras = data.extras
                if (extras != null) {
                    sort = extras.getParcelable("sort")
                }

                this.editTextSorting.text = ""
                this.editTextSorting.text = sort?.displayName
                // For example, a sort whose displayName is "stars/appreciation" sets the flag to
                // true because the match ignores case. A null sort gives null.equals(...), which
                // is false.
                Model.documentFilterStar = sort?.displayName.equals("Stars/Appreciation", true)
                selectedSort = sort
                if (sort != null) {
                    this.editTextSorting.setError(null)
                }
            }
        }


        // Called for every result, including request codes this method does not match.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_city", isCity)
    }

    private fun retrieveData(parameters: Bundle) {
        // When the key is absent, isCity keeps its current value instead of being reset to the
        // default.
        if (parameters.containsKey("is_city")) {
            isCity = parameters.getBoolean("is_city", false)
        }

    }
}
