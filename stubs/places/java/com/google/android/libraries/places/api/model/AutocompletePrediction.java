// Stand-in for the Places SDK's AutocompletePrediction: a type only (the app reads no members and
// the stand-in client returns none).
package com.google.android.libraries.places.api.model;

public abstract class AutocompletePrediction {
}
