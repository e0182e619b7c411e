/*
 * Inflates a layout holding a CardView with the app's resources and checks that the card's radius
 * comes out as six density-scaled pixels, which needs the widget's attributes to resolve against
 * the app's resource table.
 */
package com.syvino.olous.res

import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.syvino.olous.AppRunner
import com.syvino.olous.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The checked-in androidx.cardview.R reads the app's resource table: its attr ids are the table's. */
@RunWith(AppRunner::class)
class CardViewResourcesTest {

    @Test
    fun cardViewReadsItsCornerRadiusFromALayout() {
        val context = RuntimeEnvironment.getApplication()
        val card = LayoutInflater.from(context).inflate(R.layout.cell_news_suggestion_item, null) as CardView
        // radius is in pixels, so at density 2.0 the expected value is 12; the 0.01 tolerance
        // covers float rounding.
        assertEquals(6 * context.resources.displayMetrics.density, card.radius, 0.01f)
    }
}
