/*
 * Header row for an author's documents; when the model is an Author, tapping the "all documents"
 * text opens DocumentFolderActivity with that author's id under "authorId" and "type" set to
 * "shared".
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.ui.document.DocumentFolderActivity

class ProDocHeaderHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    val allDocumentView: TextView = itemView.findViewById(R.id.textViewAllDocument)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        if (model is Author){
            allDocumentView.setOnClickListener {
                val intent = Intent(context, DocumentFolderActivity::class.java)
                intent.putExtra("authorId", model.id)
                intent.putExtra("type", "shared")
                context.startActivity(intent)
            }
        }
    }
}
