/*
 * Horizontal strip cell for library items. showSeeAll reveals seeAllBtn, and tapping it opens
 * KnowledgeListActivity. loadData appends each non-empty batch to the inherited items and
 * refreshes the horizontal_recycler adapter, while fetching and scroll setup do nothing.
 */
package com.syvino.olous.ui.discover.cells

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.ui.custom.HorizontalScrollingCell
import com.syvino.olous.ui.document.KnowledgeListActivity

class HorizontalLibraryCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    HorizontalScrollingCell(context, attrs, defStyle, defStyleRes) {

    override fun showSeeAll() {
        // The button is looked up on the cell itself, not on view; a layout without seeAllBtn
        // throws a NullPointerException here.
        this.findViewById<TextView>(R.id.seeAllBtn).visibility = View.VISIBLE
    }

    override fun seeAllClicked() {
        // Started from the cell's own context, with no extras.
        val intent = Intent(context, KnowledgeListActivity::class.java)
        context.startActivity(intent)
    }

    override fun loadData(objects: ArrayList<BaseItem>) {
        if(objects.isNotEmpty()) {
            items.addAll(objects)
            // This full refresh needs view and adapter to be set already. The empty branch below
            // does nothing if either is null.
            this.view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).adapter!!.notifyDataSetChanged()
        } else {
            this.view?.findViewById<RecyclerView>(R.id.horizontal_recycler)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun fetchData() {}
    override fun fetchInitialData() {}
    override fun setRecyclerViewScrollListener() {}

    override fun itemClicked(view: View, t: BaseItem, position: Int) {
        when(view.id) {

        }
    }
}
