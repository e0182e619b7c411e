/*
 * Holds one application-wide Context in a static field; setContext must run before getContext, or
 * the lateinit read throws.
 */
package com.syvino.olous.utlis

import android.annotation.SuppressLint
import android.content.Context

abstract class MainApplication{
    companion object{

        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        fun setContext(con: Context) {
            context = con
        }

        fun getContext(): Context {
            return context
        }
    }

}
