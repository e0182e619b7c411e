/*
 * Holds one isFirstTime flag set once through the constructor.
 */
package com.syvino.olous.event

class FirstMessageNotificationEvent(val isFirstTime: Boolean)
