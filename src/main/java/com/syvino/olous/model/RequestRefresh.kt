/*
 * Plain data holder wrapping one nullable refresh string.
 */
package com.syvino.olous.model

data class RequestRefresh(
    val refresh:String?

)
