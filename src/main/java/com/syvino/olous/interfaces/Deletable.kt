/*
 * Shows a Yes/Cancel confirmation dialog and reports the choice through the callback: true for
 * Yes, false for Cancel.
 */
package com.syvino.olous.interfaces

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.syvino.olous.R

interface Deletable {
    fun deleteItem(
        context: Context,
        message: String = "Are you sure you want to delete this item?",
        title: String = "",
        completion: (Boolean) -> Unit
    ) {
        val alert = AlertDialog.Builder(context, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
        alert.setMessage(message)
        alert.setTitle(title)

        alert.setPositiveButton("Yes") { di, _ ->
            completion(true)
        }
        alert.setNeutralButton("Cancel") { di, _ ->
            completion(false)
        }
        // Closing the dialog without pressing a button never calls completion.
        alert.create().show()
    }
}
