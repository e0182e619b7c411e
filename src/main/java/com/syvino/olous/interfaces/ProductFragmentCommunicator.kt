/*
 * Declares one callback for handing an ArrayList of BaseItem to its implementer.
 */
package com.syvino.olous.interfaces

import com.syvino.olous.base.BaseItem

interface ProductFragmentCommunicator {
  fun passProductArray(data:ArrayList<BaseItem>)
}
