/*
 * Shows the user's education entries from the CV held in Utils.userCV, and fetches and parses the
 * user's profile first when no CV is held yet. The RecyclerView adapter is given the CV's own
 * educationList, so every add, edit and delete changes that list in place and then notifies the
 * adapter. AddUserOrgActivity handles adding and editing, and its returned JSON is merged back in
 * onActivityResult. Deleting calls the server only after deleteItem's callback yields true. After
 * each change, updateNoDataMessage switches the view model's empty-state indicator on or off.
 */
package com.syvino.olous.ui.editprofile

import android.app.Activity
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
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.editprofile.adapters.UserEducationAdapter
import com.syvino.olous.ui.editprofile.viewmodel.EducationListViewModel
import com.syvino.olous.ui.profile.AddUserOrgActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationListActivity : BaseActivity(),Deletable {


    /**
     * Stays null until setAdapter runs, which is why onActivityResult can build the adapter
     * lazily.
     */
    var educationAdapter: UserEducationAdapter? = null

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Built directly when the activity is constructed, not injected like sharedPreferences; every
     * request made here goes through this instance.
     */
    val apiService =
        NetworkModule().provideRetrofitInterface().create(ApiService::class.java)

    val mViewModel = EducationListViewModel()


    /**
     * On a successful response the body becomes the shared UserCVModel and the screen is built. On
     * failure or a non-success status the loader is still removed, but no list is set up.
     */
    private fun fetchUserProfile() {

        this.addLoader(true)

        apiService.getUserProfileData(Utils.pref.user.id).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                this@EducationListActivity.removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                if (response.isSuccessful) {
                    val responseBody = response.body()?.string()
                    val responseJSON = JSONObject(responseBody)
                    Utils.userCV = UserCVModel(responseJSON)
                    // Must run only after Utils.userCV is assigned, because setAdapter
                    // dereferences it with !!.
                    this@EducationListActivity.setupScreen()
                }
                this@EducationListActivity.removeLoader()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_education_list)
        // The message and the activity reference are handed to the view model before setupScreen
        // can call the indicator methods.
        mViewModel.setNoDataMessage("Add your Education here to build your CV")
        mViewModel.setActivity(this)
        val navBar = findViewById<View>(R.id.navigationbar_edulist)
        this.set_RightTextActiveStyle(navBar, "Education", "Add")
        // A CV loaded earlier is reused as is; only a missing one triggers a network fetch.
        if (Utils.userCV == null) {
            this.fetchUserProfile()
        } else {
            this.setupScreen()
        }
    }

    private fun setupScreen() {
        this.setAdapter()
        this.updateNoDataMessage()
    }

    /**
     * Does nothing while Utils.userCV is null, so the indicator is left untouched until a CV
     * exists.
     */
    fun updateNoDataMessage() {
        Utils.userCV?.let {
            if (it.educationList.isEmpty()) {
                this.mViewModel.addnoDataIndicator()
            } else {
                this.mViewModel.removenoDataIndicator()
            }
        }
    }

    override fun right_button_tapped() {
        val bundle = Bundle()
        // An add sends only this flag; unlike the edit path, it passes no "orgnisation" JSON.
        bundle.putBoolean("is_edu_institute", true)
        val intent = Intent(this, AddUserOrgActivity::class.java).putExtras(bundle)

        // Request code REQUEST_CODE_ADD_USER_ORG marks an add and REQUEST_CODE_EDIT_USER_ORG marks
        // an edit. onActivityResult branches on these two values.
        this.startActivityForResult(intent, Constants.REQUEST_CODE_ADD_USER_ORG)
    }

    override fun left_button_tapped() {
        this.finish()
    }

    /**
     * The adapter holds a reference to the CV's list rather than a separate copy, so later
     * removals and inserts on Utils.userCV show up once the adapter is notified.
     */
    private fun setAdapter() {
        this.educationAdapter = UserEducationAdapter(this, Utils.userCV!!.educationList, object :
            ItemClickListener<CVEducationModel> {
            override fun onItemClicked(view: View, item: CVEducationModel, pos: Int) {
                // Clicks are routed by the id of the tapped child view; ids other than delete and
                // edit are ignored.
                when (view.id) {
                    R.id.img_delete_experience -> {
                        this@EducationListActivity.deleteEducation(item)
                    }
                    R.id.img_edit_experience -> {
                        var bundle = Bundle()
                        bundle.putBoolean("is_edu_institute", true)
                        // The entry goes out as a JSON string under "orgnisation", the same key
                        // that onActivityResult reads back.
                        bundle.putString("orgnisation", item.json.toString())
                        this@EducationListActivity.startActivityForResult(
                            Intent(
                                this@EducationListActivity,
                                AddUserOrgActivity::class.java
                            ).putExtras(bundle), Constants.REQUEST_CODE_EDIT_USER_ORG
                        )
                    }
                }

            }


        })
        findViewById<RecyclerView>(R.id.recycler_education).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_education).adapter = this.educationAdapter
        this.educationAdapter?.notifyDataSetChanged()
    }


    /**
     * The server call starts only when the deleteItem callback passes true; false leaves the list
     * unchanged.
     */
    private fun deleteEducation(model: CVEducationModel) {
        this.deleteItem(this) { it ->
            if (it) {
                this@EducationListActivity.addLoader()
                this@EducationListActivity.apiService.deleteUserOrgnisation(Utils.pref.user.id, model.id).enqueue(object : Callback<ResponseBody>{
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        t.printStackTrace()
                        this@EducationListActivity.removeLoader()
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {

                        // The try ensures an exception while updating the list still removes the
                        // loader.
                        try {
                            if (response.isSuccessful) {
                                // The index is taken before removal so the adapter is told the
                                // same position. For example, if the entry sits at index 2,
                                // removeAt(2) is followed by notifyItemRemoved(2).
                                val index = Utils.userCV!!.educationList.indexOf(model)
                                Utils.userCV!!.educationList.removeAt(index)
                                educationAdapter?.notifyItemRemoved(index)
                                this@EducationListActivity.removeLoader()
                                this@EducationListActivity.updateNoDataMessage()
                            }
                            else{
                                this@EducationListActivity.removeLoader()
                            }

                        }
                        catch (e : Exception){
                            e.printStackTrace()
                            this@EducationListActivity.removeLoader()
                        }

                    }

                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled or failed results skip both branches and go straight to super.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                Constants.REQUEST_CODE_ADD_USER_ORG -> {
                    data?.let {d ->
                        d.extras?.let{ b ->
                            val org = b.getString("orgnisation") ?: null
                            org?.let {
                                val jsonObject = JSONObject(it)
                                val edu = CVEducationModel(jsonObject)
                                // Without a loaded CV the profile is fetched again, and that sets up
                                // the screen with the saved entry.
                                if (Utils.userCV == null) {
                                    this.fetchUserProfile()
                                    return@let
                                }
                                // The new entry is appended and then sorted, so its final row
                                // depends on sortEducationList. That is why the whole data set is
                                // refreshed instead of one inserted item.
                                Utils.userCV!!.educationList.add(edu)
                                Utils.userCV!!.sortEducationList()
                                // The adapter can still be null here if the screen was never set
                                // up, so it is created against the now-present list.
                                if(this@EducationListActivity.educationAdapter == null){
                                    this.setAdapter()
                                }
                                this.educationAdapter?.notifyDataSetChanged()

                            }
                        }

                    }
                }
                Constants.REQUEST_CODE_EDIT_USER_ORG ->{
                    data?.let {d ->
                        d.extras?.let{ b ->
                            val org = b.getString("orgnisation") ?: null
                            org?.let {
                                val jsonObject = JSONObject(it)
                                val editedEducation = CVEducationModel(jsonObject)
                                // The edited entry is matched by id with a linear scan, stopping
                                // at the first match. For ids [4, 7, 9] and an edited id of 7,
                                // index becomes 1; the old entry is removed at 1 and the new one
                                // inserted at 1.
                                val orgList = Utils.userCV!!.educationList
                                var i=0
                                var index = -1
                                for(existing in orgList){
                                    if(existing.id == editedEducation.id){
                                        index = i
                                        break
                                    }
                                    i+=1
                                }
                                Utils.userCV!!.educationList.removeAt(index)
                                Utils.userCV!!.educationList.add(index,editedEducation)
                                // Sorting again covers edits that change the entry's place in the
                                // sort order.
                                Utils.userCV!!.sortEducationList()
                                this.educationAdapter?.notifyDataSetChanged()

                            }
                        }

                    }
                }
            }

            // Runs after either branch, so the empty-state indicator reflects the list after an
            // add or an edit.
            this.updateNoDataMessage()

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
