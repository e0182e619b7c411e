package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that reports paste and cut actions to its listeners once the text has changed, so
 * callers can react to text that did not arrive key by key.
 */
class MonitoringEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    private val listeners = ArrayList<MonitoringEditTextListener>()

    fun addListener(listener: MonitoringEditTextListener) {
        listeners.add(listener)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste, android.R.id.pasteAsPlainText, android.R.id.cut -> listeners.forEach { it.onUpdate() }
        }
        return consumed
    }
}
