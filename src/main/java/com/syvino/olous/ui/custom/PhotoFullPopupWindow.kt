/*
 * The inflated layout must contain the three views looked up by id in init, because the popup uses
 * it as its whole content. The photo is shown either straight from the given bitmap or through a
 * Glide request bound to the context, and the two request callbacks change only the loader's
 * visibility. Construction ends with showAtLocation, so the anchor must already be attached to a
 * window when the constructor runs.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syvino.olous.R

/**
 * Full-screen popup showing one photo over the screen of the tapped view: the given bitmap when
 * there is one, otherwise the image at imageUrl, with a loader until it arrives. The close button,
 * back and a tap outside dismiss it. It shows itself when constructed.
 */
class PhotoFullPopupWindow(
    context: Context,
    layout: Int,
    anchor: View,
    imageUrl: String,
    bitmap: Bitmap?
) : PopupWindow(
    LayoutInflater.from(context).inflate(layout, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {

    init {
        elevation = 5f
        // Focusable lets the popup take the back key, which dismisses it, and outside touch is
        // enabled together with a background drawable.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.BLACK))

        val photo = contentView.findViewById<ImageView>(R.id.photo_full_image)
        val loader = contentView.findViewById<View>(R.id.photo_full_loader)
        contentView.findViewById<View>(R.id.photo_full_close).setOnClickListener { dismiss() }

        if (bitmap != null) {
            loader.visibility = View.GONE
            photo.setImageBitmap(bitmap)
        } else {
            loader.visibility = View.VISIBLE
            Glide.with(context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        loader.visibility = View.GONE
                        // Returning false leaves Glide's own handling in place, so the request
                        // still sets the failure drawable or the loaded image on the view; the
                        // loader is hidden in both cases.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        loader.visibility = View.GONE
                        return false
                    }
                })
                .into(photo)
        }
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }
}
