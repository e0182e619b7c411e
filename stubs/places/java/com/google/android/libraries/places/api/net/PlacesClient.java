// Stand-in for the Places SDK's PlacesClient, a host service without its server: autocomplete
// finds no predictions (an empty list) and place details fail with "not found".
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class PlacesClient {
    public PlacesClient() {}

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(new Exception("NOT_FOUND: no place " + request.getPlaceId() + " (offline Places stand-in)"));
    }
}
