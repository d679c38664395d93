package com.google.android.libraries.places.api.model;

/** Stand-in for the Places SDK type filter (com.google.android.libraries.places:places, not served here). */
public enum TypeFilter {
    ADDRESS,
    CITIES,
    ESTABLISHMENT,
    GEOCODE,
    REGIONS
}
