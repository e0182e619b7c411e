/*
 * Holds one designation search entry with an id, its text and an isQuery flag.
 */
package com.syvino.olous.model

data class SearchedDesignation(
    val id: String,
    val designation: String,
    val isQuery: Boolean
)
