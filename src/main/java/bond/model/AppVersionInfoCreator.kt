/*
 * Rebuilds AppVersionInfo through its Parcel constructor and allocates nullable arrays for the
 * companion CREATOR.
 */
package bond.model

import android.os.Parcel
import android.os.Parcelable

internal class AppVersionInfoCreator : Parcelable.Creator<AppVersionInfo> {
    override fun createFromParcel(parcel: Parcel) = AppVersionInfo(parcel)
    override fun newArray(size: Int) = arrayOfNulls<AppVersionInfo?>(size)
}
