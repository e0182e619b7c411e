/*
 * Backs a list screen: it holds the rows shown by a RecyclerView adapter, the paging state, and
 * either a BaseActivity or a BaseFragment, and it notifies that host's adapter after each change.
 * Subclasses override dataFetchCall; fetchInitialData resets page to 1, and the subclass passes
 * the rows it fetches to loadData, which merges them, advances page and clears isLoading. Like,
 * unlike, bookmark and unbookmark calls go to ApiService through Retrofit's enqueue, and each
 * callback looks up the row again by id and cell type before it sets or rolls back flags on the
 * row's model. Like and unlike actions can also be queued in a Room table, which a 2-second
 * CountDownTimer drains one row per cycle through checkObjectForUpdate. Bookmark results are also
 * broadcast on the default EventBus.
 */
package com.syvino.olous.base

import android.os.CountDownTimer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.enums.BookMarkFromScreen
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.LikeUnlikeStatus
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.event.PostUnBookmarked
import com.syvino.olous.event.PostUpdateEvent
import com.syvino.olous.event.ResetBoardEvent
import com.syvino.olous.event.VideoActionPerformedEvent
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.localstorage.room.entity.LikeUnlikeEntity
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.LikeRequest
import com.syvino.olous.model.LoaderResult
import com.syvino.olous.remote.ApiService
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.HolderItems.LoaderItem
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Both hosts are nullable. Every adapter notification checks activity first and falls back to the
 * fragment's adapter, so when both are set only the activity's adapterActivity hears about
 * changes.
 */
open class BaseViewModel {
    /**
     * Set back to false at the end of loadData; nothing in this class sets it to true.
     */
    var isLoading: Boolean = false
    var fragment: BaseFragment? = null
    /**
     * The JvmName keeps this explicit setter from clashing on the JVM with the setFragment
     * accessor that the public var already generates.
     */
    @JvmName("setFragmentValue") fun setFragment(fragment: BaseFragment?) { this.fragment = fragment }
    internal var activity: BaseActivity? = null
    fun setActivity(activity: BaseActivity?) { this.activity = activity }
    /**
     * Rows in adapter order; every index passed to notifyItem* calls is a position in this list.
     */
    internal var items: ArrayList<BaseItem> = ArrayList()
    fun getItems() = items
    /**
     * Next page to request: starts at 1, is reset to 1 by fetchInitialData, and is advanced by
     * loadData after every batch, including empty ones.
     */
    internal var page: Int = 1
    /**
     * Read by addnoDataIndicator at display time, so it must be set before an empty first page
     * arrives.
     */
    internal var noDataMessage: String = ""
    fun setNoDataMessage(message: String) { noDataMessage = message }
    internal var canStopRefreshing = false
    internal var isMoreDataAvailable: Boolean = false
    /**
     * Only a second name for isMoreDataAvailable, which checkAndAddPagingLoader reads.
     */
    var moreDataAvailable: Boolean get() = isMoreDataAvailable
        set(value) { isMoreDataAvailable = value }
    /**
     * Renamed on the JVM for the same reason as setFragmentValue: the property above already
     * produces a setter with this signature.
     */
    @JvmName("setMoreDataAvailableValue") fun setMoreDataAvailable(value: Boolean) { isMoreDataAvailable = value }
    /**
     * Shared by the like/unlike queue. It is null when no timer has run yet or after
     * checkObjectForUpdate found the queue empty, and runTimer creates a new one in that case.
     */
    var timer: CountDownTimer? = null
    /**
     * True while checkObjectForUpdate last saw queued rows, false once the table was empty.
     */
    var likeTimer = false

    /**
     * Each view model builds its own Retrofit service when it is constructed.
     */
    val apiService: ApiService = NetworkModule().provideRetrofitInterface().create(ApiService::class.java)
    /**
     * Renamed on the JVM so it does not clash with the getter generated for the apiService val.
     */
    @JvmName("apiServiceValue") fun getApiService() = apiService

    /**
     * Update the item when any action is performed to update it and update the ui
     */
    fun updateItem(model: BaseFeedResult) {
        val filtered = emptyList<BaseItem>()
        // Every row whose groupId equals the model's id gets the same model instance. The position
        // notified is found from the row's own model id and type, so rows of one group at
        // different positions are each refreshed.
        items.filter { it.groupId == model.id }.forEach { baseItem ->
            val index = itemIndex(baseItem.model.id, baseItem.type)
            // A row that itemIndex cannot find is skipped, and its model is not replaced.
            index?.let {
                baseItem.model = model
                if (activity != null) {
                    activity?.adapterActivity?.notifyItemChanged(index)
                } else {
                    fragment?.adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Remove the items of a group and update the ui
     */
    fun deleteItem(id: String) {
        // The filter builds a separate list, so removing from items inside the loop is allowed.
        // The index is looked up again for every row because earlier removals shift positions:
        // group rows at 3, 4 and 5 are each removed at position 3.
        val filtered = items.filter { it.groupId == id }
        filtered.forEach {
            val index = itemIndex(it.model.id, it.type)
            index?.let {
                items.removeAt(index)
                if (activity != null) {
                    activity?.adapterActivity?.notifyItemRemoved(index)
                } else {
                    fragment?.adapter?.notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * Mark the posts of a group as not bookmarked and update the ui
     */
    fun unbookmarkitem(id: String) {
        // Only rows whose model is a FeedResult are changed and notified; rows of the group with
        // other model types are left as they are.
        val filtered = items.filter { it.groupId == id }
        filtered.forEach {
            val index = itemIndex(it.model.id, it.type)
            index?.let { position ->
                (it.model as? FeedResult)?.let { postItem ->
                    postItem.bookmark_id = null
                    postItem.isBookmarked = false
                    postItem.bookmark_deleted = true

                    if (activity != null) {
                        activity?.adapterActivity?.notifyItemChanged(index)
                    } else {
                        fragment?.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Show Loader on view
     */
    fun showLoader(freezeUI: Boolean = false) {
        // Uses the activity when one is set. Otherwise it uses the fragment's host, only when that
        // host is a BaseActivity; in every other case nothing is shown. removeLoader and the two
        // indicator methods below choose their target the same way.
        activity?.let {
            activity?.addLoader(freezeUI)
        } ?: kotlin.run {
            if (fragment?.activity is BaseActivity)
                (fragment?.activity as BaseActivity).addLoader(freezeUI)
        }
    }

    /**
     * Removes loader from view
     */
    fun removeLoader() {
        activity?.let {
            activity?.removeLoader()
        } ?: kotlin.run {
            if (fragment?.activity is BaseActivity)
                (fragment?.activity as BaseActivity).removeLoader()
        }
    }

    /**
     * Removes no data indicator from view
     */
    fun removenoDataIndicator() {
        activity?.let {
            activity?.removeNoDataIndicator()
        } ?: kotlin.run {
            if (fragment?.activity is BaseActivity)
                (fragment?.activity as BaseActivity).removeNoDataIndicator()
        }
    }

    /**
     * Add no data indicator
     */
    fun addnoDataIndicator() {
        // Shows whatever noDataMessage holds at call time.
        activity?.let {
            activity?.showNoDataIndicator(noDataMessage)
        } ?: kotlin.run {
            if (fragment?.activity is BaseActivity)
                (fragment?.activity as BaseActivity).showNoDataIndicator(noDataMessage)
        }
    }

    /**
     * Main function to load adapter with data
     */
    open fun loadData(itemList: ArrayList<BaseItem>, shouldClear: Boolean = false) {
        // Captured before any change, so a later page is inserted at the old end: with 20 rows and
        // 10 new ones, notifyItemRangeInserted(20, 10).
        val offsetStart = items.size

        // Runs on every call, even for an empty batch; the indicator comes back only in the
        // shouldClear branch below.
        removenoDataIndicator()

        if (itemList.size > 0) {
            // A first page replaces the current rows, which is why page 1 takes the full
            // notifyDataSetChanged path instead of a range insert.
            if (page == 1) items.clear()
            items.addAll(itemList)

            if (page == 1) {
                if (activity != null) {
                    activity?.adapterActivity?.notifyDataSetChanged()
                } else {
                    fragment?.adapter?.notifyDataSetChanged()
                }
            } else {
                if (activity != null) {
                    activity?.adapterActivity?.notifyItemRangeInserted(offsetStart, itemList.size)
                } else {
                    fragment?.adapter?.notifyItemRangeInserted(offsetStart, itemList.size)
                }
            }
        } else if (shouldClear && page == 1) {
            // Only an empty first page with shouldClear empties the list and shows the indicator.
            // An empty later page, or shouldClear false, leaves the rows unchanged.
            items.clear()
            if (activity != null) {
                activity?.adapterActivity?.notifyDataSetChanged()
            } else {
                fragment?.adapter?.notifyDataSetChanged()
            }
            addnoDataIndicator()
        }

        // Advances even when the batch was empty, so the next fetchData asks for the following
        // page.
        page += 1
        isLoading = false
    }

    /**
     * check if paging is needed and add item accordingly
     */
    internal fun checkAndAddPagingLoader(objects: ArrayList<BaseItem>): Boolean {
        // Finds the trailing loader row by its fixed id and type and removes it first, so a list
        // never gains a second loader. Note that the new loader is appended to the caller's
        // objects batch, not to items; it reaches the list only when that batch goes through
        // loadData.
        val index = itemIndex("loader", FeedCellTypes.LOADER_CELL)
        index?.let {
            items.removeAt(index)
            if (activity != null) {
                activity?.adapterActivity?.notifyItemRemoved(index)
            } else {
                fragment!!.adapter.notifyItemRemoved(index)
            }
        }
        return if (isMoreDataAvailable) {
            // Built with id "loader" and type LOADER_CELL so that the lookup at the top of this
            // method finds it on the next call. The return value tells the caller whether a loader
            // was appended.
            objects.add(LoaderItem(LoaderResult("loader"), "loader"))
            true
        } else false
    }

    /**
     *  Get index of item
     */
    fun itemIndex(id: String, cellType: FeedCellTypes): Int? {
        // Linear scan that returns the first row matching both model id and cell type; -1 becomes
        // null so callers can use ?.let.
        var index = items.indexOfFirst { it.model.id == id && it.type == cellType }
        if (index != -1)
            return index
        else
            return null
    }

    /**
     * Returns specific item
     */
    fun item(id: String, cellType: FeedCellTypes): BaseItem? {
        // Tries rows whose own model id matches first. If none match, it tries rows whose wrapped
        // post, taken through Utils.getPostFromItem, has that id, so a post id also finds rows
        // whose model id is different. Both passes require the same cell type.
        var filtered = items.filter {
            it.model.id == id && it.type == cellType
        }
        filtered.firstOrNull()?.let {
            return it
        } ?: kotlin.run {

            // Fall back to items whose wrapped post has the given id
            filtered = items.filter { it ->
                val post = Utils.getPostFromItem(it)
                post?.id == id && it.type == cellType
            }

            filtered.firstOrNull()?.let {
                return it
            } ?: kotlin.run {
                return null
            }

        }
    }

    /**
     * Call network to get data
     */
    open fun dataFetchCall(page: Int) {

    }

    /**
     * Get next set of data if available
     */
    fun fetchData() {
        // Requests the page that loadData last advanced to, so calling it twice before a batch
        // arrives asks for the same page twice.
        dataFetchCall(page = page)
    }

    open fun fetchInitialData(showLoader: Boolean) {

        page = 1
        // The loader appears only over an empty list, so a refresh over existing rows does not
        // cover them.
        if (items.size == 0 && showLoader) showLoader()
        dataFetchCall(page = page)
    }

    open fun stopRefreshing() {
        // The fragment and activity checks are independent: when both are set, both swipe layouts
        // are stopped.
        fragment?.let {
            // The null check covers a fragment without a view and layouts without a swipeRefresh
            // view.
            if (fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null)
                fragment?.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing =
                    false
        }

        // Same lookup in the activity's own view hierarchy.
        activity?.let {
            if (activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null)
                activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
        }
    }

    /**
     * Like an object
     */
    open fun likeObject(
        objectId: String,
        objectType: ObjectType,
        cellTypes: FeedCellTypes,
        post_id: String = ""
    ) {
        if (objectType == ObjectType.post) {
            val item = item(objectId, cellTypes)
            item?.let {
                val post = Utils.getPostFromItem(item)
                val currentPostId = post!!.id
            }
        }

        // Likes go to the server at once, not through the local queue; post_id is forwarded in the
        // LikeRequest and is empty by default.
        saveLikeToServer(objectType.name, objectId, cellTypes, post_id = post_id)
    }

    /**
     * UnLike an object
     */
    open fun unLikeObject(likeID: String, objectId: String, cellTypes: FeedCellTypes) {
        // Unlikes are also sent at once. The model is restored by saveUnLikeToServer only if the
        // call fails.
        saveUnLikeToServer(likeID, objectId, cellTypes)
    }

    /**
     * Save like action to local database
     */
    private fun saveLikeDataToLocalDB(objectId: String, name: String, cellTypes: String) {
        // The Room work runs on a background thread through anko's doAsync. Each stored row for
        // the object that carries the same objectId has its times updated; any other row leads to
        // a new entity. sendingTime is now and capturedTime is now plus 2000 ms, so
        // checkObjectForUpdate treats the row as due once that sending time has passed.
        doAsync {
            var itemList =
                OlousApplication.appDatabase!!.getLikeUnlikeDao().getLikeObjectById(objectId)

            if (!itemList.isEmpty()) {
                (0 until itemList.size).forEach { i ->
                    if (itemList[i].objectId == objectId) {
                        OlousApplication.appDatabase!!.getLikeUnlikeDao().updateLikeObject(
                            System.currentTimeMillis(),
                            System.currentTimeMillis() + 2000,
                            objectId,
                            name,
                            ""
                        )
                    } else {
                        OlousApplication.appDatabase!!.getLikeUnlikeDao().saveNewLikeUnlike(
                            LikeUnlikeEntity(
                                System.currentTimeMillis(),
                                objectId,
                                name,
                                likeId = "",
                                sendingTime = System.currentTimeMillis(),
                                capturedTime = System.currentTimeMillis() + 2000,
                                cellType = cellTypes,
                                originalStatus = LikeUnlikeStatus.UNLIKE.type
                            )
                        )
                    }
                }

            } else {
                // With no stored row, a new entity is inserted with an empty like id and
                // originalStatus UNLIKE, and cellTypes stored exactly as given.
                OlousApplication.appDatabase!!.getLikeUnlikeDao().saveNewLikeUnlike(
                    LikeUnlikeEntity(
                        System.currentTimeMillis(),
                        objectId,
                        name,
                        likeId = "",
                        sendingTime = System.currentTimeMillis(),
                        capturedTime = System.currentTimeMillis() + 2000,
                        cellType = cellTypes,
                        originalStatus = LikeUnlikeStatus.UNLIKE.type
                    )
                )
            }



            // Runs back on the main thread, where the CountDownTimer is created. Restarting an
            // existing timer starts its full 2000 ms again, so an action queued 1.5 s into a
            // countdown pushes the flush to 2 s after the new action.
            onComplete {
                if (timer != null) {
                    timer?.cancel()
                    timer?.start()
                } else {
                    runTimer()
                }

            }

        }
    }


    /**
     * Save UnLike action to local database
     */
    private fun saveUnLikeDataToLocalDB(likeID: String?, objectId: String, cellTypes: FeedCellTypes) {
        // Mirrors the like path but stores the like id (an empty string on update when it is null)
        // and originalStatus LIKE. The cell type is written as Gson JSON so checkObjectForUpdate
        // can read it back with Gson.fromJson.
        doAsync {
            var itemList =
                OlousApplication.appDatabase!!.getLikeUnlikeDao().getLikeObjectById(objectId)

            if (!itemList.isEmpty()) {
                (0 until itemList.size).forEach { i ->
                    if (itemList[i].objectId == objectId) {

                        OlousApplication.appDatabase!!.getLikeUnlikeDao().updateUnLikeObject(
                            System.currentTimeMillis(),
                            System.currentTimeMillis() + 2000,
                            objectId,
                            likeId = likeID ?: ""
                        )
                    } else {
                        OlousApplication.appDatabase!!.getLikeUnlikeDao().saveNewLikeUnlike(
                            LikeUnlikeEntity(
                                System.currentTimeMillis(),
                                objectId,
                                objectTypeName = "",
                                likeId = likeID,
                                sendingTime = System.currentTimeMillis(),
                                capturedTime = System.currentTimeMillis() + 2000,
                                cellType = Gson().toJson(cellTypes),
                                originalStatus = LikeUnlikeStatus.LIKE.type
                            )
                        )
                    }
                }
            } else {
                OlousApplication.appDatabase!!.getLikeUnlikeDao().saveNewLikeUnlike(
                    LikeUnlikeEntity(
                        System.currentTimeMillis(),
                        objectId,
                        objectTypeName = "",
                        likeId = likeID,
                        sendingTime = System.currentTimeMillis(),
                        capturedTime = System.currentTimeMillis() + 2000,
                        cellType = Gson().toJson(cellTypes),
                        originalStatus = LikeUnlikeStatus.LIKE.type
                    )
                )
            }

            onComplete {
                if (timer != null) {
                    timer?.cancel()
                    timer?.start()
                } else {
                    runTimer()
                }

            }
        }
    }

    internal fun runTimer() {
        // Counts down 2 s with a tick every second; the ticks only log the remaining seconds.
        // Assigning the started timer to the shared field lets later callers cancel and restart it
        // instead of creating another.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                AppLogger.Logger.error(
                    "CountDownTimer",
                    "Remaining : " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                )
            }

            override fun onFinish() {
                // When the countdown ends, one pass over the queue runs.
                checkObjectForUpdate()
            }
        }.start()
    }

    /**
     * Check in database if there is any object to be send to server
     */
    private fun checkObjectForUpdate() {

        // Reads every queued row off the main thread. An empty table cancels and clears the timer,
        // so the next queued action creates a new one through runTimer.
        doAsync {
            var itemList =
                OlousApplication.appDatabase!!.getLikeUnlikeDao().getLikeUnlikeItems()

            AppLogger.Logger.error("BaseView Model", "db like count : " + itemList.size)

            if (itemList.isEmpty()) {
                likeTimer = false
                timer?.cancel()
                timer = null
            } else {
                likeTimer = true
                // Only the first row is handled in a pass. It is sent once its sendingTime has
                // passed; a row with no sendingTime, or one still in the future, only restarts the
                // timer through the branch below.
                if (itemList[0].sendingTime != null && itemList[0].sendingTime!! < System.currentTimeMillis()) {
                    uiThread {

                        // A row with no like id is treated as a pending like and one with a like
                        // id as a pending unlike. Each is sent, and then deleted on a separate
                        // background task, only when its originalStatus differs from the status
                        // named in that branch; otherwise it stays in the table for the next pass.
                        if (itemList[0].likeId == null || itemList[0].likeId!!.isEmpty()) {
                            if (itemList[0].originalStatus != LikeUnlikeStatus.UNLIKE.type) {
                                // The cell type is read back from the JSON string stored in the
                                // row. saveLikeToServer accepts a null result and then skips the
                                // rollback on a transport failure.
                                saveLikeToServer(
                                    itemList[0].objectTypeName,
                                    itemList[0].objectId,
                                    Gson().fromJson(
                                        itemList[0].cellType,
                                        FeedCellTypes::class.java
                                    )
                                )

                                doAsync {
                                    OlousApplication.appDatabase!!.getLikeUnlikeDao().deleteByItemId(
                                        itemList[0].id!!
                                    )
                                }
                            }
                        } else {
                            if (itemList[0].originalStatus != LikeUnlikeStatus.LIKE.type) {
                                saveUnLikeToServer(
                                    itemList[0].likeId!!,
                                    itemList[0].objectId,
                                    Gson().fromJson(
                                        itemList[0].cellType,
                                        FeedCellTypes::class.java
                                    )
                                )

                                doAsync {
                                    OlousApplication.appDatabase!!.getLikeUnlikeDao().deleteByItemId(
                                        itemList[0].id!!
                                    )
                                }
                            }
                        }
                    }

                    // Restarts the countdown after the send is posted, so three due rows go out in
                    // three passes about 2 s apart.
                    onComplete {
                        if (timer != null) {
                            timer?.cancel()
                            timer?.start()
                        } else {
                            runTimer()
                        }
                    }
                } else {
                    uiThread {
                        if (timer != null) {
                            timer?.cancel()
                            timer?.start()
                        } else {
                            runTimer()
                        }
                    }
                }
            }
        }

    }

    /**
     * Undoes an optimistic like on the row's model: unliked, one like fewer, no like id.
     */
    protected fun rollBackLike(objectId: String, cellTypes: FeedCellTypes) {
        // Only a row whose model implements Likable is changed. The count drops by one (5 becomes
        // 4), and the adapter is not notified here.
        val item = item(objectId, cellTypes)
        if (item != null && item.model != null && item.model is Likable) {
            val likable: Likable = item.model as Likable
            likable.likedByUser = false
            likable.numberOfLikes = likable.numberOfLikes - 1
            likable.like_id = null
            likable.like_deleted = true
        }
    }

    /**
     * Undoes an optimistic unlike on the row's model: liked again, one like more.
     */
    protected fun rollBackUnlike(objectId: String, cellTypes: FeedCellTypes) {
        // Reverses an optimistic unlike: the count rises by one (4 becomes 5), and like_id keeps
        // its value.
        val item = item(objectId, cellTypes)
        if (item != null && item.model != null && item.model is Likable) {
            val likable: Likable = item.model as Likable
            likable.likedByUser = true
            likable.like_deleted = false
            likable.numberOfLikes = likable.numberOfLikes + 1
        }
    }

    /**
     * Save unlike action to server
     */
    internal fun saveUnLikeToServer(likeId: String, objectId: String, cellTypes: FeedCellTypes) {
        // Both callbacks find the row again by id and cell type, since the list may have changed
        // while the call was in flight; neither notifies the adapter.
        apiService.actionUnLike(likeId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                rollBackUnlike(objectId, cellTypes)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                var item = item(objectId, cellTypes)

                // Success clears like_id and marks the like deleted. Any other HTTP status sets
                // likedByUser back to true and adds one to numberOfLikes. A transport failure
                // restores the model the same way.
                if (response.isSuccessful) {
                    item?.let {
                        if (item.model != null && item.model is Likable) {
                            var model = item.model as Likable
                            model.like_id = null
                            model.like_deleted = true
                            model.likedByUser = false
                        }
                    }
                } else {
                    rollBackUnlike(objectId, cellTypes)
                }
            }

        })
    }

    /**
     * Save Like to server
     */
    private fun saveLikeToServer(
        objectTypeName: String,
        objectId: String,
        cellTypes: FeedCellTypes?,
        post_id: String = ""
    ) {
        // The callbacks look up the row again by objectId and cell type before touching its model.
        apiService.actionLike(
            LikeRequest(
                like_type = objectTypeName,
                object_id = objectId,
                post_id = post_id
            )
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure rolls back only when a cell type is known.
                cellTypes?.let { rollBackLike(objectId, it) }
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The body is expected as JSON of the form {"results":{"data":{"id":...}}}. The id
                // is stored as like_id only when the key holds a non-null value; otherwise the row
                // keeps its current like_id.
                if (response.isSuccessful) {
                    val res = response.body()?.string()
                    var baseJson = JSONObject(res)

                    var json = baseJson.getJSONObject("results").getJSONObject("data")

                    var item = item(objectId, cellTypes!!)
                    item?.let {
                        if (item.model != null && item.model is Likable && !json.isNull("id")) {
                            var model = item.model as Likable
                            model.like_id = json.getString("id")
                            model.like_deleted = false
                        }
                    }
                } else {

                    // Any non-success HTTP status undoes the optimistic like on the row.
                    rollBackLike(objectId, cellTypes!!)
                }
            }
        })
    }

    /**
     * When the row is found, the object id sent is the id of its wrapped post; otherwise postid is
     * sent as it is. The board id and clip_type go in a JSON body posted to createClip.
     */
    open fun bookMarkPost(
        postid: String,
        boardid: String,
        cellTypes: FeedCellTypes = FeedCellTypes.ACTIONS_CELL,
        fromScreen: BookMarkFromScreen = BookMarkFromScreen.Feed
    ) {

        var objectId = postid

        var item = item(postid, cellTypes)

        item?.let {
            var post = Utils.getPostFromItem(item)
            objectId = post!!.id
        }

        val postparam = JSONObject()
        postparam.put("clip_type", 1)
        postparam.put("object_id", objectId)
        postparam.put("board", boardid)
        val body = postparam.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        apiService.createClip(body).enqueue(object :
            Callback<ResponseBody> {

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                // ResetBoardEvent is posted before the body is parsed. The response's top-level
                // "id" becomes bookmark_id, and PostUpdateEvent carries the changed post to other
                // listeners.
                if (response.isSuccessful) {
                    val responseBody = response.body()?.string()
                    EventBus.getDefault().post(ResetBoardEvent())
                    val bookmarkJson = JSONObject(responseBody)

                    var item = item(postid, cellTypes)
                    item?.let {
                        var post = Utils.getPostFromItem(item)
                        post?.let {
                            post.bookmark_id = bookmarkJson.getString("id")
                            post.bookmark_deleted = false
                            post.isBookmarked = true
                            EventBus.getDefault().post(PostUpdateEvent(post))

                            // The extra video event is posted only when the bookmark came from the
                            // full-screen view. Here the default screen is Feed, unlike
                            // deleteBookmark.
                            if(fromScreen == BookMarkFromScreen.FullScreen)
                            {
                                EventBus.getDefault().post(VideoActionPerformedEvent(post))
                            }
                        }
                    }

                } else {

                    // The rollback uses the same row as the success branch.
                    var item = item(postid, cellTypes)
                    // A non-success status clears all three bookmark fields on the row's post.
                    item?.let {
                        var post = Utils.getPostFromItem(item)
                        post?.let {
                            post.isBookmarked = false
                            post.bookmark_id = null
                            post.bookmark_deleted = true
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                Timber.d("baseResultThrowable------------------------" + t.localizedMessage)

                // On a transport failure the same row is rolled back.
                var item = item(postid, cellTypes)
                item?.let {
                    var post = Utils.getPostFromItem(item)
                    post?.let {
                        post.isBookmarked = false
                        post.bookmark_id = null
                        post.bookmark_deleted = true
                    }
                }
            }
        })
    }

    /**
     * fromScreen defaults to FullScreen here, so callers that omit it also trigger
     * VideoActionPerformedEvent on success.
     */
    open fun deleteBookmark(
        postid: String,
        bookmarkId: String,
        cellType: FeedCellTypes = FeedCellTypes.ACTIONS_CELL,
        fromScreen: BookMarkFromScreen = BookMarkFromScreen.FullScreen
    ) {
        apiService.unBookmark(bookmarkId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure only sets isBookmarked back to true; bookmark_id and
                // bookmark_deleted are left as they are.
                item(postid, cellType)?.let {
                    Utils.getPostFromItem(it)?.isBookmarked = true
                }
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                var item = item(postid, cellType)
                if (response.isSuccessful) {
                    // Both events are posted before the row is looked at, so listeners hear of the
                    // removal even when this list has no row for the post.
                    EventBus.getDefault().post(ResetBoardEvent())
                    EventBus.getDefault().post(PostUnBookmarked(bookmarkId))

                    item?.let {
                        var post = Utils.getPostFromItem(item)
                        post?.let {
                            post.bookmark_id = null
                            post.bookmark_deleted = true
                            post.isBookmarked = false
                            EventBus.getDefault().post(PostUpdateEvent(post))
                            if(fromScreen == BookMarkFromScreen.FullScreen)
                            {
                                EventBus.getDefault().post(VideoActionPerformedEvent(post))
                            }
                        }
                    }
                } else {
                    // A non-success status restores only isBookmarked, as the failure callback
                    // does.
                    item?.let {
                        var post = Utils.getPostFromItem(item)
                        post?.let {
                            post.isBookmarked = true
                        }
                    }
                }
            }

        })
    }

}
