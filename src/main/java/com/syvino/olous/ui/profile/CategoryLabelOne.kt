/*
 * Labels a category with its displayString; a null value appears as the text null.
 */
package com.syvino.olous.ui.profile

import com.syvino.olous.model.CatgeoryModel

object CategoryLabelOne : (CatgeoryModel) -> CharSequence {
    override fun invoke(category: CatgeoryModel): CharSequence {
        return "${category.displayString}"
    }
}
