/*
 * Describes one media item's type, pixel size, name, byte size, cover image and optional video
 * duration.
 */
package com.syvino.olous.model

data class DTContent(
    val mediaType: Int,
    val height: Int,
    val name: String,
    val contentSize: Int,
    val width: Int,
    val cover_image: String,
    val video_duration: Long?
)
