/*
 * Shows a scrollable list of vendor items held in CompanyListViewModel, with pull-to-refresh,
 * infinite scrolling, and a bottom sheet of employee contacts that can open the dialer, map
 * navigation or mail. onViewCreated gives the view model a back reference, derives the user's
 * city, builds the adapter over mViewModel.items, attaches listeners and starts the first fetch.
 * Later fetches come from the swipe listener and from RefreshVendorEvent. EventBus registration
 * lasts from onCreate to onDestroy, so subscriber methods can run whenever the fragment exists,
 * not only while its view does. A floating add-company button slides aside on downward scrolls and
 * returns on upward ones.
 */
package com.syvino.olous.ui.vendor

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.FirstMessageCompanyEvent
import com.syvino.olous.event.FreezeVendorRecyclerView
import com.syvino.olous.event.RefreshVendorEvent
import com.syvino.olous.event.ShowVendorLoader
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.CoordinatesModel
import com.syvino.olous.model.EmployeeContacts
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.discover.adapter.DiscoverItemAdapter
import com.syvino.olous.ui.vendor.adapter.ContactListAdapter
import com.syvino.olous.ui.vendor.viewmodel.CompanyListViewModel
import com.syvino.olous.utlis.Utils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyListFragment : BaseFragment() {

    // ============================= Variables ==============================================
    companion object {
        fun newInstance(): CompanyListFragment = CompanyListFragment()
    }

    /**
     * Filled by injection in onAttach and read in onViewCreated and onResume, so it must not be
     * touched before onAttach runs.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Built directly as a field, so each fragment instance owns exactly one view model;
     * onViewCreated hands it this fragment through mViewModel.fragment.
     */
    val mViewModel = CompanyListViewModel()

    /**
     * Assigned from preferences in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: Author

    private var hasViewBeenCreated = false

    // ======================================================================================
    // ================================== Fragment Life Cycle ===============================
    // ======================================================================================

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected field is ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Reapplies the left-branding navigation bar style on every visibility change, both hiding and
     * showing; requireView() means the view must exist when this fires.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        set_leftBrandingStyleMedium(
            requireView().findViewById(R.id.navigationbar_companies),
            "Business"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true

        // Register Subscriber
        EventBus.getDefault().register(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_company_list, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user must be loaded before the city logic below reads user.city.
        user = sharedPreferences.user

        mViewModel.fragment = this
        hasViewBeenCreated = true

        // Initialize Navigation bar
        set_basicStyle(requireView().findViewById(R.id.navigationbar_companies), "Business")

        // Set user city
        val city = user.city
        // Keeps only the text before the first comma, so "Springfield, IL" becomes "Springfield",
        // and a city without a comma is kept whole; the catch falls back to the full string.
        try {
            val citySplit = city.split(",")
            mViewModel.userCity = citySplit[0]
        } catch (e: Exception) {
            mViewModel.userCity = city

            e.printStackTrace()
        }

        // Initialize all view after initialization
        setupAdapter()
        // setupAdapter runs first so the adapter is bound to mViewModel.items before any fetched
        // data arrives.
        initListeners()

        // Passes false, as the swipe listener does; only the RefreshVendorEvent handler passes
        // true.
        mViewModel.fetchInitialData(false)
    }

    /**
     * Finishes the host only when it is a CompanyListActivity; under any other host the tap does
     * nothing.
     */
    override fun left_button_tapped() {
        activity?.let {
            if (it is CompanyListActivity) {
                it.finish()
            }
        }
    }

    private fun initListeners() {

        // Tapping the first-time message hides it and the line view; the ?.let skips the line view
        // when the layout has none.
        requireView().findViewById<RelativeLayout>(R.id.rl_first_display_message).setOnClickListener {
            if ((requireView().findViewById<RelativeLayout>(R.id.rl_first_display_message)).visibility == View.VISIBLE) {
                requireView().findViewById<RelativeLayout>(R.id.rl_first_display_message).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lin_first_time_line)?.let {
                    it.visibility = View.GONE
                }
            }
        }

        // Layout stays suppressed until something calls suppressLayout(false), such as
        // handleFreezeVendorRecyclerView with isFreeze false, so rows do not move while data
        // reloads.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).setOnRefreshListener {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).suppressLayout(true)
            mViewModel.mIsRefreshing = true
            mViewModel.fetchInitialData(false)
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_requirements).setOnClickListener {

            // Opens the enquiry form in the in-app web view with the title "Enquiry" and the two
            // fixed flags.
            startActivity(WebViewLinkActivity.getCtaInstance(requireContext(),
                com.syvino.olous.utlis.serverUrl("https://forms.vendor-app.example/enquire/"),
                "Enquiry", true, false))
        }

        requireView().findViewById<ConstraintLayout>(R.id.btn_add_company).setOnClickListener {
            startActivity(Intent(requireContext(), AddCompanyActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFreezeVendorRecyclerView(event: FreezeVendorRecyclerView) {
        // Uses view? so an event that arrives while the fragment has no view is dropped instead of
        // throwing.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.suppressLayout(event.isFreeze)
    }

    private fun setupAdapter() {
        // Set Adapter

        adapter = DiscoverItemAdapter(requireActivity(), mViewModel.items, object: ItemClickListener<BaseItem>{
            // Only taps on the call icon are handled; taps on any other view id are ignored.
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                when(view.id) {
                    R.id.img_call -> showContactListDialog(item)
                }
            }
        })

        // A grid with one span lays rows out as a plain vertical list.
        val layoutManager = GridLayoutManager( activity, 1)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).invalidateItemDecorations()
        // Clearing the adapter before assigning the new one detaches any adapter bound earlier,
        // along with its view holders.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Paging is driven by the view model, which receives scroll events from the helper.
        addInfiniteScroll(requireView().findViewById<RecyclerView>(R.id.recyclerView), mViewModel)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val addCompanyButton = requireView().findViewById<ConstraintLayout>(R.id.btn_add_company)
        // Slides the add-company button 123 dp to the right while scrolling down. For example,
        // densityDpi 320 gives 123 * 320 / 160 = 246 px.
        addOnScrollHiddenView(recyclerView, addCompanyButton, dpToPx(resources, 123))
    }


    /**
     * isViewShown belongs to each listener and makes only state changes animate. For example, dy =
     * +12 while shown slides the view out; further downward scrolls do nothing until some dy < 0
     * brings it back. dy = 0 changes nothing.
     */
    private fun addOnScrollHiddenView(
        recyclerView: RecyclerView,
        hiddenView: View,
        translationX: Float,
        translationY: Float = 0f,
        duration: Long = 100L
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isViewShown = true

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy > 0 && isViewShown) {
                    isViewShown = false
                    // A ViewPropertyAnimator starts by itself on the next frame, so no start()
                    // call is needed.
                    hiddenView.animate()
                        .translationX(translationX)
                        .translationY(translationY)
                        .setDuration(duration)
                } else if (dy < 0 && isViewShown.not()) {
                    isViewShown = true
                    hiddenView.animate()
                        .translationX(0f)
                        .translationY(0f)
                        .setDuration(duration)
                }
            }
        })
    }

    /**
     * Replaced with a new adapter each time a contact sheet opens, so it always holds the vendor
     * that was tapped last.
     */
    private lateinit var employeeContactListAdapter: ContactListAdapter

    private fun showContactListDialog(t: BaseItem) {

        // Items whose model is not a Vendor open no sheet.
        if (t.model is Vendor) {
            t.model?.let {
                val vendorModel = it as Vendor

                val bottomSheetView: View = LayoutInflater.from(requireContext()).inflate(
                    R.layout.bottom_sheet_vendor_contacts,
                    null
                )
                val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialogTheme)
                dialog.setContentView(bottomSheetView)
                dialog.setCancelable(true)

                employeeContactListAdapter = ContactListAdapter(
                    requireContext(),
                    (t.model as Vendor).employeeList,
                    object : ItemClickListener<BaseItem> {
                        // Each action starts its intent and then dismisses the sheet; taps on
                        // other ids, or on items that are not EmployeeContacts, leave the sheet
                        // open.
                        override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                            val model = item.model

                            if (model is EmployeeContacts) {
                                when (view.id) {

                                    R.id.img_location -> {
                                        showContactOnMap(model.coordinates)
                                        dialog.dismiss()
                                    }

                                    R.id.img_contact -> {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; it does not place the call.
                                        val uri: Uri = Uri.fromParts("tel", model.employeePhone, null)
                                        val intent = Intent(Intent.ACTION_DIAL, uri)
                                        startActivity(intent)
                                        dialog.dismiss()
                                    }

                                    R.id.img_email -> {
                                        sendEmail(model.employeeEmail)
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }).also {
                    // Refreshing the adapter before it is attached has no visible effect; the list
                    // draws when the RecyclerView binds it below.
                    it.notifyDataSetChanged()
                }

                bottomSheetView.findViewById<RecyclerView>(R.id.recycler_company_contacts).apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = employeeContactListAdapter
                }

                bottomSheetView.findViewById<ImageView>(R.id.img_cancel).setOnClickListener {
                    dialog.dismiss()
                }

                dialog.show()
            }

        }
    }

    private fun showContactOnMap(coordinates: CoordinatesModel) {
        // Builds a navigation query from latitude and longitude, for example q=12.5,77.1.
        val gmmIntentUri = Uri.parse("google.navigation:q=${coordinates.latitude},${coordinates.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Pinned to a single package, so the intent resolves only when that app is installed.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }

    /**
     * Any failure while building or starting the mail intent is printed and swallowed, so the
     * sheet's email action fails silently.
     */
    private fun sendEmail(employeeEmail: String) {
        try {
            val fields = Build.VERSION_CODES::class.java.fields
            var codeName = "UNKNOWN"

            // Uses reflection to find the version-code constant whose value equals SDK_INT. If
            // several constants share that value, forEach keeps the last one in field order; if
            // none matches, codeName stays "UNKNOWN".
            fields.filter { it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
                .forEach { codeName = it.name }
            // The body starts with three blank lines, followed by the app version and then the
            // device name, OS release and code name.
            val body = String.format(
                "\n\n\nOlous v%s \n%s, %s(%s)",
                "2.9.4",
                Utils.getDeviceName(), Build.VERSION.RELEASE, codeName
            )

            val mailIntent = Intent(Intent.ACTION_SEND)
            mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(employeeEmail))
            mailIntent.putExtra(Intent.EXTRA_TEXT, body)
            mailIntent.type = "text/html"

            // Restricts the send intent to one mail package before the chooser is built around it.
            mailIntent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(mailIntent, "Send mail"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is saved before the event is posted, so FirstMessageCompanyEvent fires only on
        // the first resume ever recorded in preferences.
        if (sharedPreferences.getFirstTimeScreenOpenFlag("first_company_list").not()) {
            sharedPreferences.saveFirstTimeOpenFlag("first_company_list", true)
            EventBus.getDefault().post(FirstMessageCompanyEvent(true))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowLoaderEvent(event: ShowVendorLoader) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(event: RefreshVendorEvent) {
        // Refetches with true and then scrolls the existing list back to the top.
        mViewModel.fetchInitialData(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * The same snap mode is applied on both axes, so by default the target item snaps to the start
     * edge.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Unregistering here matches the registration in onCreate, so subscriber methods keep running
     * across view destruction until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        // Un Register Subscriber
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * The pixel value is rounded to a whole number before being widened back to Float.
     */
    private fun dpToPx(resources: Resources, myValueDp: Int): Float {
        val metrics = requireContext().resources.displayMetrics
        // Scales by the screen's logical densityDpi over 160. For example, 123 dp at densityDpi 480
        // is 123 * 3 = 369 px.
        val myValuePixels = (myValueDp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
        return myValuePixels.toFloat()
    }
}
