/*
 * Binds two kinds of model into notification rows. A NotificationCountModel fills one of three
 * summary cards (business leads, jobs, events), chosen by the holder's adapter position, and hides
 * that card when its count is zero. A NotificationModelNew fills a single cell with the actor's
 * avatar or initials, a read or unread background, a type icon, the message and a formatted
 * timestamp. In both cases clicks go to the itemClickListener inherited from BaseViewHolder along
 * with the item and position, and Glide loads the avatars and type icons.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.NotificationVerb
import com.syvino.olous.model.NotificationCountModel
import com.syvino.olous.model.NotificationModelNew
import com.syvino.olous.ui.custom.CustomTypefaceSpan
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.TimeUtil
import de.hdodenhof.circleimageview.CircleImageView

class NotificationViewHolder(
    itemView : View
) : BaseViewHolder(itemView) {

    override fun configure(context: Context, item: BaseItem) {
        val boldTypeface = ResourcesCompat.getFont(context, R.font.droid_sans_bold)
        val regularTypeface = ResourcesCompat.getFont(context, R.font.droid_sans)

        val model = item.model

        if (model is NotificationCountModel) {
            // The adapter must place the count model at positions 0, 1 and 2 for the business, job
            // and event cards; each branch touches only its own card, and any other position
            // changes no card.
            when(adapterPosition){
                0 -> {
                    if (model.new_leads_count > 0){
                        itemView.findViewById<TextView>(R.id.tv_lbl_business_alerts).text = "Business Alert"
                        // Formatting with %s renders the count as plain decimal text, so 5 becomes
                        // "5".
                        itemView.findViewById<TextView>(R.id.tv_business_count).text = String.format("%s",model.new_leads_count)
                        itemView.findViewById<TextView>(R.id.tv_business_alert_desc).text = "Check your Business Lead"
                        itemView.findViewById<ConstraintLayout>(R.id.parent_business_alerts).visibility = View.VISIBLE
                    }else{
                        itemView.findViewById<ConstraintLayout>(R.id.parent_business_alerts).visibility = View.GONE
                    }
                }
                1 -> {
                    if (model.new_jobs_count > 0){
                        itemView.findViewById<TextView>(R.id.tv_lbl_job_alert).text = "Job Alert"
                        itemView.findViewById<TextView>(R.id.tv_jobs_count).text = String.format("%s",model.new_jobs_count)
                        itemView.findViewById<TextView>(R.id.tv_job_alert_desc).text = "Need a contractor for demolition\nWorks for an office space"
                        itemView.findViewById<ConstraintLayout>(R.id.parent_job_alert).visibility = View.VISIBLE
                    }else{
                        itemView.findViewById<ConstraintLayout>(R.id.parent_job_alert).visibility = View.GONE
                    }
                }
                2 -> {
                    if (model.new_events_count > 0){
                        itemView.findViewById<TextView>(R.id.tv_lbl_event_alerts).text = "Events Alert"
                        itemView.findViewById<TextView>(R.id.tv_event_count).text = String.format("%s",model.new_events_count)
                        itemView.findViewById<TextView>(R.id.tv_event_alert_desc).text = "Check your Event alerts for you"
                        itemView.findViewById<ConstraintLayout>(R.id.parent_event_alert).visibility = View.VISIBLE
                    }else{
                        itemView.findViewById<ConstraintLayout>(R.id.parent_event_alert).visibility = View.GONE
                    }
                }
            }

            // The safe calls tolerate a layout that lacks a card, and each card passes its own
            // view so the listener can tell the three apart.
            itemView.findViewById<ConstraintLayout>(R.id.parent_business_alerts)?.setOnClickListener {view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

            itemView.findViewById<ConstraintLayout>(R.id.parent_job_alert)?.setOnClickListener {view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

            itemView.findViewById<ConstraintLayout>(R.id.parent_event_alert)?.setOnClickListener {view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }
        }

        
        if (model is NotificationModelNew){

            val notificationModel: NotificationModelNew = model

            var actorName = ""
            actorName = "${notificationModel.actor.first_name} ${notificationModel.actor.last_name}"




            // The image and initials are cleared and both hidden before the avatar is decided, so
            // a recycled row never shows the previous actor.
            itemView.findViewById<CircleImageView>(R.id.imageViewUser).setImageResource(0)
            itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).text = ""

            itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).visibility = View.GONE

            // Read rows are white and unread rows light grey; the click handler below switches a
            // row to white.
            if (notificationModel.is_read){
                itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell).setBackgroundColor(Color.parseColor("#ffffff"))
            }else{
                itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell).setBackgroundColor(Color.parseColor("#F2F2F2"))
            }


            val profileImageUrl = notificationModel.actor.profile_image

            if (!profileImageUrl.isNullOrBlank()) {

                // Glide shows the dummy user photo while loading into the circle view.
                Glide.with(context)
                    .load(if (profileImageUrl.startsWith(Constants.IMG_BASE_URL)) profileImageUrl else "$profileImageUrl")
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(itemView.findViewById<CircleImageView>(R.id.imageViewUser))

                itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility = View.VISIBLE

            }else{

                // Initials take the first character of each name; substring throws on an empty
                // name and the catch turns that part into "", so "Ana" with an empty last name
                // gives "A".
                itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).text = "${try {model.actor.first_name.substring(0,1)}catch (e:Exception){""}}${try {model.actor.last_name.substring(0,1)}catch (e:Exception){""}}"

                itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the image's layout space while the initials
                // show.
                itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility = View.INVISIBLE
            }

            var _title = "";

            // Only the createdPost verb sets an icon and a title; every other type clears the icon
            // so a recycled row drops the old one, and it leaves _title empty.
            when(notificationModel.noti_type) {
                NotificationVerb.createdPost.verb -> {
                    Glide.with(context).load(R.drawable.ic_text_post_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    _title = actorName + " published a post."

                }
                else -> Glide.with(context).clear(itemView.findViewById<ImageView>(R.id.note_type))

            }



            val spannableString = SpannableString(_title)
            spannableString.setSpan(CustomTypefaceSpan(regularTypeface), 0, ("$_title").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The visible title is the message text from the model, not _title.
            itemView.findViewById<TextView>(R.id.textViewTitle).text = notificationModel.noti_message

            val _date = TimeUtil.getDateToConvert(context, notificationModel.created_at)

            itemView.findViewById<TextView>(R.id.text_timstamp).text = "$_date"

            // Setting is_read on the model lets a later rebind of this item keep the white
            // background already applied here.
            itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell).setOnClickListener {view ->

                itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell).setBackgroundColor(Color.parseColor("#ffffff"))


                model.is_read = true
                itemClickListener?.onItemClicked(view, item, adapterPosition)


            }
            // An empty _title means the type was not createdPost, and that type is logged.
            if (_title.isNullOrEmpty()) {
                AppLogger.Logger.error("Notification", notificationModel.noti_type)
            }
        }

    }



}
