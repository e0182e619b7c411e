package com.syvino.olous.ui.home.viewModel

import com.syvino.olous.OlousApplication
import com.syvino.olous.base.BaseItem
import com.syvino.olous.localstorage.room.entity.TempPostsEntity
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.HolderItems.CreatePostTimeline
import com.syvino.olous.viewHolders.HolderItems.HeadlinesScrollingItem
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns a timeline page into feed cells and hands them to the view model. Entries that carry a
 * "post" object are shares of another post. The first page starts with two header cells, the
 * top-headlines strip and the create-post row, which is why a new post goes in at index 2. The
 * first page's posts (not the shares) replace the Room cache, one row each in page order, which
 * HomeVM shows before the server answers. A failed request hands over an empty page without
 * clearing the list.
 */
class FetchFromServerCallback(private val viewModel: HomeVM) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.removeLoader()
        viewModel.stopRefreshing()
        viewModel.loadData(ArrayList(), false)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        viewModel.removeLoader()
        viewModel.stopRefreshing()
        val items = ArrayList<BaseItem>()
        val cache = ArrayList<TempPostsEntity>()
        if (response.isSuccessful) {
            try {
                val json = JSONObject(response.body()?.string() ?: "{}")
                // A null or missing "next" ends paging.
                viewModel.moreDataAvailable = !json.isNull("next")
                val results = Utils.createPostJson(json.getJSONObject("results"))
                for (i in 0 until results.length()) {
                    val result = results.getJSONObject(i)
                    if (!result.isNull("post")) {
                        items.addAll(FeedShareResponse(result).feedItems)
                    } else {
                        items.addAll(FeedResult(result).feedItems)
                        cache.add(TempPostsEntity(i, result.toString()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (viewModel.page == 1) {
                items.add(0, HeadlinesScrollingItem(BaseModel(), "headlines"))
                items.add(1, CreatePostTimeline(BaseModel(), "create_post"))
                doAsync {
                    OlousApplication.appDatabase?.getTempPostDao()?.run { deleteAllTempPosts(); saveAllTempPosts(cache) }
                }
            }
            viewModel.loadData(items, true)
        } else {
            viewModel.loadData(items, false)
        }
    }
}
