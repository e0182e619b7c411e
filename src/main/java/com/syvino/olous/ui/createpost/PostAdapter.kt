/*
 * Lists the create-post content strings, with an add tile at row 0 and an image tile for every
 * later row. getItemViewType picks the tile type from the position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder loads only image tiles, reading the string at the same
 * position from contentList.
 */
package com.syvino.olous.ui.createpost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvino.olous.R

import java.util.ArrayList

class PostAdapter(var contentList: ArrayList<String>?, val activity: CreatePostActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_HEADER: Int = 0
    private val VIEW_TYPE_ITEM: Int = 1

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so not even the add tile appears.
        return contentList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The add tile takes position 0 out of the list's own count, so entry 0 is never loaded:
        // for three entries, row 0 is the add tile and rows 1 and 2 show entries 1 and 2.
        return if (isPositionHeader(position)) TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(activity)
        if (viewType == TYPE_HEADER) {
            val v1 = inflater.inflate(R.layout.create_post_row_item_add, parent, false)
            holder = PostAddItem(v1)
        } else {
            val v2 = inflater.inflate(R.layout.create_post_row_item, parent, false)
            holder = PostItem(v2)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostItem) {
            if (contentList != null) {
                // The image is decoded at 100 by 100 pixels, and a tenth-size thumbnail request is
                // shown until the full load arrives.
                Glide.with(activity).load(contentList!![position])
                    .override(100, 100)
                    .thumbnail(0.1f)
                    .into(holder.imageView)
            }
        }
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    inner class PostItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<AppCompatImageView>(R.id.imageView)
        val imageViewClear = itemView.findViewById<AppCompatImageView>(R.id.imageViewClear)
    }

    inner class PostAddItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewADD = itemView.findViewById<AppCompatImageView>(R.id.imageViewADD)
    }
}
