/*
 * Binds one document card in a horizontal list. It shows the date when the model is Timeable. For
 * a FeedResult it fills title, author and region, then shows either a loaded profile image or the
 * author's initials. It tints the card background from the first knowledge document type whose id
 * equals the document's type. It also makes a tap open KnowledgeDetailActivity for this document.
 * Each text and avatar view is reset before it is conditionally filled, so a value from an earlier
 * bind cannot stay visible when the new item lacks it.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Timeable
import com.syvino.olous.model.FeedResult
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

class HorizontalDocumentHolder(itemView: View) : BaseViewHolder(itemView) {


    val textViewDate = itemView.findViewById<TextView>(R.id.textViewDate)
    val textViewRegion = itemView.findViewById<TextView>(R.id.textDocumentRegion)
    val textViewTitle = itemView.findViewById<TextView>(R.id.textViewTitles)
    val textViewAuthor = itemView.findViewById<TextView>(R.id.textViewAuthor)
    val profileIcon: CircleImageView = itemView.findViewById(R.id.userProfileIcon)
    val background = itemView.findViewById<RelativeLayout>(R.id.layout_document)

    init {
            Model.printDocumentTypes()
        }




    /**
     * Title, author and region are written only when the value is non-blank. Otherwise the view
     * is cleared.
     */
    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        if (model is Timeable) {
            textViewDate.text = model.getFormatedTime(context)
        }

            if (model is FeedResult) {


                // Cleared first so that a blank or null title leaves the view empty instead of
                // keeping the text from the previous item bound to this holder.
                textViewTitle.text = ""
                model.title?.let {
                    if (!it.isNullOrBlank()) {
                        textViewTitle.text = model.title
                    }
                }
                textViewAuthor.text = ""
                model.author?.authorName?.let {
                    if (!it.isNullOrBlank()) {
                        textViewAuthor.text = model.author?.authorName
                    }
                }

                // Document types whose id matches this document's type
                val documentList = com.syvino.olous.utlis.Model.knowledgeDocumentTypes.filter{
                    model.documenttype == it.id
                }
                textViewRegion.text = ""
                model.region?.let {
                    if (!it.isNullOrEmpty()) {
                        textViewRegion.text = model.region
                    }
                }

                // Both avatar views are hidden and emptied before exactly one of them is turned
                // back on below.
                profileIcon.setImageResource(0)
                profileIcon.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.avatar_placeholder_prodoc).text = ""
                itemView.findViewById<TextView>(R.id.avatar_placeholder_prodoc).visibility =
                    View.GONE
                // A non-empty image URL is loaded by Glide, with a dummy-photo placeholder until
                // it arrives. Otherwise the placeholder text shows up to two initials. For
                // example, a first name starting with "A" and a last name starting with "B" give
                // "AB", and missing names give an empty string. In that case the image view is
                // INVISIBLE rather than GONE, so it still takes up its space.
                if (!model.author?.profile_image.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(model.author!!.profile_image)
                        .placeholder(R.drawable.ic_user_dummy_photo)
                        .into(profileIcon)
                    profileIcon.visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.avatar_placeholder_prodoc).text =
                        String.format(
                            "%s%s",
                            model.author?.first_name?.take(1).orEmpty(),
                            model.author?.last_name?.take(1).orEmpty()
                        )
                    itemView.findViewById<TextView>(R.id.avatar_placeholder_prodoc).visibility =
                        View.VISIBLE
                    profileIcon.visibility = View.INVISIBLE
                }


                // When no document type matches, the background is not touched here. The colour
                // string must hold at least two comma-separated entries, or colorlist[1] throws.
                // Each entry must also be a format Color.parseColor accepts, or it throws
                // IllegalArgumentException. For example, "#112233, #445566" is split and trimmed
                // to ["#112233", "#445566"], and the background becomes #445566.
                if (documentList.isNotEmpty()) {
                    val stringColor = documentList.first().color
                    // The colour field is a comma-separated list; the second entry is the background
                    val colorlist = stringColor.toString().split(",").map { it.trim() }
                    Timber.d("check_color-----------------------------" + colorlist[0])
                    Timber.d("check---------------------------------" + colorlist[1])
                    background.setBackgroundColor(Color.parseColor(colorlist[1].toString()))
                }
                // The listener is replaced on every bind and captures the current model, so a tap
                // always opens the detail screen with this item's id under "documentID".
                itemView.setOnClickListener {
                    val intent = Intent(context, KnowledgeDetailActivity::class.java)
                    intent.putExtra("documentID", model.id)
                    context.startActivity(intent)
                }
            }
    }
}
