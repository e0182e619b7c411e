/*
 * Lists document types as rows with a name, a color swatch and a check mark on the one selected
 * row. Each type's color value is split on commas. The second part colors the swatch, and the
 * first part colors the check bitmap. The selection lives only in currentSelectedPosition. A tap
 * or setSelectedPosition changes it and redraws every row, and a tap then reports the item to the
 * listener.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.DocumentType
import com.syvino.olous.utlis.createImage

import java.util.ArrayList

import kotlinx.android.synthetic.main.row_document_types.view.*

import timber.log.Timber

class DocumentTypesAdapter(val context: Context, val documents: ArrayList<DocumentType>, val listener: ItemClickListener<DocumentType>) : RecyclerView.Adapter<DocumentTypesAdapter.DocViewHolder> (){

    class DocViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Starts at 0, so the first row shows as selected until a tap or setSelectedPosition moves it.
     */
    private var currentSelectedPosition: Int = 0

    override fun onBindViewHolder(holder: DocViewHolder, position: Int) {
        val item = documents[position]
        holder.itemView.docTypeName.text = item.displayString
        // For example "#FF0000, #00FF00" gives "#FF0000" for the check and "#00FF00" for the
        // swatch, so the value needs at least two comma-separated parts.
        val colorParts = item.color.toString().split(",")
        val colors: List<String> = colorParts.map { it.trim() }
        Timber.d("check_color-----------------------------"+colors[0])
        Timber.d("check---------------------------------"+colors[1])
        holder.itemView.docColorCode
        .setBackgroundColor(Color.parseColor(colors[1]))
        // The image is cleared first because a recycled holder may still show the check from the
        // row it showed before.
        holder.itemView.doc_checked
            .setImageResource(0)
        if(currentSelectedPosition == position){

            holder.itemView.doc_checked.setImageBitmap(
                createImage(
                    6,
                    6, Color.parseColor(colors[0])
                )
            )
        }
        holder.itemView.setOnClickListener {
            // The whole list is redrawn so the previously checked row loses its mark before the
            // listener hears of the new choice.
            currentSelectedPosition=position
            notifyDataSetChanged()
            listener.onItemClicked(it, item, position)

        }
    }

    fun setSelectedPosition(position: Int){
        currentSelectedPosition=position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_document_types, parent, false)
        return DocViewHolder(v)
    }

    override fun getItemCount() = documents.size


}
