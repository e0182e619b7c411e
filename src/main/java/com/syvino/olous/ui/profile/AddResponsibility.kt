/*
 * Screen for adding or editing one entry in an organisation's list of responsibility strings. A
 * caller builds the Intent with editResponsibilityIntent, and onCreate reads back the index,
 * organisation id and list, prefilling the text field when the index points at an existing entry.
 * Save cleans the text, writes it into the list at index or appends it, and sends the whole list
 * with updateResponsibility. On success the updated list goes back to the caller under
 * RESPONSIBILITIES with RESULT_OK and the screen closes.
 */
package com.syvino.olous.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.model.UpdateResponsibilityModel
import com.syvino.olous.remote.ApiService
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.Utils
import dagger.android.AndroidInjection
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddResponsibility : BaseActivity() {

    /**
     * Full list from the caller; it is edited in place and sent whole to the server, not just the
     * changed entry.
     */
    private var responsibilities = ArrayList<String>()
    /**
     * Position of the entry being edited; a negative value means a new entry to append.
     */
    private var index: Int = 0
    private var org_id: String = ""

    /**
     * Created at construction from NetworkModule, apart from the injection done in onCreate.
     */
    val apiService = NetworkModule().provideRetrofitInterface().create(ApiService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.add_responsibility)

        val navBarView = findViewById<View>(R.id.navigationbar_addresponsibility)
        set_RightTextActiveStyle(
            navBarView,
            "Responsibility",
            "Save"
        )

        index = AddResponsibility.getResponsibilityIndex(intent)
        org_id = AddResponsibility.getOrgId(intent)
        responsibilities = AddResponsibility.getResponsibilities(intent)

        // Prefills only for an index inside the list; e.g. index 2 with three entries shows the
        // third, while -1 or 3 leaves the field empty.
        if (index < responsibilities.size && index >= 0) {
            findViewById<EditText>(R.id.edt_responsibility).setText(responsibilities[index])
        }



        SoftKeyboardUtils.forceShowKeyboard(findViewById<EditText>(R.id.edt_responsibility))

    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    override fun right_button_tapped() {
        // If cleanTextContent returns null the tap does nothing and shows no warning.
        val text = Utils.cleanTextContent(findViewById<EditText>(R.id.edt_responsibility).text.toString())?.trim() ?: return


        // Empty text is rejected before the list is touched, so a refused save leaves
        // responsibilities unchanged.
        when {
            text.isEmpty() -> {
                showWarningMessage("Nothing to save. Please add some text.")
                return
            }
            // With a non-empty list a non-negative index overwrites that entry, and a negative one
            // appends and moves index to the new last slot (a list of 2 with index -1 becomes size
            // 3, index 2); an empty list always appends, so index becomes 0.
            responsibilities.size > 0 ->  if(index>=0 ){responsibilities[index] = text}else{responsibilities.add(text); index = responsibilities.size - 1}
            else -> { responsibilities.add(text); index = responsibilities.size - 1 }
        }

        // Reached only after one of the branches above changed the list.
        updateResponsibility()

    }

    companion object {
        const val RESPONSIBILITY_INDEX = "KEY_RESPONSIBILITY_INDEX"
        const val ORG_ID = "ORG_ID"
        const val RESPONSIBILITIES = "RESPONSIBILITIES"

        fun editResponsibilityIntent(
            context: Context, responsibilityIndex: Int,
            organisationID: String,
            responsibilities: ArrayList<String>
        ) =
            Intent(context, AddResponsibility::class.java)
                .putExtra(RESPONSIBILITY_INDEX, responsibilityIndex)
                .putExtra(ORG_ID, organisationID)
                .putExtra(
                    RESPONSIBILITIES, responsibilities
                )

        /**
         * Defaults to 0, so an Intent without this extra edits the first entry.
         */
        fun getResponsibilityIndex(data: Intent) =
            data.getIntExtra(RESPONSIBILITY_INDEX, 0)

        fun getOrgId(data: Intent) =
            data.getStringExtra(ORG_ID) ?: ""

        /**
         * A missing list becomes an empty one, which makes Save append.
         */
        fun getResponsibilities(data: Intent) =
            data.getStringArrayListExtra(RESPONSIBILITIES) ?: java.util.ArrayList()

    }

    /**
     * Hides the keyboard and shows a loader first; every callback path removes the loader again.
     */
    private fun updateResponsibility() {
        SoftKeyboardUtils.hideKeyboard(this)
        addLoader(true)
        val model = UpdateResponsibilityModel(responsibilities)
        apiService.updateResponsibility(org_id, model).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                removeLoader()
                showWarningMessage("Something went wrong. Please try again")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                try {
                    if (response.isSuccessful) {
                        val bundle = Bundle()
                        // The literal key equals RESPONSIBILITIES, so the caller can read the
                        // result with getResponsibilities.
                        bundle.putStringArrayList("RESPONSIBILITIES", responsibilities)
                        setResult(RESULT_OK, Intent().putExtras(bundle))
                        finish()

                    } else {
                        // On an HTTP error the screen stays open and shows the status message,
                        // while the local list keeps the edit.
                        showLongSnack(response.message())
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    showWarningMessage("Something went wrong. Please try again")

                }
            }

        })

    }


}
