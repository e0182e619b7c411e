/*
 * Carries one read-only Boolean, isShow; no defaults, so callers must always supply it.
 */
package com.syvino.olous.event

class ShowSearchLoader(val isShow: Boolean)
