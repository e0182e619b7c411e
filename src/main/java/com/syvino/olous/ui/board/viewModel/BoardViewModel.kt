/*
 * Loads the signed-in user's boards or the public boards one page at a time and turns each board
 * into feed items for the shared list. Replies are cached in the global Model lists, so switching
 * between the two modes redraws from the cache and skips the network. BaseViewModel calls
 * dataFetchCall, which picks an endpoint from publicBoards. Each reply's items go to loadData, and
 * renderBoards rebuilds the whole list from the cache when the mode changes.
 */
package com.syvino.olous.ui.board.viewModel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.model.BoardResult
import com.syvino.olous.utlis.Model

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BoardViewModel : BaseViewModel() {

    /**
     * The paging base class calls this, and publicBoards must already be set, because it alone
     * picks the endpoint.
     */
    override fun dataFetchCall(page: Int) {
        if (publicBoards) fetchPublicBoards(page) else fetchMyBoards(page)
    }

    /**
     * The offset is worked out from the page number on each request and is not kept between
     * requests.
     */
    var offset = 0
    /**
     * When true, fetching and rendering use Model.publicBoards and the public endpoint; otherwise
     * they use Model.userBoards.
     */
    var publicBoards = false
    var limit = 20
    /**
     * Holds the page number of the mode not on screen; updatePageNumber swaps it with page.
     */
    var savedPageNo = 1

    private fun fetchMyBoards(page: Int) {

        /*
            hasMoreData is reset to false before every api-call
            and set back to true only if the "next" value is not null
         */
        setMoreDataAvailable(false)

        // The offset uses a fixed 20 rather than limit, so page 3 gives offset 40.
        offset = (page - 1) * 20
        showLoader()

        // The limit, offset and page are all sent; the callback runs later, once the reply
        // arrives.
        apiService.getBookmarkBoards(limit, offset, page).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                stopRefreshing()
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                stopRefreshing()
                removeLoader()

                if (response.isSuccessful) {
                    // Both branches read "results", then its "boards" array and "next" field, from
                    // the raw JSON body.
                    val jsonData = JSONObject(response.body()?.string()).getJSONObject("results")
                    val boards = jsonData.getJSONArray("boards")

                    if (!jsonData.isNull("next")) {
                        setMoreDataAvailable(true)
                    }

                    val feedList = ArrayList<BaseItem>()

                    // Page 1 starts the cache again; later pages add to it.
                    if (page == 1) {
                        Model.userBoards.clear()
                    }

                    for (i in 0 until boards.length()) {
                        val obj = boards.getJSONObject(i)
                        val result = BoardResult(obj)
                        Model.userBoards.add(result)
                    }

                    //Setting default board as 0th index
                    val defaultBoard =
                        Model.userBoards.sortedBy { !it.is_default_board }.firstOrNull()
                    // Because the sort by !is_default_board is stable, the chosen board is the
                    // first flagged one, or the first cached board when none is flagged.
                    if (defaultBoard != null) Model.userBoards.remove(defaultBoard)

                    // The other boards are ordered newest first by created_at before the chosen
                    // board goes back in at index 0.
                    if (Model.userBoards.size > 1) Model.userBoards.sortByDescending { it.created_at }
                    if (defaultBoard != null) Model.userBoards.add(0, defaultBoard)

                    // The number of boards just received sets how many entries are taken from the
                    // end of the reordered cache and passed on as feed items.
                    val newAddedBoards = Model.userBoards.takeLast(boards.length())
                    for (result in newAddedBoards) {
                        feedList.addAll(result.feedItems)
                    }

                    loadData(feedList)
                }
            }
        })
    }

    private fun fetchPublicBoards(page: Int) {

        /*
            hasMoreData is reset to false before every api-call
            and set back to true only if the "next" value is not null
         */
        setMoreDataAvailable(false)

        offset = (page - 1) * 20
        showLoader()

        apiService.getPublicBoards(limit, offset, page).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                stopRefreshing()
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                stopRefreshing()
                removeLoader()

                if (response.isSuccessful) {
                    val jsonData = JSONObject(response.body()?.string()).getJSONObject("results")
                    val boards = jsonData.getJSONArray("boards")

                    if (!jsonData.isNull("next")) {
                        setMoreDataAvailable(true)
                    }

                    val feedList = ArrayList<BaseItem>()

                    if (page == 1) {
                        Model.publicBoards.clear()
                    }

                    for (i in 0 until boards.length()) {
                        val obj = boards.getJSONObject(i)
                        val result = BoardResult(obj)
                        Model.publicBoards.add(result)
                    }

                    // Public boards get no default-board reordering, so the last entries are the
                    // ones this reply appended.
                    val newAddedBoards = Model.publicBoards.takeLast(boards.length())
                    for (result in newAddedBoards) {
                        feedList.addAll(result.feedItems)
                    }

                    loadData(feedList)
                }
            }
        })
    }

    /**
     * Called when the mode is switched: it swaps the page counters, clears the list, then fetches
     * if that mode's cache is empty or rebuilds from the cache.
     */
    fun renderBoards() {
        updatePageNumber()
        val list = ArrayList<BaseItem>()
        items.clear()

        if (publicBoards) {
            // An empty cache triggers a fresh load through the base class instead of a redraw.
            if (Model.publicBoards.isEmpty()) fetchInitialData(true)
            else {
                for (result in Model.publicBoards) {
                    list.addAll(result.feedItems)
                }

                if (page == 1) {
                    items.clear()
                }

                items.addAll(list)
                // A full redraw is done because the whole list was replaced, and this needs the
                // fragment to be attached.
                fragment!!.adapter.notifyDataSetChanged()
            }
        } else {
            if (Model.userBoards.isEmpty()) fetchInitialData(true)
            else {
                for (result in Model.userBoards) {
                    list.addAll(result.feedItems)
                }

                if (page == 1) {
                    items.clear()
                }

                items.addAll(list)
                fragment!!.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only clears the swipe spinner when the base class permits it and the fragment still has a
     * view.
     */
    override fun stopRefreshing() {
        if (canStopRefreshing && fragment?.view != null) fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.boardRefresh)?.isRefreshing = false
    }

    /**
     * Switching with page 3 and savedPageNo 1 leaves page 1 and savedPageNo 3, and switching back
     * restores page 3.
     */
    private fun updatePageNumber() {
        val temp = page
        page = savedPageNo
        savedPageNo = temp
    }
}
