/*
 * Shows the clips pinned to one board and lets the user manage them and the board itself. onCreate
 * takes the board from the launching intent, or fetches it by id first, and then initialData sets
 * the title bar, builds the list and starts paging through PinsViewModel. Clip and board options
 * open in bottom sheets. Moving a clip and editing the board go through two result launchers that
 * update the view model when the other screen returns. An EventBus event removes a clip that was
 * unbookmarked elsewhere.
 */
package com.syvino.olous.ui.board

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.PostUnBookmarked
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.BoardResult
import com.syvino.olous.model.Bookmark
import com.syvino.olous.ui.board.adapter.AllPinsAdapter
import com.syvino.olous.ui.board.viewModel.PinsViewModel
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.Uuid
import dagger.android.AndroidInjection
import javax.inject.Inject
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinsActivity : BaseActivity(), Deletable {
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Filled from sharedPreferences in onCreate.
     */
    private var user: Author? = null
    /**
     * Created directly rather than injected; onCreate hands it this activity, its empty-list
     * message and the board before any fetch runs.
     */
    val mViewModel = PinsViewModel()

    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why they
     * are property initializers and not set up in a click handler.
     */
    private val moveClipLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                    result.data?.let {
                        // The moved bookmark no longer belongs to this board, so it is removed
                        // from the local list by its ID.
                        val bookmarkID = AddBoardActivity.getBookmarkID(it)
                        showSuccessMessage("Clip moved to new board.")
                        mViewModel.deleteItem(bookmarkID)
                    }
                }
            }

    private val editBoardResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                    result.data?.let {
                        // If the result carries no board model, the title and view-model board
                        // stay as they were, but the success message is still shown.
                        CreateBoardActivity.getBoardModel(it)?.let { board ->
                            mViewModel.board = board
                            set_RightMoreActiveStyle(findViewById(R.id.navigationbar_pins), board.name)
                        }
                        showSuccessMessage("Board updated")
                    }
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before sharedPreferences is read on the next lines, since reading the lateinit
        // field before injection throws.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_boards)
        user = sharedPreferences.user
        mViewModel.noDataMessage = "There are no clips in this board."
        mViewModel.activity = this
        // Null when the activity was started through boardLinkIntent, which sends only a board id.
        mViewModel.board = getBoardModel(intent)

        // Default visibility: the private-board placeholder is hidden and the list is shown; the
        // fetch callbacks below may swap them.
        findViewById<RelativeLayout>(R.id.rl_board_is_private).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        // No board model, or one without an id, means the board has to be fetched by the
        // "board_id" extra before the list can be built.
        if (mViewModel.board?.id.isNullOrEmpty()) {
            mViewModel.fetchBoardsData(intent.getStringExtra("board_id").toString(), object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Only a successful response moves on to initialData, which reads
                    // mViewModel.board; an error response or a network failure shows the
                    // placeholder with an empty title instead.
                    if (response.isSuccessful) {
                        initialData()
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_board_is_private).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                        set_basicStyle(findViewById(R.id.navigationbar_pins), "")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    findViewById<RelativeLayout>(R.id.rl_board_is_private).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    set_basicStyle(findViewById(R.id.navigationbar_pins), "")
                }
            })
        } else {
            initialData()
        }

    }

    fun initialData() {
        val isAuthor = mViewModel.board!!.author.id == Utils.pref.user.id
        if (mViewModel.board != null) {
            // A visit is counted only when the board is public and the viewer is not its author;
            // for example, an author opening their own public board adds no visit.
            if (!mViewModel.board!!.is_private and (mViewModel.board!!.author.id != Utils.pref.user.id))
                mViewModel.increaseBoardVisit()
            // Title bar choice: on a private board the author gets the more icon unless it is the
            // default board, and other users get a plain "Pins" title. On a public board the
            // author gets the more icon and everyone else gets the share action.
            if (mViewModel.board!!.is_private)
                if (mViewModel.board!!.author.id == Utils.pref.user.id) {
                    if (mViewModel.board!!.is_default_board)
                        set_basicStyle(findViewById(R.id.navigationbar_pins), mViewModel.board!!.name)
                    else
                        set_RightCustomIconStyle(findViewById(R.id.navigationbar_pins), mViewModel.board!!.name, R.drawable.ic_more)
                } else
                    set_basicStyle(findViewById(R.id.navigationbar_pins), "Pins")
            else {
                if (mViewModel.board!!.author.id == Utils.pref.user.id)
                    set_RightCustomIconStyle(findViewById(R.id.navigationbar_pins), mViewModel.board!!.name, R.drawable.ic_more)
                else
                    set_RightShareActiveStyle(findViewById(R.id.navigationbar_pins), mViewModel.board!!.name)
            }
        } else {
            set_basicStyle(findViewById(R.id.navigationbar_pins), "Pins")
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // isAuthor is passed so the adapter can vary its rows by ownership. Of all the clicks a
        // row reports, only the action_menu view opens the clip options.
        adapterActivity = AllPinsAdapter(this, mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(v: View, item: BaseItem, position: Int) {
                when (v.id) {
                    R.id.action_menu -> showBottomSheetDialog(this@PinsActivity, item, position)
                    else -> {}
                }
            }
        }, isAuthor)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapterActivity
        // The adapter and infinite scroll are attached before the first fetch, so the first page
        // lands in an adapter that is already bound to mViewModel.items.
        this.addInfiniteScroll(findViewById(R.id.recyclerView), mViewModel)
        mViewModel.fetchInitialData(true)
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    /**
     * The right button does what the title style set up in initialData offers: board options for
     * the author and sharing for anyone else.
     */
    override fun right_button_tapped() {
        if (mViewModel.board!!.author.id == Utils.pref.user.id)
        {
            if (mViewModel.board!!.is_private) {
                // Private boards get the options sheet without the share row.
                showBoardOptionsBottomSheetDialog(this, false)
            } else {
                showBoardOptionsBottomSheetDialog(this, true)
            }
        } else
       {
           shareBoard()
       }
    }

    fun shareBoard() {
        mViewModel.shareUrl(mViewModel.board!!)
    }

    /**
     * Reuses the board bottom-sheet layout as a per-clip menu with delete, move, share and cancel
     * rows.
     */
    private fun showBottomSheetDialog(context: Context, item: BaseItem, position: Int) {
        val model = item.model

        val view = LayoutInflater.from(context).inflate(R.layout.row_board_bottom_sheet, null)
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.custom_bottom_sheet)
        mBottomSheetDialog.setContentView(view)
        view.findViewById<TextView>(R.id.move_board).text = "Move to another board"

        view.findViewById<RelativeLayout>(R.id.action_board_delete).setOnClickListener {
            mBottomSheetDialog.dismiss()
            // deleteItem calls back with true only once the user confirms. Only Bookmark models
            // are removed from the board, by the bookmark id and the bookmarked object's id.
            deleteItem(this) {
                if (it)
                    if (model is Bookmark)
                        mViewModel.deleteBookmarkFromBoard(model.id, model.bookmarkedObject.id)
            }
        }
        // Moving is offered only when there is another board to move to; with Model.numberOfBoards
        // at 1 the row and its divider are hidden.
        if (model is Bookmark && Model.numberOfBoards >= 2) {
            view.findViewById<RelativeLayout>(R.id.action_move_to_board).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_divider).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.action_move_to_board).setOnClickListener {
                mBottomSheetDialog.dismiss()
                // The clip is passed as its string form together with the current board id; the
                // result comes back through moveClipLauncher.
                val intent = AddBoardActivity.moveToBoardIntent(this, model.string(), mViewModel.board!!.id)
                moveClipLauncher.launch(intent)
            }
        } else {
            view.findViewById<RelativeLayout>(R.id.action_move_to_board).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_divider).visibility = View.GONE
        }
        view.findViewById<RelativeLayout>(R.id.action_cancel).setOnClickListener { mBottomSheetDialog.dismiss() }
        view.findViewById<RelativeLayout>(R.id.action_share_via).setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (model is Bookmark)
                model.bookmarkedObject.shareOnOtherSocialMedia(this)
        }

        mBottomSheetDialog.show()
    }

    /**
     * Relabels the same layout as board options: the move row becomes Edit Board, the share row
     * becomes Share Board, and the delete row becomes Delete Board. Their icons are hidden.
     */
    private fun showBoardOptionsBottomSheetDialog(context: Context, isPublic: Boolean) {
        val view = LayoutInflater.from(context).inflate(R.layout.row_board_bottom_sheet, null)
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.custom_bottom_sheet)
        mBottomSheetDialog.setContentView(view)
        view.findViewById<RelativeLayout>(R.id.action_move_to_board).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_divider).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.move_board_icon).visibility = View.GONE
        view.findViewById<ImageView>(R.id.action_share_via_icon).visibility = View.GONE
        view.findViewById<TextView>(R.id.action_board_deleteTV).text = "Delete Board"
        view.findViewById<TextView>(R.id.move_board).text = "Edit Board"
        view.findViewById<TextView>(R.id.action_share_via_text).text = "Share Board"
        view.findViewById<TextView>(R.id.action_share_via_text).gravity = Gravity.CENTER
        view.findViewById<TextView>(R.id.move_board).gravity = Gravity.CENTER
        if (isPublic) {
            view.findViewById<RelativeLayout>(R.id.action_share_via).visibility = View.VISIBLE
            // The divider set visible above is hidden again for private boards together with the
            // share row.
            view.findViewById<TextView>(R.id.tv_divider).visibility = View.VISIBLE
        } else {
            view.findViewById<RelativeLayout>(R.id.action_share_via).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_divider).visibility = View.GONE
        }

        view.findViewById<RelativeLayout>(R.id.action_board_delete).setOnClickListener {
            mBottomSheetDialog.dismiss()
            deleteItem(this) {
                if (it)
                    // Runs only after the user confirms the delete.
                    mViewModel.deleteBoard(mViewModel.board!!.id)

            }
        }
        view.findViewById<RelativeLayout>(R.id.action_share_via).setOnClickListener {
            mBottomSheetDialog.dismiss()
            shareBoard()
        }
        view.findViewById<RelativeLayout>(R.id.action_move_to_board).setOnClickListener {
            mBottomSheetDialog.dismiss()
            // The board is sent as its string form; the edited board comes back through
            // editBoardResult.
            val intent = CreateBoardActivity.editBoardIntent(this, mViewModel.board!!.string())
            editBoardResult.launch(intent)
        }
        view.findViewById<RelativeLayout>(R.id.action_cancel).setOnClickListener { mBottomSheetDialog.dismiss() }

        mBottomSheetDialog.show()
    }

    /**
     * Delivered on the main thread, so the list can be changed directly when a bookmark is removed
     * on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePostUnBookmarkedEvent(event: PostUnBookmarked) {
        mViewModel.deleteItem(event.bookmarkid)
    }

    /**
     * Builds an id string from Uuid.createUuid on objectId; if that call throws, the stack trace
     * is printed and an empty string is returned.
     */
    fun getEncryptedKey(objectId: String): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TODO("VERSION.SDK_INT < O")
        }
        var id = ""
        val uuidGenerator = Uuid()
        try {
            id = uuidGenerator.createUuid(objectId).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return id
    }

    companion object {
        /**
         * Intent extra key for the board JSON that pinsIntent writes and getBoardModel reads.
         */
        const val PIN_BOARD = "PIN_BOARD"

        fun pinsIntent(context: Context, board: String): Intent {
            return Intent(context, PinsActivity::class.java)
                    .putExtra(PIN_BOARD, board)
        }

        /**
         * Returns null when the extra is absent; a string that is not valid JSON makes JSONObject
         * throw.
         */
        fun getBoardModel(data: Intent): BoardResult? {
            return data.getStringExtra(PIN_BOARD)?.let {
                BoardResult(JSONObject(it))
            }
        }

        /**
         * Sends only the id, so onCreate finds no board model and takes the fetch path.
         */
        fun boardLinkIntent (context: Context, boardId: String): Intent {
            return Intent(context, PinsActivity::class.java)
                    .putExtra("board_id", boardId)
        }
    }
}
