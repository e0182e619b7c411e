/*
 * Binds a board card. For a BoardResult it shows the owner's avatar or initials, the board name,
 * an optional description, the owner name, a lock icon, up to four cover images, and clip and
 * visit counts. The image slots are emptied before anything else so a recycled card starts blank,
 * and pending Glide loads are cancelled before placeholders and new loads are set. A tap on the
 * card layout goes to the shared item click listener with the adapter position.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.BoardResult
import com.syvino.olous.ui.custom.ProportionalImageView
import com.syvino.olous.utlis.Constants
import de.hdodenhof.circleimageview.CircleImageView

class BoardViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val imageView1: ProportionalImageView = itemView.findViewById(R.id.imageView1)
    val imageView2: ProportionalImageView = itemView.findViewById(R.id.imageView2)
    val imageView3: ProportionalImageView = itemView.findViewById(R.id.imageView3)
    val imageView4: ProportionalImageView = itemView.findViewById(R.id.imageView4)
    val boardname: TextView = itemView.findViewById(R.id.boardNameTV)
    val clipCount: TextView = itemView.findViewById(R.id.clipCount)
    val visitCount: TextView = itemView.findViewById(R.id.visitCount)
    val lockImage: ImageView = itemView.findViewById(R.id.lockImage)
    val descriptionTV: TextView = itemView.findViewById(R.id.boardDescriptionTV)

    override fun configure(context: Context, item: BaseItem) {

        // This runs before the type check, so the slots are emptied even for an item that is not a
        // BoardResult.
        imageView1.setImageResource(0)
        imageView2.setImageResource(0)
        imageView3.setImageResource(0)
        imageView4.setImageResource(0)

        val model = item.model
        when (model) {
            is BoardResult -> {

                // The profile image string is loaded unchanged in both branches of the check; the
                // hidden view is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                if (!model.author.profile_image.isNullOrEmpty()){
                    Glide.with(context).load(if(model.author.profile_image!!.startsWith(Constants.IMG_BASE_URL)){model.author.profile_image!!}else{model.author.profile_image.toString()})
                            .placeholder(R.drawable.ic_user_dummy_photo).into(itemView.findViewById<CircleImageView>(R.id.imageViewOwner))

                    itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.avatar_placeholder_board).visibility = View.INVISIBLE
                }else{
                    // Initials use the first character of each name; a null or empty part gives ""
                    // once its exception is caught, so first "Bo" and last "Li" gives "BL".
                    itemView.findViewById<TextView>(R.id.avatar_placeholder_board).text =String.format(
                            "%s%s",
                            try {
                                model.author.first_name!!.substring(0, 1)
                            } catch (e: Exception){
                                ""
                            },
                            try {
                                model.author.last_name!!.substring(0, 1)
                            } catch (e: Exception){
                                ""
                            })
                    itemView.findViewById<TextView>(R.id.avatar_placeholder_board).visibility = View.VISIBLE
                    itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.INVISIBLE
                }

                model.name?.let {
                    boardname.text = model.name
                }
                // An empty description hides the view with GONE so the card closes up around it.
                if (model.description.isNotEmpty()){
                    descriptionTV.visibility = View.VISIBLE
                    descriptionTV.text = model.description
                } else {
                    descriptionTV.visibility = View.GONE
                    descriptionTV.text = ""
                }

                itemView.findViewById<TextView>(R.id.textViewUsername).text = model.author.authorName
                // Any value other than true shows the unlocked icon.
                if (model.is_private == true) {
                    lockImage.setImageResource(R.drawable.ic_lock)
                } else {
                    lockImage.setImageResource(R.drawable.ic_unlock)
                }

                // Clearing cancels loads started for an earlier board bound to this holder; such a
                // load could otherwise finish later and overwrite these placeholders or the new
                // images.
                listOf(imageView1, imageView2, imageView3, imageView4).forEach { Glide.with(context).clear(it) }
                imageView1.setImageResource(R.drawable.ic_dummy_image_board)
                imageView2.setImageResource(R.drawable.ic_dummy_image_board)
                imageView3.setImageResource(R.drawable.ic_dummy_image_board)
                imageView4.setImageResource(R.drawable.ic_dummy_image_board)

                // Images fill the slots out of order: index 0 goes to imageView1, 1 to imageView4,
                // 2 to imageView3 and 3 to imageView2. Entries past index 3 match no branch and
                // are skipped, and a slot with no image keeps the board placeholder. Each path
                // gets IMG_BASE_URL in front.
                val clipsLength = model.images.size
                for (i in 0 until clipsLength) {
                    if (i == 0) {
                        val imageUrlString = "${Constants.IMG_BASE_URL}${model.images[i]}"
                        Glide.with(context).load(imageUrlString)
                                .placeholder(R.drawable.ic_dummy_image_board).centerCrop()
                                .into(imageView1)
                    }
                    if (i == 1) {
                        val imageUrlString = "${Constants.IMG_BASE_URL}${model.images[i]}"
                        Glide.with(context).load(imageUrlString)
                                .placeholder(R.drawable.ic_dummy_image_board).centerCrop()
                                .into(imageView4)
                    }
                    if (i == 2) {
                        val imageUrlString = "${Constants.IMG_BASE_URL}${model.images[i]}"
                        Glide.with(context).load(imageUrlString)
                                .placeholder(R.drawable.ic_dummy_image_board).centerCrop()
                                .into(imageView3)
                    }

                    if (i == 3) {
                        val imageUrlString = "${Constants.IMG_BASE_URL}${model.images[i]}"
                        Glide.with(context).load(imageUrlString)
                                .placeholder(R.drawable.ic_dummy_image_board).centerCrop()
                                .into(imageView2)
                    }
                }

                // Counts are formatted with %s, so a bookmark_count of 12 reads "12 Clips " with a
                // trailing space.
                clipCount.text = String.format("%s Clips ", model.bookmark_count)
                visitCount.text = String.format("%s Visits ", model.visits)

                // The visit line is hidden when visits is zero or negative, while the clip line
                // always shows.
                if (model.visits > 0) {
                    visitCount.visibility = View.VISIBLE
                } else {
                    visitCount.visibility = View.GONE
                }

                itemView.findViewById<ConstraintLayout>(R.id.cell_item).setOnClickListener {
                    itemClickListener?.onItemClicked(
                            it,
                            item,
                            adapterPosition
                    )
                }
            }
        }
    }

}
