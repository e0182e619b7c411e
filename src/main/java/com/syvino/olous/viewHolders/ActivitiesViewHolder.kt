/*
 * Binds one row of a notification list, using the runtime type of the item's model to choose the
 * layout content. NotificationCountModel rows show either an "Alerts" header or one of the job,
 * business or event counter cards. NotificationModelNew rows show either a "Your Posts" header or
 * an activity entry: an avatar or initials, a type icon, an HTML message and a line with the date
 * plus any quoted content. Click listeners first update the bound model (zeroing a count or
 * marking the entry read) and then pass the click to the inherited itemClickListener. Every view
 * is looked up again with findViewById on each bind, so recycled rows rely on configure
 * overwriting whatever the previous bind set.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.MediaType
import com.syvino.olous.enums.NotificationType
import com.syvino.olous.model.NotificationCountModel
import com.syvino.olous.model.NotificationModelNew
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.TimeUtil

import de.hdodenhof.circleimageview.CircleImageView

class ActivitiesViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Picks a branch by the model's class and then by comparing item.type.type with the type field
     * of FeedCellTypes values. A model of any other class leaves the row untouched.
     */
    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        if (model is NotificationCountModel) {
            if (item.type.type == FeedCellTypes.NOTIFICATION_SECTION_HEADER_CELL.type) {
                // If the inflated layout has no tv_lbl_your_post, findViewById returns null and
                // setting text throws. The catch prints the trace and the header bind carries on
                // instead of crashing.
                try {
                    itemView.findViewById<TextView>(R.id.tv_lbl_your_post).text =
                        "Alerts"
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                if (item.type.type == FeedCellTypes.NOTIFICATION_JOBS_COUNT.type) {

                    itemView.findViewById<TextView>(R.id.tv_lbl_job_alert).text =
                        "Job Alert"
                    // The "%s" format turns the Int count into plain text, so a count of 3
                    // displays as "3".
                    itemView.findViewById<TextView>(R.id.tv_jobs_count).text =
                        String.format("%s", model.new_jobs_count)
                    itemView.findViewById<TextView>(R.id.tv_job_alert_desc).text =
                        "Check your Job Lead"
                    itemView.findViewById<ConstraintLayout>(R.id.parent_job_alert).visibility =
                        View.VISIBLE
                    // INVISIBLE hides the badge at zero but keeps its space in the layout, so the
                    // card does not shift between rows with and without new jobs.
                    itemView.findViewById<LinearLayout>(R.id.lin_jobs_counter).visibility =
                        if (model.new_jobs_count == 0) View.INVISIBLE else View.VISIBLE
                } else if (item.type.type == FeedCellTypes.NOTIFICATION_LEADS_COUNT.type) {

                    // The business card mirrors the job card. Its badge is hidden when
                    // new_leads_count is 0.
                    itemView.findViewById<TextView>(R.id.tv_lbl_business_alerts).text =
                        "Business Alert"
                    itemView.findViewById<TextView>(R.id.tv_business_count).text =
                        String.format("%s", model.new_leads_count)
                    itemView.findViewById<TextView>(R.id.tv_business_alert_desc).text =
                        "Check your Business Lead"
                    itemView.findViewById<ConstraintLayout>(R.id.parent_business_alerts).visibility =
                        View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.lin_business_counter).visibility =
                        if (model.new_leads_count == 0) View.INVISIBLE else View.VISIBLE
                } else if (item.type.type == FeedCellTypes.NOTIFICATION_EVENT_COUNT.type) {
                    // The event card sets its labels and count but has no badge visibility toggle,
                    // so its counter stays as the layout defines it.
                    itemView.findViewById<TextView>(R.id.tv_lbl_event_alerts).text =
                        "Events Alert"
                    itemView.findViewById<TextView>(R.id.tv_event_count).text = String.format(
                        "%s",
                        model.new_events_count
                    )
                    itemView.findViewById<TextView>(R.id.tv_event_alert_desc).text =
                        "Check your Event alerts for you"
                    itemView.findViewById<ConstraintLayout>(R.id.parent_event_alert).visibility =
                        View.VISIBLE
                }

                // These listeners are attached after the card branch for every count row. The safe
                // call skips the card when this row's layout lacks it, because findViewById then
                // returns null. Zeroing the count before forwarding the click means the badge is
                // hidden on the next rebind. The text already on screen is not refreshed here.
                itemView.findViewById<ConstraintLayout>(R.id.parent_business_alerts)?.let {

                    it.setOnClickListener { v ->
                        model.new_leads_count = 0

                        // adapterPosition is read when the click happens, not at bind time, so it
                        // reflects any moves since the bind. RecyclerView reports NO_POSITION (-1)
                        // if the row has been removed.
                        itemClickListener?.onItemClicked(v, item, adapterPosition)

                    }
                }


                // Same pattern as the business card: new_jobs_count is reset to 0 before the click
                // is forwarded.
                itemView.findViewById<ConstraintLayout>(R.id.parent_job_alert)?.let {

                    it.setOnClickListener { v ->
                        model.new_jobs_count = 0

                        itemClickListener?.onItemClicked(v, item, adapterPosition)

                    }
                }
            }
        }

        // A separate if rather than else-if. A model is only ever one of the two classes, so at
        // most one block runs per bind.
        if (model is NotificationModelNew) {
            if (item.type.type == FeedCellTypes.NOTIFICATION_SECTION_HEADER_CELL.type) {
                try {
                    itemView.findViewById<TextView>(R.id.tv_lbl_your_post).text =
                        "Your Posts"
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // html_text is built by the type branch below and may later be replaced by
                // notification_message. The timestamp builder collects the date text and, for some
                // types, a quoted snippet.
                var html_text = ""
                var timestamp = StringBuilder(html_text)
                // Clear the image and initials and hide both views first, so a recycled row never
                // shows the previous entry's avatar. The avatar branch then makes exactly one of
                // them visible.
                itemView.findViewById<CircleImageView>(R.id.imageViewUser).setImageResource(0)
                itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).text = html_text

                itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility =
                    View.GONE
                itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).visibility =
                    View.GONE

                // On click the row turns white at once, the click is forwarded, and only then is
                // is_read set. The listener therefore still sees is_read as false inside
                // onItemClicked, and later rebinds keep the white background.
                itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell)
                    .setOnClickListener {

                        itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell)
                            .setBackgroundColor(
                                Color.parseColor("#FFFFFF")
                            )
                        itemClickListener?.onItemClicked(it, item, adapterPosition)
                        model.is_read = true
                    }

                // The background is set on every bind because rows are recycled: unread entries
                // are light grey (#F2F2F2) and read ones are white.
                if (model.is_read) {
                    itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell)
                        .setBackgroundColor(
                            Color.parseColor("#FFFFFF")
                        )
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.notifictaioncell)
                        .setBackgroundColor(
                            Color.parseColor("#F2F2F2")
                        )
                }

                if (!model.actor.profile_image.isNullOrBlank()) {
                    var url: String = if (model.actor
                            .profile_image.startsWith(Constants.IMG_BASE_URL)
                    ) {
                        model.actor.profile_image
                    } else {
                        model.actor.profile_image.toString()
                    }
                    // Glide shows the dummy user drawable while loading, then fills the circular
                    // avatar.
                    Glide.with(context).load(url)
                        .placeholder(R.drawable.ic_user_dummy_photo)
                        .into(itemView.findViewById<CircleImageView>(R.id.imageViewUser))

                    itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility =
                        View.VISIBLE
                } else {
                    // substring(0, 1) throws on an empty name, and the catch turns that into "".
                    // For example, "Ana" and "Lee" give "AL", and "Ana" with an empty last name
                    // gives "A".
                    val fName = try {
                        model.actor.first_name.substring(0, 1)
                    } catch (ex: Exception) {
                        ""
                    }

                    val lName = try {
                        model.actor.last_name.substring(0, 1)
                    } catch (ex: Exception) {
                        ""
                    }
                    itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).text =
                        String.format("%s%s", fName, lName)

                    itemView.findViewById<TextView>(R.id.avatar_placeholder_noti).visibility =
                        View.VISIBLE
                    // The photo view is made INVISIBLE here rather than GONE, so it keeps its
                    // space while the initials sit in its place.
                    itemView.findViewById<CircleImageView>(R.id.imageViewUser).visibility =
                        View.INVISIBLE
                }


                // noti_type arrives as a string. Any value that cannot be parsed falls back to 0
                // and is then compared against the NotificationType codes like any other value.
                val notiType = try {
                    model.noti_type.toInt()
                } catch (ex: Exception) {
                    0
                }

                // The type icon is cleared before the branches. Branches that load no icon (share
                // and the final else) leave it empty rather than showing a stale one.
                itemView.findViewById<ImageView>(R.id.note_type).setImageResource(0)
                if (notiType == NotificationType.knowledge_publish_type.type) {
                    Glide.with(context).load(R.drawable.ic_document_note)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // The actor's full name is bolded, followed by a fixed sentence and the
                    // trimmed content in quotes with newlines flattened. For example, content "
                    // Intro\nnotes " gives ...Thank and share!  "Intro notes ".
                    html_text =
                        "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> has uploaded a new Document to the OLOUS Library. Thank and share!  " + if (model.content.length > 0)  "\"" + model.content.trim().replace(
                            "\n",
                            " "
                        ) + " \"" else ""
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                } else if (notiType == NotificationType.post_publish_type.type) {
                    // A shared suffix for every media type. The untrimmed content is quoted after
                    // a <br>, so "hello" becomes ". <br>"hello"", and empty content adds nothing.
                    val contentText =
                        if (model.content.length > 0) ". <br>" + "\"" + model.content.replace(
                            "\n",
                            " "
                        ) + "\"" else ""

                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )

                    // media_type is matched against MediaType codes to choose the icon and verb.
                    // An unknown code only sets the text-post icon and leaves html_text empty
                    // unless notification_message supplies text later.
                    when (model.media_type) {
                        MediaType.IMAGE.type -> {
                            Glide.with(context).load(R.drawable.ic_image_post_activity)
                                .into(itemView.findViewById<ImageView>(R.id.note_type))
                            html_text =
                                "<b>" + String.format(
                                    "%s %s",
                                    model.actor.first_name,
                                    model.actor.last_name
                                ) + "</b> Published a photo" + contentText
                        }

                        MediaType.VIDEO.type -> {
                            Glide.with(context).load(R.drawable.ic_video_upload_activity)
                                .into(itemView.findViewById<ImageView>(R.id.note_type))
                            // Html.fromHtml treats the "\n" as whitespace, so the name and
                            // "Published a video" render on one line. Only <br> forces a break.
                            html_text =
                                "<b>" + String.format(
                                    "%s %s",
                                    model.actor.first_name,
                                    model.actor.last_name
                                ) + "</b> \nPublished a video" + contentText
                        }

                        MediaType.FILE.type -> {
                            Glide.with(context).load(R.drawable.ic_document_activity)
                                .into(itemView.findViewById<ImageView>(R.id.note_type))
                            html_text =
                                "<b>" + String.format(
                                    "%s %s",
                                    model.actor.first_name,
                                    model.actor.last_name
                                ) + "</b> \nPublished a document" + contentText
                        }

                        MediaType.URL.type -> {
                            Glide.with(context).load(R.drawable.ic_share_activtiy)
                                .into(itemView.findViewById<ImageView>(R.id.note_type))
                            html_text =
                                "<b>" + String.format(
                                    "%s %s",
                                    model.actor.first_name,
                                    model.actor.last_name
                                ) + "</b> \nPublished a link" + contentText
                        }

                        MediaType.TEXT.type -> {
                            Glide.with(context).load(R.drawable.ic_text_post_activity)
                                .into(itemView.findViewById<ImageView>(R.id.note_type))
                            html_text =
                                "<b>" + String.format(
                                    "%s %s",
                                    model.actor.first_name,
                                    model.actor.last_name
                                ) + "</b> \nPublished a post" + contentText
                        }
                        else -> {
                            Glide.with(context).load(R.drawable.ic_text_post_activity)
                                .into(itemView.findViewById<ImageView>(R.id.note_type))
                        }
                    }
                } else if (notiType == NotificationType.post_share_type.type) {
                    // Share notifications set no type icon, so the cleared icon stays empty.
                    html_text =
                        "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> shared your post on their timeline!. " + if (model.content.length > 0) "\"" + model.content.trim().replace(
                            "\n",
                            " "
                        ) + " \"" else ""
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                } else if (notiType == NotificationType.post_comment_type.type) {
                    Glide.with(context).load(R.drawable.ic_comment_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // The quote here comes from action_object_content, while the comment text
                    // itself goes into the timestamp line below.
                    html_text = "New Comment from <b>" + String.format(
                        "%s %s",
                        model.actor.first_name,
                        model.actor.last_name
                    ) + "</b> on your post. " + if (model.action_object_content.length > 0) "\"" + model.action_object_content.trim().replace(
                        "\n",
                        " "
                    ) + " \"" else ""
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                    // For a comment "Nice", the timestamp line becomes the date text followed by
                    // two spaces and "Nice" in quotes.
                    if (model.content.length > 0) {
                        timestamp.append("  " + "\"" + model.content + "\"")
                    }
                } else if (notiType == NotificationType.knowledge_comment_type.type) {
                    Glide.with(context).load(R.drawable.ic_comment_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // This message quotes content, and the next lines repeat the same content in
                    // the timestamp line.
                    html_text = "New Comment from <b>" + String.format(
                        "%s %s",
                        model.actor.first_name,
                        model.actor.last_name
                    ) + "</b> on your document upload. " + if (model.content.length > 0) "\"" + model.content.trim().replace(
                        "\n",
                        " "
                    ) + " \"" else ""
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )

                    // Here the appended content has its newlines turned into spaces, so the
                    // timestamp line stays on one line.
                    timestamp.append("  " + "\"" + model.content.replace("\n", " ") + "\"")
                } else if (notiType == NotificationType.comment_comment_type.type) {

                    Glide.with(context).load(R.drawable.ic_comment_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // Replies put the reply text only in the timestamp line, never in the bold
                    // message.
                    html_text =
                        "New reply from <b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> on your comment."
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                    if (model.content.length > 0) {
                        timestamp.append("  " + "\"" + model.content + "\"")
                    }
                } else if (notiType == NotificationType.post_like_type.type) {
                    Glide.with(context).load(R.drawable.ic_like_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // count includes the actor, so the others figure is count - 1. For example,
                    // count 4 renders "Ana Lee and 3 others boosted your post." A count of 1 or
                    // less uses the singular sentence.
                    if (model.count > 1) {
                        html_text = "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> and " + (model.count - 1) + " others boosted your post. " + if (model.action_object_content.length > 0) "<br>" + "\"" + model.action_object_content.trim().replace(
                            "\n",
                            " "
                        ) + " \"" else ""
                    } else {
                        html_text = "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> boosted your post. " + if (model.action_object_content.length > 0) "<br>" + "\"" + model.action_object_content.trim().replace(
                            "\n",
                            " "
                        ) + " \"" else ""
                    }
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                } else if (notiType == NotificationType.knowledge_like_type.type) {
                    Glide.with(context).load(R.drawable.ic_like_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // The "\n" before <b> collapses to a space when rendered as HTML.
                    html_text = "Your Document upload was boosted by\n<b>" + String.format(
                        "%s %s",
                        model.actor.first_name,
                        model.actor.last_name
                    ) + "</b> " + if (model.content.length > 0) "\"" + model.content.trim().replace(
                        "\n",
                        " "
                    ) + " \"" else ""
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                } else if (notiType == NotificationType.comment_like_type.type) {
                    Glide.with(context).load(R.drawable.ic_like_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // Same counting as post likes, but the quote comes from content rather than
                    // action_object_content.
                    if (model.count > 1) {
                        html_text = "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> and " + (model.count - 1) + " others boosted your comment. " +
                                if (model.content.length > 0) "\"" + model.content.trim()
                                    .replace("\n", " ") + " \"" else ""
                    } else {
                        html_text = "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> boosted your comment. " + if (model.content.length > 0) "\"" + model.content.trim().replace(
                            "\n",
                            " "
                        ) + " \"" else ""
                    }
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                } else if (notiType == NotificationType.comment_reply_like_type.type) {
                    Glide.with(context).load(R.drawable.ic_like_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // Same counting rule for comment replies: count 2 gives "and 1 others".
                    if (model.count > 1) {
                        html_text = "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> and " + (model.count - 1) + " others boosted your comment reply. " + if (model.content.length > 0) "\"" + model.content.trim().replace(
                            "\n",
                            " "
                        ) + " \"" else ""
                    } else {
                        html_text = "<b>" + String.format(
                            "%s %s",
                            model.actor.first_name,
                            model.actor.last_name
                        ) + "</b> boosted your comment reply. " + if (model.content.length > 0) "\"" + model.content.trim().replace(
                            "\n",
                            " "
                        ) + " \"" else ""
                    }
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                } else if (notiType == NotificationType.follow_type.type) {
                    Glide.with(context).load(R.drawable.ic_user_follow_activity)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    // Follow and mention messages are fixed sentences around the bolded actor
                    // name. Mentions add the comment text to the timestamp line.
                    html_text = "<b>" + String.format(
                        "%s %s",
                        model.actor.first_name,
                        model.actor.last_name
                    ) + "</b> is your new follower!."
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                } else if (notiType == NotificationType.tagged_user_type.type) {
                    Glide.with(context).load(R.drawable.ic_user_tagging)
                        .into(itemView.findViewById<ImageView>(R.id.note_type))
                    html_text = "<b>" + String.format(
                        "%s %s",
                        model.actor.first_name,
                        model.actor.last_name
                    ) + "</b> mentioned you in their comment."
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                    if (model.content.length > 0) {
                        timestamp.append("  " + "\"" + model.content + "\"")
                    }
                } else {
                    // Unrecognised types, including the fallback 0, show the server's noti_message
                    // as is. It is still parsed as HTML below.
                    html_text = model.noti_message
                    timestamp.append(
                        TimeUtil.getDateToConvert(context, model.created_at)
                    )
                }

                //HTML content: "$b" markers alternate between <b> and </b>, "$q" becomes a quote
                if (model.notification_message.length > 0) {
                    // A non-empty notification_message replaces html_text from every branch, but
                    // the icon and timestamp chosen above stay. Each pass replaces the leftmost
                    // remaining "$b", odd passes with <b> and even passes with </b>. For example,
                    // "$bAna$b liked $qHi$q" becomes "<b>Ana</b> liked "Hi"". A pass that finds no
                    // marker left does nothing.
                    var dynamicText = model.notification_message
                    var flag = 1
                    // result is only used to keep the loop going while another marker can be
                    // found. The replacement itself always targets the first remaining "$b".
                    var result = dynamicText.indexOf("\$b", 0)

                    while (result >= 0) {
                        result = dynamicText.indexOf("\$b", result + 1)
                        if (flag % 2 == 0) {
                            dynamicText = dynamicText.replaceFirst("\$b", "</b>")
                        } else {
                            dynamicText = dynamicText.replaceFirst("\$b", "<b>")
                        }
                        flag += 1
                    }

                    html_text = dynamicText.replace("\$q", "\"")
                }

                //Set the text content
                if (Build.VERSION.SDK_INT >= 24) {
                    itemView.findViewById<TextView>(R.id.textViewContent).text =
                        Html.fromHtml(html_text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    itemView.findViewById<TextView>(R.id.textViewContent).text =
                        Html.fromHtml(html_text)
                }

                // The timestamp line is always set, even when only the date was appended.
                itemView.findViewById<TextView>(R.id.text_timstamp).text =
                    timestamp.toString()

                // An empty rendered message leaves a blank row. It is logged with its adapter
                // position so the bad entry can be found.
                if (itemView.findViewById<TextView>(R.id.textViewContent).text.toString().length == 0
                ) {
                    AppLogger.Logger.error(
                        "ActivityViewHolder",
                        "Position : $adapterPosition"
                    )
                }

            }

        }
    }
}
