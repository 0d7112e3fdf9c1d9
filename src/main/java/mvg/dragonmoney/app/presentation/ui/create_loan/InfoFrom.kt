/*
 * Tells where info was opened from and can travel in a Bundle, stored as its constant name.
 */
package mvg.dragonmoney.app.presentation.ui.create_loan

import android.os.Parcel
import android.os.Parcelable

enum class InfoFrom : Parcelable {
    MY_INFO, GET_MONEY;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<InfoFrom> {
        // valueOf throws when the string is missing or names no constant.
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<InfoFrom>(size)
    }
}
