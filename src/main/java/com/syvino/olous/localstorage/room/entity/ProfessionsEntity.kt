/*
 * Holds a profession record with a required id and optional subcategory, display and timestamp
 * strings.
 */
package com.syvino.olous.localstorage.room.entity

data class ProfessionsEntity(
    var id: String,
    var subCategories: String? = null,
    var displayString: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
