/*
 * Lets the user search organisations by text and hands the chosen one back to the calling activity
 * as a result. Each text change or submit clears the list and goes through loadData, which waits
 * and then runs searchOrgs on the main thread. searchOrgs cancels any earlier request, fills the
 * orgs list from the response's nested hits array, appends the typed text as an extra entry and
 * refreshes the adapter built over that list. Tapping a row puts the entry's id, name and query
 * flag into the result intent and finishes. The search listener is registered before setupAdapter
 * runs, so its callbacks rely on the adapter existing by the time the user types.
 */
package com.syvino.olous.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.SearchedOrganisation
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.profile.adapter.OrganisationsAdapter
import dagger.android.AndroidInjection
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_organisations.*
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrganisationsActivity : BaseActivity() {

    companion object {
        /**
         * Extra key shared by organisationIntent and getIsEdu, so the value written by the caller
         * is the one read back here.
         */
        private const val IS_EDU = "IS_EDUCATIONAL_INSTITUTE"
        fun organisationIntent(context: Context, isEdu: Boolean) =
            Intent(context, OrganisationsActivity::class.java).apply {
                putExtra(IS_EDU, isEdu)
            }

        /**
         * Yields false when the intent carries no such extra.
         */
        fun getIsEdu(data: Intent) =
            data.getBooleanExtra(IS_EDU, false)
    }
    private var isEduDetail = false
    private val apiService = NetworkModule().provideRetrofitInterface().create(ApiService::class.java)
    private lateinit var adapter: OrganisationsAdapter

    private var offset = 0
    private var isLoading = false
    private var isLastPage = false
    /**
     * This same list object is handed to OrganisationsAdapter; changes made here reach the screen
     * when followed by notifyDataSetChanged.
     */
    private val orgs: ArrayList<SearchedOrganisation> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_organisations)
        isEduDetail = getIsEdu(this.intent)
        set_basicStyle(navigationbar_organisations, "Organisation")

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or blank submit empties the list at once and sends no request.
                if (query == null || query.isBlank()) {
                    orgs.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    orgs.clear()
                    loadData(query)
                }
                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                if (query == null || query.isBlank()) {
                    // Clearing the box cancels both the pending debounce task and any request in
                    // flight, so a late response for the old text cannot refill the emptied list.
                    timer?.cancel()
                    currentCall?.cancel()
                    orgs.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    // Every keystroke with text restarts the debounce through loadData.
                    orgs.clear()
                    loadData(query)
                }
                return true
            }
        })
        setupAdapter()
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    /**
     * timer holds the pending debounce task and currentCall the latest request, so later input can
     * cancel either one.
     */
    private var timer: Timer? = null
    private var currentCall: Call<ResponseBody>? = null

    override fun onDestroy() {
        // Cancelling here stops a pending task from posting a search after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    // Debounces the search: only the last query within 300 ms is sent
    fun loadData(query: String?) {
        // Cancelling the old Timer drops its pending task: keystrokes at 0, 100 and 200 ms leave
        // one task, which fires at 500 ms with the last text.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the work is posted to the main
                // looper before it touches orgs and the adapter.
                Handler(Looper.getMainLooper()).post {
                    orgs.clear()
                    adapter.notifyDataSetChanged()
                    // query must be non-null here; both listener callbacks check for null before
                    // calling loadData.
                    searchOrgs(query!!)
                }
            }
        }, 300)
    }

    private fun setupAdapter() {
        adapter =
            OrganisationsAdapter(this, orgs, object : ItemClickListener<SearchedOrganisation> {
                override fun onItemClicked(
                    view: View,
                    t: SearchedOrganisation,
                    position: Int
                ) {
                    val bundle = Bundle()
                    // The caller reads these three keys; is_query is true only for the appended
                    // typed-text entry, whose id is "query_identifier".
                    bundle.putString("org_id", t.id)
                    bundle.putString("org_name", t.name)
                    bundle.putBoolean("is_query", t.isQuery)
                    setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                    finish()
                }
            })
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_edu_institute", isEduDetail)
    }


    private fun searchOrgs(searchInput: String) {
        // The previous call is cancelled before currentCall is replaced, so a later keystroke can
        // still cancel this request.
        val call = apiService.searchOrganisation(searchInput)
        currentCall?.cancel()
        currentCall = call
        orgs.clear()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A response with no body returns here and leaves the list as it is.
                val jsonString = response.body()?.string() ?: return
                try {
                    // Expects {"hits":{"hits":[{"_source":{id,name,country,city,logo}}]}}; a
                    // missing key throws a JSONException, which the catch below handles.
                    val hits = JSONObject(jsonString).getJSONObject("hits")
                    val jsonArray = hits.getJSONArray("hits")
                    var searchedOrgArray = ArrayList<SearchedOrganisation>()
                    for (i in 0 until (jsonArray?.length() ?: 0)) {
                        if (jsonArray.getJSONObject(i).getJSONObject("_source")
                                .toString().isNotBlank()
                        ) {
                            val organisationJson =
                                jsonArray.getJSONObject(i).getJSONObject("_source")
                            if (organisationJson != null) {
                                val id = organisationJson.getString("id")

                                val name =
                                    organisationJson.getString("name")

                                val country = organisationJson.getString("country")

                                val city =
                                    organisationJson.getString("city")
                                val logo =
                                    organisationJson.getString("logo")
                                val org = SearchedOrganisation(
                                    id = id,
                                    name = name,
                                    country = country,
                                    city = city,
                                    logo = logo,
                                    isQuery = false
                                )
                                // Results are added in the order the server returned them.
                                orgs.add(org)
                            }

                        }
                    }
                    // The typed query itself is offered as the last entry
                    orgs.add(
                        SearchedOrganisation(
                            id = "query_identifier",
                            name = searchInput,
                            country = "",
                            city = "",
                            logo = "",
                            isQuery = true
                        )
                    )
                    // One refresh after all hits and the query entry are added.
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    // After a parse error, any entries added before the exception stay in orgs,
                    // and no refresh is issued here.
                    e.printStackTrace()
                }
            }

        })
    }
}
