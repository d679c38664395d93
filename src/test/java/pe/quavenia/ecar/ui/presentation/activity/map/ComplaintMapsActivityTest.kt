/*
 * Checks the complaint map screen. Once set up, the map should hold exactly one marker at Lima,
 * with the camera on it. Selecting a Place in the autocomplete fragment should move the camera to
 * that place and show its name in a toast.
 */
package pe.quavenia.ecar.ui.presentation.activity.map

import android.os.Looper
import com.centinel.ecar.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The complaint map on the Maps and Places stand-ins: a marker in Lima, and a picked city moves the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComplaintMapsActivityTest {
    @Test
    fun mapStartsOnLimaAndPickedCityMovesTheCamera() {
        val activity = Robolectric.buildActivity(ComplaintMapsActivity::class.java).setup().get()
        // Work posted during setup runs here, before the map's markers and camera are read.
        shadowOf(Looper.getMainLooper()).idle()
        val map = (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map
        val lima = LatLng(-12.04318, -77.02824)
        // Exactly one marker, placed at the Lima coordinates.
        assertEquals(listOf(lima), map.markers.map { it.position })
        assertEquals(lima, map.cameraTarget)

        val arequipa = LatLng(-16.39889, -71.535)
        (activity.supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment)
            .select(Place("arequipa", "Arequipa", arequipa))
        assertEquals(arequipa, map.cameraTarget)
        assertEquals("Arequipa", ShadowToast.getTextOfLatestToast())
    }
}
