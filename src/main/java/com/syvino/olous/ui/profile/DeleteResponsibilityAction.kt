/*
 * Confirmation handler for removing a responsibility. On a positive answer it shows the activity's
 * loader and sends the prepared list in body for the activity's current organisation. The reply
 * goes to DeleteResponsibilityCallback with the same list reference, and a negative answer does
 * nothing.
 */
package com.syvino.olous.ui.profile

import com.syvino.olous.model.UpdateResponsibilityModel
import kotlin.jvm.internal.Ref

class DeleteResponsibilityAction
(private var activity: AddUserOrgActivity, private var body: UpdateResponsibilityModel,
 private var responsibilitiesRef: Ref.ObjectRef<ArrayList<String>>) :
    (Boolean) -> Unit {

    override fun invoke(positive: Boolean) {
        if (positive) {
            activity.addLoader()
            activity.mViewModel.repository.apiService.updateResponsibility(
                activity.updateOrganization!!.getId(),
                body
            ).enqueue(
                DeleteResponsibilityCallback(
                    activity,
                    responsibilitiesRef
                )
            )
        }
    }
}
