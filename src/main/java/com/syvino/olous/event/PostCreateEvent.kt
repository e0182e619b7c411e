package com.syvino.olous.event

/**
 * Text fields default to empty strings and stay mutable, but videoDuration must always be
 * supplied.
 */
class PostCreateEvent(
        var msg: String = "",
        var title: String = "",
        var url: String = "",
        val videoDuration: Long
)
