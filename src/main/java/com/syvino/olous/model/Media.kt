/*
 * Parses a media entry from JSON into display fields, builds a full address for the file name
 * based on the media type, and computes a cell height for a grid layout. When JSON is given, the
 * constructor runs parseJsonToModel. That method reads the raw keys, resolves the width and
 * height, and then rewrites name. mediaCellHeight later uses the stored width and height to size a
 * cell for a given column width.
 */
package com.syvino.olous.model

import com.syvino.olous.enums.MediaType
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.serverUrl
import org.json.JSONObject

class Media(json: JSONObject? = null) : BaseModel(json) {

    var spanCount = 0

    var name: String = ""
    var post: String = ""
    var mediaType: Int = 1
    var video_duration: Double = 0.0

    var videoCoverImage: String = ""

    var isPrimary: Boolean = false

    var is_processed = false
    var processed_file = ""

    var isViewCountSaved: Boolean = false

    /**
     * The 500 by 500 defaults keep a square shape when the response has no usable size.
     */
    var width = 500.0
    var height = 500.0
    var heightWidthRatio = 0.0
    var author: Author? = null

    init {
        if (json != null) {
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        name = getStringFromJson("name")
        post = getStringFromJson("post")
        mediaType = getIntFromJson("mediaType")
        video_duration = getDoubleFromJson("video_duration")
        videoCoverImage = getStringFromJson("cover_image")
        isPrimary = getBoolFromJson("is_primary")
        is_processed = getBoolFromJson("is_processed")
        processed_file = getStringFromJson("processed_file")

        // Width may arrive as a number or as a numeric string. A positive number wins; otherwise a
        // non-empty string is parsed, and an empty string leaves the default.
        if (getDoubleFromJson("width") > 0) {
            width = getDoubleFromJson("width")
        } else {
            if (getStringFromJson("width") != "") width = getStringFromJson("width").toDouble()
        }
        if (getDoubleFromJson("height") > 0) {
            height = getDoubleFromJson("height")
        } else {
            if (getStringFromJson("height") != "") height = getStringFromJson("height").toDouble()
        }

        // This runs after both sizes are resolved, so media 1000 high by 500 wide gives 2.0.
        heightWidthRatio = height / width

        // Relative file names get the CDN folder for their media type
        if (mediaType == 7) {
            // A name that already contains the media host is kept as it is, so each type branch
            // adds a prefix only to names without it.
            if (name.contains("https://media.cdn.example/")) {
            } else {
                name = serverUrl("https://media.cdn.example/media/products/").plus(name)
            }
        }
        if (mediaType == MediaType.IMAGE.type || mediaType == MediaType.COVERIMAGE.type) {
            if (name.contains("https://media.cdn.example/")) {
            } else {
                name = serverUrl("https://media.cdn.example/media/images/").plus(name)
            }
        }
        if (mediaType == MediaType.VIDEO.type || mediaType == MediaType.VIDEOPORTFOLIO.type) {
            if (name.contains("https://media.cdn.example/")) {
            } else {
                name = serverUrl("https://media.cdn.example/media/video/").plus(name)
            }
        }
        if (mediaType == MediaType.FILE.type) {
            if (name.contains("https://media.cdn.example/")) {
            } else {
                name = serverUrl("https://media.cdn.example/media/documents/").plus(name)
            }
        }

        if (mediaType == 8) {
            if (name.contains("https://media.cdn.example/")) {
            } else {
                name = serverUrl("https://media.cdn.example/media/catalogue/").plus(name)
            }
        }

        // This runs last, so a processed file replaces whatever name the type checks above built.
        if (is_processed && processed_file.length > 0) {
            name = Constants.MEDIA_BASE_URL.plus(processed_file)
        }

    }

    /**
     * Returns the cell height for a column of _width, capped at 1.25 times that width. For
     * example, media 500 wide and 1000 high in a 400 wide column gives a ratio of 2.0 and a height
     * of 800, which is capped to 500. A stored width of 0 falls back to a ratio of 1.0, giving a
     * square cell.
     */
    fun mediaCellHeight(_width: Double): Double {
        val ratio: Double = if (width > 0.0) height / width else 1.0

        return if (mediaType == MediaType.VIDEO.type) {
            val height = _width * ratio
            if (height > _width * 1.25) _width * 1.25 else height
        } else {
            // For non-video media, a non-positive result gives 0.0 for any non-negative column
            // width.
            val height = _width * ratio
            if (height > 0) {
                if (height > _width * 1.25) _width * 1.25 else height
            } else {
                if (0.0 > _width * 1.25) _width * 1.25 else 0.0
            }
        }
    }

}
