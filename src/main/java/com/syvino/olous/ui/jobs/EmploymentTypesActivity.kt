/*
 * Shows a list of employment types loaded from the server and hands the chosen one back to the
 * caller. onCreate builds the adapter over the shared `data` list, sets up the recycler view, then
 * calls fetchData, which fills `data` from the response's "data" array and refreshes the adapter.
 * A tap stores the item in Model.jobFilters.employment_type and finishes with RESULT_OK. The
 * result intent carries only an empty bundle, so the caller has to read the choice from that
 * shared field.
 */
package com.syvino.olous.ui.jobs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.EmploymentTypeModel
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.custom.CustomDividerItemDecoration
import com.syvino.olous.ui.jobs.adapter.EmploymentTypeAdapter
import com.syvino.olous.utlis.Model
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sectors.*
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

class EmploymentTypesActivity : BaseActivity() {


    private lateinit var adapter: EmploymentTypeAdapter

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences


    private val apiService = NetworkModule().provideRetrofitInterface().create(
        ApiService::class.java
    )

    override fun left_button_tapped() {
        finish()
    }


    /**
     * The adapter is given this same list instance and fetchData appends to it, so
     * notifyDataSetChanged alone is enough to show new rows.
     */
    private val data = ArrayList<EmploymentTypeModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills the @Inject field sharedPreferences, so it has to run before anything uses
        // that field.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_sectors)

        /*Header*/
        val actionBar = navigationbar_sectors
        set_basicStyle(actionBar, "Employment Type")


        adapter = EmploymentTypeAdapter(this@EmploymentTypesActivity, data, object : ItemClickListener<EmploymentTypeModel>{
            override fun onItemClicked(view: View, item: EmploymentTypeModel, position: Int) {
                // The selection travels back through this shared field and not through the result
                // intent.
                Model.jobFilters.employment_type = item
                val bundle = Bundle()

                val resultIntent = Intent().putExtras(bundle)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })


        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView
            .addItemDecoration(
                CustomDividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL, 23))
        recyclerView.adapter = adapter


        fetchData()
    }

    private fun fetchData() {
            addLoader()

            apiService.getEmploymentTypes().enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        val responseData = response.body()?.string()
                        // A null or malformed body becomes an empty JSONObject. It has no "data"
                        // array, so the list stays empty and only the loader is removed.
                        val itemResponse = try { JSONObject(responseData) } catch (e: Exception) { JSONObject() }

                        // optJSONArray returns null when the key is missing or is not an array, so
                        // this check keeps getJSONArray below from throwing.
                        if (itemResponse.optJSONArray("data") != null) {
                            val jsonArray: JSONArray = itemResponse.getJSONArray("data")

                            for (i in 0 until jsonArray.length()) {
                                val obj = jsonArray.getJSONObject(i)
                                val item = EmploymentTypeModel(obj);
                                data.add(item)
                            }

                            adapter.notifyDataSetChanged()
                        }
                    }

                    // The loader is removed after every response, whether or not it succeeded.
                    // onFailure removes it too.
                    removeLoader()
                }
            })


    }
}
