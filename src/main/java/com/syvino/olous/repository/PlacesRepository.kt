/*
 * Wraps a Places SDK client to fetch autocomplete predictions and place details, reporting results
 * to an OnResponseCallback and a shared progress flag. Each call posts progress true, builds a
 * request, and attaches success, failure and cancel listeners to the returned task; each listener
 * posts progress false before calling back. Errors reach only the callback, never the error
 * holder.
 */
package com.syvino.olous.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.syvino.olous.interfaces.OnResponseCallback
import javax.inject.Inject

class PlacesRepository @Inject constructor(context: Context) {

    // Create a new Places client instance.
    private var placesClient: PlacesClient

    private val progress = MutableLiveData<Boolean>()
    fun getProgress(): MutableLiveData<Boolean> {
        return progress
    }

    private val error: MutableLiveData<String> = MutableLiveData()
    fun getErrors(): MutableLiveData<String> {
        return error
    }

    fun getPlaces(
        query: String,
        city: Boolean,
        region: Boolean,
        callback: OnResponseCallback<List<AutocompletePrediction>>
    ) {
        progress.postValue(true)
        // Region overrides city, which overrides the ADDRESS default, so city=true with
        // region=true gives REGIONS.
        var typeFilter: TypeFilter? = TypeFilter.ADDRESS
        typeFilter = if (city) TypeFilter.CITIES else typeFilter
        typeFilter = if (region) TypeFilter.REGIONS else typeFilter
        try {
            // A fresh session token per call, so consecutive queries are not grouped into one
            // autocomplete session.
            val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
            val request: FindAutocompletePredictionsRequest =
                FindAutocompletePredictionsRequest.builder()
                    .setTypeFilter(typeFilter)
                    .setQuery(query)
                    .setSessionToken(token)
                    .build()
            // The task ends in exactly one of success, failure or cancellation, so the callback
            // fires once per request.
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    progress.postValue(false)
                    callback.onSuccess(response.autocompletePredictions, null)
                }.addOnFailureListener { exception: Exception ->
                    progress.postValue(false)
                    callback.onFailure(exception)
                }.addOnCanceledListener {
                    progress.postValue(false)
                    callback.onFailure(Exception("Request cancelled"))
                }
        } catch (e: Exception) {
            progress.postValue(false)
            callback.onFailure(e)
        }
    }

    fun getPlaceDetail(placeId: String, callback: OnResponseCallback<Place>) {
        progress.postValue(true)
        try {
            // Specify the fields to return.
            val placeFields: MutableList<Place.Field> = ArrayList()
            // Only name, address and coordinates are requested; other Place fields come back null.
            placeFields.add(Place.Field.NAME)
            placeFields.add(Place.Field.ADDRESS)
            placeFields.add(Place.Field.LAT_LNG)
            val request: FetchPlaceRequest = FetchPlaceRequest.newInstance(placeId, placeFields)
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    progress.postValue(false)
                    callback.onSuccess(response.place, null)
                }.addOnFailureListener { exception ->
                    progress.postValue(false)
                    callback.onFailure(exception)
                }.addOnCanceledListener {
                    progress.postValue(false)
                    callback.onFailure(Exception("Request cancelled"))
                }
        } catch (e: Exception) {
            progress.postValue(false)
            callback.onFailure(e)
        }
    }

    /**
     * Places must already be initialized with an API key or createClient throws; the client is
     * assigned only here.
     */
    init {
        placesClient = Places.createClient(context)
    }
}
