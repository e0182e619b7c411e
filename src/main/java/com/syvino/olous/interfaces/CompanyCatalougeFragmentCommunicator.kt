/*
 * Callback interface that hands a list of BaseItem objects to an implementer.
 */
package com.syvino.olous.interfaces

import com.syvino.olous.base.BaseItem

import java.util.ArrayList

interface CompanyCatalougeFragmentCommunicator {

    fun passCatalougeArray(data: ArrayList<BaseItem>)
}
