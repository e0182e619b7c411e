/*
 * Hosts a HeadlinesHorizontalCell inside a list row and ties its EventBus subscription to the
 * holder's lifetime: configure subscribes it and viewRecycled unsubscribes it.
 */
package com.syvino.olous.ui.headlines.viewholders

import android.content.Context
import android.view.View

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.ui.headlines.HeadlinesHorizontalCell
import com.syvino.olous.utlis.Model
import com.syvino.olous.viewHolders.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class HeadlineContainerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val headlinesHorizontalCell: HeadlinesHorizontalCell = itemView.findViewById(R.id.headlinesHorizontalCell)
    override fun configure(context: Context, item: BaseItem) {
        // The first data load runs only while the shared Model.headlines list is empty, so
        // rebinding after headlines exist does not fetch again.
        if (Model.headlines.isEmpty()) {
            headlinesHorizontalCell.fetchInitialData()
        }
        // Registered on configure unless already registered. The matching unregister is in viewRecycled.
        if (!EventBus.getDefault().isRegistered(headlinesHorizontalCell)) {
            EventBus.getDefault().register(headlinesHorizontalCell)
        }
    }

    override fun viewRecycled() {
        super.viewRecycled()
        EventBus.getDefault().unregister(headlinesHorizontalCell)
    }
}
