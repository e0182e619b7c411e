package com.syvino.olous.ui.feedcomment

/**
 * Log tag; private const, so visible only inside this file.
 */
private const val DEBUG_TAG = "Gestures"
