/*
 * Holds a single read-only isFirstTime flag and no payload besides.
 */
package com.syvino.olous.event

class FirstMessageNewsEvent(val isFirstTime: Boolean)
