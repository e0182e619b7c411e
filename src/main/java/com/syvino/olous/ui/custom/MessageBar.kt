/*
 * Banner that starts hidden and becomes visible only through showPhoneVerificationMessage, which
 * fills its text with an HTML prompt. Tapping the text calls the registered ClickInterface, if one
 * is set, and the close button hides the bar again.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.syvino.olous.R

class MessageBar : ConstraintLayout {
    private var listener: ClickInterface? = null

    interface ClickInterface {
        fun messageViewClicked()
    }

    private val ctx: Context
    private val attributeSet: AttributeSet?
    private val defStyleAttr: Int

    @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx,
        attributeSet, defStyleAttr) {
        this.ctx = ctx
        this.attributeSet = attributeSet
        this.defStyleAttr = defStyleAttr
        val inflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates into this layout itself, so the message and close views become children of the
        // bar.
        inflater.inflate(R.layout.layout_message_bar, this)
        setVisibility(View.GONE)
        initializeListners()
    }

    fun handleListeners(listener: ClickInterface) {
        this.listener = listener
    }

    private fun initializeListners() {
        findViewById<TextView>(R.id.messageTV).setOnClickListener {
            // With no listener registered, a tap does nothing.
            listener?.messageViewClicked()
        }
        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            this.visibility = View.GONE
        }
    }

    fun showPhoneVerificationMessage() {
        this.visibility = View.VISIBLE
        // The br tag breaks the line before the bold call to action.
        findViewById<TextView>(R.id.messageTV).text = fromHtml("Please add phone number for a smoother login. Your number remains anonymous and is used only for your login.<br><b>Tap to verify<b>")
    }

    private fun fromHtml(source: String): Spanned {
        // The overload that takes a flag exists from API 24. Older versions use the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }
}
