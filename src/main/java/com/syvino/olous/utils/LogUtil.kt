/*
 * Wraps Android logging so that every call is dropped unless isDebug is true. Each level has one
 * overload that takes an explicit tag and one that uses the shared tag field. The error level goes
 * through AppLogger.Logger instead of Log.
 */
package com.syvino.olous.utils

import android.util.Log

import com.syvino.olous.utlis.AppLogger

object LogUtil {

    /**
     * Defaults to false, so nothing is logged until init(true) or a direct assignment.
     */
    var isDebug = false
    /**
     * Used by every single-argument overload.
     */
    var tag = "Log"

    fun init(isDebug: Boolean) {
        LogUtil.isDebug = isDebug
    }

    fun v(tag: String, msg: String) {
        if (LogUtil.isDebug) {
            Log.v(tag, msg)
        }
    }

    fun v(msg: String) {
        if (LogUtil.isDebug) {
            Log.v(LogUtil.tag, msg)
        }
    }

    fun debug(tag: String, msg: String) {
        if (LogUtil.isDebug) {
            Log.d(tag, msg)
        }
    }

    fun debug(msg: String) {
        if (LogUtil.isDebug) {
            Log.d(LogUtil.tag, msg)
        }
    }

    fun info(tag: String, msg: String) {
        if (LogUtil.isDebug) {
            Log.i(tag, msg)
        }
    }

    fun info(msg: String) {
        if (LogUtil.isDebug) {
            Log.i(LogUtil.tag, msg)
        }
    }

    fun warning(tag: String, msg: String) {
        if (LogUtil.isDebug) {
            Log.w(tag, msg)
        }
    }

    fun warning(msg: String) {
        if (LogUtil.isDebug) {
            Log.w(LogUtil.tag, msg)
        }
    }

    fun error(tag: String, msg: String) {
        if (LogUtil.isDebug) {
            AppLogger.Logger.error(tag, msg)
        }
    }

    fun error(msg: String) {
        if (LogUtil.isDebug) {
            AppLogger.Logger.error(LogUtil.tag, msg)
        }
    }
}
