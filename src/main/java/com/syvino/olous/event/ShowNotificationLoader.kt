/*
 * Wraps one Boolean, isShow, exposed as a read-only property and never changed.
 */
package com.syvino.olous.event

class ShowNotificationLoader(val isShow: Boolean)
