/*
 * Sets up a horizontally scrolling RecyclerView of news items inside a list row.
 * configureForMultipleItems applies the given minimum height, attaches a horizontal
 * LinearLayoutManager and binds a HorizontalListAdapter to the items. The adapter is stored in the
 * lateinit field, which is only set by that call.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.home.adapter.HorizontalListAdapter

import java.util.ArrayList

class HorizontalNewsFeedViewHolder(itemView: View) : BaseViewHolder(itemView) {


    lateinit var adapter: OlousAdapter<BaseItem>

    fun configureForMultipleItems(
            context: Context,
            items: ArrayList<BaseItem>,
            _height: Int
    ) {
        itemView.minimumHeight = _height
        val layoutManager = LinearLayoutManager(
                itemView.findViewById<RecyclerView>(R.id.suggestionNewsItem).context,
                RecyclerView.HORIZONTAL,
                false
        )
        // The click listener has an empty body, so item clicks in this row trigger no action from
        // this holder.
        adapter = HorizontalListAdapter(context, items, object : ItemClickListener<BaseItem> {

            override fun onItemClicked(view: View, t: BaseItem, position: Int) {

            }
        })
        // Layout manager and adapter are replaced on every call, so rebinding shows only the
        // newest items list.
        itemView.findViewById<RecyclerView>(R.id.suggestionNewsItem).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.suggestionNewsItem).adapter = adapter
    }

}
