/*
 * Shows a job's description and, when the job lists language ids, a block of the matching language
 * names, each followed by a fixed fluency phrase. Names come from the shared Model.languages
 * catalogue, filtered by the ids stored on the job. When the job has no ids, the language section
 * is hidden instead.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.JobsModel
import com.syvino.olous.utlis.Model

class JobsInfoDescriptionViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var mContext = itemView.context
    val tv_job_description = itemView.findViewById<TextView>(R.id.tv_job_description)
    val tv_language = itemView.findViewById<TextView>(R.id.tv_language)
    val languageLayout = itemView.findViewById<LinearLayout>(R.id.languageLayout)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context
        if (model is JobsModel) {
            this.tv_job_description.text = String.format(
                "%s",
                model.job_description,
            )
            if (!model.languages.isEmpty()) {
                var lang = ""
                var index = 0
                var selLanguage: MutableList<CatgeoryModel> = mutableListOf()
                // Walks the catalogue rather than the job's ids, so names appear in catalogue
                // order, ids with no catalogue entry are dropped, and an id repeated in the job's
                // list still yields one entry.
                Model.languages.forEach { language ->
                    if (model.languages.contains(language.id)) {
                        selLanguage.add(language)
                    }
                }
                for (language in selLanguage) {
                    println("Hello")
                    // Every entry but the last is followed by two newlines, so two matches render
                    // as two lines with one blank line between them.
                    if (index == selLanguage.size - 1) {
                        lang += language.displayString + "   Fluent - Verbal and Written"
                    } else {
                        lang += language.displayString + "   Fluent - Verbal and Written" + "\n\n"
                    }
                    index++
                }
                // If no id matched the catalogue, lang is still empty here, so the section stays
                // visible with blank text.
                this.tv_language.text = lang
            }else{
                // Hides the whole language section when the job's language list is empty.
                this.languageLayout.visibility = View.GONE
            }
        }
    }

}
