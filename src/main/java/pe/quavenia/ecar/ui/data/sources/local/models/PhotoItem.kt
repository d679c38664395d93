/*
 * Pairs a base64 string with a Bitmap; status and vehicleData stay reassignable.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

import android.graphics.Bitmap

data class PhotoItem(
    val base64: String,
    val bitmap: Bitmap,
    var status: String,
    var vehicleData: VehicleData?
)
