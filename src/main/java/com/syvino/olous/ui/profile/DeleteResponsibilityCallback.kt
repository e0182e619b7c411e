/*
 * Handles the server reply to the responsibility update started by DeleteResponsibilityAction,
 * removing the loader in both cases and changing nothing else on failure. On success the list held
 * in the shared reference becomes the organisation's responsibilities and the responsibility view
 * is redrawn. The organisation, as a string under "orgnisation", is then set as the activity's OK
 * result.
 */
package com.syvino.olous.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteResponsibilityCallback
(private var activity: AddUserOrgActivity, private var responsibilitiesRef: Ref.ObjectRef<ArrayList<String>>) :
    Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        activity.removeLoader()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        activity.removeLoader()
        try {
            if (response.isSuccessful) {

                activity.updateOrganization!!.responsibilities = responsibilitiesRef.element
                activity.responsibilityView!!.renderResponsibilities(activity.updateOrganization!!.responsibilities)
                val bundle = Bundle()
                bundle.putString("orgnisation", activity.updateOrganization!!.string())
                activity.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
            }
        } catch (ex: Exception) {
            // Any exception in the success path is only printed, with no message shown.
            ex.printStackTrace()
        }
    }
}
