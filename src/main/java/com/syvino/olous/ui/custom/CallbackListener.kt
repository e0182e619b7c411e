/*
 * Callback interface with one method that hands a single string to its implementer.
 */
package com.syvino.olous.ui.custom

interface CallbackListener {
    fun onDataReceived(data: String)
}
