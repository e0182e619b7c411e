/*
 * Shows the user's CV work experience in a RecyclerView, using the shared Utils.userCV model as
 * the only data source. If that model is not loaded yet, the profile is fetched from the server
 * first. Add and edit results come back through onActivityResult, which changes
 * Utils.userCV.experienceList in place, re-sorts it, recalculates total experience and refreshes
 * the adapter. Confirmed deletes remove the entry by position after the server call succeeds.
 * After each change, the view model's no-data indicator is set to match whether the list is empty.
 */
package com.syvino.olous.ui.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.CVEducationModel
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.model.UserOrganisation
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.editprofile.adapters.UserExperienceAdapter
import com.syvino.olous.ui.editprofile.viewmodel.ExperienceListViewModel
import com.syvino.olous.ui.profile.AddUserOrgActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the CV experience entries held in Utils.userCV. Adding uses request code
 * REQUEST_CODE_ADD_USER_ORG and editing uses REQUEST_CODE_EDIT_USER_ORG, both through
 * AddUserOrgActivity. A delete changes the server first and the local list after.
 */
class ExperienceListActivity: BaseActivity(), Deletable {

    private val experiences: ArrayList<UserOrganisation> = arrayListOf()
    /**
     * Stays null until setAdapter succeeds, and is reset to null if building the adapter throws;
     * every use goes through ?. so refreshes do nothing in that state.
     */
    private var experienceAdapter: UserExperienceAdapter? = null
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    val apiService = NetworkModule().provideRetrofitInterface().create(ApiService::class.java)
    /**
     * The view model is built here, and onCreate sets its activity and message before any
     * indicator call can run.
     */
    val mViewModel = ExperienceListViewModel()

    /**
     * Passes the call to the Deletable implementation with its arguments unchanged.
     */
    override fun deleteItem(context: Context, title: String, message: String,callback: (Boolean) -> Unit) {
        super.deleteItem(context, title, message,callback)
    }

    /**
     * Requests the profile for the stored user id, parses the body as JSON into a new UserCVModel
     * in Utils.userCV, then builds the screen. The loader is removed on success, on a
     * non-successful response and on failure; only a successful response sets up the screen.
     */
    private fun fetchUserProfile() {
        addLoader(true)
        apiService.getUserProfileData(Utils.pref.user.id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    val responseStr = response.body()?.string()
                    val jsonobj = JSONObject(responseStr)
                    Utils.userCV = UserCVModel(jsonobj)
                    setupScreen()
                }
                removeLoader()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experience_list)
        mViewModel.noDataMessage = "Add your Experience here to Build your CV"
        mViewModel.activity = this
        set_RightTextActiveStyle(findViewById(R.id.navigationbar_explist), "Experience", "Add")
        // A CV already loaded elsewhere is reused without a network call.
        if (Utils.userCV == null) {
            fetchUserProfile()
        } else {
            setupScreen()
        }
    }

    private fun setupScreen() {
        // The adapter must exist before the indicator is updated, so both describe the same list.
        setAdapter()
        updateNoDataMessage()
    }

    fun updateNoDataMessage() {
        // Does nothing while Utils.userCV is null, for example before a fetch finishes.
        Utils.userCV?.let { userCV ->
            if (userCV.experienceList.isEmpty()) {
                mViewModel.addnoDataIndicator()
            } else {
                mViewModel.removenoDataIndicator()
            }
        }
    }

    override fun right_button_tapped() {
        val bundle = Bundle()
        // The same extra is sent for edits below; false is passed in both cases.
        bundle.putBoolean("is_edu_institute", false)
        val intent = Intent(this@ExperienceListActivity, AddUserOrgActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, Constants.REQUEST_CODE_ADD_USER_ORG)
    }

    override fun left_button_tapped() {
        finish()
    }

    private fun setAdapter() {
        try {
            // The adapter gets the experienceList object itself, so in-place removals and inserts
            // elsewhere in this class show up once notify is called. If Utils.userCV is null, the
            // !! throws, the catch leaves the adapter null, and the RecyclerView gets no adapter.
            experienceAdapter = UserExperienceAdapter(this, Utils.userCV!!.experienceList, object : ItemClickListener<CVEducationModel> {
                override fun onItemClicked(view: View, item: CVEducationModel, index: Int) {
                    when(view.id) {
                        R.id.img_delete_experience -> {
                            deleteExperience(item)
                        }
                        R.id.img_edit_experience -> {
                            val bundle = Bundle()
                            bundle.putBoolean("is_edu_institute", false)
                            // The entry's JSON goes under "orgnisation", the same key
                            // onActivityResult reads the edited entry back from.
                            bundle.putString("orgnisation", item.json.toString())
                            startActivityForResult(Intent(this@ExperienceListActivity, AddUserOrgActivity::class.java).putExtras(bundle), Constants.REQUEST_CODE_EDIT_USER_ORG)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            experienceAdapter = null
        }

        findViewById<RecyclerView>(R.id.recycler_experience).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_experience).adapter = experienceAdapter
        experienceAdapter?.notifyDataSetChanged()
    }

    private fun deleteExperience(item: CVEducationModel) {
        // Runs only after the confirmation dialog; the flag is true when the user accepted.
        deleteItem(this) {
            if (it) {
                addLoader()
                apiService.deleteUserOrgnisation(Utils.pref.user.id, item.id).enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful) {
                                Utils.updateCurrentUser()
                                // The position is taken before removal so notifyItemRemoved gets
                                // the row that disappeared; for example, deleting the third entry
                                // removes and notifies index 2.
                                val index = Utils.userCV!!.experienceList.indexOf(item)
                                Utils.userCV!!.experienceList.removeAt(index)
                                Utils.userCV!!.calculateTotalExperience()
                                experienceAdapter?.notifyItemRemoved(index)
                                // The loader goes before the indicator update, matching the order
                                // used in the other branches.
                                removeLoader()
                                updateNoDataMessage()
                            } else {
                                removeLoader()
                            }
                        } catch (e: Exception) {
                            // Any exception while updating the list still clears the loader, so
                            // the screen is not left blocked.
                            e.printStackTrace()
                            removeLoader()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        t.printStackTrace()
                        removeLoader()
                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not RESULT_OK skip all list handling, including the indicator refresh.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_ADD_USER_ORG) {
                Utils.updateCurrentUser()
                if (Utils.userCV == null) {
                    // The profile was never loaded here, so it is fetched now and includes the new entry.
                    fetchUserProfile()
                } else data?.extras?.getString("orgnisation")?.let {
                    // The new entry is appended and then sorted, so its final position is not
                    // known; notifyDataSetChanged is used instead of an item-level insert.
                    val experience = CVEducationModel(JSONObject(it))
                    Utils.userCV!!.experienceList.add(experience)
                    Utils.userCV!!.sortExperienceList()
                    Utils.userCV!!.calculateTotalExperience()
                    experienceAdapter?.notifyDataSetChanged()
                }
            } else if (requestCode == Constants.REQUEST_CODE_EDIT_USER_ORG) {
                Utils.updateCurrentUser()
                data?.extras?.getString("orgnisation")?.let {
                    val experience = CVEducationModel(JSONObject(it))
                    // The entry is matched by id, because the returned JSON gives a new object
                    // that equals no instance in the list. It is replaced at the same index, then
                    // re-sorted in case the edit changed its order.
                    val index = Utils.userCV!!.experienceList.indexOfFirst { _cveducation -> _cveducation.id == experience.id }
                    Utils.userCV!!.experienceList.removeAt(index)
                    Utils.userCV!!.experienceList.add(index, experience)
                    Utils.userCV!!.sortExperienceList()
                    Utils.userCV!!.calculateTotalExperience()
                    // Rebuilds the adapter if an earlier attempt left it null.
                    if (experienceAdapter == null) setAdapter()
                    experienceAdapter?.notifyDataSetChanged()
                }
            }
            // Runs after both add and edit results, so an empty list that gains an entry hides the
            // no-data indicator.
            updateNoDataMessage()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
