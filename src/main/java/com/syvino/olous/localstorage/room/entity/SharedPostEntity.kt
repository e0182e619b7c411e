/*
 * Holds a shared-post record with a required id and optional display and timestamp strings.
 */
package com.syvino.olous.localstorage.room.entity

data class SharedPostEntity(
    var id: String,
    var displayString: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
