/*
 * Binds a row of two documents from one BaseItem into two square tiles, with model filling the
 * first column and model2 the second. configure first sizes both tiles from the screen width. For
 * each post that is a FeedResult it then sets the title, a background color looked up by document
 * type, the region and a click listener that opens KnowledgeDetailActivity with the post id. The
 * first column also gets the author, a relative date, the like count, star-filter visibility and
 * an avatar or initials. Filter state is read from the shared objects Model on every bind, so its
 * current values decide what is shown.
 */
package com.syvino.olous.viewHolders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.FeedResult
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat

class DocumentsRowStyleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Each view is looked up once when the holder is created and reused on every configure call; a
     * cast throws if the layout lacks an id or holds a different view type there.
     */
    val textViewDate: TextView = itemView.findViewById<View>(R.id.textViewDate) as TextView
    val textDocumentRegion: TextView =
        itemView.findViewById<View>(R.id.textDocumentRegion) as TextView
    val filersLayout: RelativeLayout =
        itemView.findViewById<View>(R.id.filters_layout) as RelativeLayout
    val textDocumentLikes: TextView =
        itemView.findViewById<View>(R.id.textLikeCount) as TextView

    val textViewTitle: TextView =
        itemView.findViewById<View>(R.id.textViewTitles) as TextView
    val textViewAuthor: TextView =
        itemView.findViewById<View>(R.id.textViewAuthor) as TextView

    val background: RelativeLayout =
        itemView.findViewById<View>(R.id.layout_document) as RelativeLayout

    val profileIcon: CircleImageView =
        itemView.findViewById<View>(R.id.userProfileIcon) as CircleImageView

    //2nd matching column / row
    val textViewDate2: TextView =
        itemView.findViewById<View>(R.id.textViewDate2) as TextView
    val textDocumentRegion2: TextView =
        itemView.findViewById<View>(R.id.textDocumentRegion2) as TextView
    val filersLayout2: RelativeLayout =
        itemView.findViewById<View>(R.id.filters_layout2) as RelativeLayout
    val textDocumentLikes2: TextView =
        itemView.findViewById<View>(R.id.textLikeCount2) as TextView

    val textViewTitle2: TextView =
        itemView.findViewById<View>(R.id.textViewTitles2) as TextView
    val textViewAuthor2: TextView =
        itemView.findViewById<View>(R.id.textViewAuthor2) as TextView

    val background2: RelativeLayout =
        itemView.findViewById<View>(R.id.layout_document2) as RelativeLayout

    val profileIcon2: CircleImageView =
        itemView.findViewById<View>(R.id.userProfileIcon2) as CircleImageView

    /**
     * These calls run once per holder creation, not on each bind.
     */
    init {
        Model.printDocumentTypes()
        Model.printFilters()
    }

    override fun configure(context: Context, item: BaseItem) {

        // Sizing needs an Activity to reach the window manager; with any other Context both tiles
        // keep the sizes the layout gave them.
        if (context is Activity) {
            val displayMetrics = DisplayMetrics()
            context.windowManager
                .defaultDisplay
                .getMetrics(displayMetrics)
            val screenWidth: Int = displayMetrics.widthPixels
            // The gaps are three 18dp spaces, two outer and one between the tiles, and each side
            // is half of what remains, using integer division; if dpTopixel(18) returned 54 on a
            // 1080px screen, the gaps would be 162 and each side (1080 - 162) / 2 = 459px.
            val horizontalGaps = Utils.dpTopixel(18) * 2 + Utils.dpTopixel(18)
            val layoutParams = background.layoutParams
            layoutParams.height = (screenWidth - horizontalGaps) / 2
            layoutParams.width = (screenWidth - horizontalGaps) / 2

            val layoutParams2 = background2.layoutParams
            layoutParams2.height = (screenWidth - horizontalGaps) / 2
            layoutParams2.width = (screenWidth - horizontalGaps) / 2

            // Assigning layoutParams back makes each view request a layout with the new size.
            background.layoutParams = layoutParams
            background2.layoutParams = layoutParams2
        }

        val post1 = item.model
        // model2 must be non-null for every item bound here; a null throws before either column is
        // filled.
        val post2 = item.model2!!

        //first result
        if (post1 is FeedResult) {

            if (!post1.title.isNullOrBlank())
                textViewTitle.text = post1.title
            else
                textViewTitle.text = ""
            if (!post1.author.authorName.isNullOrBlank())
                textViewAuthor.text = post1.author.authorName
            else
                textViewAuthor.text = ""
            // Document types come from the utlis Model, while filters come from the imported
            // objects Model. When several types share the id only the first is used, and when none
            // match the background is left as it was.
            val documentTypes = com.syvino.olous.utlis.Model.knowledgeDocumentTypes
            val list = documentTypes.filter { post1.documenttype == it.id }
            if (list.isNotEmpty()) {
                // The type's color must hold at least two comma-separated parts; the second,
                // trimmed, is parsed as the color, so "x, #FF8800" gives #FF8800.
                val colorSplit = list.first().color.toString().split(",").map { it.trim() }
                background.setBackgroundColor(Color.parseColor(colorSplit[1]))
            }
            try {
                // The date is cleared first, so it is rewritten for every bound document.
                textViewDate.text = ""
                if (textViewDate.text.isEmpty()) {
                    // The pattern has no zone, so the device default time zone applies; parse
                    // reads only the leading text that matches the pattern.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

                    // created_at is preferred, and updated_at is used when it is null or empty.
                    val postDate =
                        sdf.parse(if (post1.created_at.isNullOrEmpty()) post1.updated_at else post1.created_at)

                    val time = TimeUtil.getTimeAgo(context, postDate)
                    textViewDate.text = time
                }
            } catch (e: Exception) {
                // A parse failure or a null date is only logged, and the date text stays empty.
                e.printStackTrace()
            }

            //adjust filters space
            if (Model.documentFilter != "created_at") {
                filersLayout.visibility = View.INVISIBLE
                textDocumentLikes.text = post1.numberOfLikes.toString()
            } else {
                filersLayout.visibility = View.INVISIBLE
                textDocumentLikes.text = post1.numberOfLikes.toString()
            }

            //add star if set
            if (Model.documentFilterStar) {
                filersLayout.visibility = View.VISIBLE
                textViewDate.visibility = View.INVISIBLE
            } else {
                textViewDate.visibility = View.VISIBLE
            }

            //add region if set
            if (!post1.region.isNullOrEmpty())
                textDocumentRegion.text = post1.region
            else
                textDocumentRegion.text = ""

            //add user icon  if set
            val user = post1.author!!
            // The post's author must be non-null. With a profile image, Glide shows the
            // dummy-photo drawable until the image loads, and the initials view is hidden.
            if (!user.profile_image.isNullOrEmpty()) {
                val img_url = user.profile_image
                itemView.findViewById<TextView>(R.id.avatar_placeholder_doc).visibility = View.INVISIBLE
                profileIcon.visibility = View.VISIBLE
                Glide.with(context)
                    .load(img_url)
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(profileIcon)
            } else {
                // Without a profile image, initials are built from the first characters of
                // first_name and last_name; an empty name adds no initial.
                val iconText: TextView = itemView.findViewById(R.id.avatar_placeholder_doc)
                iconText.text = String.format(
                    "%s%s",
                    user.first_name.take(1), user.last_name.take(1)
                )
                itemView.findViewById<TextView>(R.id.avatar_placeholder_doc).visibility = View.VISIBLE
                profileIcon.visibility = View.INVISIBLE
            }

            val card1 = itemView.findViewById<CardView>(R.id.document_2_layout)
            // The listener is set on every bind and replaces any earlier one, so a recycled tile
            // opens the id of the post bound last.
            card1.setOnClickListener {
                val intent = Intent(context, KnowledgeDetailActivity::class.java)
                intent.putExtra("documentID", post1.id)
                context.startActivity(intent)
            }
        }

        //2nd result
        if (post2 is FeedResult) {
            // The second column fills only the title, the type color and the region, using the
            // same rules as the first.
            if (!post2.title.isNullOrBlank())
                textViewTitle2.text = post2.title
            else
                textViewTitle2.text = ""

            val documentTypes = com.syvino.olous.utlis.Model.knowledgeDocumentTypes
            val list = documentTypes.filter { post2.documenttype == it.id }
            if (list.isNotEmpty()) {
                // As in the first column, the second comma-separated part of the color is parsed.
                val colorSplit = list.first().color.toString().split(",").map { it.trim() }
                background2.setBackgroundColor(Color.parseColor(colorSplit[1]))
            }

            //add region if set
            if (!post2.region.isNullOrEmpty())
                textDocumentRegion2.text = post2.region
            else
                textDocumentRegion2.text = ""


            val card2 = itemView.findViewById<CardView>(R.id.document_1_layout)
            // Like the first card, this listener is replaced on each bind and carries post2's id.
            card2.setOnClickListener {
                val intent = Intent(context, KnowledgeDetailActivity::class.java)
                intent.putExtra("documentID", post2.id)
                context.startActivity(intent)
            }
        }


    }

}
