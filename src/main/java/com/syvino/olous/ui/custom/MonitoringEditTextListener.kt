package com.syvino.olous.ui.custom

/**
 * Told by MonitoringEditText after its text was changed through the clipboard (paste or cut).
 */
interface MonitoringEditTextListener {
    fun onUpdate()
}
