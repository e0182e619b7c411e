/*
 * Builds a company profile from a JSON object and turns it into lists of row items for the screens
 * that show it. Construction with JSON runs parseJsonToModel, which copies scalar fields, turns
 * image names into full URLs, and converts the contacts, products and catalogue arrays into item
 * lists stored on the instance. The get... methods then wrap this same instance in different row
 * items, so they read whatever parsing has left in the fields. string() writes the name and banner
 * back into the underlying JSON before delegating to the base class.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.ui.products.items.ProductItem
import com.syvino.olous.ui.vendor.items.AboutCompanyItem
import com.syvino.olous.ui.vendor.items.CatalougeItem
import com.syvino.olous.ui.vendor.items.EmployeeItem
import com.syvino.olous.ui.vendor.items.SearchVendorContentItem
import com.syvino.olous.utlis.Constants
import com.syvino.olous.viewHolders.HolderItems.CompanyActionItems
import com.syvino.olous.viewHolders.HolderItems.CompanyDetailedInfoDescription
import com.syvino.olous.viewHolders.HolderItems.CompanyDetailedInfoTitle
import com.syvino.olous.viewHolders.HolderItems.CompanyDetailedInfoTurnover
import com.syvino.olous.viewHolders.HolderItems.CompanyTitle
import com.syvino.olous.viewHolders.HolderItems.DividerItem
import com.syvino.olous.viewHolders.HolderItems.VCardItem

import org.json.JSONObject

class Vendor(json: JSONObject? = null) : BaseModel(json) {

    var canEdit: Boolean = false
    var companyName = ""
    var logo = ""
    var bannerImage = ""
    var short_desrciption = ""
    var long_description = ""
    var location = ""
    var turnover = 0.0
    var products_count = 0
    var products_titles = ""
    var rating = 0f
    var status = 1
    var website = ""
    var category = ""
    var slug = ""
    var company_followers = 0
    var is_following_company = false
    var company_user_id = ""
    var employee_strength = 0
    var productsList = arrayOf<String>()
    var contactList = arrayOf<String>()
    var employeeContactList = ArrayList<BaseItem>()
    var vendorProductList = ArrayList<BaseItem>()
    private var catlougeList = ArrayList<BaseItem>()

    init {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        companyName = getStringFromJson("name")
        bannerImage = getStringFromJson("banner_image")
        logo = getStringFromJson("logo")
        status = getIntFromJson("status")
        website = getStringFromJson("website")
        short_desrciption = getStringFromJson("short_desrciption")
        long_description = getStringFromJson("long_description")
        turnover = getDoubleFromJson("turnover")
        employee_strength = getIntFromJson("employee_strength")
        category = getStringFromJson("category")
        location = getStringFromJson("location")
        slug = getStringFromJson("slug")
        // Empty names stay empty instead of turning into the bare base URL prefix.
        if (bannerImage.isNotEmpty()) bannerImage = "${Constants.PRODUCT_IMG_BASE_URL}${bannerImage}"
        if (logo.isNotEmpty()) logo = "${Constants.PRODUCT_IMG_BASE_URL}${logo}"
        // Processed images, when present, take precedence over the raw ones
        getStringFromJson("processed_logo")?.takeIf { it.isNotEmpty() }?.let {
            logo = "${Constants.MEDIA_BASE_URL}${it}"
        }
        getStringFromJson("processed_banner_image")?.takeIf { it.isNotEmpty() }?.let {
            bannerImage = "${Constants.MEDIA_BASE_URL}${it}"
        }
        company_user_id = getStringFromJson("company_user_id")
        company_followers = getIntFromJson("company_followers")

        // Each list below is appended to and never cleared, so parsing a second object into the
        // same instance adds to the entries already there.
        if(json.optJSONArray("contacts") != null){
            val contactArray = json.getJSONArray("contacts")
            for (i in 0 until contactArray.length()) {
                val contactJson = contactArray.getJSONObject(i)
                val contact = EmployeeContacts(contactJson)
                val item = EmployeeItem(contact,contact.id)
                employeeContactList.add(item)
            }
            // contactList gets one string per contacts element, sized to the array length,
            // alongside the typed items built above.
            contactList = Array(contactArray.length()) { "" }
            for (i in 0 until contactArray.length()) {
                contactList[i] = contactArray.getString(i)
            }
        }
        if(json.optJSONArray("products") != null){
            val prodArray = json.getJSONArray("products")
            for (i in 0 until prodArray.length()) {
                val productJson = prodArray.getJSONObject(i)
                val product = VendorProducts(productJson)
                // The vendor's category is copied onto each product before its rows are built,
                // which relies on category having been parsed earlier in this method.
                product.productCompanyCatgeory = category
                val item = ProductItem(product,product.id)
                // Rows come from each product's own list, so vendorProductList can hold a
                // different number of entries than the products array has elements.
                vendorProductList.addAll(product.getFeedItemsForVendorDetailPage())
            }
            productsList = Array(prodArray.length()) { "" }
            for (i in 0 until prodArray.length()) {
                productsList[i] = prodArray.getString(i)
            }
        }
        // The key is matched exactly as spelled here.
        if(json.optJSONArray("catalouges") != null){
            val catalogueArray = json.getJSONArray("catalouges")
            for (i in 0 until catalogueArray.length()) {
                val catalogueJson = catalogueArray.getJSONObject(i)
                val catalogue = VendorCatalogue(catalogueJson)
                val item = CatalougeItem(catalogue,catalogue.id)
                catlougeList.add(item)
            }
        }
    }

    override fun string(): String {
        // The banner written back is the full URL built during parsing, e.g. a raw "a.png" is
        // written as PRODUCT_IMG_BASE_URL followed by "a.png", or as the media URL when a
        // processed banner was present.
        write("name", json, companyName)
        write("banner_image", json, bannerImage)
        return super.string()
    }

    fun getSearchVendorContent(): ArrayList<BaseItem> {
        val feedItems = ArrayList<BaseItem>()
        // Only status 4 selects the search row; every other value, including the default 1, gives
        // the VCardItem row.
        if (status == 4) {
            feedItems.add(SearchVendorContentItem(this, id))
        } else {
            feedItems.add(VCardItem(this, id))
        }
        return feedItems
    }

    override fun getFeedItems(): ArrayList<BaseItem> {
        val baseItems = ArrayList<BaseItem>()

        // Title row comes first, then the action row.
        baseItems.add(CompanyTitle(this, id))
        baseItems.add(CompanyActionItems(this, id))
        return baseItems
    }

    fun getCompanyDetailedInfo(): ArrayList<BaseItem> {
        val baseItems = ArrayList<BaseItem>()
        // Rows in display order: title, description, a divider, then turnover.
        baseItems.add(CompanyDetailedInfoTitle(this, id))
        baseItems.add(CompanyDetailedInfoDescription(this, id))
        baseItems.add(DividerItem(this, id))
        baseItems.add(CompanyDetailedInfoTurnover(this, id))
        return baseItems
    }

    fun getCompanyAboutItems(): ArrayList<BaseItem> {
        val baseItems = ArrayList<BaseItem>()
        baseItems.add(AboutCompanyItem(this, id))
        return baseItems
    }

    /**
     * Returns the same list instance as employeeContactList, so changes made through either are
     * seen by both.
     */
    val employeeList: ArrayList<BaseItem> get() {
        return employeeContactList
    }

    fun getCatalogueList(): ArrayList<BaseItem> {
        return catlougeList
    }
    /**
     * The JvmName is needed because this property's default getter would be getCatalogueList(),
     * the same JVM signature as the function above; both return the private list itself.
     */
    @get:JvmName("catalogueListValue") val catalogueList get() = getCatalogueList()

}
