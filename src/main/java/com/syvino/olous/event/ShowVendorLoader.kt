/*
 * Holds one immutable Boolean, isShow; plain class, so equality is by identity.
 */
package com.syvino.olous.event

class ShowVendorLoader(val isShow: Boolean)
