/*
 * Sends create and edit requests for a user's board, then updates the cached Model.userBoards list
 * so other screens see the change without a reload. Each call shows a loader, and every callback
 * removes it. Only a successful reply with a body changes the cache, posts ResetBoardLocalyEvent
 * and closes the hosting activity with RESULT_OK. On a failed call or a non-success reply, the
 * loader is removed and the activity stays open.
 */
package com.syvino.olous.ui.board.viewModel

import android.app.Activity
import android.content.Intent

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.ResetBoardLocalyEvent
import com.syvino.olous.model.BoardRequest
import com.syvino.olous.model.BoardResult
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.board.CreateBoardActivity
import com.syvino.olous.utlis.Model

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateBoardViewModel : BaseViewModel() {

    /**
     * The board is sent as a BoardRequest whose third argument is an empty string.
     */
    fun createNewBoard(boardName: String, boardDescription: String, isPrivate: Boolean) {
        showLoader(true)
        val data = BoardRequest(boardName, boardDescription, "", isPrivate)
        apiService.createNewBoard(data).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()

                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val obj = JSONObject(response.body()!!.string())
                        val createdBoard = BoardResult(obj)

                        // Index 1 leaves the default board at index 0, where BoardViewModel places
                        // it; an empty cache puts the new board first.
                        if (Model.userBoards.size > 0) {
                            Model.userBoards.add(1, createdBoard)
                        } else {
                            Model.userBoards.add(0, createdBoard)
                        }

                        // Stores the new board's id in a static field on AddBoardActivity, which
                        // that screen can read after this one closes.
                        AddBoardActivity.SELECTED_BOARD_ID = createdBoard.id

                        // The event is posted and the result set before finish, so listeners and
                        // the caller both see the change.
                        EventBus.getDefault().post(ResetBoardLocalyEvent())
                        activity!!.setResult(Activity.RESULT_OK)
                        activity!!.finish()
                    }
                }
            }
        })
    }

    /**
     * The edit body is built by hand as JSON holding only name, description and is_private, and
     * the board id goes in the request path.
     */
    fun editBoard(boardName: String, boardDescription: String, isPrivate: Boolean, boardID: String) {
        showLoader(true)
        val data = BoardRequest(boardName, boardDescription, "", isPrivate)

        val obj = JSONObject()
        obj.put("name", boardName)
        obj.put("description", boardDescription)
        obj.put("is_private", isPrivate)

        val requestData = obj.toString().toRequestBody("application/json".toMediaTypeOrNull())

        apiService.editBoard(boardID, requestData).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()

                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val obj = JSONObject(response.body()!!.string())
                        val editedBoard = BoardResult(obj)

                        // Only the first cached board with a matching id is updated, and only in
                        // these three fields; if none matches, the cache is left unchanged.
                        Model.userBoards.filter { it.id == editedBoard.id }.also {
                            if (it.isNotEmpty()) it[0].apply {
                                name = editedBoard.name
                                description = editedBoard.description
                                is_private = editedBoard.is_private
                            }
                        }

                        // The caller gets the edited board back as a string extra under
                        // EDIT_BOARD.
                        activity!!.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(CreateBoardActivity.EDIT_BOARD, editedBoard.string()))
                        EventBus.getDefault().post(ResetBoardLocalyEvent())
                        activity!!.finish()
                    }
                }
            }
        })
    }
}
