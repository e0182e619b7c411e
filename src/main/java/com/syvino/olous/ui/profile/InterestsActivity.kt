/*
 * Lets the user pick interests from the shared Model.interests list, shown as a wrapping grid,
 * with behaviour chosen by the InterestMode read from the launching intent. The starting selection
 * comes from the intent's string list and is kept in selectedInterests, which the click listener
 * changes and the adapter mirrors. Taps toggle items, except in DOCUMENT_CREATION, where one tap
 * returns at once. The right button then either stores ids in Model.newsInterests, returns the
 * selection as a string-list result, or sends the ids to EditProfileViewModel and finishes once it
 * reports back.
 */
package com.syvino.olous.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.InterestMode
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.Interests
import com.syvino.olous.ui.profile.adapter.InterestItemAdapter
import com.syvino.olous.ui.profile.viewmodel.EditProfileViewModel
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_interests.*
import org.json.JSONObject
import javax.inject.Inject

/**
 * Interests Activity
 */
class InterestsActivity : BaseActivity() {

    private var interests_: Interests? = null
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private lateinit var adapter: InterestItemAdapter
    private var user: Author? = null
    private val mViewModel = EditProfileViewModel()
    /**
     * Working selection: seeded in onCreate, changed only by the click listener, and read by
     * right_button_tapped.
     */
    private val selectedInterests: ArrayList<Interests> = ArrayList()
    /**
     * Replaced in onCreate by getMode(intent) before any listener or title depends on it.
     */
    private var interestmode: InterestMode = InterestMode.INTEREST_SELECTION

    companion object {
        const val SELECTED_INTEREST = "SELECTED_INTEREST"
        const val INTEREST_MODE = "INTEREST_MODE"
        /**
         *  Creates an Intent carrying the selected interests and the mode
         */
        fun interestsIntent(
            context: Context,
            interests: ArrayList<String>,
            mode: Int
        ): Intent {
            // The getters below read the same key back as a string list.
            return Intent(context, InterestsActivity::class.java)
                .putExtra(SELECTED_INTEREST, interests)
                .putExtra(INTEREST_MODE, mode)
        }

        /**
         * A missing extra yields an empty list. The same key is read from launch intents and
         * result intents.
         */
        fun getSelectedInterest(data: Intent): ArrayList<Interests> {
            val list = ArrayList<Interests>()
            val interestStrings = data.getStringArrayListExtra(SELECTED_INTEREST)
            return if (interestStrings != null) {
                Utils.convertStringArrayToInterestModelList(interestStrings)
            } else {
                list
            }
        }

        /**
         * Same as getSelectedInterest but converts the strings to CatgeoryModel instead.
         */
        fun getSelectedInterestAsCategoryModel(data: Intent): ArrayList<CatgeoryModel> {
            val list = ArrayList<CatgeoryModel>()
            val interestStrings = data.getStringArrayListExtra(SELECTED_INTEREST)
            return if (interestStrings != null) {
                Utils.convertStringArrayToCatgeoryModelList(interestStrings)
            } else {
                list
            }
        }

        /**
         * A missing extra reads as 0, and a value getByValue does not recognise falls back to
         * INTEREST_SELECTION.
         */
        fun getMode(data: Intent): InterestMode {
            val mode = data.getIntExtra(INTEREST_MODE, 0)

            return InterestMode.getByValue(mode) ?: InterestMode.INTEREST_SELECTION
        }
    }
    /**
     * Click listener interface
     */
    private val click: ItemClickListener<Interests> = object : ItemClickListener<Interests> {
        // on item clicked
        override fun onItemClicked(view: View, t: Interests, position: Int) {
            // One tap ends the screen: the result holds the starting selection plus the tapped
            // item, e.g. two preset interests and a tap give three strings.
            if (interestmode == InterestMode.DOCUMENT_CREATION) {

                selectedInterests.add(t)
                val interestStrings = Utils.convertModelListToStringArray(selectedInterests)
                val resultBundle = Bundle()
                resultBundle.putStringArrayList(SELECTED_INTEREST, interestStrings)
                setResult(Activity.RESULT_OK, Intent().putExtras(resultBundle))
                finish()

            } else {
                // Other modes toggle the item; contains and remove rely on Interests equality.
                if (selectedInterests.contains(t)) {
                    selectedInterests.remove(t)
                } else {
                    // The cap applies only to POST_TAGS and only when adding. With 6 selected, a
                    // seventh tap warns and leaves the selection unchanged, but deselecting still
                    // works.
                    if (interestmode == InterestMode.POST_TAGS && selectedInterests.size >= 6) {
                        showWarningMessage("Maximum of 6 tags can be selected.")
                        return
                    }
                    selectedInterests.add(t)
                }
                // Pushes the updated selection so the adapter can redraw its state.
                adapter.setSelectedInterest(selectedInterests)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_interests)
        interestmode = getMode(intent)
        selectedInterests.clear()
        selectedInterests.addAll(getSelectedInterest(intent))
        // Fetches the interest list only when the shared cache is empty. The loader is removed
        // whatever the outcome, and the adapter is refreshed only on success.
        if (Model.interests.isEmpty()) {
            addLoader(false)
            Utils.getAllInterests { success ->
                removeLoader()
                if (success) adapter.notifyDataSetChanged()
            }
        }
        // Only the title text differs by mode; the right button always reads "Done".
        if (interestmode == InterestMode.HEADLINE_FILTER) {
            navigationbar_interests.set_RightTextActiveStyle(
                "Filter Articles",
                "Done"
            )
        } else if (interestmode == InterestMode.POST_TAGS) {
            navigationbar_interests.set_RightTextActiveStyle(
                "Tags",
                "Done"
            )
        } else {
            navigationbar_interests.set_RightTextActiveStyle(
                "Interests",
                "Done"
            )
        }
        // The adapter lists the shared Model.interests and is given the starting selection before
        // it is attached.
        adapter = InterestItemAdapter(this, Model.interests, click)
        adapter.setSelectedInterest(selectedInterests)
        // Create a new FlexboxLayoutManager
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // Items flow left to right and wrap onto new lines as space runs out.
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        categoryItems.layoutManager = flexboxLayoutManager
        // Attach Adapter
        categoryItems.adapter = adapter
        // Completes the profile-update path from right_button_tapped: the screen closes whether or
        // not the update succeeded.
        mViewModel.handleListeners(object :
            EditProfileViewModel.CompletionInterface {
            override fun userUpdated(success: Boolean) {
                finish()
            }
        })
    }

    /**
     * left Button Tapped
     */
    override fun left_button_tapped() {
        finish()
    }

    override fun right_button_tapped() {
        if (interestmode == InterestMode.HEADLINE_FILTER) {
            // Model.newsInterests is rebuilt from the selection ids before the minimum is checked.
            // With 2 selected, it already holds those 2 ids when the warning shows and the screen
            // stays open.
            Model.newsInterests = arrayOf()
            val interests = Model.newsInterests.toMutableList()
            selectedInterests.forEach() {
                interests.add(it.id)
                Model.newsInterests = interests.toTypedArray()
            }
            if (interests.size < 3) {
                showWarningMessage("Please select minimum 3 interests.")
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else if (interestmode == InterestMode.POST_TAGS) {
            // Tags have no minimum, so an empty selection returns an empty list.
            val resultBundle = Bundle()
            resultBundle.putStringArrayList(
                SELECTED_INTEREST, Utils.convertModelListToStringArray(
                    selectedInterests
                )
            )
            setResult(Activity.RESULT_OK, Intent().putExtras(resultBundle))
            finish()
        } else if (selectedInterests.size < 3) {
            showWarningMessage("Please select minimum 3 interests.")
        } else {
            // During account creation the list goes back to the caller instead of being saved
            // here.
            if (interestmode == InterestMode.ACCOUNT_CREATION) {
                val resultBundle = Bundle()
                resultBundle.putStringArrayList(
                    SELECTED_INTEREST,
                    Utils.convertModelListToStringArray(selectedInterests
                    )
                )
                setResult(Activity.RESULT_OK, Intent().putExtras(resultBundle))
                finish()
            } else {
                // Sends the ids as a JSON array under "interests". The screen closes later, in the
                // userUpdated callback registered in onCreate.
                addLoader(true)
                val params = hashMapOf<String, Any>()
                val interests = arrayListOf<String>()
                selectedInterests.forEach {
                    interests.add(it.id)
                }
                params["interests"] = interests
                mViewModel.updateUser(JSONObject(params))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        user = Utils.pref.user
    }
}
