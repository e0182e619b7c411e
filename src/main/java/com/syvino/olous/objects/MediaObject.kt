/*
 * Mutable holder for one media item: its type, two path pairs, width and height, and an optional
 * video duration.
 */
package com.syvino.olous.objects

import com.syvino.olous.enums.MediaType

class MediaObject {

    var type: MediaType = MediaType.NONE
    var path: String = ""
    var finalPath: String = ""
    var videoDuration: Long? = null
    var width: Int = 0
    var height: Int = 0
    var videoCoverImage: String = ""
    var videoCoverImageFinalPath: String = ""

}
