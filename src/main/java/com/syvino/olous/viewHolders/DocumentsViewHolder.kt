/*
 * Binds one document from a BaseItem into a single square tile. configure sizes the tile from the
 * screen width. It takes the date from Timeable when the model offers one and otherwise parses the
 * post's timestamps. For a FeedResult it then sets the title, author, a color looked up by
 * document type, like count, region, an avatar or initials and a click that opens
 * KnowledgeDetailActivity with the post id. Filter and star state are read from the shared objects
 * Model on each bind.
 */
package com.syvino.olous.viewHolders

import android.app.Activity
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
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat

class DocumentsViewHolder(itemView: View) : BaseViewHolder(itemView) {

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
    val background_document: RelativeLayout =
        itemView.findViewById<View>(R.id.background_document) as RelativeLayout

    val profileIcon: CircleImageView =
        itemView.findViewById<View>(R.id.userProfileIcon) as CircleImageView

    /**
     * These calls run once per holder creation, not on each bind.
     */
    init {
        Model.printDocumentTypes()
        Model.printFilters()
    }

    override fun configure(context: Context, item: BaseItem) {

        if (context is Activity) {
            // Only layout_document is resized, to half of the width left after a 26dp margin; if
            // dpTopixel(26) returned 78 on a 1080px screen, the side would be (1080 - 78) / 2 =
            // 501px.
            val screenWidth: Int = Utils.getDisplayMetrix(context).widthPixels

            val horizontalMargin = Utils.dpTopixel(26)
            Utils.dpTopixel(10)
            val layoutParams = background.layoutParams
            layoutParams.height = (screenWidth - horizontalMargin) / 2
            layoutParams.width = (screenWidth - horizontalMargin) / 2
            background.layoutParams = layoutParams
        }

        val post = item.model

        // A Timeable model supplies its own formatted time; any other model starts with empty
        // text, which the parse step below can fill.
        textViewDate.text = if (post is Timeable) post.getFormatedTime(context) else ""

        if (post is FeedResult) {

            if (!post.title.isNullOrBlank())
                textViewTitle.text = post.title
            else
                textViewTitle.text = ""
            if (!post.author.authorName.isNullOrBlank())
                textViewAuthor.text = post.author.authorName
            else
                textViewAuthor.text = ""
            val documentTypes = com.syvino.olous.utlis.Model.knowledgeDocumentTypes
            // If several types share the id only the first is used; if none match, the background
            // keeps its current color.
            val list = documentTypes.filter { post.documenttype == it.id }
            if (list.isNotEmpty()) {
                val colorSplit = list.first().color.toString().split(",").map { it.trim() }
                // The color's second comma-separated part, trimmed, is parsed and applied to
                // background_document, while the sizing above applies to layout_document.
                background_document.setBackgroundColor(Color.parseColor(colorSplit[1]))
            }
            try {
                // Parsing runs only when Timeable gave no text, so a non-empty formatted time is
                // kept. The fallback prefers created_at over updated_at, uses the default time
                // zone, and on any failure only logs and leaves the date empty.
                if (textViewDate.text.isEmpty()) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

                    val postDate =
                        sdf.parse(if (post.created_at.isNullOrEmpty()) post.updated_at else post.created_at)

                    val time = TimeUtil.getTimeAgo(context, postDate)
                    textViewDate.text = time
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //adjust filters space
            if (Model.documentFilter != "created_at") {
                filersLayout.visibility = View.INVISIBLE
                textDocumentLikes.text = post.numberOfLikes.toString()
            } else {
                filersLayout.visibility = View.INVISIBLE
                textDocumentLikes.text = post.numberOfLikes.toString()
            }

            //add star if set
            if (Model.documentFilterStar) {
                // With the star filter on, the filters layout replaces the date; otherwise the
                // date shows and the filters layout stays invisible.
                filersLayout.visibility = View.VISIBLE
                textViewDate.visibility = View.INVISIBLE
            } else {
                textViewDate.visibility = View.VISIBLE
            }

            //add region if set
            if (!post.region.isNullOrEmpty())
                textDocumentRegion.text = post.region
            else
                textDocumentRegion.text = ""

            //add user icon  if set
            val user = post.author!!
            // The post's author must be non-null here.
            if (!user.profile_image.isNullOrEmpty()) {
                val img_url = user.profile_image
                // Glide shows the dummy-photo drawable until the image loads, and the initials
                // view is then hidden.
                Glide.with(context)
                    .load(img_url)
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(profileIcon)
                profileIcon.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.avatar_placeholder_doc).visibility =
                    View.INVISIBLE
            } else {
                // With no first name, neither initials nor the placeholder are shown, and the icon
                // view keeps its state. When first_name is present, a null or empty last_name
                // adds no second initial.
                when {
                    user.first_name.isNullOrEmpty() -> {}
                    else -> {
                        val iconText: TextView = itemView.findViewById(R.id.avatar_placeholder_doc)
                        iconText.text = String.format(
                            "%s%s",
                            user.first_name!!.substring(0, 1), user.last_name.orEmpty().take(1)
                        )
                        itemView.findViewById<TextView>(R.id.avatar_placeholder_doc).visibility =
                            View.VISIBLE
                        profileIcon.visibility = View.INVISIBLE
                    }
                }
            }

            // The whole item view is the click target, and it is given a new listener on every
            // bind, so a recycled holder opens the current post's id.
            itemView.setOnClickListener {
                val intent = Intent(context, KnowledgeDetailActivity::class.java)
                intent.putExtra("documentID", post.id)
                context.startActivity(intent)
            }
        }

    }

}
