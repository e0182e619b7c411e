/*
 * Shows the create-post media slides, inflating one pager item per row and loading each slide's
 * image with Glide. A row whose slide title is "video" shows the video indicator instead of the
 * edit label. A tap on the image or on the delete button goes to the optional listener with the
 * tapped view, the slide and the row's current position.
 */
package com.syvino.olous.ui.createpost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.models.SlideModel
import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener

import java.util.ArrayList

class CreatePostMediaAdapter(
    context: Context,
    private val data: ArrayList<SlideModel>,
    private val listener: ItemClickListener<SlideModel>?
) : BaseAdapter<SlideModel>(context, data) {
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * RecyclerView pools holders by view type, so giving every position its own type means a
     * holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getViewType(position: Int): Int {
        return 1
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.view_pager_item, parent, false)
        )
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        model: SlideModel?,
        position: Int
    ) {
        if(holder is MyViewHolder && model != null){
            if(model!!.title == "video"){
                holder!!.edit_label.visibility = View.INVISIBLE
                holder!!.video_indicator.visibility = View.VISIBLE
            } else {
                holder!!.edit_label.visibility = View.VISIBLE
                holder!!.video_indicator.visibility = View.INVISIBLE
            }

            // With a null or blank imageUrl no load starts, so the image view keeps whatever it
            // already shows.
            if (!model.imageUrl.isNullOrBlank()) {
                Glide.with(context).load(model.imageUrl).into(holder.img_create_post_image)
            }
            // adapterPosition is read when the tap happens, so it reflects any later moves; the
            // listener tells delete from image taps by the view it receives.
            holder.delete_btn.setOnClickListener { listener?.onItemClicked(it, model, holder.adapterPosition) }
            holder.img_create_post_image.setOnClickListener { listener?.onItemClicked(it, model, holder.adapterPosition) }
        }
    }
}
