package com.syvino.olous.ui.UserList

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * LinearLayoutManager for lists whose backing data may change between a notify call and the next
 * layout pass: the IndexOutOfBoundsException RecyclerView throws for such an inconsistent state is
 * logged instead of crashing, and the next layout pass shows the current data.
 */
class WrapContentLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e, "Inconsistent list data during layout")
        }
    }
}
