/*
 * Builds and shows full-screen bottom-sheet dialogs, one filled from a NavigationInfo record and
 * one with a fixed CV layout. Both methods inflate a layout, make the dialog non-cancelable and
 * non-draggable, stretch the sheet to full height, expand it, and wire the close view to cancel
 * it. The Context passed at construction is used for both inflation and dialog creation, so it
 * must be one that can host a dialog.
 */
package com.syvino.olous.ui.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R

class ShowNavigation {

    lateinit var context: Context

     constructor(ctx: Context) {
        context = ctx
    }

    fun showNavigationSheet(nav: NavigationData.NavigationInfo) {
        // Inflated with a null parent, so the root's layout params are not applied until
        // setContentView attaches the view.
        val view: View = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_navigation, null)
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialogNavTheme)

        mBottomSheetDialog.setContentView(view)

        // Should not be able to dismiss the dialog view
        mBottomSheetDialog.setCancelable(false)
        // design_bottom_sheet is the Material container that wraps the content, and it is created
        // when content is set, which is why this lookup comes after setContentView.
        val bottomSheet: View? = mBottomSheetDialog.findViewById(
            R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Should not be able to collapse or drag the dialog view
            bottomSheetBehavior.run {
                isDraggable = false

                // Stretch the sheet to the full height of the screen
                setupFullHeight(it)
                // Set after the height change so the sheet opens fully expanded rather than at its
                // peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }


        val icon_view: LottieAnimationView = view.findViewById(R.id.nav_icon)
        // nav.icon is used as a Lottie asset file name, so it must name an animation file in the
        // app's assets.
        icon_view.setAnimation(nav.icon)
        icon_view.playAnimation()
        icon_view.repeatCount

        val titleView: TextView = view.findViewById(R.id.nav_title)
        titleView.text = nav.title
        val subTitle_view: TextView = view.findViewById(R.id.nav_sub_title)
        subTitle_view.text = nav.subTitle
        val message_view: TextView = view.findViewById(R.id.nav_message)
        message_view.text = nav.message
        val btn_text_view: TextView = view.findViewById(R.id.nav_btn_text)
        btn_text_view.text = nav.btn_text

        // cancel() still works on a non-cancelable dialog, because setCancelable only blocks back
        // presses and outside touches.
        val close: RelativeLayout = view.findViewById(R.id.navigation_sheet_close)
        close.setOnClickListener {
            mBottomSheetDialog.cancel()
        }



        mBottomSheetDialog.show()
    }



    /**
     * Forces the sheet container to MATCH_PARENT height; the !! throws on null, but both callers
     * pass the non-null view from their let block.
     */
    private fun setupFullHeight(bottomSheet: View?) {
        val layoutParams = bottomSheet!!.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    /**
     * Same setup as showNavigationSheet but with a fixed layout, so nothing is bound except the
     * close action.
     */
    fun showCVNavigationSheet() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_cv_navigation, null)
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialogNavTheme)

        mBottomSheetDialog.setContentView(view)

        // Should not be able to dismiss the dialog view
        mBottomSheetDialog.setCancelable(false)
        val bottomSheet: View? = mBottomSheetDialog.findViewById(
            R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Should not be able to collapse or drag the dialog view
            bottomSheetBehavior.run {
                isDraggable = false

                // Stretch the sheet to the full height of the screen
                setupFullHeight(it)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        val close: RelativeLayout = view.findViewById(R.id.navigation_sheet_close)
        close.setOnClickListener {
            mBottomSheetDialog.cancel()
        }

        mBottomSheetDialog.show()
    }
}
