// Stand-in for the Places SDK's TypeFilter: the kinds of place autocomplete may return.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS,
    CITIES,
    REGIONS
}
