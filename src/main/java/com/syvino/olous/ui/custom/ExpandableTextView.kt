/*
 * Shows text cut to a set length with an ellipsis marker, and expands or collapses it on each tap.
 * The overridden setText keeps the full text, builds the trimmed copy and renders whichever one
 * the trim flag selects. Clicks flip the flag and re-render. Each tap also reports engagement for
 * the current post id, and a tap on expanded text opens the stored url, if any, before collapsing.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.utlis.Utils

class ExpandableTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    TextView(context, attributeSet) {

    var originalText: CharSequence? = null
        private set
    private var trimmedText: CharSequence? = null
    private var bufferType: BufferType? = null
    private var url : String? = null
    private var trim = true
    /**
     * Read from the trimLength styleable attribute, with 100 characters as the default.
     */
    private var trimLength: Int = 0
    private var postID = ""

    fun getTrimLength(): Int {
        return trimLength
    }

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandableTextView)
        trimLength = a.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH)
        a.recycle()

        this.setOnClickListener {
            // Reported on every tap, whether it expands or collapses the text.
            Utils.increaseEngagement(postID, EngagementType.link_opened)
            if (!trim) {

                if(!url.isNullOrEmpty()) {
                    if (url!!.isNotEmpty()) {
                        var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(browserIntent)
                    }
                }
                trim = !trim
                setText()
            } else {
                trim = !trim
                setText()
                // Only an expanding tap adds the see_more event.
                Utils.increaseEngagement(postID, EngagementType.see_more)
            }
        }
    }

    private fun setText() {
        super.setText(displayableText, this.bufferType)
    }

    private val displayableText: CharSequence?
        get() = if (trim) {
            trimmedText
        } else originalText

    /**
     * Order matters here: originalText must be stored before getTrimmedText runs, because that
     * method trims originalText rather than its argument.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        this.originalText = text
        trimmedText = getTrimmedText(text)
        bufferType = type
        setText()
    }

    fun seturl(value: String) {
        url = value
    }

    fun setPostId(value: String) {
        // Resets the view to the collapsed state when it is reused. The displayed text changes
        // only on the next setText.
        trim=true
        postID = value
    }

    private fun getTrimmedText(text: CharSequence?): CharSequence? {
        if (originalText != null && originalText!!.length > trimLength) {
            // Keeps trimLength + 1 characters: with trimLength 5, "abcdefgh" becomes "abcdef"
            // followed by the ellipsize string resource parsed as HTML. Text no longer than
            // trimLength is returned unchanged.
            return SpannableStringBuilder(originalText, 0, trimLength + 1)
                .append(Html.fromHtml(this.context.getString(R.string.ellipsize)))
        } else {
            return originalText
        }
    }

    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        trimmedText = getTrimmedText(originalText)
        setText()
    }

    companion object {
        private val DEFAULT_TRIM_LENGTH = 100
        val first = "... "
        val next = "<font color='#EE0000'>more</font>"

        private val ELLIPSIS = String.format("%s %s", first, Html.fromHtml(next))
    }
}
