/*
 * Binds a list of Author and Vendor accounts to rows that each show a name and an avatar. The
 * avatar is either a remote image loaded with Glide or text initials when there is no image URL.
 * The caller supplies the list and an ItemClickListener, and every row's container forwards taps
 * to that listener with the bound model and the holder's current adapter position. Rows are
 * recycled, so each bind first clears and hides the image view before choosing whether to show the
 * image or the initials placeholder. Models of any other BaseModel type get only the click
 * handler.
 */
package com.syvino.olous.interfaces

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.model.Author
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.Vendor
import com.syvino.olous.utlis.Constants
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Holds the list passed in by reference; the row count and the bound models read it directly, so
 * changes to it reach the screen only after the caller calls a notify method.
 */
class PostAccountOptionsAdapter(val context: Context, val accounts: List<BaseModel>, val listener: ItemClickListener<BaseModel>) :
    RecyclerView.Adapter<PostAccountOptionsAdapter.AccoutOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccoutOptionViewHolder {
        return AccoutOptionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_post_account_option, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: AccoutOptionViewHolder, position: Int) {
        val model = accounts[position]
        holder.itemView.findViewById<ConstraintLayout>(R.id.accountViewContainer)
            .setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it reflects
                // moves since binding; it can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                listener.onItemClicked(it, model, holder.adapterPosition)
            }

        if (model is Author) {
            if (model.authorName.isNotEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.textViewUsername)
                    .setText(model.authorName)
            }
            // Clearing the drawable and hiding the view first stops a recycled holder from showing
            // the previous account's picture while the new one loads, or when this account has
            // none.
            holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                .setImageResource(0)
            holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                .setVisibility(View.INVISIBLE)

            if (!model.profile_image.isNullOrEmpty()) {
                // Glide shows the dummy-photo placeholder until the URL loads; the image view is
                // made visible and the initials hidden at once, not after loading finishes.
                Glide.with(context)
                    .load(
                        if (model.profile_image!!.startsWith(Constants.IMG_BASE_URL)) {
                            model.profile_image
                        } else {
                            model.profile_image.toString()
                        }
                    )
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner))

                holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder)
                    .setVisibility(View.INVISIBLE)
            } else {
                // No photo: show the initials instead
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder).setText(
                    String.format(
                        "%s%s", try {
                            // substring(0, 1) throws on an empty name, so the catch turns it into
                            // an empty string; e.g. first name "Sam" and last name "" give "S".
                            model.first_name.substring(0, 1)
                        } catch (e: Exception) {
                            ""
                        }, try {
                            model.last_name.substring(0, 1)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                )
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                    .setVisibility(View.INVISIBLE)
            }
        }

        // This is not an else branch, so every model is also checked against Vendor, with the same
        // clear, load-or-initials steps as Author but using the logo and company name.
        if (model is Vendor) {
            if (model.companyName.isNotEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.textViewUsername)
                    .setText(model.companyName)
            }
            holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                .setImageResource(0)
            holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                .setVisibility(View.INVISIBLE)

            if (!model.logo.isNullOrEmpty()) {
                Glide.with(context)
                    .load(model.logo)
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner))

                holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder)
                    .setVisibility(View.INVISIBLE)
            } else {
                // No logo: show the company's initial instead
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder).setText(
                    String.format(
                        "%s", try {
                            // Only the first character of the company name is shown, e.g. "Harbor
                            // Foods" gives "H"; an empty name gives an empty placeholder instead
                            // of an exception.
                            model.companyName.substring(0, 1)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                )
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner)
                    .setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each child view with findViewById on
     * every bind.
     */
    class AccoutOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
