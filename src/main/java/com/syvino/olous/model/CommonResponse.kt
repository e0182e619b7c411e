/*
 * Generic paged response with a count, nullable next and previous links, and typed results or
 * result.
 */
package com.syvino.olous.model

data class CommonResponse<T>(
    val count: Long,
    val next: String?,
    val previous: String?,
    val results: T,
    val result: T
)
