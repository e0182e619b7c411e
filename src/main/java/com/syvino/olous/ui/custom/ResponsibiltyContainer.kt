package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R

/**
 * Compound view listing the responsibilities of an experience entry under a header, with an add
 * control and one row per responsibility; clicks go to a single ClickInterface. Built like
 * SoftwareContainer, on the same container layout.
 */
class ResponsibiltyContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private var view: View? = null
    private var listener: ClickInterface? = null

    interface ClickInterface {
        fun addResponsibilityClicked()
        fun editResponsibility(index: Int)
        fun deleteResponsibility(index: Int)
    }

    init {
        view = LayoutInflater.from(context).inflate(R.layout.softwares_container, this, true)
        orientation = VERTICAL
        findViewById<TextView>(R.id.software_header).text = "Responsibilities"
        val add = view!!.findViewById<EditText>(R.id.btn_add)
        add.hint = "Add responsibility"
        add.setOnClickListener {
            // Does nothing until handleListeners has been called.
            listener?.addResponsibilityClicked()
        }
    }

    fun handleListeners(listener: ClickInterface) {
        this.listener = listener
    }

    /**
     * Rebuilds all rows; each row's index is its position in the given list.
     */
    fun renderResponsibilities(responsibilities: ArrayList<String>) {
        val linContainer = view!!.findViewById<LinearLayout>(R.id.lin_container)
        linContainer.removeAllViews()
        responsibilities.forEachIndexed { index, responsibility ->
            val cell = SoftwareCell(context)
            linContainer.addView(cell)
            cell.renderText(responsibility, index)
            cell.handleListeners(object : SoftwareCell.ClickInterface {
                override fun editSoftware(index: Int) {
                    listener?.editResponsibility(index)
                }

                override fun deleteSoftware(index: Int) {
                    listener?.deleteResponsibility(index)
                }
            })
        }
    }
}
