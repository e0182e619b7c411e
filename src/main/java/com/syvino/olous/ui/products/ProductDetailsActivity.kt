/*
 * Shows one product or service from the catalogue and lets the user share it, send an enquiry,
 * open the vendor or view its images full screen. onCreate reads the product_id and company_name
 * extras into a ProductDetailsViewModel and asks it to fetch data, keeping the content layout
 * invisible. When a ProductDetailsSuccessEvent arrives on the main thread, the handler reads
 * mViewModel.product to fill the labels, price, banner and a two-column image grid. Every tap
 * handler and the share button act only once mViewModel.product is non-null. The activity
 * unregisters from the default EventBus in onDestroy.
 */
package com.syvino.olous.ui.products

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.ProductDetailsSuccessEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.products.adapters.ProductImageAdapter
import com.syvino.olous.ui.products.viewmodel.ProductDetailsViewModel
import com.syvino.olous.ui.vendor.CompanyInfoActivity
import com.syvino.olous.ui.vendor.WebViewLinkActivity
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDetailsActivity : BaseActivity() {

    /**
     * Created directly here and given this activity in onCreate; it holds the fetched product that
     * every handler reads.
     */
    private val mViewModel = ProductDetailsViewModel()

    /**
     * Filled by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_product_details_1)
        // Hidden until a successful details event makes it visible, so empty labels are never
        // shown.
        findViewById<View>(R.id.product_content_layout).visibility = View.INVISIBLE

        // Starts with an empty title; the success handler replaces it with "Service" or "Product".
        set_RightCustomIconStyle(findViewById(R.id.navigationbar_product_details), "",R.drawable.ic_share_with_tap)
        mViewModel.activity = this
        try {
            // A missing extra becomes an empty string through orEmpty rather than null.
            mViewModel.productId = intent.getStringExtra("product_id").orEmpty()
            mViewModel.companyName = intent.getStringExtra("company_name").orEmpty()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        initListeners()
        // The result is picked up in productDetailedFetchedEvent, which reads mViewModel.product.
        mViewModel.fetchInitialData(showLoader = true)
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    override fun right_button_tapped() {
        // Does nothing until the product has loaded.
        mViewModel.product?.let { mViewModel.shareUrl(it) }
    }

    private fun initListeners() {

        findViewById<TextView>(R.id.tv_send_enquiry).setOnClickListener {
            // Builds the enquiry form address with serverUrl and passes the product's company id,
            // name and category, with "Enquiry" as the title.
            mViewModel.product?.let { product ->
                val intent = WebViewLinkActivity.getVendorInstance(this,
                    com.syvino.olous.utlis.serverUrl("https://forms.vendor.example/enquire/"),
                    product.productCompanyId,
                    product.productCompanyName,
                    product.productCompanyCatgeory,
                    "Enquiry",
                    true)
                startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.tv_company_name).setOnClickListener {
            mViewModel.product?.let { product ->
                val intent = Intent(this, CompanyInfoActivity::class.java)
                // CompanyInfoActivity receives the vendor through the vendor_id and
                // vendor_location extras.
                intent.putExtra("vendor_id", product.productCompanyId)
                intent.putExtra("vendor_location", product.productCompanyLocation)
                startActivity(intent)
            }
        }
    }

    /**
     * Uses product!!, so it may only run after a product has loaded; it is reached only through
     * the image adapter, which is created in the success handler.
     */
    private fun fullScreen(position:Int, clickedView: View){
        val rect = Rect()
        // The visible display frame gives the area not covered by system bars, used below as the
        // dialog's minimum size.
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val alertdialogBuilder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val viewGroup: ViewGroup? = findViewById(R.id.content)
        val dailogView: View = LayoutInflater.from(clickedView.context).inflate(R.layout.dialog_fullscreen_image, viewGroup, false)
        dailogView.minimumWidth = rect.width()
        dailogView.minimumHeight = rect.height()
        alertdialogBuilder.setView(dailogView)
        val alertDialog = alertdialogBuilder.create()
        val imageView = dailogView.findViewById<View>(R.id.img_large) as ImageView


        // Picks the media item at the clicked position and caches both the original and the
        // resized image on disk.
        Glide
                .with(this)
                .load(mViewModel.product!!.productMediaList[position].name)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)

        val textView = dailogView.findViewById<View>(R.id.tv_close) as TextView
        textView.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
        })
        alertDialog.show()
    }

    /**
     * Runs on the main thread, so views can be updated directly; an event with isSuccess false
     * changes nothing and the content stays hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun productDetailedFetchedEvent(event: ProductDetailsSuccessEvent) {

        if (event.isSuccess) {
            findViewById<View>(R.id.product_content_layout).visibility = View.VISIBLE
            mViewModel.product?.let {
                // A company type of 1 switches the labels to the service wording; any other value
                // uses the product wording.
                if (it.productCompanyType == 1) {
                    findViewById<TextView>(R.id.productDescriptionLabel).text = "Service Description"
                    set_RightCustomIconStyle(findViewById(R.id.navigationbar_product_details), "Service", R.drawable.ic_share_with_tap)
                }else {
                    findViewById<TextView>(R.id.productDescriptionLabel).text = "Product Description"
                    set_RightCustomIconStyle(findViewById(R.id.navigationbar_product_details), "Product", R.drawable.ic_share_with_tap)
                }

                setupAdapter()
                findViewById<TextView>(R.id.tv_product_desc).text = mViewModel.product?.productDescription ?: ""
                findViewById<TextView>(R.id.tv_company_name).text = mViewModel.product?.productCompanyName ?: ""
                findViewById<TextView>(R.id.tv_product_name).text = mViewModel.product?.productName ?: ""
                // A price of "0" or "" hides the price view. A null price keeps it visible and
                // shows "NA". A price of "250" shows the currency, then "250.00", then the unit.
                if (!mViewModel.product?.productPrice.equals("0")){
                    if (mViewModel.product!!.productPrice?.isEmpty() == true) {
                        findViewById<TextView>(R.id.tv_product_price).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tv_product_price).visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_product_price).text =  String.format("Price : %s %s.00 %s",
                    mViewModel.product?.productCurrency, if (mViewModel.product?.productPrice == null) "NA" else mViewModel.product?.productPrice, mViewModel.product?.productUnit)
                var bannerUrl = ""

                // The first primary media item becomes the banner image
                for (i in 0 until mViewModel.product!!.productMediaList.size){
                    // The empty check stops later primary items from replacing the first one
                    // found.
                    if (mViewModel.product!!.productMediaList[i].is_primary && bannerUrl.isNullOrEmpty()){
                        bannerUrl = mViewModel.product!!.productMediaList[i].name
                    }
                }

                // The banner view is shown only once an image is ready, and the transparent
                // placeholder keeps the space blank while it loads.
                Glide
                    .with(this)
                    .load(bannerUrl)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on with its usual failure handling;
                            // the banner's visibility is left unchanged.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            findViewById<ImageView>(R.id.img_product_banner).visibility = View.VISIBLE
                            // Returning false lets Glide still put the drawable into the target
                            // view.
                            return false
                        }
                    })
                    .placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                this,
                                R.color.transparent
                            )
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(findViewById<View>(R.id.img_product_banner) as ImageView)
            }
        }

    }



    /**
     * Merges the feed items of every media entry, in list order, into one list for the grid; a
     * click passes the item's position in this merged list to fullScreen.
     */
    private fun setupAdapter() {
        val feedItemList = ArrayList<BaseItem>()
        mViewModel.product!!.let {
            for (media in it.productMediaList)
                feedItemList.addAll(media.feedItems)
        }
        adapterActivity = ProductImageAdapter(this, feedItemList,
                object : ItemClickListener<BaseItem> {
                    override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                        fullScreen(position, view)
                    }
                })
        findViewById<RecyclerView>(R.id.product_images_recycler).layoutManager = GridLayoutManager(this, 2)
        // Spacing of 10 dp, converted to pixels, matching the grid's 2 columns.
        findViewById<RecyclerView>(R.id.product_images_recycler).addItemDecoration(GridItemDecoration(Utils.dpTopixel(10), 2))
        findViewById<RecyclerView>(R.id.product_images_recycler).adapter = adapterActivity
        findViewById<RecyclerView>(R.id.product_images_recycler).adapter!!.notifyDataSetChanged()

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no further events reach the destroyed views.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
