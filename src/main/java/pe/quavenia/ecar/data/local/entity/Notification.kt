/*
 * Maps one row of the notification table and makes it Parcelable, with fields written and read
 * back in the same order. title is the only nullable field. Date is not a SQLite type, so Room can
 * store dateReg only through the TypeConverters registered on AppDatabase. dateReg defaults to the
 * moment the object is created.
 */
package pe.quavenia.ecar.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = Notification.TABLE_NAME)
data class Notification(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String?,
    val description1: String ="",
    val description2: String ="",
    val description3: String ="",
    val dateReg: Date = Date(),
    val image: String ="",
    val state: Int = 0
    ) : Parcelable {

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // title is read without !!, so a null title round-trips; the three descriptions and
            // image must be non-null, and dateReg comes back through Java serialization.
            return Notification(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(description1)
        out.writeString(description2)
        out.writeString(description3)
        out.writeSerializable(dateReg)
        out.writeString(image)
        out.writeInt(state)
    }

    companion object {
        const val TABLE_NAME = "notification"
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
