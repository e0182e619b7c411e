/*
 * Shows a list of Media attachments as image rows. Each row is inflated from the attachment
 * layout, its image is loaded with Glide, and a tap is passed to the optional listener with the
 * item and its position.
 */
package com.syvino.olous.ui.knowledge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Media

class AttachmentsAdapter(context: Context, val attachments: ArrayList<Media>, val listener: ItemClickListener<Media>?) : BaseAdapter<Media>(context, attachments) {

    /**
     * Every position reports view type 1, so one holder type serves the whole list.
     */
    override fun getViewType(position: Int): Int {
        return 1
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.row_attachment, parent, false)
        return AttachmentViewHolder(itemView)
    }

    /**
     * A null model leaves the row unbound. The tap handler reads adapterPosition at click time, so
     * it gives the row's position at that moment rather than at bind time.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Media?, position: Int) {
        when (holder) {
            is AttachmentViewHolder -> {
                model?.let {
                    Glide.with(context).load(it.name).into(holder.itemView.findViewById<ImageView>(R.id.imageViewAttachment))
                    holder.itemView.setOnClickListener {
                        listener?.onItemClicked(it, model, holder.adapterPosition)
                    }
                }
            }
        }
    }

    class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
