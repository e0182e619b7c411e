/*
 * Parcelable sort option, so it can be passed in Android bundles and intents.
 */
package com.syvino.olous.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sort(val id: Long, val sortBy: String, val displayName: String) : Parcelable
