/*
 * Loads one product's details by productId and builds share links for products. dataFetchCall
 * shows the loader and requests the details. On success it parses the body into product and posts
 * ProductDetailsSuccessEvent(true) on EventBus, so listeners read the data from product.
 * fetchInitialData goes through fetchData, and productId has to be set before any fetch starts.
 * shareUrl asks Utils.getShareUrl for a link and hands it to the product's share method through
 * activity, or shows a warning.
 */
package com.syvino.olous.ui.products.viewmodel

import com.syvino.olous.enums.ShareLinkType
import com.syvino.olous.event.ProductDetailsSuccessEvent
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.utlis.Utils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailsViewModel : HomeVM() {

    var product: VendorProducts? = null
    var productId: String = ""
    var companyName:String = ""
    /**
     * Set on the first failure and never cleared, so a failed fetch is retried only once over this
     * view model's life, not once per call.
     */
    private var hasRetried = false

    override fun dataFetchCall(page: Int) {
        showLoader(false)
        apiService.getProductDetails(productId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    val result = response.body()?.string()
                    val jsonObject = JSONObject(result ?: "")
                    // Replaces product wholesale; the posted event carries only true, so listeners
                    // take the details from this field.
                    product = VendorProducts(jsonObject)
                    EventBus.getDefault().post(ProductDetailsSuccessEvent(true))

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Retries the request once on failure
                if (!hasRetried) {
                    hasRetried = true
                    dataFetchCall(page)
                }
                // enqueue does not block, so this runs right after the retry is queued and also
                // removes the loader that the retried call just showed.
                removeLoader()
            }

        })
    }

    override fun fetchInitialData(showLoader: Boolean) {
        fetchData()
    }

    fun shareUrl(product: VendorProducts) {
        showLoader(true)
        Utils.getShareUrl(ShareLinkType.PRODUCT.type, product.productCompanyName,"", product.productCompanySlug, product.productId, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    val json = JSONObject(response.body()?.string()!!)
                    // optString gives an empty string when "url" is absent, so the isNullOrEmpty
                    // check below covers both a missing key and an empty value.
                    val url: String? = json.optString("url")
                    if (url.isNullOrEmpty()) {
                        activity?.showWarningMessage("URL not found.")
                    } else {
                        // Nothing is shared when no activity is attached.
                        activity?.let { product.shareOnOtherSocialMediaWithUrl(it, url,product.productCompanyName) }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
                activity?.showWarningMessage("URL not found.")
            }
        })
    }
}
