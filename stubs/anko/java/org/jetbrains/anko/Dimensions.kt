// Stand-in for Anko Commons 0.10.8's Context.displayMetrics extension (org.jetbrains.anko).
package org.jetbrains.anko

import android.content.Context
import android.util.DisplayMetrics

val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics
