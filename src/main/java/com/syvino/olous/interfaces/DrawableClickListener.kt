/*
 * Callback interface whose single onClick method receives a DrawablePosition.
 */
package com.syvino.olous.interfaces

import com.syvino.olous.enums.DrawablePosition

interface DrawableClickListener {
    fun onClick(target: DrawablePosition)
}
