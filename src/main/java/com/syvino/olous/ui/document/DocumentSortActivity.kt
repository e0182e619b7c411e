/*
 * Lists two fixed sort options. The caller's current choice is added to the adapter's
 * selectedSortItem before the adapter is attached. A tap returns the tapped Sort as a parcelable
 * with RESULT_OK and finishes; leaving through back sets no result.
 */
package com.syvino.olous.ui.document

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Sort
import com.syvino.olous.ui.document.adapter.DocumentSorting

import dagger.android.AndroidInjection

/**
 * Sort picker for the document filter. The current sort comes in under "sort" and is marked; the
 * tapped one goes back under the same key.
 */
class DocumentSortActivity : BaseActivity() {

    private val sortListing = listOf(
        Sort(1, "created_at", "Latest"),
        Sort(2, "likes", "Stars/Appreciation")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_document_sort)
        set_basicStyle(findViewById(R.id.navigationbar_document_sort), "Sort by")

        val adapter = DocumentSorting(this, sortListing, object : ItemClickListener<Sort> {
            override fun onItemClicked(view: View, item: Sort, position: Int) {
                val bundle = Bundle()
                bundle.putParcelable("sort", item)
                setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                finish()
            }
        })
        // A missing extra or key leaves nothing selected; the item is added before the adapter is
        // set on the list, so the first bind already shows it.
        intent.extras?.getParcelable<Sort>("sort")?.let { adapter.selectedSortItem.add(it) }

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_document_sort)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun left_button_tapped() {
        onBackPressed()
    }
}
