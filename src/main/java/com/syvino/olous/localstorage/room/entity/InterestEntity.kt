/*
 * Record of a required id, optional display text and string timestamps.
 */
package com.syvino.olous.localstorage.room.entity

data class InterestEntity(
    var id: String,
    var displayString: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
