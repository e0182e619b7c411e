/*
 * Shows Media images either as full-width wall rows with a close button or as grid cells, with
 * isStaggered choosing the layout for all rows. onCreateHolder picks the layout and holder class,
 * and onBind dispatches on the holder's class, loading model.name through Glide as the image
 * source.
 */
package com.syvino.olous.ui.profile.adapter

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
import com.syvino.olous.ui.custom.ProportionalImageView

class WorkWallAdapter(context: Context, val medias : ArrayList<Media>, val isStaggered : Boolean, val listener: ItemClickListener<Media>?) : BaseAdapter<Media>(context, medias) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (!isStaggered){
            val viewWall = LayoutInflater.from(context).inflate(R.layout.row_work_wall,parent,false)
            WorkWallViewHolder(viewWall)
        } else {
            val viewGrid = LayoutInflater.from(context).inflate(R.layout.row_work_grid,parent,false)
            WorkGridViewHolder(viewGrid)
        }
    }

    /**
     * Null models are skipped, leaving the row's views as they were.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Media?, position: Int) {
        if (model!=null) {
            if (holder is WorkWallViewHolder){
                Glide.with(context).load(model.name).into(holder.itemView.findViewById<ProportionalImageView>(R.id.imageViewWork))
                // Only wall rows handle the close tap; it forwards the media and its current
                // adapter position to the listener.
                holder.itemView.findViewById<ImageView>(R.id.imageViewClose).setOnClickListener {
                    listener?.onItemClicked(it, model, holder.adapterPosition)
                }
            } else if (holder is WorkGridViewHolder){
                Glide.with(context).load(model.name).into(holder.itemView.findViewById<ImageView>(R.id.imageViewWorkGrid))
            }
        }
    }

    /**
     * Every position reports the same view type, so the layout depends only on isStaggered and
     * never on the item.
     */
    override fun getViewType(position: Int) = 1

    class WorkWallViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
    class WorkGridViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
}
