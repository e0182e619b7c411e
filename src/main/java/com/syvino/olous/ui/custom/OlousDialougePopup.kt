/*
 * Shows a non-cancelable dialog with a message and, optionally, a button that opens the app's
 * store listing. newInstance sets the two fields and copies them into the arguments bundle.
 * onViewCreated reads that bundle back, fills the text, hides the button when openStore is false,
 * and wires the click handlers. The button tries a market: link first and falls back to the web
 * listing when nothing handles it, then dismisses; tapping the message container also dismisses.
 */
package com.syvino.olous.ui.custom

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.syvino.olous.R

class OlousDialougePopup : DialogFragment() {

    /**
     * Set only through newInstance before the dialog is shown, which also keeps both in the
     * arguments, so a dialog rebuilt after rotation or process death reads them back in
     * onViewCreated.
     */
    internal var message = ""

    internal var openStore = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With cancelling off, the back key and outside touches do nothing, so the two click
        // handlers below are the only ways to close the dialog.
        isCancelable = false
        return inflater.inflate(R.layout.olous_dialouge_layout, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The "" default keeps message non-null when the key is missing; if arguments is null,
            // the fields keep whatever was assigned directly.
            message = it.getString("message", "")
            openStore = it.getBoolean("openStore")
        }

        requireView().findViewById<TextView>(R.id.olous_message_tv).text =
            message

        if (!openStore)
            // GONE removes the button from layout, so the listener attached below cannot fire when
            // openStore is false.
            requireView().findViewById<TextView>(R.id.olous_dialougeButton).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.olous_dialougeButton).setOnClickListener {

            activity?.let {
                val appPackageName = it.packageName // getPackageName() from the Activity object
                // ActivityNotFoundException is thrown when no installed app handles the market:
                // scheme, for example when there is no store app; the catch then opens the same
                // listing as an https URL.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
            // Runs after the store attempt, and also when activity is null and nothing was
            // launched.
            dismiss()
        }

        requireView().findViewById<RelativeLayout>(R.id.olous_message_container).setOnClickListener {
            dismiss()
        }
    }

    companion object {

        fun newInstance(message: String, openStore: Boolean) =
            OlousDialougePopup().also { dialog ->
                dialog.also {
                    it.message = message
                    it.openStore = openStore
                    it.arguments = Bundle().apply {
                        putString("message", message)
                        putBoolean("openStore", openStore)
                    }
                }
            }

    }

    /**
     * DialogFragment applies this style when it builds the dialog window.
     */
    override fun getTheme(): Int = R.style.DialogTheme


}
