/*
 * Loads one author's documents once in onCreate through KnowledgesViewModel and shows them in a
 * two-column grid. documentItems is the same list the adapter holds, so loadDocuments clears and
 * refills it in place and then notifies. The load runs as a GlobalScope coroutine on the main
 * thread and is kept in loadJob so onDestroy can cancel it. Without an authorId extra nothing is
 * loaded, and the grid stays empty without the no-data message.
 */
package com.syvino.olous.ui.document

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.document.adapter.KnowledgeAdapter
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel

import dagger.android.AndroidInjection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All documents one author has shared, from the profile's documents header ("authorId", with
 * "type" "shared"). Each document cell opens the detail screen itself.
 */
class DocumentFolderActivity : BaseActivity() {

    /**
     * Lazy, so the factory is first read after injection in onCreate.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(KnowledgesViewModel::class.java)
    }

    private val documentItems = ArrayList<BaseItem>()
    private var authorId = ""
    private var folderType = ""
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_document_folder)

        authorId = intent.getStringExtra("authorId") ?: ""
        folderType = intent.getStringExtra("type") ?: ""

        // The title reads "Shared Documents" only for the exact type "shared"; any other or
        // missing type gives "Documents".
        set_basicStyle(findViewById(R.id.navigationbar_document_folder),
            if (folderType == "shared") "Shared Documents" else "Documents")

        adapterActivity = KnowledgeAdapter(this, documentItems, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
            }
        })
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_document_folder)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // With spacing 0 every offset the decoration computes is zero, so the cells sit edge to
        // edge.
        recyclerView.addItemDecoration(GridItemDecoration(0, 2))
        recyclerView.adapter = adapterActivity

        if (authorId.isNotEmpty()) {
            loadDocuments()
        }
    }

    private fun loadDocuments() {
        addLoader()
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            val result = mViewModel.getUserDocument(authorId)
            removeLoader()
            documentItems.clear()
            // A null result is handled like an empty one: the list stays cleared and the no-data
            // message is shown. Otherwise each result adds all of its document items, in order.
            result?.forEach { documentItems.addAll(it.getDocumentItems()) }
            adapterActivity?.notifyDataSetChanged()
            if (documentItems.isEmpty()) {
                showNoDataIndicator("No documents shared yet.")
            }
        }
    }

    override fun onDestroy() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroy()
    }

    override fun left_button_tapped() {
        onBackPressed()
    }
}
