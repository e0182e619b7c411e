/*
 * On a positive confirmation, removes the software at index from the activity's selected array by
 * copying it into a list, dropping that entry and storing a new array. It then redraws the
 * software view from that array.
 */
package com.syvino.olous.ui.profile

import com.syvino.olous.model.SoftwareProficienciesModel

class DeleteSoftwareAction (private var activity: AddUserOrgActivity, private var index: Int) : (Boolean) -> Unit {

    override fun invoke(positive: Boolean) {
        if (positive) {
            val sofwareList = ArrayList<SoftwareProficienciesModel>()
            sofwareList.addAll(activity.selectedSoftwares)
            sofwareList.removeAt(index)
            activity.selectedSoftwares = sofwareList.toTypedArray()
            activity.softwareView!!.renderSoftwares(activity.selectedSoftwares.toCollection(ArrayList()))
        }
    }
}
