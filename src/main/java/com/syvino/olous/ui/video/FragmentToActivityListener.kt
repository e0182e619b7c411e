package com.syvino.olous.ui.video

/**
 * @interface FragmentToActivityListener
 * is a listener that passes an action from a fragment to
 * its parent activity
 */
interface FragmentToActivityListener {

    /**
     * Called by a fragment to lock or unlock tab navigation.
     */
    fun disableNavigation()

    fun enableNavigation()

}
