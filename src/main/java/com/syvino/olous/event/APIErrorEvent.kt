package com.syvino.olous.event

/**
 * An error message from the server. With showToast set it is shown as a toast, otherwise as a
 * warning bar.
 */
class APIErrorEvent(val message: String, val showToast: Boolean)
