package pe.quavenia.ecar.ui.presentation.activity.map

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.centinel.ecar.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

import logging.AppLogger

/**
 * Shows a map centred on Lima, with a city-only place search that moves the camera to the chosen
 * place.
 */
class ComplaintMapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    private lateinit var placesClient: PlacesClient

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * In this case, we just add a marker in Lima.
     * If Google Play services is not installed on the device, the user will be prompted to
     * install it inside the SupportMapFragment. This method will only be triggered once the
     * user has installed Google Play services and returned to the app.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Latitude and longitude of the default marker, south and west of the equator and the
        // prime meridian.
        val lima = LatLng(-12.04318, -77.02824)
        mMap.addMarker(
            MarkerOptions().position(lima).title("Marker in Lima")
        )
        mMap.moveCamera(CameraUpdateFactory.newLatLng(lima))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_maps)
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady. Until then mMap is unassigned.
        mapFragment.getMapAsync(this)

        // Initialize the SDK
        val apiKey = getString(R.string.google_maps_key)
        // The Places SDK is set up once per process. Reopening this screen reuses the existing
        // setup.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, apiKey)
        }

        // Create a new Places client instance.
        placesClient = Places.createClient(this)
        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment
        // Specify only City results.
        autocompleteFragment.setTypeFilter(TypeFilter.CITIES)
        // LAT_LNG must stay in this list, or place.latLng below is null and the non-null assertion
        // throws.
        autocompleteFragment.setPlaceFields(listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG
        ))
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {

            override fun onPlaceSelected(place: Place) {
                AppLogger.info("Place => $place")
                Toast.makeText(applicationContext, place.name , Toast.LENGTH_LONG).show()
                // Requires onMapReady to have run first, or reading the lateinit mMap throws.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(place.latLng!!))
            }

            override fun onError(status: Status) {
                AppLogger.info("Status => $status")
                Toast.makeText(applicationContext, status.toString() , Toast.LENGTH_LONG).show()
            }
        })
    }

}
