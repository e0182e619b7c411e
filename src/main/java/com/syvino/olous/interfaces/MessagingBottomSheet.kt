/*
 * Shows a conversation action sheet inflated from a layout, with a block toggle labelled with the
 * user's name plus delete and cancel rows. Block and delete pass the choice to the caller's
 * OnClickConversationMenu, and every row closes the sheet.
 */
package com.syvino.olous.interfaces

import android.app.Activity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R

interface MessagingBottomSheet {

    fun showMsgBottomSheetDialog(context: Activity, fullName: String, blockFlag: Boolean,onClickConversationMenu: OnClickConversationMenu) {

        val view = LayoutInflater.from(context).inflate(R.layout.messaging_bottom_sheet, null)
        val dialog = BottomSheetDialog(context, R.style.custom_bottom_sheet)
        dialog.setContentView(view)

        // blockFlag true labels the row Block and false labels it Un-block. The same listener
        // fires onBlockCalled either way, so the caller decides which action it means.
        if (blockFlag == true) {
            view.findViewById<TextView>(R.id.tv_block_chat).text = "Block $fullName"
        } else {
            view.findViewById<TextView>(R.id.tv_block_chat).text = "Un-block $fullName"
        }

        view.findViewById<RelativeLayout>(R.id.block_user).setOnClickListener {
            onClickConversationMenu.onBlockCalled()
            dialog.dismiss()
        }

        view.findViewById<RelativeLayout>(R.id.delete_conversation).setOnClickListener {
            onClickConversationMenu.onDeleteCalled()
            dialog.dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.action_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Receives the sheet's choices; cancel calls neither method.
     */
    interface OnClickConversationMenu {
        fun onBlockCalled()
        fun onDeleteCalled()
    }
}
