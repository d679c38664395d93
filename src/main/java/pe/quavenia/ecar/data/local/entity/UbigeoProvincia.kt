/*
 * Room entity for one province row, keyed by id and tied to its department through department_id,
 * that can also be passed between Android components as a Parcelable. writeToParcel writes the
 * three strings in field order, and the private Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package pe.quavenia.ecar.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UbigeoProvincia.TABLE_NAME)
data class UbigeoProvincia(
    @PrimaryKey
    val id: String = "",
    val name: String = "",
    val department_id: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(department_id)
    }

    companion object {
        const val TABLE_NAME = "ubigeo_provincia"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UbigeoProvincia> {
            override fun createFromParcel(parcel: Parcel) = UbigeoProvincia(parcel)
            override fun newArray(size: Int) = arrayOfNulls<UbigeoProvincia?>(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

}
