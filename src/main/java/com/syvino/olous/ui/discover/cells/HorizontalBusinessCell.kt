/*
 * Horizontal strip cell for business items. Data reaches it only through loadData, which appends a
 * batch to the inherited items and refreshes the horizontal_recycler adapter. Fetching, scroll
 * listening and click handling do nothing.
 */
package com.syvino.olous.ui.discover.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.ui.custom.HorizontalScrollingCell

class HorizontalBusinessCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    HorizontalScrollingCell(context, attrs, defStyle, defStyleRes) {

    override fun loadData(objects: ArrayList<BaseItem>) {
        // An empty batch adds nothing, but the adapter is still refreshed after a clear.
        if(objects.isNotEmpty()) {
            // This appends rather than replaces. With 3 items held and a batch of 2 the list
            // becomes 5, so loading the same batch twice shows it twice.
            items.addAll(objects)
            // The !! calls need view, the recycler and its adapter to be set already, or a
            // NullPointerException is thrown.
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
