/*
 * Runs the discover search screen: a search box drives paged queries through a DiscoverViewModel
 * whose result list backs a single shared adapter, and a row of type chips picks which index is
 * searched. Typing is debounced by a Timer whose task posts to the main thread, then sets the
 * model's query and index, rebuilds the grid and fetches the first page. When the query is empty,
 * the model loads recommendations instead. Those load only after the document types are cached in
 * Model.knowledgeDocumentTypes, which may need a network call first. Vendor rows open a bottom
 * sheet of employee contacts that can start dialing, email or map navigation.
 */
package com.syvino.olous.ui.discover

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.Navigations
import com.syvino.olous.event.DiscoverEvents
import com.syvino.olous.event.SearchMinimumLettersEvent
import com.syvino.olous.event.ShowSearchLoader
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.localstorage.room.entity.DocumentTypeEntity
import com.syvino.olous.model.Author
import com.syvino.olous.model.CoordinatesModel
import com.syvino.olous.model.DocumentType
import com.syvino.olous.model.EmployeeContacts
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.UserList.SuggestionListFragment
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.discover.ViewModel.DiscoverViewModel
import com.syvino.olous.ui.discover.adapter.DiscoverItemAdapter
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.ui.vendor.adapter.ContactListAdapter
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import dagger.android.support.AndroidSupportInjection

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Search screen fragment; it reads and writes discoverModel.query and discoverModel.index, which
 * decide what the model fetches next.
 */
class SearchActivity : BaseFragment() {

    /**
     * Built anew each time a vendor contact sheet opens, so it only holds the adapter of the
     * latest sheet.
     */
    private lateinit var employeeContactListAdapter: ContactListAdapter

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Logged-in user read from sharedPreferences in both onCreate and onViewCreated.
     */
    private var user: Author? = null

    /**
     * Created with the fragment rather than injected; its fragment back-reference is set in
     * onViewCreated before any fetch is started.
     */
    val discoverModel = DiscoverViewModel()
    val suggestionListFragment = SuggestionListFragment()
    /**
     * Pending debounce timer; each edit cancels it and afterTextChanged replaces it, so at most
     * one search is waiting at a time.
     */
    private var timer: Timer? = null
    /**
     * Last checked chip, starting on posts; it is re-checked when typing begins so the chip bar
     * shows the type being searched.
     */
    private var selectedChipID = R.id.chipPost

    /**
     * Injection runs before super so sharedPreferences is set before onCreate reads the user from
     * it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Shows the search navigation sheet only while the stored flag is set, then clears the
        // flag so later inflations skip it.
        if (Utils.pref.getNavSearch()) {
            val navigations = Navigations.SEARCH
            val currentNavigation = NavigationData().getCurrentNavigation(navigations.type, requireContext())
            ShowNavigation(requireContext()).showNavigationSheet(currentNavigation)
            Utils.pref.putNavSearch(false)
        }
        return inflater.inflate(R.layout.activity_search, container, false)
    }

    /**
     * Drops the model's no-data indicator so it is not left on screen when the user returns.
     */
    override fun onPause() {
        super.onPause()
        discoverModel.removenoDataIndicator()
    }

    /**
     * Fetches document types without auth and caches them in Model.knowledgeDocumentTypes, then
     * loads recommendations either way.
     */
    private fun getAllDocumentTypes() {
        NetworkModule().apiServiceNoAuth().getDocumentTypes().enqueue(object : Callback<ResponseBody> {
            // A network failure leaves the cache as it was and still loads recommendations, so the
            // screen is not held back by this call.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                discoverModel.loadRecommendations()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Expects a JSON body shaped as results.data, an array of type objects; a body of
                // null skips parsing but still loads recommendations.
                if (response.body() != null) {
                    var responseData = response.body()!!.string()
                    if (responseData != null) {
                        var jsonObject = JSONObject(responseData)
                        var resultObject = jsonObject.getJSONObject("results")
                        var dataArray = resultObject.getJSONArray("data")
                        val tempListEntity = ArrayList<DocumentTypeEntity>()
                        // The cache is cleared only when the array has entries, so an empty data
                        // array keeps any earlier types; with three entries the cache ends up
                        // holding those three DocumentType objects.
                        if (dataArray.length() > 0) {
                            Model.knowledgeDocumentTypes.clear()
                            for (i in 0 until dataArray.length()) {
                                var typeObject = dataArray.getJSONObject(i)

                                val type = DocumentType(typeObject)
                                Model.knowledgeDocumentTypes.add(type)

                                tempListEntity.add(
                                    DocumentTypeEntity(
                                        type.id,
                                        type.displayString,
                                        type.color,
                                        null,
                                        null,
                                        null
                                    )
                                )

                            }
                        }
                    }
                }
                discoverModel.loadRecommendations()
            }
        })
    }


    /**
     * Hides the keyboard whenever this fragment is shown or hidden, so it does not stay open
     * across tab switches.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hideKeyboard(requireView())
    }

    /**
     * Reloads recommendations into a new empty list, but only while no query is typed, so an
     * active search's results are left alone.
     */
    fun updateRecommendations(){
        if (discoverModel.query.equals("")){
            discoverModel.recommendeditems = ArrayList()
            discoverModel.loadRecommendations()
        }
    }

    /**
     * canRegisterDevice is set on both sides of super, so it is true after onCreate whatever the
     * base class assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        super.onCreate(savedInstanceState)
        canRegisterDevice = true
        user = sharedPreferences.user

    }

    /**
     * The chip bar starts hidden and only appears once typing starts; the adapter is attached
     * before the first load so results have somewhere to go.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = sharedPreferences.user
        discoverModel.fragment = this
        discoverModel.noDataMessage = "No results found."
        requireView().findViewById<HorizontalScrollView>(R.id.chips_horizontal_bar).visibility =
            View.GONE
        setAdapter()
        initListeners()
        // An empty cache is filled first, and getAllDocumentTypes loads recommendations once the
        // type list is in place.
        if (Model.knowledgeDocumentTypes.isEmpty()) {
            getAllDocumentTypes()
        } else {
            discoverModel.loadRecommendations()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Wires the debounced search box, the clear button, keyboard hiding on touch and the chip
     * group that selects the search index.
     */
    private fun initListeners() {
        requireView().findViewById<EditText>(R.id.item_search).addTextChangedListener(object :
            TextWatcher {
            // Debounce: each edit cancels the pending timer and starts a 400 ms one, so typing
            // "abc" quickly issues only one fetch, 400 ms after the "c".
            override fun afterTextChanged(s: Editable?) {
                timer?.cancel()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's background thread, so the view work is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            // This runs on the UI thread
                            if (view == null) return@post
                            if (requireView().findViewById<EditText>(R.id.item_search) != null &&
                                requireView().findViewById<EditText>(R.id.item_search)
                                    .getText().length > 0
                            ) {
                                // Cancels any in-flight request so an older, slower response
                                // cannot overwrite results for the newer query.
                                discoverModel.request?.cancel()
                                // A company browse becomes a company search once text is present;
                                // the else branch switches it back when the box is empty.
                                if (discoverModel.index.equals("company")) {
                                    discoverModel.index = "company_search"
                                }
                                discoverModel.query =
                                    requireView().findViewById<EditText>(R.id.item_search).text.toString()
                                resetGridLayout()
                                discoverModel.fetchInitialData(false)
                            } else {
                                if (discoverModel.index.equals("company_search")) {
                                    discoverModel.index = "company"
                                }
                                AppLogger.Logger.error("DiscoverFragment", "else called")

                            }
                        }
                    }
                }, 400)
            }

            // Runs before every edit: re-checks the remembered chip, shows the chip bar and
            // cancels a pending search before afterTextChanged schedules a new one.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                val childCount =
                    requireView().findViewById<ChipGroup>(R.id.chipGroup).childCount
                for (i in 0 until childCount) {
                    val node = requireView().findViewById<ChipGroup>(R.id.chipGroup)
                        .getChildAt(i) as Chip
                    if (node.id == selectedChipID) {
                        node.isChecked = true
                    }
                }
                requireView().findViewById<HorizontalScrollView>(R.id.chips_horizontal_bar).visibility =
                    View.VISIBLE
                timer?.cancel()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Clearing the text also fires the watcher, but with an empty box that path only resets
        // the company index; clearSearch does the reset and reload.
        requireView().findViewById<ImageView>(R.id.img_clear_search).setOnClickListener {
            requireView().findViewById<EditText>(R.id.item_search).text.clear()
            clearSearch()
            hideKeyboard(it)
        }

        // Returning false lets the touch carry on to child views after the keyboard is hidden.
        requireView().findViewById<RelativeLayout>(R.id.baseContainer).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                p0?.let {
                    hideKeyboard(it)
                }
                return false
            }

        })

        // Hides the keyboard when the result list is touched; returning false keeps normal
        // scrolling.
        requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setOnTouchListener { it, event ->

            it?.let {
                hideKeyboard(it)
            }
            false
        }

        requireView().findViewById<ChipGroup>(R.id.chipGroup)
            .setOnCheckedChangeListener { group, checkedId ->
                selectedChipID = group.checkedChipId
                val childCount: Int = group.childCount
                for (i in 0 until childCount) {
                    val node = group.getChildAt(i)
                    node.isClickable = node.id != group.checkedChipId
                }
                when (checkedId) {
                    // company type
                    R.id.chipCompany -> {
                        // Company with text searches company_search, and company with an empty box
                        // browses company; the debounce task keeps the two in step as text
                        // changes.
                        val isSearchCompany: Boolean = requireView().findViewById<EditText>(
                            R.id.item_search
                        ).text.toString().length > 0
                        if (isSearchCompany) {
                            discoverModel.index = "company_search"
                        } else {
                            discoverModel.index = "company"
                        }
                    }
                    // people type
                    R.id.chipPeople -> discoverModel.index = "users"

                    // post type
                    R.id.chipPost -> discoverModel.index = "posts"

                    // product type
                    R.id.chipProduct -> discoverModel.index = "product"

                    // knowledge type
                    R.id.chipKnowledge -> {
                        discoverModel.index = "knowledges"
                        // Uses the fully qualified objects.Model, a different object from the
                        // imported utlis.Model, to set its document filter.
                        com.syvino.olous.objects.Model.documentFilter = "created_at"
                    }

                    R.id.chipNews -> {
                        discoverModel.index = "news"
                    }
                }
                // Every chip change rebuilds the grid for the new index and refetches the current
                // text from the first page.
                resetGridLayout()
                discoverModel.query =
                    requireView().findViewById<EditText>(R.id.item_search).text.toString()
                discoverModel.fetchInitialData(false)
            }
    }

    /*
        This method is used to reset the left margin and layout of the recycler view
     */
    internal fun resetGridLayout() {
        // Knowledge results use two columns with a 16 dp left margin and a GridItemDecoration(0,
        // 2); every other index uses one column with no side margins.
        if (discoverModel.index.equals("knowledges")) {
            val layoutParams =
                requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.leftMargin = Utils.dpTopixel(16)
            layoutParams.rightMargin = 0
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems)
                .setLayoutParams(layoutParams)
            val layoutManager = GridLayoutManager(requireContext(), 2)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems)
                .setLayoutManager(layoutManager)
            // The adapter is removed and set again so existing views are dropped and rebound under
            // the new layout manager and spacing.
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setAdapter(null)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems)
                .invalidateItemDecorations()
            // Old grid decorations are removed before adding one, so switching back and forth
            // between indexes never stacks spacing.
            removeGridDecorations(requireView().findViewById(R.id.searchRecycleItems))
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).addItemDecoration(
                GridItemDecoration(0, 2)
            )
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setAdapter(getAdapter())
            // Infinite scroll is attached again after the list is rebuilt, always against
            // discoverModel.
            addInfiniteScroll(requireView().findViewById(R.id.searchRecycleItems), discoverModel)
        } else {
            val layoutParams =
                requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems)
                .setLayoutParams(layoutParams)
            val layoutManager = GridLayoutManager(requireContext(), 1)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems)
                .setLayoutManager(layoutManager)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems)
                .invalidateItemDecorations()
            removeGridDecorations(requireView().findViewById(R.id.searchRecycleItems))
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setAdapter(null)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setAdapter(getAdapter())
            addInfiniteScroll(requireView().findViewById(R.id.searchRecycleItems), discoverModel)
        }
    }

    /**
     * Walks from the last decoration down, so removing index i does not shift the ones still to
     * check; with [other, grid, grid], i=2 and i=1 are removed and i=0 stays.
     */
    private fun removeGridDecorations(recyclerView: RecyclerView) {
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            if (recyclerView.getItemDecorationAt(i) is GridItemDecoration) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
    }

    /**
     * The adapter is given discoverModel.items itself, so the model's changes to that list, and
     * clearSearch emptying it, show up in the adapter.
     */
    private fun setAdapter() {
        setAdapter(DiscoverItemAdapter
            (
            requireContext(),
            discoverModel.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                    when (view.id) {
                        R.id.textViewFollow -> {
                            // A local name that shadows the user field; it holds the clicked row's
                            // model.
                            val user = t.model
                            if (user is Author) {
                                // Follow toggles from the row's current state, and the model is
                                // told the row is a USER_CELL.
                                if (user.is_following) {
                                    discoverModel.unFollowUser(
                                        user.id,
                                        FeedCellTypes.USER_CELL,
                                        discoverModel
                                    )
                                } else {
                                    discoverModel.followUser(
                                        user.id,
                                            FeedCellTypes.USER_CELL,
                                        discoverModel
                                    )
                                }
                            }
                        }

                        // Only Vendor rows open the contact sheet; showContactListDialog ignores
                        // other models.
                        R.id.img_call -> {
                            showContactListDialog(t)
                        }
                    }
                }
            }))
        resetGridLayout()
        addInfiniteScroll(requireView().findViewById(R.id.searchRecycleItems), discoverModel)
    }

    /*
        This method is used to clear the search query and
        reset the recycler view.
     */
    private fun clearSearch() {
        // Cancels the in-flight request, empties the query and results and reloads recommendations
        // in one column; a later search calls resetGridLayout, which puts back the knowledge grid
        // if that index is still set.
        requireView().findViewById<HorizontalScrollView>(R.id.chips_horizontal_bar).visibility =
            View.GONE
        discoverModel.request?.cancel()
        discoverModel.query = ""
        discoverModel.items.clear()
        var layoutManager = GridLayoutManager(requireContext(), 1)
        requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setLayoutManager(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).invalidateItemDecorations()
        removeGridDecorations(requireView().findViewById(R.id.searchRecycleItems))
        requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.searchRecycleItems).setAdapter(getAdapter())
        addInfiniteScroll(requireView().findViewById(R.id.searchRecycleItems), discoverModel)
        discoverModel.loadRecommendations()
    }

    /*
        This method is used to hide the active keyboard.
     */
    private fun hideKeyboard(view: View) {
        // A safe cast, so a context without an InputMethodManager leaves the keyboard as it is.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroy() {
        // Cancels any waiting debounce so no search is scheduled after the fragment is destroyed.
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Builds a cancelable bottom sheet listing the vendor's employees; each contact action
     * dismisses the sheet after starting its intent.
     */
    private fun showContactListDialog(t: BaseItem) {
        if (t.model is Vendor) {
            val model = t.model as Vendor
            val inflater = LayoutInflater.from(requireContext())
            val bottomSheetView = inflater.inflate(R.layout.bottom_sheet_vendor_contacts, null)
            val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialogTheme)
            // This is to set the layout for the dialog
            dialog.setContentView(bottomSheetView)
            // This is to set the cancelable property to true.
            dialog.setCancelable(true)

            employeeContactListAdapter = ContactListAdapter(
                requireContext(), model.employeeList,
                object : ItemClickListener<BaseItem> {
                    override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                        // Rows whose model is not EmployeeContacts are ignored by the safe cast.
                        val employeeContact: EmployeeContacts? =
                            item.model as? EmployeeContacts
                        if (employeeContact != null) {
                            when (view.id) {
                                R.id.img_location -> {
                                    showContactOnMap(employeeContact.coordinates)
                                    dialog.dismiss()
                                }

                                R.id.img_email -> {
                                    sendEmail(employeeContact.employeeEmail)
                                    dialog.dismiss()
                                }

                                // ACTION_DIAL with a tel URI opens the dialer with the number
                                // filled in, without placing the call.
                                R.id.img_contact -> {
                                    val intent = Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.fromParts("tel", employeeContact.employeePhone, null)
                                    )
                                    startActivity(intent)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                })
            employeeContactListAdapter.notifyDataSetChanged()
            bottomSheetView.findViewById<RecyclerView>(R.id.recycler_company_contacts)
                .setLayoutManager(LinearLayoutManager(requireContext()))
            bottomSheetView.findViewById<RecyclerView>(R.id.recycler_company_contacts)
                .setAdapter(employeeContactListAdapter)
            // Cancel button click listener to remove the bottom dialog box from UI.
            bottomSheetView.findViewById<ImageView>(R.id.img_cancel).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Builds a navigation URI from latitude and longitude and limits the intent to the Maps app
     * package.
     */
    private fun showContactOnMap(coordinates: CoordinatesModel) {
        val gmmIntentUri = Uri.parse(
            "google.navigation:q=${coordinates.latitude},${coordinates.longitude}"
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }

    /**
     * Opens a send intent with the employee as recipient, limited to the Gmail package and shown
     * through a chooser; any exception is printed and the screen carries on.
     */
    private fun sendEmail(employeeEmail: String) {
        try {
            var androidName = "UNKNOWN"
                // Finds the release name by reflection: each VERSION_CODES field whose int equals
                // SDK_INT sets androidName, the last match wins, and "UNKNOWN" stays when none
                // match.
                val fieldsList = Build.VERSION_CODES::class.java.fields

                fieldsList.filter { it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
                    .forEach { androidName = it.name }

                val template = "\n\n\nOlous v%s \n%s, %s(%s)"
                val body = String.format(
                    template,
                    "2.9.4",
                    Utils.getDeviceName(),
                    Build.VERSION.RELEASE,
                    androidName
                )
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(employeeEmail)
            )
            emailIntent.type = "text/html"
            emailIntent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(emailIntent, "Send mail"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * EventBus main-thread subscriber for DiscoverEvents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptySearchList(event: DiscoverEvents) {
    }

    /**
     * EventBus main-thread subscriber for SearchMinimumLettersEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMinimumSearchQuery(event: SearchMinimumLettersEvent) {

    }

    /**
     * EventBus main-thread subscriber for ShowSearchLoader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowLoaderEvent(event: ShowSearchLoader) {
    }
}
