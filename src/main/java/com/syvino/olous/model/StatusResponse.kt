/*
 * Holds a non-null status string and message pair.
 */
package com.syvino.olous.model

data class StatusResponse(
        val status: String,
        val message: String
)
