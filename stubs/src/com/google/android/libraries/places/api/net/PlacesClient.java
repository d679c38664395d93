package com.google.android.libraries.places.api.net;

/** Stand-in for the Places SDK client (com.google.android.libraries.places:places, not served here); the app calls nothing on it. */
public interface PlacesClient {
}
