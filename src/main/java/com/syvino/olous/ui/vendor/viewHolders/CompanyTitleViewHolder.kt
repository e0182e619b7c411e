/*
 * Binds a Vendor item into the company header row (name, location, tagline, website, follower
 * count, banner, and logo or initials) and wires its taps. configure is the entry point and does
 * nothing unless item.model is a Vendor. Six of its seven click listeners are reassigned on every
 * call, so a recycled holder drops the previous vendor's handlers. The follow button, spinner and
 * follower label share state with the Vendor object itself: follow and unfollow callbacks write
 * the new count and flag back into it. Private helpers check URLs, build map and mail intents, and
 * shorten follower counts.
 */
package com.syvino.olous.ui.vendor.viewHolders

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.model.CoordinatesModel
import com.syvino.olous.model.EmployeeContacts
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.suggestion.SuggestedActivity
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder
import java.lang.reflect.Field

class CompanyTitleViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    private val companyTitle: TextView
    private val companyLocation: TextView
    private val companyBanner: ImageView
    private val companyShortDescription: TextView
    private val companyWebsite: TextView
    private val img_contact: ImageView
    private val img_email: ImageView
    private val img_location: ImageView
    private val img_company_logo: ImageView
    private val img_company_initials: TextView
    private val website_layout: RelativeLayout
    internal val followButton: TextView
    internal val spinner: ContentLoadingProgressBar
    internal val tv_followers: TextView


    init {
        companyTitle = itemView.findViewById(R.id.tv_company_name)
        companyLocation = itemView.findViewById(R.id.tv_company_location)
        companyBanner = itemView.findViewById(R.id.img_company_profile)
        companyShortDescription = itemView.findViewById(R.id.tv_company_tagline)
        companyWebsite = itemView.findViewById(R.id.tv_company_website)
        followButton = itemView.findViewById(R.id.company_followButton)
        spinner = itemView.findViewById(R.id.follow_spinner)
        tv_followers = itemView.findViewById(R.id.tv_company_followers)
        img_contact = itemView.findViewById(R.id.img_contact)
        img_email = itemView.findViewById(R.id.img_email)
        img_location = itemView.findViewById(R.id.img_location)
        img_company_logo = itemView.findViewById(R.id.img_company_logo)
        img_company_initials = itemView.findViewById(R.id.img_company_initials)
        website_layout = itemView.findViewById(R.id.website_layout)


    }

    override fun configure(context: Context, item: BaseItem) {

        val vendor = item.model
        if(vendor is Vendor) {
            if (vendor.companyName.isNotEmpty()) {
                companyTitle.text = vendor.companyName
            }

            // Adds a space after each comma, so "Pune,India" shows as "Pune, India"; an empty
            // location falls back to Utils.vendorLocation.
            if (vendor.location.isNotEmpty()) {
                companyLocation.text = String.format("%s", vendor.location.replace(",", ", "))
            } else {
                companyLocation.text = Utils.vendorLocation
            }


            if (vendor.short_desrciption.isNotEmpty())
                companyShortDescription.text = vendor.short_desrciption

            if (vendor.website.isNotEmpty()) {
                var url = vendor.website

                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://$url";

                // Held in a val so the click lambda captures a value that is not reassigned later.
                val finalUrl = url

                if (isValidUrl(finalUrl)) {
                    website_layout.visibility = View.VISIBLE
                    website_layout.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(finalUrl)
                        }

                        context.startActivity(intent)
                    }
                }
            } else website_layout.visibility = View.GONE

            // Hiding the spinner on each bind keeps a recycled row from showing an earlier pending
            // request. The count goes through getFormattedNumber, so 1500 shows as "1.5K
            // Followers".
            spinner.hide()
            tv_followers.setText(String.format("%s Followers", getFormattedNumber(vendor.company_followers.toLong())))


            // Vendors the user can edit get an Edit button that opens the portal page in a browser
            // instead of following.
            if (vendor.canEdit) {
                followButton.setText("Edit")


                followButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://company.vendor-portal.example/"))
                        context.startActivity(intent)
                    }
                })

            } else {

                if (vendor.is_following_company)
                    followButton.setText("UnFollow")
                else
                    followButton.text = "Follow"

                // While a request runs, the button is hidden and the spinner shown, which keeps it
                // from being tapped twice. Both are restored when the callback arrives, whatever
                // its result.
                followButton.setOnClickListener(View.OnClickListener {

                    spinner.show()
                    followButton.visibility = View.INVISIBLE

                    // The branch is chosen from the flag at tap time rather than bind time,
                    // because the success paths below flip vendor.is_following_company.
                    if (vendor.is_following_company) {
                        Utils.unFollowUser(vendor.company_user_id) { success ->
                            spinner.hide()
                            followButton.visibility = View.VISIBLE
                            // Only a successful call changes the model: the count moves by one and
                            // the flag and label flip, so a later rebind of this Vendor shows the
                            // same state. A failure leaves count, flag and label as they were.
                            if (success) {
                                vendor.company_followers = vendor.company_followers - 1
                                tv_followers.text = String.format(
                                    "%s Followers",
                                    getFormattedNumber(vendor.company_followers.toLong())
                                )
                                vendor.is_following_company = false
                                followButton.text = "Follow"
                            }
                        }
                    } else {
                        Utils.followUser(vendor.company_user_id) { success ->
                            spinner.hide()
                            followButton.visibility = View.VISIBLE
                            if (success) {
                                vendor.company_followers = vendor.company_followers + 1
                                tv_followers.text = String.format(
                                    "%s Followers",
                                    getFormattedNumber(vendor.company_followers.toLong())
                                )
                                vendor.is_following_company = true
                                followButton.text = "UnFollow"
                            }
                        }
                    }
                })

            }

            // Clips the banner to its view outline, so the image follows the shape of the
            // background.
            companyBanner.clipToOutline = true

            val bannerImage = vendor.bannerImage

            // Glide shows a transparent placeholder until the image arrives; in the else branch,
            // resource 0 clears the view so a recycled row shows no earlier banner.
            if (bannerImage.isNotEmpty()) {
                context.let {
                    Glide.with(context)
                        .load(bannerImage)
                        .centerInside()
                        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
                        .into(companyBanner)
                }
            } else {
                companyBanner.setImageResource(0)
            }

            // This listener uses the same scheme prefixing but is set without the empty check or
            // the Patterns.WEB_URL check applied to website_layout.
            var url = vendor.website
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://$url";

            val finalUrl = url
            companyWebsite.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(finalUrl)
                }
                context.startActivity(intent)
            }

            // Tapping the follower count opens SuggestedActivity for an Author marked as a pseudo
            // user, built from the company name, company user id and description. It is passed as
            // author.string() under "suggestion", with show_header false and index 0.
            tv_followers.setOnClickListener {
                var author = Author()
                author.first_name = vendor.companyName
                author.last_name = ""
                author.id = vendor.company_user_id
                author.about = vendor.short_desrciption
                author.is_pseudo_user = true

                val bundle = Bundle()
                bundle.putString("suggestion", author.string())
                bundle.putBoolean("show_header", false)
                context.startActivity(
                    Intent(
                        context,
                        SuggestedActivity::class.java
                    ).putExtra("index", 0).putExtras(bundle)
                )
            }


            // Each contact icon uses only the first entry of employeeContactList and casts its
            // model to EmployeeContacts; with an empty list a tap does nothing.
            img_contact.setOnClickListener {
                val employeeContact =
                    (vendor.employeeContactList.firstOrNull() ?: return@setOnClickListener).model as EmployeeContacts
                // A tel URI with ACTION_DIAL opens the dialer prefilled with the number, without
                // placing the call.
                val uri = Uri.fromParts("tel", employeeContact.employeePhone, null)
                context.startActivity(Intent(Intent.ACTION_DIAL, uri))
            }

            img_email.setOnClickListener {
                val employeeContact =
                    (vendor.employeeContactList.firstOrNull() ?: return@setOnClickListener).model as EmployeeContacts
                sendEmail(context, employeeContact.employeeEmail)
            }

            img_location.setOnClickListener {
                val employeeContact =
                    (vendor.employeeContactList.firstOrNull() ?: return@setOnClickListener).model as EmployeeContacts
                showContactOnMap(context, employeeContact.coordinates)
            }


            // Without a logo, the image is hidden and the initials view shows up to two letters:
            // the first of the name and the first of its second word. "Acme Steel" gives "AS";
            // "Acme" gives "A" because indexing the missing word throws and is caught; an empty
            // name gives "".
            if (vendor.logo.isNotEmpty()) {
                context.let {
                    Glide.with(context)
                        .load(vendor.logo)
                        .centerInside()
                        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
                        .into(img_company_logo)
                }
            } else {
                img_company_logo.visibility = View.GONE
                img_company_initials.visibility = View.VISIBLE
                img_company_initials.text = String.format("%s%s",(try{vendor.companyName.substring(0, 1)}
                    catch (e: Exception){""}),(try{vendor.companyName.split(" ")[1].substring(0, 1)
                }catch (e: Exception){""}))
            }
        }

    }

    /**
     * matches() requires the whole string to fit Patterns.WEB_URL, not just a part of it.
     */
    private fun isValidUrl(url: String):Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }

    private fun showContactOnMap(context: Context, coordinates: CoordinatesModel) {

        // Builds a navigation URI from the coordinates, e.g. latitude 18.5 and longitude 73.8 give
        // "google.navigation:q=18.5,73.8", and limits the intent to the package set below.
        val gmmIntentUri =
            Uri.parse("google.navigation:q=" + coordinates.latitude + "," + coordinates.longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        context.startActivity(mapIntent)

    }

    private fun sendEmail(context: Context, employeeEmail: String) {
        try {
            // Finds, by reflection, the Build.VERSION_CODES constant whose value equals the
            // running SDK_INT. If several match, the last one in field order wins; if none does,
            // "UNKNOWN" stays.
            fun getAndroidOs(): String {
                val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
                var codeName = "UNKNOWN"

                fields.filter { field ->
                    return@filter field.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT
                }.forEach {
                    codeName = it.name
                }



                return codeName
            }


            // Leading blank lines leave room for the user's message above a footer with the app
            // version, device name, OS release and code name.
            val body = String.format(
                "\n\n\nOlous v%s \n%s, %s(%s)",
                "2.9.4",
                Utils.getDeviceName(),
                Build.VERSION.RELEASE,
                getAndroidOs()
            )

            // The send intent is addressed to the first contact's email and limited to one mail
            // package, then shown through a chooser titled "Send mail".
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(employeeEmail))
                putExtra(Intent.EXTRA_TEXT, body)
                type = "text/html"
                setPackage("com.google.android.gm")
            }

            context.startActivity(Intent.createChooser(intent, "Send mail"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Counts below 1000, negatives included, are returned as plain digits. Otherwise exp is the
     * whole number of thousands powers in count and picks the suffix letter. For example,
     * 2,500,000 gives exp 2, so 2.5 and the letter at index 1, "2.5M"; 1500 gives exp 1 and
     * "1.5K".
     */
    internal fun getFormattedNumber(count: Long): String {
        if (count < 1000) return "" + count
        val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        return String.format(
            "%.1f%c", count / Math.pow(1000.0, exp.toDouble()),
            "KMGTPE"[exp - 1]
        )
    }

}
