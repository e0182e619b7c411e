/*
 * Holds the inputs for a new document: category and numeric type are required, while title,
 * region, string coordinates and media list may be null.
 */
package com.syvino.olous.model

import java.util.ArrayList

data class CreateDocument(
    val title: String?,
    val category: String,
    val document_type: Long,
    val region: String?,
    val lat: String?,
    val lng: String?,
    val medias: ArrayList<DTContent>?,
    val post_type: Int,
    val media_type: Int
)
