/*
 * Binds the loader row that asks for more comments or more replies. For a CommentResult the row
 * shows "View N previous replies"; for an item whose model id is "commentsloader" it shows the
 * general loader text instead. A tap swaps the text for a spinner and forwards the item to
 * itemClickListener, at most once per bind because isTapped guards the callback.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CommentResult

class LoaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var isTapped: Boolean = false

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        if(model is CommentResult) {

            itemView.findViewById<ContentLoadingProgressBar>(R.id.spinner).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.loaderText).visibility = View.GONE

            itemView.findViewById<RelativeLayout>(R.id.loadercell).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.replyLoaderText).visibility = View.VISIBLE

            // A null list is replaced with an empty one, so the count below treats it as zero
            // replies loaded.
            if(model.replies == null) {
                model.replies = ArrayList()
            }

            // Counts the replies not yet loaded: 10 comments with 3 loaded replies gives "View 7
            // previous replies".
            val numTextValue = model.numberOfComments - model.replies.size
            itemView.findViewById<TextView>(R.id.replyLoaderText).text = "View $numTextValue previous replies"

        }

        // Reset on every bind so a recycled or rebound row can make its request again.
        isTapped = false
        if(item.model.id == "commentsloader") {
            itemView.findViewById<ContentLoadingProgressBar>(R.id.spinner).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.loaderText).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.replyLoaderText).visibility = View.GONE
        }

        itemView.findViewById<RelativeLayout>(R.id.loadercell).setOnClickListener { v ->
            itemView.findViewById<ContentLoadingProgressBar>(R.id.spinner).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.loaderText).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.replyLoaderText).visibility = View.GONE

            // Later taps still show the spinner but do not call the listener again.
            if (!isTapped) {
                isTapped = true
                itemClickListener?.onItemClicked(v, item, adapterPosition)
            }
        }
    }
}
