/*
 * Holds one vendor product read from a JSON object and offers it as feed items and share data.
 * Building it with JSON runs parseJsonToModel, which fills the plain fields and then walks the
 * optional media array, where a primary entry can replace the cover image. The same object is
 * wrapped as a list item for feeds or as a product item for the vendor detail page.
 */
package com.syvino.olous.model

import android.os.Build
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Sharable
import com.syvino.olous.ui.products.items.ProductItem
import com.syvino.olous.ui.products.items.ProductListItem
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.Uuid
import java.util.ArrayList
import org.json.JSONObject

class VendorProducts(json: JSONObject? = null) : BaseModel(json), Sharable {

    var productId: String = ""
    var productName: String = ""
    var productDescription: String = ""
    var productPrice: String = ""
    var productCurrency: String = ""
    var productUnit: String = ""
    var productSearchKeywords: String = ""
    var productCoverImage: String = ""
    var productCompanyName: String = ""
    var productCompanyId: String = ""
    var productRating: Double = 0.0
    var productCompanyLocation: String = ""
    var productCompanyCatgeory: String = ""
    var productCompanySlug: String = ""
    var productCompanyType : Int = 1
    var productMedias: Array<String> = arrayOf()
    /**
     * Parsing only adds to this list and never clears it, so parsing twice leaves each media entry
     * in the list twice.
     */
    var productMediaList: ArrayList<ProductMediasModel> = arrayListOf()

    init {
        if (json != null) {
            // Without JSON, every field keeps its default, such as empty strings and company type
            // 1.
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        productId = getStringFromJson("id")
        productName = getStringFromJson("name")
        productDescription = getStringFromJson("description")
        productPrice = getStringFromJson("price")
        productCurrency = getStringFromJson("currency")
        productUnit = getStringFromJson("unit")
        productSearchKeywords = getStringFromJson("search_keywords")
        // The cover image is stored as a full URL by adding the configured base in front.
        productCoverImage = Constants.PRODUCT_IMG_BASE_URL + getStringFromJson("cover_image")
        productCompanyName = getStringFromJson("company_name")
        productCompanyId =  getStringFromJson("company_id")
        productRating =  getDoubleFromJson("rating")
        productCompanyLocation = getStringFromJson("location")
        productCompanyCatgeory = getStringFromJson("company_category")
        productCompanySlug = getStringFromJson("company_slug")
        productCompanyType = getIntFromJson("company_type")

        // When the array is absent, the media list stays empty and the prefixed cover image is
        // kept.
        if (json.optJSONArray("medias") != null) {
            val mediasArray = json.getJSONArray("medias")
            for (j in 0 until mediasArray.length()){
                val obj = mediasArray.getJSONObject(j)
                val mediaModel = ProductMediasModel(obj)
                productMediaList.add(mediaModel)

                // the primary media replaces the cover image
                if (mediaModel.is_primary) {
                    // This value is the media name without the base prefix, and if several entries
                    // are primary, the last one wins.
                    productCoverImage = mediaModel.name
                }
            }

            productMedias = Array(mediasArray.length()) { i -> mediasArray.getString(i) }
        }
    }

    override fun getFeedItems(): ArrayList<BaseItem> {
        // Wraps this product in a one-element list using the inherited id rather than productId.
        return arrayListOf(ProductListItem(this, id))
    }

    fun getFeedItemsForVendorDetailPage(): ArrayList<BaseItem> {
        return arrayListOf(ProductItem(this, id))
    }

    override fun sharePrefix(): String {
        // Below Android O no prefix is built and an empty string is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             val uuid  = Uuid()
            Utils.pref.getUser().id
            try {
                // For slug "acme" this gives "acme/product/" followed by the UUID made from the
                // inherited id, and if UUID creation throws, an empty prefix is returned instead.
                productCompanySlug + "/product" + "/" + uuid.createUuid(id) // business / (slug) / product / (uuid_buisness_product_id)
            } catch (e: Exception){
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
    }

    override fun shareTitle(): String {
        return ""
    }

    override fun shareText(): String {
        return "https://shop.example/business/"
    }
}
