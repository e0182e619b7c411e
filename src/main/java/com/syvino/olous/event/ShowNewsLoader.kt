/*
 * Holds a single read-only Boolean, isShow, with no further state or behaviour.
 */
package com.syvino.olous.event

class ShowNewsLoader(val isShow: Boolean)
