/*
 * Click callback that receives only the clicked view, with no item or position.
 */
package com.syvino.olous.interfaces

import android.view.View

interface ItemSheetListener {
    fun onItemClicked(view: View)
}
