/*
 * Shows a searchable list of software entries and hands the chosen entry's id and name back to the
 * caller as an activity result. On creation it fetches the full list into the shared
 * Model.softwares cache and copies it into the local softwares list that backs the adapter. A
 * non-blank query goes through loadData, which waits 300 ms and then calls searchSoftwares on the
 * main thread. A blank query cancels any pending timer and search and restores the cached full
 * list. Each new search cancels the previous call, and onDestroy cancels both the timer and the
 * last search.
 */
package com.syvino.olous.ui.profile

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
import com.syvino.olous.remote.ApiService
import com.syvino.olous.utlis.Model

import dagger.android.AndroidInjection

import java.util.Timer
import java.util.TimerTask

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SoftwareSelectionActivity : BaseActivity() {
    /**
     * The adapter receives this same list instance, so every clear or addAll here must be followed
     * by notifyDataSetChanged to keep the RecyclerView in step.
     */
    private val softwares = ArrayList<SoftwareModel>()
    private val apiService: ApiService = NetworkModule().provideRetrofitInterface().create(
        ApiService::class.java
    )
    /**
     * Holds the pending delayed search so the next keystroke or onDestroy can cancel it.
     */
    private var timer: Timer? = null
    /**
     * Latest search request, kept so a newer query, a blank query or onDestroy can cancel it.
     */
    private var searchCall: Call<ResponseBody>? = null
    private lateinit var adapter: SoftwareAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_organisations)
        val view = findViewById<View>(R.id.navigationbar_organisations)
        this.set_basicStyle(view,"Software")
        this.findViewById<SearchView>(R.id.searchView).setQueryHint("Software Name")

        // The fetch starts before setupAdapter assigns the lateinit adapter. This works because
        // Retrofit delivers the callback on the main thread, and that can only happen after
        // onCreate returns.
        featchAllSoftwares()
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A blank query cancels the pending timer and the in-flight search, so a late
                // search response cannot overwrite the restored full list.
                if(!query.isNullOrBlank()) {
                    softwares.clear()
                    loadData(query)
                }else{ timer?.cancel(); searchCall?.cancel(); loadAllSoftwares() }
                return true
            }

            // Mirrors the submit handler, so every keystroke passes through the same 300 ms delay.
            override fun onQueryTextChange(query: String?): Boolean {
                if(!query.isNullOrBlank()) {
                    softwares.clear()
                    loadData(query)
                }else{ timer?.cancel(); searchCall?.cancel(); loadAllSoftwares() }
                return true
            }
        })
        setupAdapter()
    }

    private fun setupAdapter(){
        adapter = SoftwareAdapter(
            this,
            softwares,
            object : ItemClickListener<SoftwareModel>{
                // Returns the id and name under "software_id" and "software_name" with RESULT_OK,
                // then closes the screen.
                override fun onItemClicked(view: View, t: SoftwareModel, position: Int) {
                    val bundle = Bundle()
                    bundle.putString("software_id", t.id)
                    bundle.putString("software_name", t.name)
                    val intent = Intent()
                        .putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    override fun onDestroy() {
        // Stops a scheduled task from posting work, and a search from updating the adapter, after
        // the activity is gone.
        timer?.cancel()
        searchCall?.cancel()
        super.onDestroy()
    }

    // Debounces typing: only the last query within 300 ms triggers a search.
    fun loadData(str:String?){
        // Each call replaces the previous timer. For example, typing "a" then "b" within 300 ms
        // cancels the "a" task, so only "ab" is searched.
        timer?.cancel()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread. The list and adapter are only
                // touched after posting to the main looper.
                Handler(Looper.getMainLooper()).post {
                    softwares.clear()
                    adapter.notifyDataSetChanged()
                    searchSoftwares(str!!)
                }
            }
        }, 300)
    }

    /**
     * Restores the full list from the cache without a network request.
     */
    private fun loadAllSoftwares(){
        softwares.clear()
        softwares.addAll(Model.softwares)
        adapter.notifyDataSetChanged()
    }

    private fun featchAllSoftwares(){
        // The loader shows only when nothing is cached. Otherwise the refetch happens without it.
        if(Model.softwares.size==0){
            addLoader(true)
        }

        val callApi = apiService.allSoftwares()
        // The cache is emptied before the request, so the response refills it from scratch rather
        // than appending duplicates.
        Model.softwares.clear()

        callApi.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                removeLoader()
                val res = response.body()?.string()
                if (res != null) {
                    try {
                        // Expects {"hits":{"hits":[{"_source":{"id","name"}}]}}. A missing key or
                        // a non-JSON body throws into the catch below. That leaves the cache
                        // holding whatever was parsed so far, and the visible list is not
                        // refreshed.
                        val hits = JSONObject(res)
                            .getJSONObject("hits")
                            .getJSONArray("hits")
                        // Walks indices 0 to length-1. An empty hits array adds nothing, and the
                        // visible list then becomes empty.
                        hits?.length()?.let { for (i in 0..it - 1){
                            val jsonObject = hits?.getJSONObject(i)
                            val jsonObjectSource = jsonObject?.getJSONObject("_source")
                            if((jsonObjectSource?.toString()?.isNotBlank()?:true) && jsonObject!=null) {
                                val source = jsonObject.getJSONObject("_source")
                                if(source!=null) {
                                        Model.softwares.add(
                                            SoftwareModel(
                                                source.getString("id"),
                                                source.getString("name")
                                            )
                                        )

                                }
                            }
                        } }
                        // Copies the cache into the visible list only after every hit has parsed.
                        loadAllSoftwares()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // On failure only the loader is hidden. The cache stays empty because it was cleared
            // before the request.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }
        })
    }
    private fun searchSoftwares(searchInput:String){

        val callApi = apiService.searchSoftwares(searchInput)
        // Cancels the older search so its response cannot arrive after, and overwrite, this newer
        // one.
        searchCall?.cancel()
        searchCall = callApi
        softwares.clear()

        callApi.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val res = response.body()?.string()
                if (res != null) {
                    try {
                        val hits = JSONObject(res)
                            .getJSONObject("hits")
                            .getJSONArray("hits")
                        // Results are collected here and swapped in at once. If parsing fails, the
                        // list stays empty as cleared above.
                        val softwareList = arrayListOf<SoftwareModel>()
                        hits?.length()?.let { for (i in 0..it - 1){
                            val jsonObject = hits?.getJSONObject(i)
                            val jsonObjectSource = jsonObject?.getJSONObject("_source")
                            if((jsonObjectSource?.toString()?.isNotBlank()?:true) && jsonObject!=null) {
                                val source = jsonObject.getJSONObject("_source")
                                if(source!=null) {

                                    softwareList.add(
                                            SoftwareModel(
                                                source.getString("id"),
                                                source.getString("name")
                                            )
                                        )

                                }
                            }
                        } }
                        softwares.clear()
                        softwares.addAll(softwareList)
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }
        })
    }

}
