/*
 * Shows a paged knowledge feed in a list. loadData fetches the next page and getTopFeeds refetches
 * the first page for a pull-to-refresh, and both hand their results to addItemsToList, which
 * merges them into documentResult and tells the adapter which rows were inserted. The paging state
 * lives in offset, isLoading and isLastPage. All of it is read and written on the main thread,
 * because each fetch runs in a coroutine on Dispatchers.Main.
 */
package com.syvino.olous.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.document.adapter.KnowledgeAdapter
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KnowledgesFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved from the hosting activity on first use, so the view model is shared with that
     * activity and fails if read before onAttach has injected viewModelFactory or while the
     * fragment is detached.
     */
    private val mViewModel: KnowledgesViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(KnowledgesViewModel::class.java)
    }
    private var documentResult: ArrayList<FeedResult> = arrayListOf()
    private var categoryMap = LongSparseArray<String>()
    private var colorMapping = LongSparseArray<String>()
    private var adapter: KnowledgeAdapter? = null
    private var isLoading = false
    private var isLastPage = false
    /**
     * Page counter passed to getKnowledges; it moves up by one per non-empty page, not by item
     * count.
     */
    private var offset = 0

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_knowledge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    private fun loadData() {
        isLoading = true
        isLastPage = false
        GlobalScope.launch(Dispatchers.Main) {
            val result: List<FeedResult>? = mViewModel.getKnowledges(offset)
            // A previous page leaves a loading footer only when offset is above zero, so the
            // footer is removed before new rows are appended.
            if (offset != 0)
                adapter?.removeLoading()

            isLastPage = true
            isLoading = false

            if (result != null && result.isNotEmpty()) {
                // a page shorter than 20 items is the last one
                isLastPage = result.size < 20
                offset++
                addItemsToList(result, false)

                if (!isLastPage)
                    // Example: a full page of 20 keeps isLastPage false and adds a new footer,
                    // while a page of 13 marks the end and adds no footer.
                    adapter?.addLoading()
            } else isLastPage = true
        }
    }

    private fun getTopFeeds() {
        GlobalScope.launch(Dispatchers.Main) {
            val result: List<FeedResult>? = mViewModel.getKnowledges(0)
            // The refresh indicator is cleared whatever the first page returns.
            view?.findViewById<SwipeRefreshLayout>(R.id.doc_refresher)?.isRefreshing = false
            if (result != null && result.isNotEmpty()) {
                addItemsToList(result, true)
            }
        }
    }

    private fun addItemsToList(result: List<FeedResult>, add_top: Boolean) {
        // only add items that aren't there yet, then refresh
        var newAdded = 0
        var insertPosition = 0

        // Duplicates are found with contains, that is by FeedResult equality. Example: with the
        // list [A,B] and the result [C,A,D], add_top puts the new rows in order at the front,
        // giving [C,D,A,B] and inserted range (0,2); without add_top they are appended, giving
        // [A,B,C,D] and range (2,2).
        result.forEach {
            if (!documentResult.contains(it)) {
                if (!add_top)
                    documentResult.add(it)
                else
                    documentResult.add(insertPosition++, it)

                newAdded++
            }
        }

        if (newAdded > 0) {
            if (!add_top) adapter?.notifyItemRangeInserted(documentResult.size - newAdded, newAdded)
            else adapter?.notifyItemRangeInserted(0, newAdded)
        }
    }

    private fun loadInterests() {
    }
}
