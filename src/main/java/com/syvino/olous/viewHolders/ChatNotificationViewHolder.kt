/*
 * Binds one chat-request notification row. It reads the sender's fields from the model's
 * fromUserObject and shows the full name in the droid_sans font. It loads the profile photo with
 * Glide or falls back to initials, and puts the designation in the text_timstamp view. The row and
 * the accept and reject icons all report taps to itemClickListener with the same item and adapter
 * position, so the listener tells them apart by the view it receives. The accept/reject button row
 * shows only while the model is not accepted.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.ChatNotificationModel
import com.syvino.olous.ui.custom.CustomTypefaceSpan

import de.hdodenhof.circleimageview.CircleImageView

class ChatNotificationViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun configure(context: Context, item: BaseItem) {
        super.configure(context, item)
        var font = ResourcesCompat.getFont(context, R.font.droid_sans)
        val model = item.model
        if (model is ChatNotificationModel) {
            // Both branches set visibility so that a reused row never keeps the button-row state
            // of the item it showed before.
            if (model.isAccepted){
                itemView.findViewById<LinearLayout>(R.id.lin_status_button).visibility = View.GONE
            }
            else{
                itemView.findViewById<LinearLayout>(R.id.lin_status_button).visibility = View.VISIBLE
            }

            val data = model.fromUserObject
            val name = String.format("%s %s", data?.getString("first_name"), data?.getString("last_name"))
            val designation = data?.getString("designation")

            // The span covers the whole name: first name "Ana" and last name "Lee" give "Ana Lee",
            // with the font applied from 0 to 7.
            val spannableTitle: Spannable = SpannableString(name)
            spannableTitle.setSpan(
                CustomTypefaceSpan(font),
                0,
                name.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            val imageUrl = data?.getString("profile_image")
            // Both branches toggle the photo and initials views as a pair, so exactly one of them
            // shows.
            if (!imageUrl.isNullOrEmpty()) {
                Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(itemView.findViewById<CircleImageView>(R.id.imageViewUser))
                itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.avatar_placeholder).visibility = View.GONE
            } else {
                // No profile image: show the user's initials instead
                itemView.findViewById<TextView>(R.id.avatar_placeholder).text = String.format("%s%s", data?.getString("first_name")?.substring(0, 1), data?.getString("last_name")?.substring(0, 1))
                // The initials are the first character of each name, so "Ana" and "Lee" give "AL".
                itemView.findViewById<TextView>(R.id.avatar_placeholder).visibility = View.VISIBLE
                itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.textViewTitle).text = spannableTitle
            itemView.findViewById<TextView>(R.id.text_timstamp).text = designation

            itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell).setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }
            itemView.findViewById<ImageView>(R.id.img_chat_accept).setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
                // This hides the row only in the view. isAccepted is not changed here, so the next
                // configure call sets the row from the model again.
                itemView.findViewById<LinearLayout>(R.id.lin_status_button).visibility = View.GONE
            }
            // Reject only notifies the listener and leaves the button row as it is.
            itemView.findViewById<ImageView>(R.id.img_chat_reject).setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }
        }
    }
}
