/*
 * Shows a header, an add control and one row per software proficiency, and forwards add, edit and
 * delete clicks to a single registered ClickInterface. The layout is inflated into this view at
 * construction. Each renderSoftwares call rebuilds every row from the list it is given. Clicks
 * that arrive before handleListeners is called are dropped, because the listener is still null.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.model.SoftwareProficienciesModel

class SoftwareContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private var view: View? = null
    private var listener: ClickInterface? = null

    /**
     * The index passed to deleteSoftware and editSoftware is the item's position in the list last
     * given to renderSoftwares.
     */
    interface ClickInterface {
        fun addSoftwareClicked()
        fun deleteSoftware(index: Int)
        fun editSoftware(index: Int)
    }

    init {
        view = LayoutInflater.from(context).inflate(R.layout.softwares_container, this, true)
        orientation = VERTICAL
        // view is assigned on the line above, so the non-null assertion holds here.
        initListeners(view!!)
    }

    fun handleListeners(listener: ClickInterface) {
        this.listener = listener
    }

    fun updateSoftwareHeader(value: String) {
        findViewById<TextView>(R.id.software_header).text = value
    }

    private fun initListeners(view: View) {
        // The add control is looked up as an EditText, so the inflated layout must declare btn_add
        // with that type.
        view.findViewById<EditText>(R.id.btn_add).setOnClickListener {
            listener?.addSoftwareClicked()
        }
    }

    fun renderSoftwares(softwares: ArrayList<SoftwareProficienciesModel>) {
        val linContainer = view!!.findViewById<LinearLayout>(R.id.lin_container)
        // Clearing first stops rows from piling up across repeated renders, and an empty list
        // leaves the container empty.
        linContainer.removeAllViews()
        softwares.forEachIndexed { index, softwareData ->
            val softwareCell = SoftwareCell(context)
            linContainer.addView(softwareCell)
            softwareCell.renderValue(softwareData, index)
            // Each cell reads the container's listener when it is clicked, so a listener
            // registered after rendering still receives the events.
            softwareCell.handleListeners(object : SoftwareCell.ClickInterface {
                override fun editSoftware(index: Int) {
                    listener?.editSoftware(index)
                }

                override fun deleteSoftware(index: Int) {
                    listener?.deleteSoftware(index)
                }
            })
        }
    }
}
