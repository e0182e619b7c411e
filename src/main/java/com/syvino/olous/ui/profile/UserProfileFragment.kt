/*
 * Shows a user's profile as a fragment. It picks the profile from the "author" argument, or uses
 * the signed-in user when there is none, styles the navigation bar for that case, and binds a list
 * adapter to the view model's items. The view model keeps a reference to this fragment and its
 * context, and it calls back into the public show/hide and navbar methods; nav-bar taps here lead
 * to share, messaging, settings or user menus. Loading waits until the profession, interest and
 * sector lists in Model are filled. EventBus registration spans onCreate to onDestroy, and a
 * logout event wipes the session and restarts at login.
 */
package com.syvino.olous.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.LogoutSuccessEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.Sharable
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.document.CreateDocumentActivity
import com.syvino.olous.ui.login.LoginActivity
import com.syvino.olous.ui.login.ResetPasswordActivity
import com.syvino.olous.ui.messaging.WebConversation
import com.syvino.olous.ui.messaging.WebMessaging
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.ui.profile.adapter.UserCVAdapter
import com.syvino.olous.ui.profile.viewmodel.UserProfileModel
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Field
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_view_profile_v2.view.*

class UserProfileFragment : BaseFragment(), Sharable {

    companion object {
        /**
         * Arguments are attached only when author_id is non-empty. An empty id gives a fragment
         * with no arguments, so call_from is dropped too, and onViewCreated then treats the screen
         * as the signed-in user's own account.
         */
        fun newInstance(author_id: String, call_from: String): UserProfileFragment {
            val fragment = UserProfileFragment()
            if (author_id.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("author", author_id)
                bundle.putString("call_from", call_from)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    // Set in onViewCreated and never reset in this class. resetHeader checks it because it calls
    // requireView(), which throws before any view exists.
    private var hasViewBeenCreated = false
    // ViewModel
    val mViewModel = UserProfileModel()

    // Filled by AndroidSupportInjection in onAttach. It is read in onViewCreated to reload tokens
    // and cleared in handleLogoutEvent.
    @Inject
    lateinit var mSharedPreferences: CoreSharedPreferences

    //region Lifecycle Functions
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit preferences are already set by the
        // time any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // Sharable hook. It returns whatever slug the view model holds at the moment of the call, so
    // its value depends on how far loading has got.
    override fun sharePrefix(): String {
        return mViewModel.slug
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is assigned before super.onCreate, so if the base onCreate reads it, it already
        // sees true.
        canRegisterDevice = true
        // Registering with EventBus here pairs with the unregister in onDestroy. Logout events
        // therefore arrive for the whole fragment lifetime, even while the view is torn down, and
        // a second register on the same instance would make EventBus throw.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)

        // Set our model to hold a reference to this fragment
        mViewModel.setFragment(this)

        //Back press callback
        activity?.let {
            // The callback is bound to this fragment as lifecycle owner, so the dispatcher drops
            // it when the fragment is destroyed. While it is active, back finishes the host
            // activity instead of popping the fragment.
            it.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (activity is UserProfileActivity) {
                        (activity as UserProfileActivity).finish()
                    } else {
                        activity?.let { mactivity ->
                            mactivity.finish()
                        }
                    }
                }
            })
        }
    }

    //Result from EditPersonalDetails Activity
    private val getResultFromEditPersonalDetails =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reloads the profile; a cancelled edit leaves the shown data as it
                // was. The launcher is a property initializer, so it is registered at
                // construction, before the fragment starts, as the Activity Result API requires.
                mViewModel.refreshAllData()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_view_profile_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasViewBeenCreated = true

        // Set our model to hold a reference to this fragment's context
        mViewModel.context = requireContext()
        // The blocked overlay always starts hidden; showUserBlocked and hideUserBlocked toggle it
        // later as the model reports.
        view.findViewById<ConstraintLayout>(R.id.viewUnblock).visibility = View.GONE

        //Setup the refresh listener for the swipe refresh view
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).setOnRefreshListener {
            // On swipe refresh we can stop refreshing
            mViewModel.canStopRefreshing = true
            // Fetch the initial data
            mViewModel.fetchInitialData(showLoader = false)
        }

        // This must follow view creation, since setUpAdapter reads recycler_profile through
        // requireView(). It runs before checkForGraphData, so the list is bound before any loading
        // starts.
        setUpAdapter()
        // Retrieve token if its empty
        if (Utils.token.isNullOrEmpty()) {
            // Both access and refresh tokens are reloaded from preferences only when the in-memory
            // token is null or empty. A non-empty token leaves both as they are.
            Utils.token = mSharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken = mSharedPreferences.getToken(Constants.REFRESH)
        }

        // Three header cases come from the arguments: own id, opened from messenger, or any other
        // profile. With no "author" argument at all, the run block below shows the signed-in
        // user's account style.
        arguments?.getString("author")?.let { authorid ->
            // Set the id before calling refresh
            mViewModel.authorid = authorid

            // String?.equals accepts a null receiver, so a missing argument just compares false.
            // For example, author "42" with signed-in id "42" gets the share and chat icons.
            if (arguments?.getString("author").equals(Utils.pref.user.id)) {
                view.navigationbar.set_RightCustomIconStyleWithMessanger(
                    "",
                    R.drawable.ic_share_with_tap,
                    false,
                    R.drawable.ic_chat
                )
            } else {
                // The messenger and non-messenger branches differ only in the third argument,
                // false here and true below; the icons are the same.
                if (arguments?.getString("call_from").equals("messenger")) {
                    view.navigationbar.set_RightCustomIconStyleWithMessanger(
                        "",
                        R.drawable.ic_more,
                        false,
                        R.drawable.ic_dm
                    )
                } else {
                    view.navigationbar.set_RightCustomIconStyleWithMessanger(
                        "",
                        R.drawable.ic_more,
                        true,
                        R.drawable.ic_dm
                    )
                }
            }
        } ?: run {
            // With no author argument, the signed-in user's id is used, so later comparisons
            // against Utils.pref.user.id treat this as the own profile.
            mViewModel.authorid = Utils.pref.user.id
            view.navigationbar.set_accountNavStyle()
            // The CV navigation sheet shows once: the stored flag is cleared right after, so later
            // visits skip it.
            if (Utils.pref.getNavCV()) {
                ShowNavigation(requireContext()).showCVNavigationSheet()
                Utils.pref.putNavCV(false)
            }
        }

        // Fetch the initial data after checking that we have all our config data
        checkForGraphData()

        //On click of unblock user
        view.findViewById<TextView>(R.id.tv_unblock).setOnClickListener {
            // Unblocking targets whichever authorid the view model holds at tap time.
            mViewModel.unBlockUser(mViewModel.authorid)
        }

        view.findViewById<TextView>(R.id.tv_blocked).setOnClickListener {

        }

        // The back button on the blocked overlay only finishes the host when it is a
        // UserProfileActivity; in any other host the tap does nothing.
        view.findViewById<ImageView>(R.id.btn_blocked_back).setOnClickListener {
            if (activity is UserProfileActivity) {
                (activity as UserProfileActivity).finish()
            }
        }
    }

    //Update Navbar after fetching data from slug
    fun updateNavbarAfterFethingDataFromSlug() {
        // This switches to the account style only when the loaded author id equals the signed-in
        // id; for anyone else the bar stays as onViewCreated set it. It uses requireView(), so it
        // must run while the view exists.
        if (mViewModel.authorid == Utils.pref.user.id) {
            requireView().navigationbar.set_accountNavStyle()
        }
    }

    // A deactivated profile hides the whole refresh layout, and with it the list, and cuts the nav
    // bar down to a back button so no profile actions stay reachable.
    fun showNotActiveMessage() {
        requireView().findViewById<ConstraintLayout>(R.id.deleted_user_indicator).visibility =
            View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).visibility = View.GONE
        requireView().navigationbar.set_backOnlyStyle()
    }

    fun showUserBlocked() {
        requireView().findViewById<ConstraintLayout>(R.id.viewUnblock).visibility = View.VISIBLE
    }

    fun hideUserBlocked() {
        requireView().findViewById<ConstraintLayout>(R.id.viewUnblock).visibility = View.GONE
    }

    private fun checkForGraphData() {
        // The lists are checked all together. If any one of the three is empty, all three are
        // fetched again in sequence. For example, filled professions with empty interests still
        // refetch professions before interests and sectors.
        if (Model.professions.isNotEmpty() && Model.interests.isNotEmpty() && Model.sectors.isNotEmpty()) {
            mViewModel.fetchInitialData(showLoader = true)
        } else {
            // If our activity is a BaseActivity, lets add a loader
            if (activity is BaseActivity) {
                (activity as BaseActivity).addLoader(freezeUI = false)
            }

            // Fetch the professions, if necessary
            Utils.getAllProfessions {
                // Each request starts only inside the previous one's callback, so the three
                // fetches run one after another, never in parallel.
                Utils.getAllInterests {
                    Utils.getAllSectors {
                        // After getting all the profession data, remove the loader from the activity
                        if (activity is BaseActivity) {
                            (activity as BaseActivity).removeLoader()
                            // Fetch the initial data
                            mViewModel.fetchInitialData(showLoader = true)
                        }
                    }
                }
            }
        }
    }

    // This re-applies the header from the arguments and does nothing until onViewCreated has run.
    // Unlike onViewCreated, every argument branch here uses the share icon as the first icon.
    fun resetHeader() {
        if (hasViewBeenCreated) { //prevent crash for not intialized view
            arguments?.getString("author")?.let { authorid ->
                // Set the id before calling refresh
                mViewModel.authorid = authorid

                if (arguments?.getString("author").equals(Utils.pref.user.id)) {
                    requireView().navigationbar.set_RightCustomIconStyleWithMessanger(
                        "",
                        R.drawable.ic_share_with_tap,
                        false,
                        R.drawable.ic_chat
                    )
                } else {
                    if (arguments?.getString("call_from").equals("messenger")) {
                        requireView().navigationbar.set_RightCustomIconStyleWithMessanger(
                            "",
                            R.drawable.ic_share_with_tap,
                            false,
                            R.drawable.ic_dm
                        )
                    } else {
                        requireView().navigationbar.set_RightCustomIconStyleWithMessanger(
                            "",
                            R.drawable.ic_share_with_tap,
                            true,
                            R.drawable.ic_dm
                        )
                    }
                }
            } ?: run {
                mViewModel.authorid = Utils.pref.user.id
                requireView().navigationbar.set_accountNavStyle()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onViewCreated. The first
        // display therefore triggers both this refresh and the fetch started by checkForGraphData.
        mViewModel.refreshAllData()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy means no logout event reaches a fragment that has
        // finished destroying.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    //endregion

    //region Internal Functions
    private fun setUpAdapter() {
        // requireActivity throws if the fragment is detached; the activity serves as the context
        // for both the adapter and the layout manager.
        val context: Context = requireActivity()

        // Setup our item click listener
        val listener = object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                // Only clicks from a view with id relFollow act, toggling follow state through the
                // view model; every other clicked view id is ignored.
                when (view.id) {
                    R.id.relFollow -> {
                        mViewModel.performFollowUnfollowAction()
                    }
                }
            }
        }

        // Setup our adapter
        adapter = UserCVAdapter(
            context = context,
            baseItems = mViewModel.items,
            listener = listener
        )

        val layoutManager = LinearLayoutManager(context)
        requireView().recycler_profile.layoutManager = layoutManager
        requireView().recycler_profile.adapter = adapter
    }

    //region NavBar Clicks
    override fun right_button_tapped() {
        // The decision uses both the model id and the argument. Own id plus own argument shares
        // the profile; own id with the argument missing, as on the account tab, opens settings;
        // anyone else gets the user menu. For example, with no arguments, authorid is the own id,
        // but null.equals(id) is false, so settings opens.
        if (mViewModel.authorid == Utils.pref.user.id) {
            if (arguments?.getString("author").equals(Utils.pref.user.id)) {
                activity?.let {
                    mViewModel.shareUrl(
                        mFeed = FeedResult(),
                        mSlug = mViewModel.slug,
                        mUserId = mViewModel.authorid
                    )
                }
            } else {
                showSettingsSheet()
            }

        } else {
            showUserMenu()
        }
    }

    override fun share_profile_button_tapped() {
        // An empty FeedResult is passed, so the share is built from the slug and user id alone.
        activity?.let {
            mViewModel.shareUrl(
                mFeed = FeedResult(),
                mSlug = mViewModel.slug,
                mUserId = mViewModel.authorid
            )
        }
    }

    override fun messenger_button_tapped() {
        // On the own profile this opens the conversation list. For another user it opens a single
        // conversation built from data the view model assembles.
        if (mViewModel.authorid == Utils.pref.user.id) {
            activity?.let {
                startActivity(WebMessaging.getInstance(requireContext()))
            }
        } else {
            val convdata = mViewModel.getConversationData()

            startActivity(
                WebConversation.getInstance(requireContext(), convdata)
            )
        }
    }

    override fun share_button_tapped() {
        // The app-invite text goes out as plain text through a system chooser, so the user picks
        // the target app.
        val strSub = "Hi, I am using this app called ‘Olous’. It is great app for Construction & Design industry and focused towards gaining knowledge, network and business. Check it out by downloading from below link," +
                "\nFor iOS" +
                "\nhttps://apps.apple.com/app/example-app/idYOUR_APP_STORE_ID?ls=1" +
                "\n\nFor Android" +
                "\nhttps://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID" +
                "\n\nFor Web" +
                "\nhttps://www.app.example"

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "OLOUS | Design, Construction & Real Estate")
        intent.putExtra(Intent.EXTRA_TEXT, strSub)
        startActivity(Intent.createChooser(intent, "Share Olous"))
    }

    override fun left_button_tapped() {
        // Only a UserProfileActivity host is finished here; in other hosts the left button does
        // nothing.
        activity?.apply {
            if (this is UserProfileActivity) {
                finish()
            }
        }
    }
    //endregion

    private fun showSettingsSheet() {
        // Inflating with a null root means the layout's root params are not applied; the bottom
        // sheet supplies its own container.
        val setting_menu = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_settings_menu, null)

        val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialogTheme)
            .apply {
                setContentView(setting_menu)
                setCancelable(true)
            }

        // The version label is set inside try, so a failure here is printed and the rest of the
        // sheet is still wired and shown.
        try {
            setting_menu.findViewById<TextView>(R.id.tv_app_version).text =
                String.format("Olous v%s", "2.9.4")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setting_menu.findViewById<LinearLayout>(R.id.layoutShareProfileAbout)
            .setOnClickListener {
                // Each menu action dismisses the sheet first, so the sheet does not stay behind
                // the next screen or dialog.
                dialog.dismiss()
                activity?.let {
                    mViewModel.shareUrl(
                        mFeed = FeedResult(),
                        mSlug = mViewModel.slug,
                        mUserId = mViewModel.authorid
                    )
                }
            }

        // This share text includes the web link, while the layoutShareApp item further down sends
        // the same text without it.
        setting_menu.findViewById<LinearLayout>(R.id.layoutShareOlous).setOnClickListener {
            dialog.dismiss()
            val strSub =
                "Hi, I am using this app called ‘Olous’. It is great app for Construction & Design industry and focused towards gaining knowledge, network and business. Check it out by downloading from below link," +
                        "\nFor iOS" +
                        "\nhttps://apps.apple.com/app/example-app/idYOUR_APP_STORE_ID?ls=1" +
                        "\n\nFor Android" +
                        "\nhttps://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID" +
                        "\n\nFor Web" +
                        "\nhttps://www.app.example"

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "OLOUS | Design, Construction & Real Estate")
            intent.putExtra(Intent.EXTRA_TEXT, strSub)
            startActivity(Intent.createChooser(intent, "Share Olous"))
        }

        setting_menu.findViewById<LinearLayout>(R.id.layoutSendFeedback).setOnClickListener {
            dialog.dismiss()
            sendEmail()
        }

        // Unlike the other items, this handler does not dismiss the sheet before opening the
        // browser.
        setting_menu.findViewById<LinearLayout>(R.id.layoutAbout).setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app.example/")
            )

            val packageName = hashSetOf(
                "com.syvino.olous", "com.android.bluetooth",
                "com.google.android.apps.docs", "com.google.android.gm"
            )
            startActivity(intent)
        }

        // Password change reuses the reset-password screen, which is told by the isChangePassword
        // extra to act as a change flow.
        setting_menu.findViewById<LinearLayout>(R.id.layoutChangePassword).setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(requireContext(), ResetPasswordActivity::class.java)
                    .putExtra("isChangePassword", true)
            )
        }

        setting_menu.findViewById<LinearLayout>(R.id.layoutPrivacy).setOnClickListener {
            dialog.dismiss()

            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy/")
                )
            )
        }

        setting_menu.findViewById<LinearLayout>(R.id.layoutTermsAndCond).setOnClickListener {
            dialog.dismiss()

            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://app.example/terms/")
                )
            )
        }

        setting_menu.findViewById<LinearLayout>(R.id.layoutSuggestedConnections)
            .setOnClickListener {
                dialog.dismiss()
                // Suggested connections reuse the likes list screen, switched by the "suggestions"
                // extra.
                val likesintent = Intent(requireContext(), LikesActivity::class.java)
                likesintent.putExtra("suggestions", true)
                startActivity(likesintent)
            }

        setting_menu.findViewById<LinearLayout>(R.id.layoutShareApp).setOnClickListener {
            dialog.dismiss()
            val strSub =
                "Hi, I am using this app called ‘Olous’. It is great app for Construction & Design industry and focused towards gaining knowledge, network and business. Check it out by downloading from below link," +
                        "\nFor iOS" +
                        "\nhttps://apps.apple.com/app/example-app/idYOUR_APP_STORE_ID?ls=1" +
                        "\n\nFor Android" +
                        "\nhttps://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID"

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "OLOUS | Design, Construction & Real Estate")
            intent.putExtra(Intent.EXTRA_TEXT, strSub)
            startActivity(Intent.createChooser(intent, "Share Olous"))
        }

        // The confirmation cannot be dismissed by back or an outside touch, so the user must
        // answer Yes or No. Yes only asks the model to log out; the actual local cleanup happens
        // in handleLogoutEvent.
        setting_menu.findViewById<LinearLayout>(R.id.layoutLogout).setOnClickListener {
            dialog.dismiss()
            val alertBuilder = AlertDialog.Builder(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
                )
            )

            alertBuilder.setMessage("Are you sure you want to logout ?")
                .setCancelable(false)
                .setPositiveButton(
                    "Yes"
                ) { _, _ ->
                    mViewModel.logoutUser()
                }
                .setNegativeButton("No") { dialog1, _ ->
                    dialog1.cancel()
                }
            val logoutDialog = alertBuilder.create()
            logoutDialog.setTitle("Olous")
            logoutDialog.show()
        }

        // This second sign-out item builds the same confirmation and calls the same logoutUser as
        // layoutLogout.
        setting_menu.findViewById<LinearLayout>(R.id.layoutSignOut).setOnClickListener {
            dialog.dismiss()
            val alertBuilder = AlertDialog.Builder(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
                )
            )

            alertBuilder.setMessage("Are you sure you want to logout ?")
                .setCancelable(false)
                .setPositiveButton(
                    "Yes"
                ) { _, _ ->
                    mViewModel.logoutUser()
                }
                .setNegativeButton("No") { dialog1, _ ->
                    dialog1.cancel()
                }
            val logoutDialog = alertBuilder.create()
            logoutDialog.setTitle("Olous")
            logoutDialog.show()
        }

        setting_menu.findViewById<LinearLayout>(R.id.layoutAccount).setOnClickListener {
            dialog.dismiss()
            showAccountMenu()
        }

        setting_menu.findViewById<LinearLayout>(R.id.layoutHelp).setOnClickListener {
        }

        // Upload document option is hidden
        setting_menu.findViewById<LinearLayout>(R.id.layoutUploadDocument).visibility = View.GONE
        // While the row stays GONE this listener cannot fire. If shown, the result returns under
        // REQUEST_CODE_DOCUMENT_CREATED through the older request-code path, not through a
        // registered launcher.
        setting_menu.findViewById<LinearLayout>(R.id.layoutUploadDocument).setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), CreateDocumentActivity::class.java),
                Constants.REQUEST_CODE_DOCUMENT_CREATED
            )
            dialog.dismiss()
        }

        // The sheet is shown only after every listener is attached, so no tap can reach an unwired
        // item.
        dialog.show()
    }

    //Account Menu
    private fun showAccountMenu() {
        val account_menu = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_account_menu, null)
        val dialog =
            BottomSheetDialog(requireContext(), R.style.SheetDialogTheme).apply {
                setContentView(account_menu)
                setCancelable(true)
            }

        // Deleting an account takes two steps. DeleteAccountPopup gathers a reason and a message,
        // then Next closes it and hands both to showConfirmPasswordPopup.
        account_menu.findViewById<LinearLayout>(R.id.layoutDeleteAccount).setOnClickListener {
            dialog.dismiss()
            val dialogFragment = DeleteAccountPopup()
            dialogFragment.handleListeners(
                object : DeleteAccountPopup.DeleteAccountPopupInterface {
                    override fun nextClicked(reason: Int, message: String) {
                        dialogFragment.dismiss()
                        showConfirmPasswordPopup(reason, message)
                    }

                    // Both warning callbacks require the host to be a BaseActivity; the forced
                    // cast throws otherwise.
                    override fun showWaringForReasonNotSelected() {
                        (activity!! as BaseActivity).showWarningMessage("Please select a reason for deleting your account")
                    }

                    override fun showWaringForNoMessageEntered() {
                        (activity!! as BaseActivity).showWarningMessage("Please enter a message for deleting your account ")
                    }
                })
            dialogFragment.show(requireActivity().supportFragmentManager, "MyCustomFragment")
        }

        account_menu.findViewById<LinearLayout>(R.id.layoutEditPersonalInfo).setOnClickListener {
            dialog.dismiss()
            // This goes through the registered launcher, so an OK result from the edit screen
            // reloads the profile.
            val intent = EditPersonalDetailsActivity.editPersonalDetailsIntent(requireContext())
            getResultFromEditPersonalDetails.launch(intent)
        }

        account_menu.findViewById<LinearLayout>(R.id.layoutBlockedUsers).setOnClickListener {
            dialog.dismiss()

            // The blocked-users screen starts only when the fragment still has a context;
            // otherwise the tap has no effect.
            context?.let { context ->
                context.startActivity(BlockedUsersActivity.getInstance(requireContext()))
            }
        }

        dialog.show()
    }
    //endregion

    //pop up menu on click of 3 dot from user profile
    private fun showUserMenu() {
        val share_profile_menu = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_user_menu, null)
        val dialog =
            BottomSheetDialog(requireContext(), R.style.custom_bottom_sheet).apply {
                setContentView(share_profile_menu)
                // Not cancelable: back and outside taps are ignored, so the sheet closes only
                // through an action or the cancel row.
                setCancelable(false)
            }

        share_profile_menu.findViewById<RelativeLayout>(R.id.action_share_user_profile)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                    activity?.let {
                        mViewModel.shareUrl(
                            mFeed = FeedResult(),
                            mSlug = mViewModel.slug,
                            mUserId = mViewModel.authorid
                        )
                    }
                }
            })

        share_profile_menu.findViewById<RelativeLayout>(R.id.action_block_user)
            .setOnClickListener {
                dialog.dismiss()
                // Blocking uses the authorid the model currently holds, the same value the unblock
                // button later passes back.
                mViewModel.blockUser(mViewModel.authorid)
            }

        share_profile_menu.findViewById<RelativeLayout>(R.id.action_cancel)
            .setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    // Confirm Password
    fun showConfirmPasswordPopup(reason: Int, message: String) {
        // The reason and message from the delete step are stored on the popup before it is shown.
        // Both popups use the same fragment tag.
        val dialogFragment = PasswordConformationPopup()
        dialogFragment.setValue(reason, message)
        dialogFragment.show(requireActivity().supportFragmentManager, "MyCustomFragment")
    }

    private fun sendEmail() {

        try {
            var codeName = "UNKNOWN"
            val list: MutableList<Field> = ArrayList()
            // Reflection scans the public constants of Build.VERSION_CODES for those equal to the
            // running SDK level. getInt ignores its receiver for static fields, so the argument
            // passed has no effect.
            for (field in Build.VERSION_CODES::class.java.fields) {
                if (field.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT) {
                    list.add(field)
                }
            }
            // If several constants share the running level, the last one in reflection order wins;
            // "UNKNOWN" stays only when none match.
            for (key in list) {
                codeName = key.name
            }
            // The body starts with blank lines, so the user types above a line giving the app
            // version, device name, release and codename.
            val strSub = String.format(
                "\n\n\nOlous v%s \n%s, %s(%s)", "2.9.4",
                Utils.getDeviceName(), Build.VERSION.RELEASE, codeName
            )
            val intent = Intent(Intent.ACTION_SEND)
            val mailList = arrayOf("support@app.example")
            intent.putExtra(Intent.EXTRA_EMAIL, mailList)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Olous Feedback")
            intent.putExtra(Intent.EXTRA_TEXT, strSub)
            intent.type = "text/html"
            // setPackage restricts the send to one mail app. Any exception thrown while building
            // or starting it is caught below and only printed.
            intent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(intent, "Send mail"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearExternalFileData() {
        try {
            // A folder under shared external storage is created if missing, so the file write
            // below has a parent directory.
            val path = Environment.getExternalStorageDirectory()
            val dir = File(path, "Olous")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val file = File(dir, "Olous.txt")
            // FileWriter is opened without append, so the file is truncated: a file of any size
            // ends at 0 bytes, and a missing one is created empty.
            val fileWriter = FileWriter(file)
            fileWriter.append("")
            fileWriter.flush()
            fileWriter.close()

        } catch (e: IOException) {
            // Only IOException is caught; it is logged, and handleLogoutEvent carries on with the
            // rest of the logout.
            AppLogger.Logger.error("MenuActivity", e.message)
        }
    }

    // MAIN thread mode delivers on the UI thread whatever thread posted the event. Since the
    // subscription spans onCreate to onDestroy, the fragment is attached whenever this runs, so
    // requireContext() succeeds.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLogoutEvent(event: LogoutSuccessEvent) {
        // Cleanup order: cached companies, both preference stores, content-provider data, the
        // external file, then in-memory tokens. Only after all of these is login started.
        Model.userCompanies.clear()
        //User is logged out, clear the stored data and redirect to Login screen
        mSharedPreferences.clear()
        Utils.pref.clear()
        //For the deleting the data from the ContentProvider when user wants to logout from the App
        Utils.clearContentProviderData()

        //This cleanup is for clearing the Files which have the user data
        clearExternalFileData()

        Utils.token = ""
        Utils.uuid = ""

        // The two token-registration flags are reset to their starting state, so the next login is
        // not blocked by a registration left half done.
        Model.isRegisteringToken = false
        Model.shouldRegisterToken = true


        val intent = Intent(requireContext(), LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK replaces the whole task with the login screen, so back cannot
        // return to any screen of the logged-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion

    override fun shareText(): String {
        // The shared text is a fixed site address that does not depend on the profile, unlike
        // sharePrefix, which follows the loaded slug.
        return "https://app.example/"
    }

    override fun shareTitle(): String {
        return ""
    }
}
