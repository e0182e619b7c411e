/*
 * Callback interface that hands a Vendor model to whoever implements it.
 */
package com.syvino.olous.interfaces

import com.syvino.olous.model.Vendor

interface CompanyAboutFragmentCommunicator {
    fun passVendorModel(data: Vendor)
}
