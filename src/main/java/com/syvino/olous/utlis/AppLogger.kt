/*
 * Companion object Logger offers tagged info, debug, warn, error and verbose calls and a toast
 * call, none of whose bodies use their arguments, plus a private helper that appends one line to a
 * log file.
 */
package com.syvino.olous.utlis

import android.content.Context
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class AppLogger {

    companion object Logger {
        fun info(TAG: String, message: String) {
        }

        fun debug(TAG: String, message: String) {
        }

        fun warn(TAG: String, message: String) {
        }

        fun error(TAG: String, message: String?) {
        }

        fun verbose(TAG: String, message: String) {
        }

        /**
         * Creates the file when it is missing, then opens it in append mode and writes the text
         * and a line break; each IOException is printed and swallowed, so callers never see a
         * failure.
         */
        private fun appendLog(text: String) {
            val logFile = File("sdcard/olous_log.file")
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                //true to set append to file flag
                val buf = BufferedWriter(FileWriter(logFile, true))
                buf.append(text)
                buf.newLine()
                buf.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        fun showToast(message: String, context: Context) {
        }
    }
}
