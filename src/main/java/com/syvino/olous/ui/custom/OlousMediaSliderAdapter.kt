/*
 * Adapter for the media slider that creates a MediaHolder for each item and configures it with the
 * media item and its parent feed result. Holders are registered with the default EventBus when
 * bound and unregistered when recycled, so only holders that have been bound and not yet recycled
 * are registered for events.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.Media
import org.greenrobot.eventbus.EventBus

class OlousMediaSliderAdapter(
    context: Context, private val feedResult: FeedResult?, private val data: ArrayList<Media>,
    private val listener: ItemClickListener<Media>?
) :
    BaseAdapter<Media>(context, data) {

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so the recycler reuses a holder only for the same
        // position.
        return position
    }

    override fun getViewType(position: Int): Int {
        return 1
    }


    override fun onBind(holder: RecyclerView.ViewHolder, model: Media?, position: Int) {

        if (holder is MediaHolder && model != null) {
            // EventBus rejects a second registration of the same subscriber, and a holder can be
            // bound again without being recycled first.
            if (!EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().register(holder)
            }

            holder.configure(context, model, feedResult)


        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return MediaHolder(LayoutInflater.from(context).inflate(R.layout.layout_media_holder, parent, false))

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is MediaHolder) {
            holder.viewRecycled()
        }

        // This unregistration matches the registration in onBind, so a recycled holder no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder)
        }
    }
}
