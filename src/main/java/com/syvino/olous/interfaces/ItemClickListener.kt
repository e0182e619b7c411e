package com.syvino.olous.interfaces

import android.view.View

/**
 * Click callback with the clicked view, its item (may be null) and its position.
 */
interface ItemClickListener<T> {
    fun onItemClicked(view: View, item: T?, position: Int)
}
