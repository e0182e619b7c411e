package com.syvino.olous.ui.document.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.DocumentType
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.createImage
import kotlinx.android.synthetic.main.row_document_grid.view.*

/**
 * Binds the grid listing of document types
 */
class DocumentGridAdapter(
    val context: Context,
    val documents: ArrayList<DocumentType>,
    val listener: ItemClickListener<DocumentType>
) : RecyclerView.Adapter<DocumentGridAdapter.DocViewHolder>() {


    // A copy of Model.knowledgeDocumentTypes taken when the adapter is built. Later changes to
    // that model list do not reach it, and membership here picks the selected color.
    var filteredDocuments: ArrayList<DocumentType> = arrayListOf()

    init {
        // get all previously selected items
        filteredDocuments.addAll(Model.knowledgeDocumentTypes)
    }

    // Usually involves inflating a layout from XML and returning the holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocViewHolder {
        // Inflate the custom layout
        val inflater = LayoutInflater.from(context)

        val rowView = inflater.inflate(R.layout.row_document_grid, parent, false)

        // Return a new holder instance
        return DocViewHolder(rowView)
    }

    class DocViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // The row count comes from documents, not filteredDocuments. filteredDocuments is used only
    // for membership checks.
    override fun getItemCount(): Int = documents.size

    override fun onBindViewHolder(holder: DocViewHolder, position: Int) {
        // Get the data model based on position
        val documentsTypes = documents[position]

        holder.itemView.icon_text.text = documentsTypes.displayString

        // color holds a comma separated pair: selected color, default color
        val colorCodes = documentsTypes.color.toString().split(",")
            .map {
                // Trimming keeps the space after the comma out of Color.parseColor, which throws
                // IllegalArgumentException on an unknown format. For example, "#FF0000, #00FF00"
                // becomes ["#FF0000", "#00FF00"].
                it.trim()
            }

        // color must hold at least two codes, or colorCodes[1] throws. Selected types get the
        // first code and all others the second.
        if (filteredDocuments.contains(documentsTypes)) {
            holder.itemView.doc_checked.setImageBitmap(createImage(6, 6, Color.parseColor(colorCodes[0])))
        } else {
            holder.itemView.doc_checked.setImageBitmap(createImage(6, 6, Color.parseColor(colorCodes[1])))
        }


        //set color
        holder.itemView.docColorCode.setImageBitmap(createImage(24, 24, Color.parseColor(colorCodes[1])))


        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it follows later inserts or removals.
            listener.onItemClicked(it, documentsTypes, holder.adapterPosition)
        }
    }
}
