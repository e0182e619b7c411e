/*
 * Compound vertical view that inflates a titled text field with a clear button and forwards two
 * user actions to a host callback. The title comes from the first attribute of
 * custom_component_attributes in the layout XML. Until handleListeners is called, the clear button
 * still empties the field, but neither callback fires.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R

class OlousEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private var view: View? = null
    private var listener: ClickInterface? = null

    interface ClickInterface {
        fun clearSelection()
        fun showRelativeScreen()
    }

    init {

        view = LayoutInflater.from(context).inflate(
            R.layout.component_olous_edittext, this, true
        )

        orientation = VERTICAL

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.custom_component_attributes,
                0,
                0
            )
            // Index 0 is the first attribute declared in the styleable; if it is absent, getString
            // returns null and the title is left empty.
            val title = typedArray.getString(0)
            findViewById<TextView>(R.id.editTextTitle).text = title
            // The typed array is recycled only after the title has been read, because it cannot be
            // used once recycled.
            typedArray.recycle()
        }

        initListeners(view!!)
    }

    fun handleListeners(listener: ClickInterface) {
        this.listener = listener

    }

    private fun initListeners(view: View) {


        view.findViewById<ImageView>(R.id.clear_button).setOnClickListener {

            view.findViewById<EditText>(R.id.editText)
                .setText("")

            // The text is cleared before the callback, so the listener already sees an empty
            // field.
            this.listener?.clearSelection()

        }

        // This is a click listener, not a focus listener, so it fires on taps on the field.
        view.findViewById<EditText>(R.id.editText).setOnClickListener {

            this.listener?.showRelativeScreen()

        }


    }


}
