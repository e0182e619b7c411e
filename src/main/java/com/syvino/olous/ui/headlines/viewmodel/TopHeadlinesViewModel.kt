/*
 * Builds the full-screen headline feed. Each headline is expanded through getFullscreenFeedItems
 * into feed items, which are appended to the shared items list. loadPreFetchedData uses headlines
 * already held in Model, while dataFetchCall asks Utils.fetchHeadlines for more. Both paths end in
 * loadData, which notifies the activity's adapter if an activity is set and otherwise the
 * fragment's adapter.
 */
package com.syvino.olous.ui.headlines.viewmodel

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import okhttp3.ResponseBody

import retrofit2.Call

class TopHeadlinesViewModel : BaseViewModel() {
    private var offset = 0
    var request: Call<ResponseBody>? = null
    fun loadPreFetchedData() {
        val headlineItems = ArrayList<BaseItem>()
        for (headline in Model.headlines) {
            headlineItems.addAll(headline.getFullscreenFeedItems())
        }
        // items is emptied and the adapter refreshed first, so once loadData runs the rows come
        // only from Model.headlines.
        items.clear()
        if(activity != null){
            activity?.getAdapterActivity()?.notifyDataSetChanged()
        }else{
            fragment?.getAdapter()?.notifyDataSetChanged()
        }
        loadData(headlineItems,true)
    }
    override fun dataFetchCall(page: Int) {
        val mItems = ArrayList<BaseItem>()
        // Nothing happens when the fetch fails. On success, moreDataAvailable takes
        // Model.isMoreHeadlineAvailable before the items are added.
        Utils.fetchHeadlines(false){ success, headline_items ->
            if(success){
                headline_items.forEach { headline ->
                    mItems.addAll(headline.getFullscreenFeedItems())
                }
                moreDataAvailable = Model.isMoreHeadlineAvailable
                loadData(mItems,false)
            }
        }
    }

   override fun loadData(itemList: ArrayList<BaseItem>,shouldClear:Boolean) {
        // This is captured before any clearing, for use in the range notification. Example: with
        // 10 rows present and 5 new items on a later page, the call is notifyItemRangeInserted(10,
        // 5).
        val insertStart = items.size
        if (itemList.isNotEmpty()) {
            // Replacing the rows and doing a full refresh both depend on Model.page_headlines
            // being 1.
            if(Model.page_headlines == 1) items.clear()
            items.addAll(itemList)

            if(Model.page_headlines == 1){
                if(activity != null){
                    activity?.getAdapterActivity()?.notifyDataSetChanged()
                }else{
                    fragment?.getAdapter()?.notifyDataSetChanged()
                }
            }else{
                if(activity != null){
                    activity?.getAdapterActivity()?.notifyItemRangeInserted(
                        insertStart,
                        items.size - insertStart
                    )
                }else{
                    fragment?.getAdapter()?.notifyItemRangeInserted(
                        insertStart,
                        items.size - insertStart
                    )
                }
            }
        }
        // isLoading is reset even when itemList is empty.
        isLoading = false
    }
}
