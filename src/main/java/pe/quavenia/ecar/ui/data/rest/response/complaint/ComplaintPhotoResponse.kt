/*
 * Holds one photo entry of a complaint and lets Android pass it between components inside a
 * Parcel. writeToParcel emits detalle, id, name, path, photoBase64 and state in that order. The
 * Parcel constructor reads them back in the same order, and CREATOR uses it to rebuild instances
 * and arrays.
 */
package pe.quavenia.ecar.ui.data.rest.response.complaint

import android.os.Parcel
import android.os.Parcelable

data class ComplaintPhotoResponse(
        val detalle: String?,
        val id: Int,
        val name: String?,
        val path: String?,
        val photoBase64: String?,
        val state: Int
) : Parcelable {
        /**
         * Reads must follow writeToParcel's order exactly. The nullable strings need no presence
         * flag because Parcel.readString returns null for a string written as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(detalle)
                parcel.writeInt(id)
                parcel.writeString(name)
                parcel.writeString(path)
                parcel.writeString(photoBase64)
                parcel.writeInt(state)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds this companion by the name CREATOR when unparcelling. ComplaintResponse
         * also calls it directly to read nested photos.
         */
        companion object CREATOR : Parcelable.Creator<ComplaintPhotoResponse> {
                override fun createFromParcel(parcel: Parcel): ComplaintPhotoResponse {
                        return ComplaintPhotoResponse(parcel)
                }

                override fun newArray(size: Int): Array<ComplaintPhotoResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
