package com.syvino.olous.ui.createpost

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R

/**
 * One selected medium of CreatePostMediaAdapter (view_pager_item): the preview, its delete button,
 * the edit label shown on images and the indicator shown on videos.
 */
class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val img_create_post_image: ImageView = itemView.findViewById(R.id.img_create_post_image)
    val delete_btn: View = itemView.findViewById(R.id.delete_btn)
    val edit_label: View = itemView.findViewById(R.id.edit_label)
    val video_indicator: View = itemView.findViewById(R.id.video_indicator)
}
