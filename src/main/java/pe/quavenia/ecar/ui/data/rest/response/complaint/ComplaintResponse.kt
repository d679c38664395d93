/*
 * Carries one complaint record, with its vehicle, contact and reward fields and an optional list
 * of photos, and flattens it into an Android Parcel and back. writeToParcel emits the fields in
 * declaration order. The Parcel constructor consumes exactly the same sequence, so adding,
 * removing or reordering a field means changing both sides together. A mismatch shifts every later
 * read and corrupts the whole object. Photos are nested by delegating to ComplaintPhotoResponse's
 * own writer and CREATOR.
 */
package pe.quavenia.ecar.ui.data.rest.response.complaint

import android.os.Parcel
import android.os.Parcelable

/**
 * id is the only non-nullable field. The Parcel constructor reads it with !!, so a parcel whose
 * first string is null fails with NullPointerException.
 */
data class ComplaintResponse(
        val id: String,
        val anio: Int?,
        val color: String?,
        val contactoCompartir: Int?,
        val contactoIdentificador: String?,
        val contactoNombre: String?,
        val contactoTelefono: String?,
        val datereg: String?,
        val dateupd: String?,
        val fechaHecho: String?,
        val idUsermain: Int?,
        val lugarHecho: String?,
        val marca: String?,
        val modelo: String?,
        val motor: String?,
        val photos: List<ComplaintPhotoResponse>?,
        val placa: String?,
        val recompensa: String?,
        val recompensaEstado: Int?,
        val serie: String?,
        val state: Int?,
        val tipoAlerta: String?,
        val tipoVehiculo: String?,
        val detalle1: String?
) : Parcelable {
        // Nullable values are preceded by a flag: 0 means null, otherwise the value follows
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                        null
                } else {
                        // The size written after the flag says how many photo records follow. For
                        // example, flag 1 and size 2 make the loop read two photo blocks before
                        // moving on to placa.
                        val size = parcel.readInt()
                        ArrayList<ComplaintPhotoResponse>(size).apply {
                                var i = 0
                                // Each createFromParcel call moves the parcel past one photo's six
                                // values, so the loop must run exactly size times to leave the
                                // read position at placa.
                                while (i != size) {
                                        add(ComplaintPhotoResponse.CREATOR.createFromParcel(parcel))
                                        i++
                                }
                        }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                // For example, anio 2015 is written as 1 then 2015, and a null anio as a single 0.
                // The constructor mirrors this by reading the flag first.
                if (anio == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(anio)
                }
                parcel.writeString(color)
                if (contactoCompartir == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(contactoCompartir)
                }
                parcel.writeString(contactoIdentificador)
                parcel.writeString(contactoNombre)
                parcel.writeString(contactoTelefono)
                parcel.writeString(datereg)
                parcel.writeString(dateupd)
                parcel.writeString(fechaHecho)
                if (idUsermain == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(idUsermain)
                }
                parcel.writeString(lugarHecho)
                parcel.writeString(marca)
                parcel.writeString(modelo)
                parcel.writeString(motor)
                // A null list writes only 0. An empty list still writes 1 then size 0, so it is
                // read back as an empty list rather than null.
                if (photos == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(photos.size)
                        photos.forEach {
                                // Each photo's fields are written inline with no per-element
                                // marker. The reader relies on this fixed layout together with the
                                // size written above.
                                it.writeToParcel(parcel, flags)
                        }
                }
                parcel.writeString(placa)
                parcel.writeString(recompensa)
                if (recompensaEstado == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(recompensaEstado)
                }
                parcel.writeString(serie)
                // state uses the same flag-then-value layout as the other nullable Int fields.
                // Writing the flag only, or skipping it, would misalign the tipoAlerta,
                // tipoVehiculo and detalle1 reads that follow.
                if (state == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(state)
                }
                parcel.writeString(tipoAlerta)
                parcel.writeString(tipoVehiculo)
                parcel.writeString(detalle1)
        }

        /**
         * Returns 0 because no field holds a file descriptor or other special object that would
         * need a content flag.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this companion by the name CREATOR to rebuild instances. newArray
         * returns an array of nulls that the framework fills in.
         */
        companion object CREATOR : Parcelable.Creator<ComplaintResponse> {
                override fun createFromParcel(parcel: Parcel): ComplaintResponse {
                        return ComplaintResponse(parcel)
                }

                override fun newArray(size: Int): Array<ComplaintResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
