/*
 * Gives implementers a formatted time derived from their raw time string, or an empty string when
 * none.
 */
package com.syvino.olous.interfaces

import android.content.Context
import com.syvino.olous.utlis.TimeUtil

interface Timeable {
    fun getOriginalTime(): String?

    fun getFormatedTime(context: Context): String? = if (getOriginalTime()?.isBlank() != false)
        ""
    else
        TimeUtil.getDateToConvert(null,getOriginalTime()!!)
}
