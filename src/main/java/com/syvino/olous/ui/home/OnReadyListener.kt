/*
 * Declares a single no-argument callback, onReady, for implementers to receive.
 */
package com.syvino.olous.ui.home

interface OnReadyListener {
    fun onReady()
}
