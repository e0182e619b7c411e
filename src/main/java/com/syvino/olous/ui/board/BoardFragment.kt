/*
 * Shows a list of boards in a RecyclerView and switches between a public list and a personal list
 * with two tabs. From the list it opens a board's pins, board creation, and move and delete
 * actions. The view model holds the item list that the adapter shares, and it renders or fetches
 * that list. The fragment hands itself to the model in onCreate and again in onStart. EventBus
 * events posted elsewhere either re-render the list locally or refetch it, and the subscription
 * lasts from onCreate to onDestroy. One-time guide sheets appear the first time the board screen
 * and the personal tab are shown, and preference flags decide when they show.
 */
package com.syvino.olous.ui.board

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.Navigations
import com.syvino.olous.event.ResetBoardEvent
import com.syvino.olous.event.ResetBoardLocalyEvent
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.BoardResult
import com.syvino.olous.ui.Activities.NotificationsActivity
import com.syvino.olous.ui.board.adapter.BoardBookmakedAdapter
import com.syvino.olous.ui.board.viewModel.BoardViewModel
import com.syvino.olous.ui.navigation.NavigationData
import com.syvino.olous.ui.navigation.ShowNavigation
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class BoardFragment : BaseFragment(), Deletable {

    /**
     * Created along with the fragment rather than the view, so it survives view recreation. The
     * adapter is built over mViewModel.items directly, so the list the model fills is the same
     * list that is displayed.
     */
    val mViewModel = BoardViewModel()

    private var user: Author? = null
    /**
     * Set in onViewCreated and checked by resetHeader, which is public and can be called before a
     * view exists.
     */
    private var hasViewBeenCreated = false

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    override fun onAttach(context: Context) {
        // Fills sharedPreferences, which onViewCreated reads; injecting in onAttach means it is
        // set before every later callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        canRegisterDevice = true
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers keep
        // receiving events for the fragment's whole life, even while its view is destroyed.
        EventBus.getDefault().register(this)
        mViewModel.setFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        canRegisterDevice = true
        // The board guide sheet shows only once: the flag is cleared right after showing it, so
        // later view creations skip it.
        if (Utils.pref.getNavBoard()) {
            val navigationsData = NavigationData().getCurrentNavigation(
                Navigations.BOARD.type,
                requireContext()
            )
            ShowNavigation(requireContext()).showNavigationSheet(navigationsData)
            Utils.pref.putNavBoard(false)
        }
        return inflater.inflate(R.layout.fragment_board, container, false)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showBottomSheetDialog(
        context: Context,
        item: BaseItem,
        adapterPosition: Int
    ) {
        val model = item.model
        // Inflated with a null parent because the dialog supplies its own container through
        // setContentView.
        val view = LayoutInflater.from(context).inflate(R.layout.row_board_bottom_sheet, null)
        val bottomSheet = BottomSheetDialog(context, R.style.custom_bottom_sheet)
        bottomSheet.setContentView(view)

        view.findViewById<RelativeLayout>(R.id.action_board_delete).setOnClickListener {
            bottomSheet.dismiss()
            // Only BoardResult models act on delete or move; for any other model type these
            // options just close the sheet.
            if (model is BoardResult) {
                deleteItem(requireContext()) {

                }
            }
        }

        // Hidden by default and shown only when the view model holds more than two items; for
        // example, 3 items shows it and 2 keeps it hidden.
        view.findViewById<RelativeLayout>(R.id.action_move_to_board).visibility = View.GONE
        if (mViewModel.items.size > 2) {
            view.findViewById<RelativeLayout>(R.id.action_move_to_board).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.action_move_to_board).setOnClickListener {
                bottomSheet.dismiss()
                if (model is BoardResult) {
                    val bundle = Bundle()
                    // The board is handed to AddBoardActivity in its string form under the
                    // "moveboard" key.
                    bundle.putString("moveboard", model.string())
                    startActivity(Intent(context, AddBoardActivity::class.java).putExtras(bundle))
                }
            }
        }

        view.findViewById<RelativeLayout>(R.id.action_cancel).setOnClickListener {
            bottomSheet.dismiss()
        }

        bottomSheet.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again from the injected preferences each time the view is created.
        user = sharedPreferences.user

        val navbar = requireView().findViewById<View>(R.id.navigationbar_boards)
        navbar.set_leftBrandingStyleMedium("Boards")
        hasViewBeenCreated = true

        val mLayoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerViewBoards).apply {
            setLayoutManager(mLayoutManager)
        }
        adapter = BoardBookmakedAdapter(
            requireContext(),
            mViewModel.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(
                    view: View,
                    item: BaseItem,
                    adapterPosition: Int
                ) {
                    val model = item.model
                    // Branches on the id of the clicked view: the options button opens the bottom
                    // sheet, and the row itself opens the board's pins.
                    when (view.id) {
                        R.id.action_option -> {
                            showBottomSheetDialog(context!!, item, adapterPosition)
                        }
                        R.id.cell_item -> {
                            if (model is BoardResult) {
                                // Records the list size at click time before PinsActivity starts;
                                // for example, 4 loaded boards stores 4, and items added later by
                                // paging are not counted until the next click.
                                Model.numberOfBoards = mViewModel.items.size
                                startActivity(
                                    PinsActivity.pinsIntent(
                                        requireContext(),
                                        model.string()
                                    )
                                )
                            }
                        }
                    }
                }
            })
        requireView().findViewById<RecyclerView>(R.id.recyclerViewBoards).adapter =
            adapter

        // Public boards are the initial tab, so the create-board container stays hidden until My
        // Boards is chosen.
        requireView().findViewById<ConstraintLayout>(R.id.createBoardContainer).visibility = View.GONE
        mViewModel.publicBoards = true
        mViewModel.renderBoards()

        mViewModel.canStopRefreshing = true
        addInfiniteScroll(requireView().findViewById(R.id.recyclerViewBoards), mViewModel)

        requireView().findViewById<SwipeRefreshLayout>(R.id.boardRefresh).setOnRefreshListener {
            // Passes true for a user pull, whereas the event-driven refetch in handleResetEvent
            // passes false.
            mViewModel.fetchInitialData(true)
            mViewModel.canStopRefreshing = true
        }

        requireView().findViewById<LinearLayout>(R.id.createBoard).setOnClickListener {
            startActivity(CreateBoardActivity.createBoardIntent(requireContext()))
        }
        // Each tab click flips both underlines, toggles the create container and re-renders with
        // the new publicBoards flag. Only the My Boards tab also has a one-time collection guide
        // sheet.
        requireView().findViewById<TextView>(R.id.myBoards).setOnClickListener {
            requireView().findViewById<View>(R.id.myBoards_underline).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.publicBoards_underline).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.createBoardContainer).visibility = View.VISIBLE
            mViewModel.publicBoards = false
            mViewModel.renderBoards()
            if (Utils.pref.getNavCollection()) {
                val navigationsData = NavigationData().getCurrentNavigation(
                    Navigations.COLLECTION.type,
                    requireContext()
                )
                ShowNavigation(requireContext()).showNavigationSheet(navigationsData)
                Utils.pref.putNavCollection(false)
            }
        }
        requireView().findViewById<TextView>(R.id.publicBoards).setOnClickListener {
            requireView().findViewById<View>(R.id.myBoards_underline).visibility = View.GONE
            requireView().findViewById<View>(R.id.publicBoards_underline).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.createBoardContainer).visibility = View.GONE
            mViewModel.publicBoards = true
            mViewModel.renderBoards()

        }
    }

    override fun onStart() {
        super.onStart()
        mViewModel.setFragment(this)
    }

    override fun right_button_tapped() {
        // Redraws the header title before opening notifications.
        resetHeader()
        startActivity(Intent(activity, NotificationsActivity::class.java))
    }

    fun resetHeader() {
        // Guards against calls before onViewCreated or after the view is destroyed, when
        // requireView would throw.
        if (hasViewBeenCreated && view?.findViewById<View>(R.id.navigationbar_boards) != null) {
            val navbar: View = requireView().findViewById<View>(R.id.navigationbar_boards)

            navbar.set_leftBrandingStyleMedium("Boards")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleResetLocallyEvent(event: ResetBoardLocalyEvent) {
        mViewModel.renderBoards()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleResetEvent(event: ResetBoardEvent) {
        mViewModel.fetchInitialData(false)
    }
}
