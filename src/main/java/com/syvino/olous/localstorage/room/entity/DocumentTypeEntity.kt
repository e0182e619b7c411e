/*
 * Plain record for a document type: a required id, an optional title, two colours and timestamps
 * held as strings.
 */
package com.syvino.olous.localstorage.room.entity

data class DocumentTypeEntity(
    var id: String,
    var title: String? = null,
    var colour: String? = null,
    var secondaryColour: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
