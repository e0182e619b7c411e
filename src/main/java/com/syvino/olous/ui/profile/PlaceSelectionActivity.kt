/*
 * Lets the user search for a place by text within one country and returns the chosen place to the
 * calling screen. While the user types, a Timer waits for input to pause and then posts loadPlaces
 * to the main thread. loadPlaces cancels any request still in progress, clears the shared places
 * list and rebuilds it from the JSON hits, and the adapter shows the result. Tapping a row puts
 * that place in the result intent and finishes the activity. Callers build the launch intent with
 * placeIntent and read the chosen place back with getOlousPlace.
 */
package com.syvino.olous.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.custom.CustomDividerItemDecoration
import com.syvino.olous.ui.profile.adapter.PlacesAdapter
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_place_selection.*
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

class PlaceSelectionActivity : BaseActivity() {

	private lateinit var adapter:PlacesAdapter
	private var timer: Timer? = null
	private var placesCall: Call<ResponseBody>? = null

	/**
	 * Built directly from NetworkModule when the activity is constructed; only loadPlaces uses it.
	 */
	private val apiService = NetworkModule().provideRetrofitInterface().create(ApiService::class.java)

	/**
	 * The adapter shares this list, so it is changed in place and then notifyDataSetChanged is
	 * called, rather than being replaced.
	 */
	private val places = mutableListOf<OlousPlace>()

	private var country_ios = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AndroidInjection.inject(this)
		setContentView(R.layout.activity_place_selection)

		set_basicStyle(navigationbar_place_selection,"City")

		// Uses the intent extra when present, otherwise falls back as described in getCountryISO.
		country_ios = getCountryISO(intent)

		adapter = PlacesAdapter(this, places, object : ItemClickListener<OlousPlace> {
			override fun onItemClicked(view: View, item: OlousPlace, position: Int) {
				val bundle = Bundle()
				bundle.putParcelable(PLACE, item)
				// Stores the place under the PLACE key, which is the key getOlousPlace reads.
				setResult(RESULT_OK, Intent().putExtras(bundle))
				finish()
			}
		})
		recyclerView.layoutManager = LinearLayoutManager(this)
		recyclerView.adapter = adapter
		recyclerView.addItemDecoration(CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 23))

		searchViewPlace.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean {
				// Submitting searches at once and skips the delay; a blank query just empties the
				// list.
				if (!query.isNullOrBlank()) {
					loadPlaces(query)
				} else {
					places.clear()
					adapter.notifyDataSetChanged()
				}
				return true
			}

			override fun onQueryTextChange(newText: String?): Boolean {
				if (!newText.isNullOrBlank()) {
					// debounce typing: only search once input pauses
					timer?.cancel()
					timer = Timer()
					timer!!.schedule(object : TimerTask() {
						override fun run() {
							// TimerTask runs on the timer's own thread, and loadPlaces changes the
							// adapter, so it is posted to the main looper.
							val mainHandler = Handler(Looper.getMainLooper())
							mainHandler.post {
								loadPlaces(newText)
							}
						}
					},400)
				} else {
					// Cancelling here stops a search that is already scheduled from filling the
					// list again after it was cleared.
					timer?.cancel()
					places.clear()
					adapter.notifyDataSetChanged()
				}
				return true
			}
		})
	}

	override fun left_button_tapped() {
		onBackPressed()
	}

	override fun onDestroy() {
		// Stops a scheduled search from posting to the activity after it is destroyed.
		timer?.cancel()
		super.onDestroy()
	}

	private fun loadPlaces(query: String) {
		places.clear()
		adapter.notifyDataSetChanged()
		removeNoDataIndicator()
		// fetch places
		placesCall?.cancel()
		placesCall = apiService.searchPlaces(query,country_ios)
		placesCall!!.enqueue(object : Callback<ResponseBody> {
			override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
				removeLoader()
			}

			override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
				// When the body is null, as for a non-2xx response, the method returns and leaves
				// the list unchanged.
				val data = response.body()?.string() ?: return
				try {
					val root = JSONObject(data)
					val hits = root.getJSONObject("hits").getJSONArray("hits")
					// A missing key makes getJSONObject or getString throw, which ends the loop
					// and goes to the catch below.
					for (index in 0 until (hits?.length() ?: 0)) {
						val obj = hits?.getJSONObject(index)

						if ("${obj?.getJSONObject("_source")}".isNotBlank()) {
							val jsonSource = obj?.getJSONObject("_source")
							if (jsonSource != null) {
								val place = jsonSource.getString("name")
								val country  = jsonSource.getJSONObject("country").getString("name")
								val country_iso2  = jsonSource.getJSONObject("country").getString("iso2")
								val administrative_area  = jsonSource.getJSONObject("state").getString("name")
								val administrative_area_iso2  = jsonSource.getJSONObject("state").getString("state_iso")
								val latitude = jsonSource.getDouble("latitude")
								val longitude  = jsonSource.getDouble("longitude")

								// The label joins city, state and country, e.g. "Lyon, Auvergne,
								// France".
								places.add(OlousPlace("$place, $administrative_area, $country",
									place, country, country_iso2, latitude, longitude, administrative_area, administrative_area_iso2))

							}
						}
					}
					adapter.notifyDataSetChanged()
					if(places.size == 0)
						showNoDataIndicator("No results found", null, 400)

					AppLogger.Logger.error("tag", "handleTaggedUserListEvent onSuccess executed...")
				} catch (e: Exception) {
					e.printStackTrace()

				}
			}
		})
	}

	companion object {
		const val COUNTRY_IOS = "COUNTRY_IOS"
		const val PLACE = "PLACE"

		fun placeIntent(context: Context, country_iso: String) = Intent(context, PlaceSelectionActivity::class.java)
				.putExtra(COUNTRY_IOS, country_iso)
		
		fun getCountryISO(data: Intent): String {
			// Tries the intent extra first, then the stored user's country_iso, and finally an
			// empty string.
			return data.getStringExtra(COUNTRY_IOS) ?: Utils.pref.getUser().country_iso ?: ""
		}

		/**
		 * Returns null when the intent has no extras or no parcelable stored under PLACE.
		 */
		fun getOlousPlace(data: Intent) = data.extras?.getParcelable<OlousPlace>(PLACE)
	}
}
