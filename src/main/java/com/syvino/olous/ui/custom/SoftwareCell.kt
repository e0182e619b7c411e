/*
 * Builds the row in code rather than from a layout. The index and listener are mutable fields read
 * only when a click happens, so renderText or renderValue must run before clicks carry a
 * meaningful index, and a reused cell reports whatever index was set last. Until handleListeners
 * is called, every click is dropped.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvino.olous.R
import com.syvino.olous.model.SoftwareProficienciesModel
import com.syvino.olous.utlis.Utils

/**
 * One row of a SoftwareContainer: the entry's text followed by "Edit" and "Delete" buttons, which
 * report the row's index to the ClickInterface. Tapping the text edits as well.
 */
class SoftwareCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var listener: ClickInterface? = null
    private var index = 0
    private val valueText = TextView(context)

    interface ClickInterface {
        fun editSoftware(index: Int)
        fun deleteSoftware(index: Int)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = Utils.dpTopixel(8)
        setPadding(0, padding, 0, padding)
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        valueText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary))
        // Zero width with weight 1 gives the text all the width the two buttons leave, so a long
        // entry wraps instead of pushing the buttons out of the row.
        addView(valueText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button("Edit") { listener?.editSoftware(index) })
        addView(button("Delete") { listener?.deleteSoftware(index) })
        valueText.setOnClickListener { listener?.editSoftware(index) }
    }

    private fun button(label: String, onClick: () -> Unit): TextView {
        val button = TextView(context)
        button.text = label
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        button.setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
        button.setPadding(Utils.dpTopixel(12), 0, 0, 0)
        button.setOnClickListener { onClick() }
        return button
    }

    fun handleListeners(listener: ClickInterface) {
        this.listener = listener
    }

    /**
     * Shows the software with its rating as a percentage (stars times ten, as on the CV), e.g.
     * "AutoCAD  70%".
     */
    fun renderValue(softwareData: SoftwareProficienciesModel, index: Int) {
        // A stars value that does not parse as an integer, such as an empty string, adds no
        // suffix, so only the software name is shown.
        val percent = softwareData.stars.toIntOrNull()?.let { "  ${it * 10}%" } ?: ""
        renderText(softwareData.software + percent, index)
    }

    internal fun renderText(text: CharSequence, index: Int) {
        this.index = index
        valueText.text = text
    }
}
