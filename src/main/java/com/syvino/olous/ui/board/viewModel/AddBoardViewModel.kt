/*
 * Keeps the boards in the shared Model.userBoards cache and renders them as picker items, default
 * board first. renderBoards is the entry point: with an empty cache it calls fetchBoards, whose
 * success callback fills the cache, records the default board's id and renders again. moveBoard
 * needs bookmarkModel set first; on success it adjusts the cached counts, then notifies through
 * EventBus and the activity.
 */
package com.syvino.olous.ui.board.viewModel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.event.ResetBoardEvent
import com.syvino.olous.model.BoardResult
import com.syvino.olous.model.Bookmark
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.utlis.Model

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBoardViewModel : BaseViewModel() {

    var bookmarkModel: Bookmark? = null
    private fun fetchBoards(pageNo: Int) {
        activity!!.addLoader(true, 130.0f)
        // The offset skips whole pages of 20, so page 1 asks from 0 and page 3 from 40.
        val request = apiService.getBookmarkBoards(20, (pageNo - 1) * 20, pageNo)
        request.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                stopRefreshing()
                removeLoader()

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                stopRefreshing()
                removeLoader()

                if (response.isSuccessful) {
                    val results =
                        JSONObject(response.body()?.string()).getJSONObject("results").getJSONArray(
                            "boards"
                        )

                    // A first-page response replaces the cache rather than appending to it.
                    if (pageNo == 1) {
                        Model.userBoards.clear()

                    }
                    for (index in 0 until results.length()) {
                        val jsonBoard = results.getJSONObject(index)
                        val boardResult = BoardResult(jsonBoard)
                        Model.userBoards.add(boardResult)
                    }
                    // With several boards flagged default, the first in cache order wins; with
                    // none, the selected id keeps its previous value.
                    val defaultBoard =
                        Model.userBoards.filter { boardResult -> boardResult.is_default_board }
                    if (defaultBoard.isNotEmpty()) {
                        AddBoardActivity.SELECTED_BOARD_ID = defaultBoard[0].id
                    }

                    // Renders every cached board, leaving none out as the current one; with no
                    // boards cached, an empty list is shown.
                    if (Model.userBoards.isEmpty()) {
                        // Calling loadData directly matters here: renderBoards would start another
                        // fetch on an empty cache and keep looping.
                        loadData(arrayListOf<BaseItem>())
                    } else {
                        renderBoards("")
                    }

                }
            }
        })

    }

    fun moveBoard(oldBoardId: String, newBoardId: String) {
        val jsonObject = JSONObject()
        // bookmarkModel must be set before this call, or the !! throws.
        jsonObject.put("clip", bookmarkModel!!.id)
        jsonObject.put("old_board", oldBoardId)
        jsonObject.put("new_board", newBoardId)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            activity!!.addLoader(true, 130.0f)
            val request = apiService.moveToBoard(requestBody)
            request.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    removeLoader()

                    if (response.isSuccessful) {

                        //Decrement the bookmark count for old board
                        Model.userBoards.find { it.id == oldBoardId }?.apply {
                            bookmark_count--
                        }
                        //Increment the bookmark count for new board
                        Model.userBoards.find { it.id == newBoardId }?.apply {
                            bookmark_count++
                        }

                        // The cast that follows requires the hosting activity to be an
                        // AddBoardActivity, or it throws ClassCastException.
                        EventBus.getDefault().post(ResetBoardEvent())
                        (activity as AddBoardActivity).boardMoved()
                    }

                }

            })

    }

    fun renderBoards(currentBoard: String) {
        page = 1
        if (Model.userBoards.isEmpty()) {
            fetchBoards(pageNo = page)
            return
        }
        val itemsList = arrayListOf<BaseItem>()

        // The sort keys are the negated flags, and false orders before true, so a default board
        // with key false leads a non-default one with key true. The sort is stable, so ties keep
        // cache order.
        val boardsResultList = Model.userBoards.sortedWith(Comparator { board1, board2 ->
            (!board1.is_default_board).compareTo(!board2.is_default_board)
        })
        val defaultBoardResult = boardsResultList[0]

        // The cache is reordered in place, and later renders and moves see this order. If no board
        // is default, the first cached board is the one pinned at the front.
        Model.userBoards.remove(defaultBoardResult)
        // Sort non default boards by created at date
        if (Model.userBoards.size > 1) {
            Model.userBoards.sortByDescending { it.created_at }
        }
        // Finally add the default board and non default boards
        Model.userBoards.add(0,defaultBoardResult)
        Model.userBoards.forEach {
            // The board matching currentBoard is left out of the picker but stays in the cache.
            if (it.id!=currentBoard) {
                itemsList.addAll(it.getBoardSeletorItem())
            }
        }

        loadData(itemsList)
    }
}
