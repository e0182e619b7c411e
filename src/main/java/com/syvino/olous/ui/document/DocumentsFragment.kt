/*
 * Two lists share the screen: a five-column grid of document types whose toggled set becomes
 * mViewModel.documentIds, and a two-column document grid backed by mViewModel.items with infinite
 * scroll. The clear button, the type taps and the filter event all change fields on the same view
 * model and then reload, so those fields hold the filter state. EventBus registration spans
 * onViewCreated to onDestroyView, so the requireView calls in the handlers have a view.
 */
package com.syvino.olous.ui.document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.EmptyDocumentList
import com.syvino.olous.event.RefreshDocumentEvent
import com.syvino.olous.event.SelectedFilterEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.DocumentType
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.Activities.NotificationsActivity
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.document.adapter.DocumentGridAdapter
import com.syvino.olous.ui.document.adapter.KnowledgeAdapter
import com.syvino.olous.ui.document.viewModel.DocumentViewModel
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity
import com.syvino.olous.utlis.Model

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Documents list: the document-type filter grid above a two-column list of documents, both driven
 * by DocumentViewModel. Document types come from the cache SplashActivity fills. It listens on
 * EventBus while its view exists, since the handlers need the view.
 */
class DocumentsFragment : BaseFragment() {
    companion object {
        fun newInstance(): DocumentsFragment {
            return DocumentsFragment()
        }
    }

    /**
     * Constructed directly as a plain field, so each fragment instance starts with its own fresh
     * filters and items.
     */
    val mViewModel = DocumentViewModel()
    lateinit var documentGridAdapter: DocumentGridAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any lifecycle
        // code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Assigned before the first fetch, so anything the load does through this reference
        // already sees the fragment.
        mViewModel.fragment = this
        set_basicStyle(view.findViewById(R.id.navigationbar_documents), "Documents")
        setupAdapter(view)
        mViewModel.fetchInitialData(true)

        // Clears every filter and reloads the full list.
        view.findViewById<ImageView>(R.id.img_clear_filter).setOnClickListener {
            mViewModel.categoryId = null
            mViewModel.region = null
            mViewModel.orderBy = null
            // The star flag is global state in the objects.Model singleton rather than a view
            // model field, so it has to be reset separately.
            com.syvino.olous.objects.Model.documentFilterStar = false
            mViewModel.fetchInitialData(true)
            view.findViewById<TextView>(R.id.tv_lbl_filter).text = ""
            view.findViewById<ConstraintLayout>(R.id.layout_filter).visibility = View.GONE
        }
    }

    private fun setupAdapter(view: View) {
        // A tap toggles the type in or out of the filter, then the list is reloaded with it.
        documentGridAdapter = DocumentGridAdapter(requireContext(), Model.knowledgeDocumentTypes,
            object : ItemClickListener<DocumentType> {
                override fun onItemClicked(view: View, item: DocumentType, position: Int) {
                    // Membership is decided with contains on filteredDocuments, so it depends on
                    // DocumentType equality; the whole grid is then redrawn so the selection marks
                    // update.
                    if (documentGridAdapter.filteredDocuments.contains(item)) {
                        documentGridAdapter.filteredDocuments.remove(item)
                    } else {
                        documentGridAdapter.filteredDocuments.add(item)
                    }
                    documentGridAdapter.notifyDataSetChanged()
                    // Ids go as strings in the order they were tapped; toggling off the last type
                    // leaves an empty list.
                    mViewModel.documentIds =
                        documentGridAdapter.filteredDocuments.map { it.id.toString() }.toCollection(ArrayList())
                    mViewModel.applyFilters()
                }
            })
        val filterList = view.findViewById<RecyclerView>(R.id.document_filter)
        filterList.layoutManager = GridLayoutManager(requireContext(), 5)
        filterList.addItemDecoration(GridItemDecoration(0, 5))
        filterList.adapter = documentGridAdapter

        // adapter is the inherited field that addInfiniteScroll works with, and it shares
        // mViewModel.items, so it sees the view model's changes to that list without being given a
        // new one.
        adapter = KnowledgeAdapter(requireActivity(), mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                val document = item.model
                // Only items whose model is a FeedResult open the detail screen; taps on any other
                // item do nothing.
                if (document is FeedResult) {
                    startActivity(Intent(requireContext(), KnowledgeDetailActivity::class.java)
                        .putExtra("documentID", document.id))
                }
            }
        })
        val documentList = view.findViewById<RecyclerView>(R.id.recyclerDocumentView)
        documentList.layoutManager = GridLayoutManager(requireContext(), 2)
        documentList.addItemDecoration(GridItemDecoration(0, 2))
        documentList.adapter = adapter
        addInfiniteScroll(documentList, mViewModel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptyDocumentListEvent(event: EmptyDocumentList) {
        // Both visibilities are set on every event, so a later non-empty event brings the grid
        // back and hides the message.
        val empty = event.isEmpty
        requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).visibility =
            if (empty) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_document_empty).visibility =
            if (empty) View.VISIBLE else View.GONE
    }

    /**
     * Takes the filters chosen in DocumentFilterActivity and reloads from the first page. The
     * banner shows what was picked, e.g. "Results for Science, Kenya".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFilterEvent(event: SelectedFilterEvent) {
        // Filter fields are overwritten, not merged: a null sort or place clears the previous
        // value.
        mViewModel.categoryId = event.selectedId
        mViewModel.region = event.place?.country
        mViewModel.orderBy = event.selectedSort?.sortBy
        mViewModel.fetchInitialData(true)

        // For example, sort "Latest", category Science and region Kenya give "Results for Latest,
        // Science, Kenya"; with none of the three the text is emptied and the bar hidden.
        val resultString = StringBuilder()
        event.selectedSort?.let { resultString.append(it.displayName) }
        // A categoryId of null or "-1" is left out of the banner, although it is still stored on
        // the view model.
        if (mViewModel.categoryId != null && mViewModel.categoryId != "-1") {
            if (resultString.isNotEmpty()) resultString.append(", ")
            // The label comes from selectedCategory; categoryId only decides whether it appears.
            resultString.append(event.selectedCategory.toString())
        }
        if (!mViewModel.region.isNullOrEmpty()) {
            if (resultString.isNotEmpty()) resultString.append(", ")
            resultString.append(mViewModel.region)
        }
        requireView().findViewById<TextView>(R.id.tv_lbl_filter).text =
            if (resultString.isEmpty()) "" else "Results for $resultString"
        requireView().findViewById<ConstraintLayout>(R.id.layout_filter).visibility =
            if (resultString.isEmpty()) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(event: RefreshDocumentEvent) {
        requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).smoothScrollToPosition(0)
    }

    override fun left_button_tapped() {
        activity?.onBackPressed()
    }

    override fun right_button_tapped() {
        startActivity(Intent(requireContext(), NotificationsActivity::class.java))
    }

    override fun onDestroyView() {
        // Unregistering before super.onDestroyView stops the handlers from running against a view
        // that is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
