/*
 * Holds one non-null board string in an immutable data class.
 */
package com.syvino.olous.model

data class AddBookmakToBoard(
    val board:String
)
