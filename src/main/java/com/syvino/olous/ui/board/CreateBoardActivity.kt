/*
 * Serves both for creating a new board and for editing an existing one. An EDIT_BOARD JSON extra
 * selects edit mode and prefills the name, description and privacy. The navigation bar's right
 * button validates the trimmed name and passes the values to the view model, which creates a board
 * or edits the one identified by boardID. Privacy is a local flag toggled by tapping an image, and
 * updateSwitch keeps that image in step with it.
 */
package com.syvino.olous.ui.board

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.model.BoardResult
import com.syvino.olous.ui.board.viewModel.CreateBoardViewModel
import com.syvino.olous.utlis.showError
import dagger.android.AndroidInjection
import org.json.JSONObject

class CreateBoardActivity : BaseActivity()  {

    private val mViewModel = CreateBoardViewModel()
    /**
     * Stays false unless onCreate finds an EDIT_BOARD extra; boardID is only used when it is true.
     */
    private var editBoardMode = false
    private var boardID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_add_new_board)
        mViewModel.setActivity(this)

        val boardModel = getBoardModel(intent)
        if (boardModel != null) {
            editBoardMode = true
            boardID = boardModel.id

            findViewById<EditText>(R.id.edt_boardname)?.setText(boardModel.name)
            findViewById<EditText>(R.id.edt_boarddescription)?.setText(boardModel.description)
            // updateSwitch must follow so that the image matches the loaded flag instead of the
            // default off state.
            isPrivate = boardModel.is_private
            updateSwitch()
        }

        if (editBoardMode) {
            findViewById<View>(R.id.navigationbar_createboard).set_RightTextActiveStyle("Edit Board", "Done")
        } else {
            findViewById<View>(R.id.navigationbar_createboard).set_RightTextActiveStyle("Create Board", "Done")
        }

        findViewById<ImageView>(R.id.chb_private).setOnClickListener {
            isPrivate = !isPrivate
            updateSwitch()
        }
    }

    /**
     * Declared below onCreate but initialized at construction, so it is already false before
     * onCreate reads or changes it.
     */
    private var isPrivate = false

    private fun updateSwitch() {
        if (isPrivate) {
            findViewById<ImageView>(R.id.chb_private).setImageResource(R.drawable.ic_switch_on)
        } else {
            findViewById<ImageView>(R.id.chb_private).setImageResource(R.drawable.ic_switch_off)
        }
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    override fun right_button_tapped() {
        saveBoard()
    }

    private fun saveBoard() {
        if (!validate()) return
        // Trimmed the same way validate trims, so "  board  " is saved as "board".
        val boardName = findViewById<EditText>(R.id.edt_boardname)?.text.toString().trim()
        val boardDescription = findViewById<EditText>(R.id.edt_boarddescription)?.text.toString().trim()

        if (editBoardMode) {
            mViewModel.editBoard(boardName, boardDescription, isPrivate, boardID)
        } else {
            mViewModel.createNewBoard(boardName, boardDescription, isPrivate)
        }
    }

    private fun validate(): Boolean {
        // The trimmed name drives both checks. A blank name puts an inline error on the field, and
        // fewer than 5 characters shows a warning instead; for example, " abc " trims to 3
        // characters and fails, while "board" passes.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boardname).text.trim())) {
            findViewById<EditText>(R.id.edt_boardname).showError(this, "Please enter a name for the board.")
            return false
        } else if (findViewById<EditText>(R.id.edt_boardname).text.trim().length < 5) {
            showWarningMessage("The board name cannot be less than 5 characters.")
            return false
        }
        return true
    }

    companion object {
        /**
         * Extra key that carries a board as a JSON string and switches the screen into edit mode.
         */
        const val EDIT_BOARD = "EDIT_BOARD"

        fun createBoardIntent(context: Context): Intent {
            return Intent(context, CreateBoardActivity::class.java)
        }

        fun editBoardIntent(context: Context, board_model: String): Intent {
            return Intent(context, CreateBoardActivity::class.java).putExtra(EDIT_BOARD, board_model)
        }

        fun getBoardModel(data: Intent): BoardResult? {
            // A missing extra means create mode. A present one is parsed as JSON, and JSONObject
            // throws if the text is not a valid object.
            return if (data.getStringExtra(EDIT_BOARD) != null) BoardResult(JSONObject(data.getStringExtra(EDIT_BOARD))) else null
        }
    }
}
