/*
 * Binds a feed post's media area. configure sizes the aspect-ratio frame for a FeedResult from the
 * screen width, then hands the post's media list to OlousMediaSlider for rendering. didOpenLink
 * opens the post's URL with an ACTION_VIEW intent and reports whether it did.
 */
package com.syvino.olous.viewHolders

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.custom.OlousMediaSlider
import com.syvino.olous.utlis.Utils

import kotlin.math.roundToInt

class ImageViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val baseView = itemView.findViewById<AspectRatioFrameLayout>(R.id.linearImgLayout)
    var media_slider = itemView.findViewById<OlousMediaSlider>(R.id.media_slider)


    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        if (model is FeedResult) {

            // With an Activity, the screen width is turned into dp, passed to mediaCellHeight, and
            // the result is converted back to pixels as the frame's layout height. For example,
            // 1080 px at density 2.625 gives about 411.4 dp. Without an Activity, a fixed width of
            // 500.0 is used, and the rounded result is set as the minimum height without the dp
            // conversion.
            if (context is Activity) {
                val displayMetrics = DisplayMetrics()
                context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels / displayMetrics.density
                val params = baseView.layoutParams;
                params.height = Utils.dpTopixel(model.mediaCellHeight(width.toDouble()).roundToInt());
                baseView.layoutParams = params
            } else {
                baseView.minimumHeight = model.mediaCellHeight(500.0).roundToInt();
            }
            // In the Activity branch only the layout height changed, so this copies whatever
            // minimum height the frame already had.
            media_slider.minimumHeight = baseView.minimumHeight

            // Media are rendered only when the count is positive and the list is non-null.
            // Otherwise the frame is just made visible.
            if (model.numberOfMedias > 0 && model.medias != null) {

                media_slider.renderMediaItems(model.medias!!,model);
            } else {
                baseView.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Returns true after starting the view intent when the URL is non-empty, and false without
     * starting anything when it is null or empty.
     */
    private fun didOpenLink(context: Context, model: FeedResult?): Boolean {
        if (!model?.url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(model?.url)
            }
            context.startActivity(intent)
            return true
        } else
            return false


    }
}
