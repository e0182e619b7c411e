/*
 * Shows a job's company website as just its host and opens the full URL on tap. configure also
 * stores the latest context in mContext. Nothing is set when the website is null or blank.
 */
package com.syvino.olous.viewHolders

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.JobsModel

class JobsCompanyWebsiteViewHolder(itemView: View) : BaseViewHolder(itemView) {


 var mContext = itemView.context
    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context
        if (model is JobsModel) {
                model.companyWebsite?.let {
                    if (!it.isNullOrBlank()) {
                       var url = Uri.parse(model.companyWebsite)
                        itemView.findViewById<TextView>(R.id.company_website).text=url.host
                         itemView.findViewById<TextView>(R.id.company_website).setOnClickListener {

                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data =
                                    Uri.parse(model.companyWebsite)
                            }
                            // A missing handler for the URL throws ActivityNotFoundException,
                            // which is swallowed, so the click is silently ignored.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }

                        }

                     }
                }



          }
        }}
