/*
 * Builds a product media record from an optional JSON object, filling its name, type, size,
 * duration and processing state, then turning the name into a full media URL. The constructor sets
 * defaults and calls parseJsonToModel only when JSON is given. getFeedItems wraps the model in a
 * single image item for display.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.ui.products.items.ProductImageItem
import com.syvino.olous.utlis.Constants
import org.json.JSONObject

class ProductMediasModel(json: JSONObject? = null) : BaseModel(json) {

    var name: String
    var mediaType: Int
    var width: Double
    var height: Double
    var video_duration: Double
    /**
     * These initializers run before the init block because they are declared above it, so values
     * set by parseJsonToModel are not reset afterwards.
     */
    var is_processed: Boolean = false
    var processed_file: String = ""
    var is_primary: Boolean = false

    init {
        this.name = ""
        this.mediaType = 1
        // The 500.0 defaults stay whenever JSON is absent or a field is neither positive nor a
        // non-empty string.
        this.width = 500.0
        this.height = 500.0
        this.video_duration = 500.0
        if (json != null) {
            parseJsonToModel(json)
        }
    }


    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        this.name = getStringFromJson("name")
        this.is_primary = getBoolFromJson("is_primary")


        if (getIntFromJson("mediaType") > 0) {
            this.mediaType = getIntFromJson("mediaType")
        } else if (getStringFromJson("mediaType") != "") {
            this.mediaType = getStringFromJson("mediaType").toInt()
        }

        if (getDoubleFromJson("width") > 0) {
            this.width = getDoubleFromJson("width")
        } else if (getStringFromJson("width") != "") {
            this.width = getStringFromJson("width").toDouble()
        }

        if (getDoubleFromJson("height") > 0) {
            this.height = getDoubleFromJson("height")
        } else if (getStringFromJson("height") != "") {
            this.height = getStringFromJson("height").toDouble()
        }

        if (getDoubleFromJson("video_duration") > 0) {
            this.video_duration = getDoubleFromJson("video_duration")
        } else if (getStringFromJson("video_duration") != "") {
            this.video_duration = getStringFromJson("video_duration").toDouble()
        }
        this.is_processed = getBoolFromJson("is_processed")
        this.processed_file = getStringFromJson("processed_file")
        // A bare name such as "a.jpg" becomes the serverUrl result plus "products/a.jpg"; names
        // already holding the CDN prefix stay as they are.
        if(!this.name.contains("https://media-cdn.example/")) {
            this.name = com.syvino.olous.utlis.serverUrl("https://media-cdn.example/media/") + "products/" + this.name
        }
        // Runs last, so a processed file replaces whichever URL was built above.
        if(this.is_processed && this.processed_file.isNotEmpty())
        {
            this.name = Constants.MEDIA_BASE_URL+processed_file
        }

    }

    /**
     * Returns one ProductImageItem built from this model and its id.
     */
    override fun getFeedItems(): ArrayList<BaseItem> {

        val productMedia = mutableListOf<BaseItem>()
        val header = ProductImageItem(this, getId())
        productMedia.add(header)

        return productMedia as ArrayList<BaseItem>
    }
}
