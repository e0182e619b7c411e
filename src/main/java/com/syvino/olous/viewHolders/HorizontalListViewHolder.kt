/*
 * Turns a list row into a horizontally scrolling RecyclerView of suggestion items.
 * configureForMultipleItems sets the row's minimum height, attaches a horizontal
 * LinearLayoutManager and builds a HorizontalListAdapter over the given items. When the close icon
 * of an Author item is clicked, a SuggestionUserEvent carrying that author is posted on the
 * default EventBus, so the suggestion list itself is not changed here.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.event.SuggestionUserEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Author
import com.syvino.olous.ui.home.adapter.HorizontalListAdapter
import com.syvino.olous.utlis.Utils

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

class HorizontalListViewHolder(itemView: View) : BaseViewHolder(itemView) {


    /**
     * Assigned only in configureForMultipleItems. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OlousAdapter<BaseItem>

    fun configureForMultipleItems(
            context: Context,
            items: ArrayList<BaseItem>,
            _height: Int
    ) {
        itemView.minimumHeight = _height
        val layoutManager = LinearLayoutManager(
                itemView.findViewById<RecyclerView>(R.id.suggestionListItem).context,
                RecyclerView.HORIZONTAL,
                false
        )

        adapter = HorizontalListAdapter(context, items, object : ItemClickListener<BaseItem> {

            override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                Utils.getPostFromItem(t)
                // Only the close icon reacts. Clicks on any other view id, or on a non-Author
                // item, post nothing.
                when (view.id) {
                    R.id.imageViewClose -> {
                        val model = t.model
                        if (model is Author) {
                            val event = SuggestionUserEvent(model)
                            EventBus.getDefault().post(event)
                        }
                    }

                }

            }
        })
        // Each call installs a new layout manager and adapter, replacing whatever this
        // RecyclerView held before.
        itemView.findViewById<RecyclerView>(R.id.suggestionListItem).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.suggestionListItem).adapter = adapter
    }
}
