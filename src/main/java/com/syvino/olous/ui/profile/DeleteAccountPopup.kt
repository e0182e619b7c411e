/*
 * A dialog asks why the user is deleting their account, offering four checkboxes and a free-text
 * message, and hands the choice to a listener set through handleListeners. The checkboxes act as a
 * single-choice group: checking one unchecks the other three, and every change rewrites the shared
 * deleteReason field, where NONE means nothing is selected. Tapping the delete row shows a toast
 * while deleteReason is NONE. Otherwise it calls nextClicked with the reason's type and the
 * message text. onStart widens the window to 90% of the screen width and lets its height wrap the
 * content.
 */
package com.syvino.olous.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.syvino.olous.R
import com.syvino.olous.enums.DeleteReasons
import com.syvino.olous.utlis.showCustomToast

class DeleteAccountPopup : DialogFragment() {
    /**
     * Stays null until handleListeners is called; while it is null, a valid delete tap passes
     * validation but reaches no one.
     */
    private var listener: DeleteAccountPopupInterface? = null
    /**
     * Mirrors whichever checkbox is currently checked; it starts as NONE, so the delete row is
     * refused until a box is checked.
     */
    private var deleteReason = DeleteReasons.NONE

    fun handleListeners(listener: DeleteAccountPopupInterface) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.background_popup)
        val view: View = inflater.inflate(R.layout.popup_delete_account, container, false)

        // (10 * scale + 0.5f).toInt() converts 10dp to whole pixels, rounding to nearest: at
        // density 2.0 it gives 20.5 -> 20px, at 1.5 it gives 15.5 -> 15px.
        val scale = resources.displayMetrics.density
        // Adds that gap to each checkbox's existing left padding and keeps its other three
        // paddings as they are.
        view.findViewById<CheckBox>(R.id.cb_reason_1).setPadding(
            view.findViewById<CheckBox>(R.id.cb_reason_1).paddingLeft + (10 * scale + 0.5f).toInt(), view.findViewById<CheckBox>(R.id.cb_reason_1).paddingTop,
            view.findViewById<CheckBox>(R.id.cb_reason_1).paddingRight, view.findViewById<CheckBox>(R.id.cb_reason_1).paddingBottom
        )
        view.findViewById<CheckBox>(R.id.cb_reason_2).setPadding(
            view.findViewById<CheckBox>(R.id.cb_reason_2).paddingLeft + (10 * scale + 0.5f).toInt(), view.findViewById<CheckBox>(R.id.cb_reason_2).paddingTop,
            view.findViewById<CheckBox>(R.id.cb_reason_2).paddingRight, view.findViewById<CheckBox>(R.id.cb_reason_2).paddingBottom
        )
        view.findViewById<CheckBox>(R.id.cb_reason_3).setPadding(
            view.findViewById<CheckBox>(R.id.cb_reason_3).paddingLeft + (10 * scale + 0.5f).toInt(), view.findViewById<CheckBox>(R.id.cb_reason_3).paddingTop,
            view.findViewById<CheckBox>(R.id.cb_reason_3).paddingRight, view.findViewById<CheckBox>(R.id.cb_reason_3).paddingBottom
        )
        view.findViewById<CheckBox>(R.id.cb_reason_4).setPadding(
            view.findViewById<CheckBox>(R.id.cb_reason_4).paddingLeft + (10 * scale + 0.5f).toInt(),
            view.findViewById<CheckBox>(R.id.cb_reason_4).paddingTop,
            view.findViewById<CheckBox>(R.id.cb_reason_4).paddingRight, view.findViewById<CheckBox>(R.id.cb_reason_4).paddingBottom
        )

        // Checking a box unchecks the others, which fires their listeners with b = false and sets
        // deleteReason to NONE. Because the assignment at the end of this listener runs after
        // that, the new reason wins; moving it above the unchecking would leave NONE behind.
        view.findViewById<CheckBox>(R.id.cb_reason_1).setOnCheckedChangeListener { compoundButton, b ->
            this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_1).isChecked = b
            if (b) {
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_2).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_3).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_4).isChecked = false
            }
            deleteReason = if (!b) {
                DeleteReasons.NONE
            } else {
                DeleteReasons.NOT_FROM_CONSTRUCTION
            }
        }

        // Same pattern as the first box; a check here means NOT_SATISFIED.
        view.findViewById<CheckBox>(R.id.cb_reason_2).setOnCheckedChangeListener { compoundButton, b ->
            this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_2).isChecked = b
            if (b) {
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_1).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_3).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_4).isChecked = false
            }
            deleteReason = if (!b) {
                DeleteReasons.NONE
            } else {
                DeleteReasons.NOT_SATISFIED
            }
        }

        // Same pattern; a check here means FACING_BUGS.
        view.findViewById<CheckBox>(R.id.cb_reason_3).setOnCheckedChangeListener { compoundButton, b ->
            this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_3).isChecked = b
            if (b) {
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_1).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_2).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_4).isChecked = false
            }
            deleteReason = if (!b) {
                DeleteReasons.NONE
            } else {
                DeleteReasons.FACING_BUGS
            }
        }

        // Same pattern; a check here means OTHER.
        view.findViewById<CheckBox>(R.id.cb_reason_4).setOnCheckedChangeListener { compoundButton, b ->
            this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_4).isChecked = b
            if (b) {
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_1).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_2).isChecked = false
                this@DeleteAccountPopup.view!!.findViewById<CheckBox>(R.id.cb_reason_3).isChecked = false
            }
            deleteReason = if (!b) {
                DeleteReasons.NONE
            } else {
                DeleteReasons.OTHER
            }
        }

        // Closing the popup does not notify the listener.
        view.findViewById<ImageView>(R.id.iv_close_popup).setOnClickListener { dialog?.dismiss() }

        view.findViewById<RelativeLayout>(R.id.seleteAccountLayout).setOnClickListener {
            // Enum constants are singletons, so the identity check behaves like equality here.
            if (deleteReason === DeleteReasons.NONE) {
                showCustomToast(Toast(requireActivity()), "Please select a reason for deleting your account",requireActivity())
            } else {
                // The message is read at tap time and is passed on even when empty.
                val description = view.findViewById<EditText>(R.id.user_message).text.toString()
                listener?.let {
                    // The listener receives the enum's numeric type, not the enum itself.
                    listener!!.nextClicked(deleteReason.type,description)
                }
            }
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080px-wide display gives a window 972px wide.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        resources.displayMetrics.heightPixels
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface DeleteAccountPopupInterface {
        fun nextClicked(reason: Int, description: String)
        fun showWaringForReasonNotSelected()
        fun showWaringForNoMessageEntered()
    }
}
