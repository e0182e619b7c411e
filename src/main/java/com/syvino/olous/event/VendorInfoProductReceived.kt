/*
 * Wraps one Boolean, isReceived, fixed at construction and never changed.
 */
package com.syvino.olous.event

class VendorInfoProductReceived(val isReceived: Boolean)
