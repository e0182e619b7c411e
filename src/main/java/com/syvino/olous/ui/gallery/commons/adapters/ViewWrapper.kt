/*
 * Generic RecyclerView holder that exposes its item view as its concrete type V, so no cast is
 * needed.
 */
package com.syvino.olous.ui.gallery.commons.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewWrapper<V : View>(val view: V) : RecyclerView.ViewHolder(view)
