/*
 * Lays out interests as rows whose width is either half or all of the usable screen width. The
 * width is chosen from the measured width of the row's own text and of the next row's text. Text
 * is set first through ViewHolder.bindItems, then the width, then the colors. Rows whose interest
 * is in the list given to setSelectedInterest get a dark background with white text. The other
 * rows, and all rows before any list is given, get a light background with black text. Taps report
 * the item and its current adapter position to the listener.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Interests
import com.syvino.olous.utlis.Utils

import kotlinx.android.synthetic.main.row_interest.view.*

import org.jetbrains.anko.displayMetrics

class InterestItemAdapter(val context: Context, val interstLists: List<Interests>, val listener: ItemClickListener<Interests>): RecyclerView.Adapter<InterestItemAdapter.ViewHolder>() {

    /**
     * Null until setSelectedInterest is first called; membership is tested with contains, so it
     * follows the equality of Interests.
     */
    private var selectedInterest: List<Interests>? = null

    var boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
    var regularTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestItemAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_interest, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount()= interstLists.size

    /**
     * Builds a fresh Paint at the given text size and returns the width of the text's bounding
     * box.
     */
    private fun calculateStringWidth(test: String, size: Float): Int{
        val bounds = Rect()
        val textPaint = Paint()
        textPaint.textSize = size
        textPaint.getTextBounds(test, 0, test.length, bounds)
        return bounds.width()
    }

    override fun onBindViewHolder(holder: InterestItemAdapter.ViewHolder, position: Int) {
        val item = interstLists[position]
        // Zero for the last row, so the next-row check never widens the last row.
        val nextStringSize = if(interstLists.size-1>=position+1){
            calculateStringWidth(interstLists[position+1].displayString, 12F)
        }else{
            0
        }

        holder.bindItems(item)
        val currentStringSize = calculateStringWidth(item.displayString, 12F)
        // Half of the usable screen width in dp
        val halfWidth = (((context.displayMetrics.widthPixels/context.displayMetrics.density)-46)/2).toInt()
        // With halfWidth 157, a text measuring 80 gets 157 and one measuring 200 gets 314, each
        // handed to Utils.dpTopixel.
        if(currentStringSize< halfWidth){
            holder.itemView.textViewUsername.layoutParams.width = Utils.dpTopixel(halfWidth)
        }else{
            holder.itemView.textViewUsername.layoutParams.width = Utils.dpTopixel(halfWidth*2)
        }
        // A row is also set to full width when the row after it measures wider than halfWidth, so
        // a text of 80 followed by one of 200 gets 314 too.
        if(nextStringSize>halfWidth){
            holder.itemView.textViewUsername.layoutParams.width = Utils.dpTopixel(halfWidth*2)
        }

        item?.let {
            if (selectedInterest != null) {
                if (selectedInterest!!.contains(it)) {
                    holder.itemView.interestRowContainer
                        .setBackgroundResource(R.drawable.background_darkboard_card)
                    holder.itemView.textViewUsername
                        .setTextColor(Color.parseColor("#ffffff"))
                } else {
                    holder.itemView.interestRowContainer
                        .setBackgroundResource(R.drawable.bg_f2_r5)
                    holder.itemView.textViewUsername
                        .setTextColor(Color.parseColor("#000000"))
                }
            } else {
                holder.itemView.interestRowContainer
                    .setBackgroundResource(R.drawable.bg_f2_r5)
                holder.itemView.textViewUsername
                    .setTextColor(Color.parseColor("#000000"))
            }
        }

        holder.itemView.setOnClickListener {
            listener.onItemClicked(it, item, holder.adapterPosition)
        }


    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(category: Interests) {
            (itemView.findViewById<View>(R.id.textViewUsername) as TextView).text=category.displayString
        }
    }

    /**
     * Replaces the whole selection and rebinds every row.
     */
    fun setSelectedInterest(selectedInterest: List<Interests>) {
        this.selectedInterest = selectedInterest
        notifyDataSetChanged()
    }

    /**
     * The id is the position itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
