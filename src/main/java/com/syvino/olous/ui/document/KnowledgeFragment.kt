/*
 * Shows the library screen, where a grid of document types feeds type ids into KnowledgeViewModel
 * and a two-column list shows the view model's items. On view creation it either reuses the types
 * already cached in Model.knowledgeDocumentTypes or first downloads them without auth and refills
 * that cache. Either way it then builds both adapters and asks the view model for a fresh first
 * page. Filter state lives on the view model as categoryId, region, orderBy and documentIds. Grid
 * taps, the clear button and SelectedFilterEvent write that state and then start a reload, while
 * other events toggle the empty-state text and scroll the list to the top.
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
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.EmptyDocumentList
import com.syvino.olous.event.RefreshDocumentEvent
import com.syvino.olous.event.SelectedFilterEvent
import com.syvino.olous.event.ShowDocumentLoader
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.localstorage.room.entity.DocumentTypeEntity
import com.syvino.olous.model.Author
import com.syvino.olous.model.DocumentType
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.Activities.NotificationsActivity
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.document.adapter.DocumentGridAdapter
import com.syvino.olous.ui.document.adapter.KnowledgeAdapter
import com.syvino.olous.ui.document.viewModel.KnowledgeViewModel
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Library screen: a five-column grid of document-type filters above a two-column document list. It
 * listens on EventBus from onCreate until onDestroy, and handlers skip their view updates when an
 * event arrives while no view exists.
 */
class KnowledgeFragment : BaseFragment() {
    /**
     * Factory for hosts; it takes no arguments and sets no arguments bundle.
     */
    companion object {
        fun newInstance(): KnowledgeFragment {
            return KnowledgeFragment()
        }
    }
    /**
     * Becomes true in onViewCreated and is never set back to false; resetHeader uses it to avoid
     * calling requireView before any view has existed.
     */
    private var hasViewBeenCreated: Boolean = false

    /**
     * Created with the fragment instance itself, not through viewModelFactory; onViewCreated gives
     * it a back-reference through its fragment property.
     */
    val mViewModel = KnowledgeViewModel()
    /**
     * Assigned in setupAdapter; the filter click listener reads its filteredDocuments, so it must
     * be set before any filter tap.
     */
    lateinit var documentGridAdapter: DocumentGridAdapter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    private var user: Author? = null


    /**
     * Registers before super, and onDestroy unregisters; this span outlasts the view, which is why
     * the handlers check view for null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_documents, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.fragment = this
        hasViewBeenCreated = true
        // An empty cache means the types are not loaded yet; getAllDocumentTypes then does the
        // adapter setup and first fetch itself once the request ends, on success or failure.
        if(Model.knowledgeDocumentTypes.isEmpty()){
            getAllDocumentTypes()
        }else{
            setupAdapter()
            mViewModel.fetchInitialData(true)
        }

        // The title starts in the basic header style; resetHeader later swaps it to the
        // left-branded style.
        set_basicStyle(requireView().findViewById(R.id.navigationbar_documents), "Library")
        // Reset all filters and reload the full list
        requireView().findViewById<ImageView>(R.id.img_clear_filter).setOnClickListener {
            mViewModel.categoryId = null
            mViewModel.region = null
            mViewModel.orderBy =  "created_at"
            // This flag lives on com.syvino.olous.objects.Model, a different object from the
            // imported utlis Model that holds the document types.
            com.syvino.olous.objects.Model.documentFilterStar = false
            mViewModel.fetchInitialData(true)
            // Clearing the label and hiding its bar matches what handleFilterEvent does when no
            // filter part is active.
            requireView().findViewById<TextView>(R.id.tv_lbl_filter).setText("")
            requireView().findViewById<ConstraintLayout>(R.id.layout_filter).visibility = View.GONE
        }
    }
    /**
     * Only closes the host when it is KnowledgeListActivity; under any other host the left button
     * does nothing.
     */
    override fun left_button_tapped() {
        var parent = getActivity()
        if(parent != null) {
            if (parent is KnowledgeListActivity) {
                parent.finish()
            }
        }
    }

    fun resetHeader(){
       if(hasViewBeenCreated){
           val header = requireView().findViewById<View>(R.id.navigationbar_documents)
           set_leftBrandingStyleMedium(header, "Library")
       }
    }

    private fun getAllDocumentTypes() {
        // Whatever the outcome, the callback ends in setupAdapter and a fresh first page, so on
        // failure documents still load with whatever types were cached before.
        NetworkModule().apiServiceNoAuth().getDocumentTypes()
            .enqueue(
                object : Callback<ResponseBody?> {
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        // setupAdapter calls requireView and requireContext, which would throw if
                        // the view was destroyed while the request was in flight.
                        if (view == null) return
                        setupAdapter()
                        mViewModel.fetchInitialData(true)
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        response.body()?.string()?.let {
                            // Expects a body shaped like {"results":{"data":[...]}}; any other
                            // shape makes JSONObject throw inside this callback.
                            val data = JSONObject(it).getJSONObject("results")
                                .getJSONArray("data")
                            val list: MutableList<DocumentTypeEntity> = ArrayList()
                            // The cache is cleared only when the server returns at least one type,
                            // so an empty array keeps the types cached before; clearing first
                            // keeps a repeat fetch from duplicating entries.
                            if (data.length() > 0) {
                                Model.knowledgeDocumentTypes.clear()
                                for (i in 0 until data.length()) {
                                    val typeObject = data.getJSONObject(i)
                                    val docType = DocumentType(typeObject)
                                    Model.knowledgeDocumentTypes.add(docType)
                                    list.add(
                                        DocumentTypeEntity(
                                            docType.id,
                                            docType.displayString,
                                            docType.color,
                                            null,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }
                        }

                        // Runs whether or not the body parsed, using whatever the cache holds. It
                        // calls requireView, so it is skipped when the fragment no longer has its
                        // view when the response arrives.
                        if (view == null) return
                        setupAdapter()
                        mViewModel.fetchInitialData(true)

                    }
                }
            )
    }

    private fun setupAdapter() {
        documentGridAdapter = DocumentGridAdapter(requireContext(), Model.knowledgeDocumentTypes, object: ItemClickListener<DocumentType> {
            // A tap toggles the type in the adapter's selection. The grid redraws, the ids are
            // then copied onto the view model, and only after that does applyFilters run, so it
            // sees the new ids.
            override fun onItemClicked(view: View, item: DocumentType, position: Int) {
                if(documentGridAdapter.filteredDocuments.contains(item)){
                    documentGridAdapter.filteredDocuments.remove(item)
                }else{
                    documentGridAdapter.filteredDocuments.add(item)
                }

                documentGridAdapter.notifyDataSetChanged()
                createDocumentIds(documentGridAdapter.filteredDocuments)
                mViewModel.applyFilters()
            }
        })

        // The span count here (5) and the one for the document list below (2) are also passed to
        // GridItemDecoration, so each decoration matches its grid's column count.
        requireView().findViewById<RecyclerView>(R.id.document_filter).layoutManager = GridLayoutManager(requireContext(),5)
        requireView().findViewById<RecyclerView>(R.id.document_filter).addItemDecoration(
            GridItemDecoration(0, 5))
        requireView().findViewById<RecyclerView>(R.id.document_filter).adapter = documentGridAdapter
        // adapter is the field inherited from BaseFragment; it is given mViewModel.items, the list
        // the view model owns.
        adapter = KnowledgeAdapter(
            requireActivity(),
            mViewModel.items,
            object: ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                    // Only FeedResult items open details, passing their id under the "documentID"
                    // extra; a tap on any other model type does nothing.
                    val document = item.model
                    when(document) {
                        is FeedResult -> {
                            val intent = Intent(
                                requireContext(),
                                KnowledgeDetailActivity::class.java
                            )
                            intent.putExtra("documentID", document.id)
                            startActivity(intent)
                        }
                    }
                }
            })
        requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).layoutManager = GridLayoutManager(requireContext(), 2)

        val itemDecoration = GridItemDecoration(Utils.dpTopixel(0), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).adapter = adapter
        // Infinite scroll is wired last, once the layout manager and adapter are set on the same
        // RecyclerView.
        addInfiniteScroll(requireView().findViewById(R.id.recyclerDocumentView), mViewModel)

    }

    /**
     * Turns the selection into string ids for the view model; for example, types with ids 4 and 9
     * become ["4", "9"], and an empty selection gives a new empty list.
     */
    private fun createDocumentIds(documentFilters: ArrayList<DocumentType>) {
        if(documentFilters.size > 0) {
            mViewModel.documentIds = documentFilters.map { it.id.toString() }.toCollection(ArrayList())
        }else{
            mViewModel.documentIds = arrayListOf()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowLoaderEvent(event: ShowDocumentLoader){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptyDocumentListEvent(event: EmptyDocumentList){
        // Swaps the list for the empty-state text when the event says the list is empty, and back
        // otherwise.
        if (view == null) return

        if(event.isEmpty){
            requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_document_empty).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_document_empty).visibility = View.GONE
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFilterEvent(event: SelectedFilterEvent){
        // The view-model state is set and the reload started before the view check, so filters
        // still take effect when the event arrives without a view; only the label update is
        // skipped.
        mViewModel.categoryId = event.selectedId
        mViewModel.region = event.place?.country
        // A missing sort falls back to "created_at", the same order the clear button restores.
        mViewModel.orderBy = event.selectedSort?.sortBy ?: "created_at"
        mViewModel.fetchInitialData(true)
        if (view == null) return

        // Each active part is appended after the prefix, with a comma before all but the first;
        // sort name A, category B and country C give "Results for A, B, C".
        val resultString = StringBuffer("Results for ")
        if(event.selectedSort?.sortBy != null) {
            resultString.append(event.selectedSort?.displayName.toString())
        }
        // A category id of "-1" counts as no category and adds nothing to the label.
        if(mViewModel.categoryId != null && !mViewModel.categoryId.equals("-1")){
            if(resultString.length > "Results for ".length) resultString.append(", ")
            resultString.append(event.selectedCategory.toString())
        }
        if(!mViewModel.region.isNullOrEmpty()){
            if(resultString.length > "Results for ".length) resultString.append(", ")
            resultString.append(event.place?.country)
        }
        requireView().findViewById<TextView>(R.id.tv_lbl_filter).text = resultString
        // The filter bar shows only when something was appended after the prefix; a bare "Results
        // for " hides it.
        if (requireView().findViewById<TextView>(R.id.tv_lbl_filter).text.toString().isNotEmpty() && resultString.toString() != "Results for ") {
            requireView().findViewById<ConstraintLayout>(R.id.layout_filter).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.layout_filter).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSmoothScrollRefresh(event: RefreshDocumentEvent){
        if (view == null) return
        // Scrolls the document list back to its first item with animation.
        requireView().findViewById<RecyclerView>(R.id.recyclerDocumentView).smoothScrollToPosition(0)

    }

    /**
     * The header's right button opens NotificationsActivity.
     */
    override fun right_button_tapped() {
        startActivity(
            Intent(
                activity as Context,
                NotificationsActivity::class.java
            )
        )
    }

    /**
     * Snaps the target item to the chosen edge on both axes; the default SNAP_TO_START lines it up
     * with the start. With no layout manager, nothing scrolls.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object: LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

}
