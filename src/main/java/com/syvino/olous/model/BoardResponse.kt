/*
 * Pairs a status string with a BookToBoardResponse result.
 */
package com.syvino.olous.model

data class BoardResponse(val status: String, val result: BookToBoardResponse)
