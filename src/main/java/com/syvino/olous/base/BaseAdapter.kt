/*
 * A RecyclerView adapter base that keeps the item list and, while loading is on, swaps in a
 * loading row at the last position. Subclasses supply view types, holders and binding, and
 * onBindViewHolder passes each non-loader holder to onBind.
 */
package com.syvino.olous.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.ui.custom.LoadingViewHolder
import java.util.ArrayList

abstract class BaseAdapter<T>(
    val context: Context,
    val items: ArrayList<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The loader view type; getViewType results must avoid this value or their rows will be built
     * as loaders.
     */
    private val TYPE_LOADER = 1010
    private var isLoaderVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_LOADER) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.row_loading, parent, false)
            return LoadingViewHolder(view)
        }
        return onCreateHolder(parent, viewType)
    }
    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun getViewType(position: Int):Int

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows have nothing to bind, so only other holders reach onBind.
        if (holder !is LoadingViewHolder) {
            onBind(holder, items[position],position)
        }
    }
     abstract fun onBind(holder: RecyclerView.ViewHolder, model: T?, position: Int)

    override fun getItemViewType(position: Int): Int {
        // itemCount equals items.size, so the loader takes the last item's row, e.g. with 5 items,
        // position 4.
        return if (isLoaderVisible && position == itemCount - 1) TYPE_LOADER else getViewType(position)
    }

    fun addLoading() {
        // Only sets the flag; it takes effect the next time RecyclerView asks for view types.
        isLoaderVisible = true
    }

    fun removeLoading() {
    }
}
