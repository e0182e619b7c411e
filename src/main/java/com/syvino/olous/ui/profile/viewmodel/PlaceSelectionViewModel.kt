/*
 * Gives the UI place autocomplete and place-detail lookups by passing every call straight to the
 * injected PlacesRepository. Results come back through the caller's OnResponseCallback rather than
 * through LiveData.
 */
package com.syvino.olous.ui.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.syvino.olous.interfaces.OnResponseCallback
import com.syvino.olous.repository.PlacesRepository
import javax.inject.Inject

class PlaceSelectionViewModel @Inject constructor(
        private val dataRepo: PlacesRepository
) : ViewModel() {

    /**
     * This is a getter rather than a stored field, so each read returns whatever LiveData the
     * repository hands back at that moment; errors works the same way.
     */
    val progress: MutableLiveData<Boolean>
        get() = dataRepo.getProgress()

    val errors: MutableLiveData<String>
        get() = dataRepo.getErrors()

    fun getPlaces(
            query: String, city: Boolean, region: Boolean,
            callback: OnResponseCallback<List<AutocompletePrediction>>
    ) {
        dataRepo.getPlaces(query, city, region, callback)
    }

    fun getPlaceDetail(
            placeId: String,
            callback: OnResponseCallback<Place>
    ) = dataRepo.getPlaceDetail(placeId, callback)
}
