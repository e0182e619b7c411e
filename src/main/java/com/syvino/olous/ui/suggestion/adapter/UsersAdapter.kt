/*
 * Shows each User as a row with name, designation, an avatar or initials, and a follow or unfollow
 * label whose taps go to the optional listener. Rows are inflated from row_user, and onBind resets
 * each recycled row's avatar views before choosing between a loaded image and an initials badge.
 */
package com.syvino.olous.ui.suggestion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.User
import com.syvino.olous.utlis.Constants

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class UsersAdapter(context: Context, private val users: ArrayList<User>,private val listener: ItemClickListener<User>?) :
    BaseAdapter<User>(context, users) {

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.row_user, parent, false)
        return UserViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: User?, position: Int) {
        if (holder is UserViewHolder) {
            if(model!=null) {
                // The label names the action a tap would take, so a user already followed shows
                // the unfollow text.
                holder.itemView.findViewById<TextView>(R.id.textViewFollow).text= if(model.is_following) context.getString(R.string.text_unfollow) else context.getString(R.string.text_follow)
                holder.itemView.findViewById<TextView>(R.id.textViewUsername).text=model.first_name+" "+model.last_name
                holder.itemView.findViewById<TextView>(R.id.textViewDesignation).text=model.designation
                // A recycled row may still hold the previous user's image or initials, so both are
                // cleared and hidden before this user's avatar is chosen.
                holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner).setImageResource(0)
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder).text=""
                holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility=View.GONE
                holder.itemView.findViewById<TextView>(R.id.avatar_placeholder).visibility=View.GONE
                if (!model.profile_image.isNullOrBlank()) {
                    val url = if (model.profile_image?.startsWith(Constants.IMG_BASE_URL) == true) model.profile_image else model.profile_image.toString()

                    // Glide shows the dummy photo until the image loads into the circular view.
                    Glide.with(context).load(url)
                            .placeholder(R.drawable.ic_user_dummy_photo)
                            .into(holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner))
                    holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility=View.VISIBLE

                } else {
                    // Initials come from the first character of each name, so first name Xy and
                    // last name Zw give XZ, and an empty name contributes nothing.
                    holder.itemView.findViewById<TextView>(R.id.avatar_placeholder).text=String.format("%s%s", model.first_name.take(1),  model.last_name.take(1))
                    holder.itemView.findViewById<TextView>(R.id.avatar_placeholder).visibility=View.VISIBLE
                    holder.itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility=View.GONE
                }

                // The follower outline is hidden for every row this adapter binds.
                holder.itemView.findViewById<RelativeLayout>(R.id.follower_outline).visibility=View.GONE

                    // The tap reports adapterPosition as read at click time, not the bound
                    // position, and with a null listener the tap does nothing.
                    holder.itemView.findViewById<TextView>(R.id.textViewFollow).setOnClickListener {
                        listener?.onItemClicked(it, model, holder.adapterPosition)
                    }

            }
        }
    }
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getViewType(position: Int): Int {
        return 1
    }
}
