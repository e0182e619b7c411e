/*
 * Lets the user search one of three lookup lists and return the chosen entry to the caller as an
 * activity result; which list is searched depends on the string passed to designationIntent. Query
 * text goes through loadData, which waits on a Timer and then, on the main thread, calls
 * searchDesignation, searchDepartment or searchDegree according to callFrom. Each search method
 * starts one Retrofit call and keeps it in pendingCall, so a newer search or onDestroy can cancel
 * it. It then parses the hits/hits array of the response into the shared designations list and
 * refreshes the adapter. A successful parse also appends one entry that echoes the typed text and
 * is flagged as a query.
 */
package com.syvino.olous.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.SearchedDesignation
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.profile.adapter.DesignationAdapter

import java.util.Timer
import java.util.TimerTask

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call

class DesignationActivity : BaseActivity() {

    private lateinit var adapter: DesignationAdapter
    /**
     * Holds the waiting Timer for the latest text change; loadData replaces it each time, and it
     * is cancelled when the query becomes blank and in onDestroy.
     */
    private var timer: Timer? = null
    /**
     * The Retrofit call last started by any of the three search methods; cancelling it before a
     * new call starts keeps an older response from being parsed into the list after a newer query
     * has begun.
     */
    private var pendingCall: Call<ResponseBody>? = null
    /**
     * Backing list handed by reference to DesignationAdapter; every search clears and refills this
     * same instance and then calls notifyDataSetChanged, so the field must keep pointing at the
     * adapter's list.
     */
    private val designations = ArrayList<SearchedDesignation>()
    /**
     * Mode key read from the IS_CALL_FROM extra; it picks the title, the search hint and the
     * endpoint used by loadData, and it is returned to the caller as call_from.
     */
    private var callFrom = ""
    /**
     * Built once per activity instance from the Retrofit interface that a new NetworkModule
     * provides.
     */
    private val apiService: ApiService =
            NetworkModule().provideRetrofitInterface().create(ApiService::class.java)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_designation)

        // getStringExtra returns null when the extra is absent, and toString turns that into the
        // text "null". That matches none of the three modes, so no title or hint is set and
        // loadData starts no request.
        callFrom = intent.getStringExtra(IS_CALL_FROM).toString()

        // Only the title passed to set_basicStyle and the search hint differ between the modes;
        // the layout is the same for all of them.
        if (callFrom == "is_designation") {
            val navigationBar = findViewById<View>(R.id.navigationbar_designation)
            set_basicStyle(navigationBar, "Designation")

            findViewById<SearchView>(R.id.searchView).queryHint = "Designation"



        } else if (callFrom == "is_department") {
            val navigationBar = findViewById<View>(R.id.navigationbar_designation)
            set_basicStyle(navigationBar, "Department")

            findViewById<SearchView>(R.id.searchView).queryHint = "Department"

        } else if (callFrom == "is_degree") {
            val navigationBar = findViewById<View>(R.id.navigationbar_designation)
            set_basicStyle(navigationBar, "Degree")

            findViewById<SearchView>(R.id.searchView).queryHint = "Degree"
        }

        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Submitting non-blank text clears the list and restarts the delayed search;
            // submitting blank text only empties the list.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.takeIf { it.isNotBlank() }?.let {
                    designations.clear()
                    loadData(it)
                } ?: kotlin.run {
                    designations.clear()
                    adapter.notifyDataSetChanged()
                }
                return true
            }

            // Each change to non-blank text clears the list and reschedules loadData, so only the
            // text present 300 ms after the last change is searched. Blank text also cancels the
            // pending timer and call, so a late result cannot refill the emptied list.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.takeIf { it.isNotBlank() }?.let {
                    designations.clear()
                    loadData(it)
                } ?: kotlin.run {
                    timer?.cancel()
                    pendingCall?.cancel()
                    designations.clear()
                    adapter.notifyDataSetChanged()
                }
                return true
            }
        })

        // The query listeners above use adapter, but they only run after user input, and by then
        // this call has set it.
        setupAdapter()
    }

    // Runs the search 300 ms after the last call, cancelling any pending one
    fun loadData(query: String?) {
        timer?.cancel()
        // A new Timer is made on every call because a cancelled java.util.Timer cannot schedule
        // further tasks.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // A TimerTask runs on the Timer's background thread, so the list and the adapter
                // are touched only after posting to the main looper.
                Handler(Looper.getMainLooper()).post {
                    designations.clear()
                    adapter.notifyDataSetChanged()

                    // Any other callFrom value leaves the list empty and starts no request.
                    when(callFrom)
                    {
                        "is_designation" -> {
                            searchDesignation(query!!)
                        }

                        "is_department" -> {
                            searchDepartment(query!!)
                        }

                        "is_degree" -> {
                            searchDegree(query!!)
                        }
                    }
                }
            }
        }, 300)
    }

    private fun setupAdapter() {
        // Clicking a row returns its id, its text, whether it is the typed-query entry, and the
        // mode, then closes the screen. For the query entry the returned id is the fixed text
        // query_identifier.
        adapter = DesignationAdapter(this, designations,
                object : ItemClickListener<SearchedDesignation> {
                    override fun onItemClicked(view: View, t: SearchedDesignation, position: Int) {
                        val bundle = Bundle()
                        bundle.putString("id", t.id)
                        bundle.putString("designation", t.designation)
                        bundle.putBoolean("is_query", t.isQuery)
                        bundle.putString("call_from", callFrom)
                        setResult(RESULT_OK, Intent().putExtras(bundle))
                        finish()
                    }
                })
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * Closes without calling setResult, so the caller receives the default canceled result and no
     * extras.
     */
    override fun left_button_tapped() {
        this.finish()
    }

    /**
     * Stops the waiting timer and the request in flight, so neither one delivers into a destroyed
     * activity.
     */
    override fun onDestroy() {
        timer?.cancel()
        pendingCall?.cancel()
        super.onDestroy()
    }

    /**
     * Stores this call in pendingCall after cancelling the previous one, so only one search
     * request is live at a time.
     */
    private fun searchDesignation(searchInput: String) {
        val call = apiService.searchDesignation(searchInput)
        pendingCall?.cancel()
        pendingCall = call
        designations.clear()
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // On failure, which includes a cancelled call, nothing is added and the list stays
                // as it was cleared.
                removeLoader()
            }

            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
            ) {
                // For a non-2xx response body() is null, so the block below is skipped and the
                // list stays empty.
                val resource = response.body()?.string()
                try {
                    resource?.also {
                        val jsonObject = JSONObject(it)
                        // Expects an object whose hits object holds a hits array, where each
                        // element has an _id and a _source object. A missing key throws and is
                        // caught below; any entries added before the throw stay in the list, but
                        // the adapter is not notified.
                        val jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits")
                        val arrays = arrayListOf<JSONObject>()
                        val arrayLength = jsonArray?.length() ?: 0
                        for (i in 0 until arrayLength) {
                            val obj = jsonArray?.getJSONObject(i)
                            obj?.let {
                                val data = it.getJSONObject("_source").toString()
                                if (data.isNotBlank()) {
                                    // Each hit becomes one entry built from its _id and the
                                    // designation field of its _source, flagged as not a query.
                                    val id = it.getString("_id")
                                    it.getJSONObject("_source")?.also { details ->
                                        val designation = SearchedDesignation(
                                            id.toString(),
                                            details.getString("designation"),
                                            false
                                        )
                                        designations.add(designation)


                                    }

                                }
                            }
                        }

                        // Example: typing "eng" and getting two hits gives three rows. They are
                        // the two hits, followed by a row with id query_identifier, text "eng" and
                        // the query flag set, so the user can pick the typed text itself.
                        designations.add(SearchedDesignation("query_identifier", searchInput, true))
                        // Retrofit on Android delivers onResponse on the main thread, so the
                        // adapter can be notified here directly.
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Follows the same flow as searchDesignation, but calls the department endpoint and reads each
     * hit's text from field_of_study.
     */
    private fun searchDepartment(searchInput: String) {
        val call = apiService.searchDepartment(searchInput)
        pendingCall?.cancel()
        pendingCall = call
        designations.clear()
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
            ) {
                val resource = response.body()?.string()
                try {
                    resource?.also {
                        val jsonObject = JSONObject(it)
                        val jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits")
                        val arrays = arrayListOf<JSONObject>()
                        val arrayLength = jsonArray?.length() ?: 0
                        for (i in 0 until arrayLength) {
                            val obj = jsonArray?.getJSONObject(i)
                            obj?.let {
                                val data = it.getJSONObject("_source").toString()
                                if (data.isNotBlank()) {
                                    val id = it.getString("_id")
                                    it.getJSONObject("_source")?.also { details ->
                                        val designation = SearchedDesignation(
                                                id.toString(),
                                                details.getString("field_of_study"),
                                                false
                                        )
                                        designations.add(designation)


                                    }

                                }
                            }
                        }

                        designations.add(SearchedDesignation("query_identifier", searchInput, true))
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Follows the same flow as searchDesignation, but calls the degree endpoint and reads each
     * hit's text from degree.
     */
    private fun searchDegree(searchInput: String) {
        val call = apiService.searchDegree(searchInput)
        pendingCall?.cancel()
        pendingCall = call
        designations.clear()
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
            ) {
                val resource = response.body()?.string()
                try {
                    resource?.also {
                        val jsonObject = JSONObject(it)
                        val jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits")
                        val arrays = arrayListOf<JSONObject>()
                        val arrayLength = jsonArray?.length() ?: 0
                        for (i in 0 until arrayLength) {
                            val obj = jsonArray?.getJSONObject(i)
                            obj?.let {
                                val data = it.getJSONObject("_source").toString()
                                if (data.isNotBlank()) {
                                    val id = it.getString("_id")
                                    it.getJSONObject("_source")?.also { details ->
                                        val designation = SearchedDesignation(
                                                id.toString(),
                                                details.getString("degree"),
                                                false
                                        )
                                        designations.add(designation)


                                    }

                                }
                            }
                        }

                        designations.add(SearchedDesignation("query_identifier", searchInput, true))
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    companion object {
        private const val IS_CALL_FROM = "IS_CALL_FROM"

        /**
         * callFrom should be is_designation, is_department or is_degree; the result is delivered
         * through setResult when a row is tapped.
         */
        fun designationIntent(context: Context, callFrom: String): Intent =
            Intent(context, DesignationActivity::class.java).putExtra(IS_CALL_FROM, callFrom)
    }
}
