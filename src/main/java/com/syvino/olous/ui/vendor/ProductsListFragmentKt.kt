/*
 * Declares a file-private constant holding the key "vendor_id".
 */
package com.syvino.olous.ui.vendor

private const val ARG_PARAM1 = "vendor_id"
