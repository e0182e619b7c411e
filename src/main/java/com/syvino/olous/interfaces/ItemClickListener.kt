package com.syvino.olous.interfaces

import android.view.View

/**
 * Click callback with the clicked view, its item and its position.
 */
interface ItemClickListener<in T> {
    fun onItemClicked(view: View, item: T, position: Int)
}
