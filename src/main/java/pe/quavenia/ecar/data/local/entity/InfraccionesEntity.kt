/*
 * Maps one row of the infraccion table, storing every field except the id as text, and makes the
 * row Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Adding or moving a field therefore
 * means changing both methods together.
 */
package pe.quavenia.ecar.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = InfraccionesEntity.TABLE_NAME)
data class InfraccionesEntity(
    @PrimaryKey( autoGenerate = true)
    @ColumnInfo(name = "id")
    var idInfraccion: Int = 0,
    @ColumnInfo(name = "falta")
    var falta: String,
    @ColumnInfo(name = "faltaCodigo")
    var faltaCodigo: String,
    @ColumnInfo(name = "infraccion")
    var infraccion: String,
    @ColumnInfo(name = "calificacion")
    var calificacion: String,
    @ColumnInfo(name ="monto")
    var monto: String,
    @ColumnInfo(name = "montoDescuento")
    var montoDescuento: String,
    @ColumnInfo(name = "accionPreventiva")
    var accionPreventiva: String,
    @ColumnInfo(name = "solidario")
    var solidario: String,
    @ColumnInfo(name = "sansion")
    var sansion: String,
    @ColumnInfo(name = "puntos")
    var puntos: String,
    @ColumnInfo(name = "porcentajeUIT")
    var porcentajeUIT: String,
    @ColumnInfo(name = "infraccionTipo")
    var infraccionTipo: String,
    @ColumnInfo(name = "estado")
    var estado: String
) :Parcelable  {

    companion object {
        const val TABLE_NAME = "infraccion"
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InfraccionesEntity> = Creator()
    }



    class Creator : Parcelable.Creator<InfraccionesEntity> {
        override fun createFromParcel(parcel: Parcel): InfraccionesEntity {
            // Every string is read with !!, so a parcel that holds null for any text field throws
            // NullPointerException here.
            return InfraccionesEntity(
                parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!,parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InfraccionesEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idInfraccion)
        out.writeString(falta)
        out.writeString(faltaCodigo)
        out.writeString(infraccion)
        out.writeString(calificacion)
        out.writeString(monto)
        out.writeString(montoDescuento)
        out.writeString(accionPreventiva)
        out.writeString(solidario)
        out.writeString(sansion)
        out.writeString(puntos)
        out.writeString(porcentajeUIT)
        out.writeString(infraccionTipo)
        out.writeString(estado)
    }
}
