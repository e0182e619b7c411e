/*
 * Builds a vertical, centred LinearLayout from activity_hexagon and appends three
 * layout_hexagon_experience rows, setting each row's tv_year_count to i*2, which gives 0, 2 and 4.
 */
package com.syvino.olous.ui.editprofile

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.syvino.olous.R
import com.syvino.olous.utlis.CustomView

class HexagonActivity : AppCompatActivity() {
    private var canvas: CustomView? = null
    private val maxX = 600
    private val maxY = 800
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without a parent, so its orientation and gravity are set here in
        // code.
        val layout = inflater.inflate(R.layout.activity_hexagon, null) as LinearLayout
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // The range 0..2 includes both ends, which gives three rows.
        for (i in 0..2) {
            val v = inflater.inflate(R.layout.layout_hexagon_experience, null)
            (v.findViewById<View>(R.id.tv_year_count) as TextView).text = String.format("%s",i*2)
            layout.addView(v)
        }
        setContentView(layout)
    }
}
