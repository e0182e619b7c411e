/*
 * Binds the "about company" section of a job. configure replaces the stored context, shows the
 * company description when it is non-blank, and makes the website view open the company URL in an
 * external viewer. A blank description or website leaves the earlier text or click listener of
 * that view untouched.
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

class JobsAboutCompanyViewHolder(itemView: View) : BaseViewHolder(itemView) {


 /**
  * Starts as the item view's context and is replaced by the context passed to every configure
  * call.
  */
 var mContext = itemView.context
    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context

        if (model is JobsModel) {

            model.about_company?.let {
                if (!it.isNullOrBlank()) {
                         itemView.findViewById<TextView>(R.id.tv_about_company).text = model.about_company
                }
            }
                model.companyWebsite?.let {
                    if (!it.isNullOrBlank()) {
                        var url = Uri.parse(model.companyWebsite)
                        itemView.findViewById<TextView>(R.id.companyWebsite).setOnClickListener {

                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data =
                                    Uri.parse(model.companyWebsite)
                            }
                            // If no app can handle the URL, ActivityNotFoundException is caught
                            // and ignored, so the tap simply does nothing.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }

                        }
                }
            }

          }
        }}
