package com.syvino.olous.ui.custom

import android.util.Log
import timber.log.Timber

/**
 * Timber tree for release builds: only warnings and errors reach the system log, each followed by
 * the stack trace of its throwable when one was given.
 */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.WARN
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) {
            return
        }
        Log.println(priority, tag ?: "Olous", message)
        if (t != null && !message.contains(Log.getStackTraceString(t))) {
            Log.println(priority, tag ?: "Olous", Log.getStackTraceString(t))
        }
    }
}
