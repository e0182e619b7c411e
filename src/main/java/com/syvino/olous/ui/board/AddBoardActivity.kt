/*
 * Shows a bottom sheet for choosing a board for a bookmark, in one of two modes fixed by the
 * launching intent: saving a new clip, or moving a bookmark from its current board. The bookmark
 * arrives as a JSON string extra and is parsed into the view model, which loads the board list
 * behind the adapter. The chosen board id lives in the companion's SELECTED_BOARD_ID. Hiding the
 * sheet, by any route, is what finishes the activity, and in save mode it also sets the result
 * that returns the bookmarked object's id.
 */
package com.syvino.olous.ui.board

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.MediaType
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.BoardResult
import com.syvino.olous.model.Bookmark
import com.syvino.olous.ui.board.adapter.BookmarkBoardAdapter
import com.syvino.olous.ui.board.viewModel.AddBoardViewModel
import com.syvino.olous.ui.custom.ProportionalImageView
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.json.JSONObject

class AddBoardActivity : BaseActivity()  {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private var user: Author? = null

    private val mViewModel = AddBoardViewModel()

    /**
     * These are the intent builders and readers for both ends of the launch. Callers build intents
     * with addClipIntent or moveToBoardIntent and read results with getBookmarkID, while onCreate
     * reads its own extras with the other getters.
     */
    companion object {

        const val BOOKMARK_MODEL = "BOOKMARK_MODEL"
        const val BOOKMARK_ID = "BOOKMARK_ID"
        const val CURRENT_BOARD_ID = "CURRENT_BOARD_ID"
        const val CREATE_NEW_BOOKMARK = "CREATE_NEW_BOOKMARK"
        // The value is held in the companion, so it outlives any one activity instance. onCreate
        // clears it, so a previous selection never carries over.
        var SELECTED_BOARD_ID = ""

        fun addClipIntent(context: Context,
                          bookmark_model:String): Intent {
            return Intent(context, AddBoardActivity::class.java)
                    .putExtra(BOOKMARK_MODEL, bookmark_model).putExtra(CREATE_NEW_BOOKMARK,true)
        }
        // CREATE_NEW_BOOKMARK is set to false, which puts the activity in move mode. The current
        // board id is passed both to renderBoards and to the move call.
        fun moveToBoardIntent(context: Context,
                              bookmark_model:String,
                              current_board_id:String): Intent {
            return Intent(context,
                    AddBoardActivity::class.java)
                    .putExtra(BOOKMARK_MODEL, bookmark_model)
                    .putExtra(CREATE_NEW_BOOKMARK, false).putExtra(CURRENT_BOARD_ID,current_board_id)

        }

        fun getBookmarkModel(data: Intent): Bookmark {
            // The extra is parsed as JSON, and a string that is not a JSON object makes the
            // JSONObject constructor throw JSONException.
            return Bookmark(JSONObject(data.getStringExtra(BOOKMARK_MODEL)))

        }
        fun getBookmarkID(data: Intent): String {
            // An absent extra gives an empty string here, as it does in getCurrentBoard.
            return data.getStringExtra(BOOKMARK_ID) ?: ""
        }
        fun createNewBookmark(data: Intent): Boolean {
            // The default is false, so an intent without this extra opens in move mode.
            return  data.getBooleanExtra(CREATE_NEW_BOOKMARK,false)
        }
        fun getCurrentBoard(data: Intent): String {
            return data.getStringExtra(CURRENT_BOARD_ID) ?: ""
        }


    }

    private var currentBoard = ""
    private var createNewBookmarkMode = false

    /**
     * The launcher is registered as a field initializer so it exists before the activity starts.
     * After a board is created with RESULT_OK, the list is rendered again so it can include the
     * new board.
     */
    private val createBoardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                mViewModel.renderBoards(currentBoard)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SELECTED_BOARD_ID = ""
        // Injection fills sharedPreferences, which is read a few lines later.
        AndroidInjection.inject(this)
        // The layout must be set before initBottomSheetBehavior and every findViewById call below.
        // The bookmark model must also be set before renderClipData, which dereferences it with
        // !!.
        setContentView(R.layout.activity_add_board)
        initBottomSheetBehavior()
        user = sharedPreferences.user
        mViewModel.activity = this
        currentBoard = getCurrentBoard(intent)
        createNewBookmarkMode = createNewBookmark(intent)
        mViewModel.bookmarkModel = getBookmarkModel(intent)

        supportActionBar?.hide()
        renderClipData()

        // Move mode gets a Cancel/Move bar, with the Done button and the create-board row hidden.
        // Save mode gets a title-only bar, a Done button and a create-board row.
        if (!createNewBookmarkMode){
            initMoveToBoardView()
        }else{
            initCreateClipView()
        }
        val defaultBoard = Model.userBoards.filter { it.is_default_board }
        // Only save mode preselects the first default board. For example, if userBoards holds one
        // default board "b1", SELECTED_BOARD_ID becomes "b1" in save mode and stays "" in move
        // mode until a row is tapped.
        if (defaultBoard.isNotEmpty() && createNewBookmarkMode) {
            SELECTED_BOARD_ID = defaultBoard[0].id
        }
        adapterActivity = BookmarkBoardAdapter(this, mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                val bookmarkBoard  = item.model
                if (bookmarkBoard is BoardResult) {
                    SELECTED_BOARD_ID = bookmarkBoard.id
                    // The whole list is rebound after each tap, so every row is redrawn against
                    // the new selection.
                    adapterActivity!!.notifyDataSetChanged()
                }
            }
        })

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.board_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.board_list).adapter = adapterActivity
        mViewModel.renderBoards(currentBoard)
    }

    /**
     * Hiding the sheet triggers the STATE_HIDDEN callback, which finishes the activity.
     */
    override fun left_button_tapped() {
        val bottomSheetBehavior = from(findViewById<RelativeLayout>(R.id.boardLayout))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun right_button_tapped() {
        // In save mode this does nothing. In move mode, a move is requested only once a board id
        // has been selected.
        if (!createNewBookmarkMode){
            if (SELECTED_BOARD_ID.isEmpty()){
                showWarningMessage("Please select a board first")
            }else{
                mViewModel.moveBoard(currentBoard, SELECTED_BOARD_ID)
            }

        }
    }

    /**
     * The result carries the bookmark's own id, unlike save mode, which returns
     * bookmarkedObject.id. Hiding the sheet then finishes the activity through the callback, which
     * in move mode leaves this result as set.
     */
    fun boardMoved() {
        setResult(Activity.RESULT_OK, Intent().putExtra(BOOKMARK_ID, mViewModel.bookmarkModel!!.id))
        val bottomSheetBehavior = from(findViewById<RelativeLayout>(R.id.boardLayout))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior = from(findViewById<RelativeLayout>(R.id.boardLayout))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        //explicitly set the skipCollapsed to true
        bottomSheetBehavior.skipCollapsed = true
        //set a callback for changes and events
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Cancel, Done, a drag and boardMoved all end here. Passing zero for both
                    // animations closes the activity without a transition.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        if (createNewBookmarkMode){
                            setResult(Activity.RESULT_OK, Intent().putExtra(BOOKMARK_ID, mViewModel.bookmarkModel!!.bookmarkedObject.id))
                        }
                        finish()
                        overridePendingTransition(0,0)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                return

            }
        })

    }
    override fun onBackPressed() {
        // A back press finishes the activity without passing through the sheet callback, so save
        // mode sets the same result here.
        if (createNewBookmarkMode){
            setResult(Activity.RESULT_OK, Intent().putExtra(BOOKMARK_ID, mViewModel.bookmarkModel!!.bookmarkedObject.id))
        }
        super.onBackPressed()

    }
    private fun initMoveToBoardView(){
        set_LeftCancelAndRightActionActiveStyle(findViewById(R.id.navigationbar_addtoboard),"Move to","Move")
        findViewById<TextView>(R.id.btnDone).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.createBoard).visibility = View.GONE

    }
    private fun initCreateClipView(){
        set_TitleOnlyStyle(findViewById(R.id.navigationbar_addtoboard),"Save to")
        findViewById<RelativeLayout>(R.id.createBoard).setOnClickListener {
            val intent = CreateBoardActivity.createBoardIntent(this)
            createBoardResult.launch(intent)
        }
        findViewById<TextView>(R.id.btnDone).setOnClickListener {
            val bottomSheetBehavior = from(findViewById<RelativeLayout>(R.id.boardLayout))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        findViewById<RelativeLayout>(R.id.createBoard).visibility = View.VISIBLE
        findViewById<TextView>(R.id.btnDone).visibility = View.VISIBLE
    }
    private fun renderClipData(){
        findViewById<ProportionalImageView>(R.id.imageView1).setImageResource(R.drawable.ic_text_post_bookmark)
        val content = mViewModel.bookmarkModel!!.bookmarkedObject
        // The title is shown instead when content is null or empty.
        if (!TextUtils.isEmpty(content.content)) {
            findViewById<TextView>(R.id.textViewText).text = content.content
        } else {
            findViewById<TextView>(R.id.textViewText).text = content.title
        }
        findViewById<TextView>(R.id.textViewUsername).text = content.author.authorName
        // An image is loaded only when there is at least one media and the list is non-null.
        // Otherwise the drawable set above stays in place.
        if (content.numberOfMedias > 0 && content.medias != null) {
            // For MediaType.IMAGE, name is used unchanged. Any other type gets IMG_BASE_URL prefixed
            // to its video cover, e.g. IMG_BASE_URL + "c.jpg".
            var mediaURl = if (content.medias!![0].mediaType == MediaType.IMAGE.type) {
                content.medias!![0].name
            }else{
                Constants.IMG_BASE_URL + content.medias!![0].videoCoverImage
            }
            // A non-blank cover image replaces whichever first-media URL was chosen. For example,
            // coverImage "k.jpg" gives IMG_BASE_URL + "k.jpg", even when the first media is an
            // image.
            if (!content.coverImage.isNullOrBlank()) {
                mediaURl = Constants.IMG_BASE_URL + content.coverImage
            }
            Glide.with(this)
                    .load(mediaURl).centerCrop()
                    .placeholder(ColorDrawable(ContextCompat.getColor(this, R.color.quantum_bluegrey50)))
                    .into(findViewById<ImageView>(R.id.imageView1))
        }

    }


}
