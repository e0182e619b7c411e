/*
 * Holds a single isFreeze flag and no reference to any view.
 */
package com.syvino.olous.event

class FreezeVendorRecyclerView(val isFreeze: Boolean)
