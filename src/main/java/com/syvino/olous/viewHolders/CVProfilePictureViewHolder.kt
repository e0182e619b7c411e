/*
 * Fills the CV header with the author's avatar, name, designation and a tagline of location plus
 * about text. With no profile image URL it shows the initials as a text avatar. Otherwise Glide
 * loads the URL into the circular view and shows a placeholder drawable until the image arrives.
 * Each section sets its own view's visibility from whether its field is empty.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.utlis.Constants
import de.hdodenhof.circleimageview.CircleImageView

class CVProfilePictureViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val profile_icon = itemView.findViewById<CircleImageView>(R.id.profile_icon)
    val avatar_placeholder = itemView.findViewById<TextView>(R.id.avatar_placeholder)
    val img_verified_icon = itemView.findViewById<ImageView>(R.id.img_verified_icon)
    val tv_display_name = itemView.findViewById<TextView>(R.id.tv_display_name)
    val tv_company_name = itemView.findViewById<TextView>(R.id.tv_company_name)
    val tv_user_tagline = itemView.findViewById<TextView>(R.id.tv_user_tagline)
    override fun configure(context: Context, item: BaseItem) {
        if (item.model is UserCVModel) {
            val model = item.model as UserCVModel
            val user = model.author
            // Without a profile image, show the user's initials instead
            if (user.profile_image == null || user.profile_image.isEmpty())
                // substring(0, 1) throws on an empty name; the catch logs it and skips the
                // visibility changes, so both views keep their previous state.
                try {
                    avatar_placeholder.text =
                        String.format("%s%s", user.first_name?.substring(0, 1),
                            user.last_name?.substring(0, 1))
                    avatar_placeholder.visibility = View.VISIBLE
                    profile_icon.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            else {
                avatar_placeholder.visibility = View.GONE
                profile_icon.visibility = View.VISIBLE
                Glide.with(context)
                    .load(if (user.profile_image.startsWith(Constants.IMG_BASE_URL)) user.profile_image else user.profile_image)
                    .placeholder(R.drawable.ic_user_dummy_photo).into(profile_icon)
            }
            // The full name is set only when both parts are non-empty; otherwise the view keeps
            // whatever text it had.
            if(user.first_name.length>0&&user.last_name.length>0) {
                tv_display_name.setText(String.format("%s %s", user.first_name, user.last_name))
            }
            if(user.designation.length>0) {
                tv_company_name.setText(user.designation)
                tv_company_name.visibility=View.VISIBLE
            } else {
                tv_company_name.visibility=View.GONE
            }
            if(user.about.length>0) {
                var about=user.about
                // The about text is cut to its first 100 characters before it goes under the
                // location line.
                if(about.length > 100) {
                    about=String.format("%s",user.about.substring(0,100))
                }
                // With a country the tagline reads "city, country" and then the about text on the
                // next line; without one it reads the city and then the about text.
                if(user.country!=null && user.country.length != 0) {
                    tv_user_tagline.setText(String.format("%s, %s\n%s",user.city,user.country,about))
                } else {
                    tv_user_tagline.setText(String.format("%s\n%s",user.city,about))
                }
                tv_user_tagline.visibility=View.VISIBLE
            } else {
                // With no about text only the city is shown, and the tagline's visibility is left
                // unchanged.
                tv_user_tagline.setText(user.city)
            }
        }
    }
}
