/*
 * Holds one read-only isFirstTime flag, fixed at construction time.
 */
package com.syvino.olous.event

class FirstMessageCompanyEvent(val isFirstTime: Boolean)
