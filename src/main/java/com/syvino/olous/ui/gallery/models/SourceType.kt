/*
 * Lists the media source kinds that the gallery screen checks when deciding which pages to build.
 */
package com.syvino.olous.ui.gallery.models

enum class SourceType {
    Gallery, Photo, Video
}
