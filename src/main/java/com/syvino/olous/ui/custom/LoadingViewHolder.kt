/*
 * Plain ViewHolder that wraps the given item view and adds nothing.
 */
package com.syvino.olous.ui.custom

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
