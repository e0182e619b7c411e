// Stand-in for the Places SDK's Place: its Field names (the stand-in client never returns a place).
package com.google.android.libraries.places.api.model;

public abstract class Place {
    public enum Field {
        NAME,
        ADDRESS,
        LAT_LNG
    }
}
