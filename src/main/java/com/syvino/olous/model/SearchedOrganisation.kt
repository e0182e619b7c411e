/*
 * Holds one organisation search entry with its location, logo and an isQuery flag.
 */
package com.syvino.olous.model

data class SearchedOrganisation(
    val id: String,
    val name: String,
    val country: String,
    val city : String,
    val logo : String,
    val isQuery : Boolean
)
