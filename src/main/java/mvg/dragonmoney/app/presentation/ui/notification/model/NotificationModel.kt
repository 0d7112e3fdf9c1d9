/*
 * Is one notification. It is read from JSON, where mark_as_read fills markAsRead. It is also
 * parcelled by hand so it can be passed to the details screen in a Bundle.
 */
package mvg.dragonmoney.app.presentation.ui.notification.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationModel(
    val id: Long,
    val title: String,
    val description: String,
    val created: String,
    @SerialName("mark_as_read") val markAsRead: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(created)
        // Stored as an int: 1 for true, 0 for false.
        dest.writeInt(if (markAsRead) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(source: Parcel) = NotificationModel(
            source.readLong(), source.readString()!!, source.readString()!!,
            source.readString()!!, source.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<NotificationModel>(size)
    }
}
