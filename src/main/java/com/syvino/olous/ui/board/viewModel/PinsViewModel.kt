/*
 * Runs one board's screen. fetchBoardsData sets board when only an id is known, and dataFetchCall
 * then pages that board's clips into the inherited item list through loadData. The other calls act
 * on the held board: counting a visit, removing a clip, deleting the board and sharing a link.
 * Removing a clip and deleting the board also update the cached Model.userBoards and post EventBus
 * events for other screens. Paging needs board to be set first.
 */
package com.syvino.olous.ui.board.viewModel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.event.PostRemovedFromBoard
import com.syvino.olous.event.ResetBoardLocalyEvent
import com.syvino.olous.model.BoardResult
import com.syvino.olous.model.Bookmark
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The clips of one board, paged 20 at a time, and the board and clip actions of PinsActivity.
 */
class PinsViewModel : BaseViewModel() {

    /**
     * Set by the opening screen or by fetchBoardsData. Paging and visit counting return early
     * while it is null.
     */
    var board: BoardResult? = null
    /**
     * Page size; offset is derived from it and the page number.
     */
    var limit = 20
    var offset = 0

    /**
     * Loads the board itself, for screens opened with only its id. The board is set before the
     * caller's callback runs.
     */
    fun fetchBoardsData(boardId: String, callback: Callback<ResponseBody>) {
        showLoader()
        apiService.getBoard(boardId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                callback.onFailure(call, t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    // An empty body parses as an empty object. board changes only on success, but
                    // the caller's callback runs either way, so the caller must check isSuccessful
                    // itself.
                    board = BoardResult(JSONObject(response.body()?.string() ?: "{}"))
                }
                callback.onResponse(call, response)
            }
        })
    }

    /**
     * Pages are 1-based with 20 clips each, so page 2 starts at offset 20.
     */
    override fun dataFetchCall(page: Int) {
        // Cleared before the request, so no further page is asked for until this one reports a
        // next link.
        isMoreDataAvailable = false
        val boardId = board?.id ?: return
        // For example, page 3 gives offset 40, and page 1 gives 0.
        offset = (page - 1) * limit

        apiService.getBookmarksBoards(boardId, limit, offset, page).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                stopRefreshing()
                removeLoader()
                isLoading = false
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                stopRefreshing()
                removeLoader()
                if (response.isSuccessful) {
                    // The page is shaped like BookmarksResponse: count, next and the clips as "results".
                    val results = JSONObject(response.body()?.string())
                    val clips = results.getJSONArray("results")
                    // isNull is true for both a JSON null and a missing key, so either one ends
                    // paging.
                    if (!results.isNull("next")) {
                        isMoreDataAvailable = true
                    }
                    val itemList = ArrayList<BaseItem>()
                    for (i in 0 until clips.length()) {
                        // A clip may yield several rows; a null list adds none.
                        Bookmark(clips.getJSONObject(i)).getFeedItems()?.let { itemList.addAll(it) }
                    }
                    loadData(itemList, true)
                } else {
                    // An error response clears isLoading and adds no rows, and isMoreDataAvailable
                    // stays false.
                    isLoading = false
                }
            }
        })
    }

    /**
     * Records a view of the board and ignores the result either way. Nothing is sent while board
     * is null.
     */
    fun increaseBoardVisit() {
        val boardId = board?.id ?: return
        apiService.increaseBoardVisit(boardId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }
        })
    }

    /**
     * Takes the clip off this board. The post it held is no longer bookmarked, so the timeline is
     * told by the post's id.
     */
    fun deleteBookmarkFromBoard(clipId: String, objectId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("clip", clipId)
        // Without a board, an empty board id is sent.
        jsonObject.put("board", board?.id ?: "")
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        showLoader(true)
        apiService.deleteBookmarkFromBoard(body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    deleteItem(clipId)
                    // The count drops by one but never below zero. The cached entry in
                    // Model.userBoards with the same id is given the same value.
                    board?.let { current ->
                        if (current.bookmark_count > 0) current.bookmark_count--
                        Model.userBoards.find { it.id == current.id }?.bookmark_count = current.bookmark_count
                    }
                    EventBus.getDefault().post(PostRemovedFromBoard(objectId))
                    EventBus.getDefault().post(ResetBoardLocalyEvent())
                    // Removing the last clip leaves the list empty, so the no-data row is added.
                    if (items.isEmpty()) {
                        addnoDataIndicator()
                    }
                }
            }
        })
    }

    /**
     * Deletes the whole board; the screen closes once the server has accepted it.
     */
    fun deleteBoard(boardId: String) {
        showLoader(true)
        apiService.deleteBoard(boardId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    // Every cached board with this id is dropped before the reset event is posted.
                    Model.userBoards.removeAll { it.id == boardId }
                    EventBus.getDefault().post(ResetBoardLocalyEvent())
                    activity?.finish()
                }
            }
        })
    }

    fun shareUrl(board: BoardResult) {
        showLoader(true)
        // Requests a share link built from the board's description, its author's slug and its id.
        Utils.getShareUrl(ShareLinkType.BOARD.type, board.description, "", board.author.slug, board.id,
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    removeLoader()
                    if (response.isSuccessful) {
                        // optString gives "" for a missing url, so a successful reply without a
                        // url shows the same warning as a failure.
                        val url = JSONObject(response.body()?.string()).optString("url")
                        if (url.isNotEmpty()) {
                            activity?.let { board.shareOnOtherSocialMediaWithUrl(it, url, board.name) }
                        } else {
                            activity?.showWarningMessage("URL not found.")
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                    activity?.showWarningMessage("URL not found.")
                }
            })
    }
}
