/*
 * Pairs a status string with a BookBoardResult payload.
 */
package com.syvino.olous.model

data class BookBoardResponse(val status: String, val result: BookBoardResult)
