/*
 * Holds a read-only isFirstTime flag as its entire payload.
 */
package com.syvino.olous.event

class FirstMessageSearchEvent(val isFirstTime: Boolean)
