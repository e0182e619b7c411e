/*
 * Plain class, not an Android Fragment, that inflates the bottom sheet row layout without
 * attaching it and returns its root RelativeLayout.
 */
package com.syvino.olous.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.syvino.olous.R

class MenuFragment {
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
            .inflate(R.layout.row_bottom_sheet_dialog, container, false)
            .findViewById<RelativeLayout>(R.id.root)
    }
}
