/*
 * Carries an app version record with an optional minimum version and moves it through Android
 * Parcels. writeToParcel and the Parcel constructor must keep the same field order, with the
 * nullable minimum code framed by a 0/1 presence flag.
 */
package bond.model

import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern

data class AppVersionInfo(
    val versionName: String,
    val versionCode: Int,
    val apkUrl: String,
    val minimalVersionCode: Int?,
    val minimalVersionName: String?
): Parcelable
{
    // Joins the digits of the minimum name, so "1.14.2" gives 1142; any other character throws
    // NumberFormatException, and a null name uses currentVersionCode().
    val minimalVersionNameNumber: Int = when
    {
        minimalVersionName != null -> minimalVersionName.replace(".", "").toInt()
        else -> currentVersionCode()
    }

    val minimalVersionCodeOrDefault: Int = when
    {
        minimalVersionCode != null -> minimalVersionCode
        else -> 179
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(versionName)
        dest.writeInt(versionCode)
        dest.writeString(apkUrl)
        // Flag 1 is written before the value; flag 0 alone tells the Parcel constructor to skip
        // the second readInt.
        when
        {
            minimalVersionCode != null -> {
                dest.writeInt(1)
                dest.writeInt(minimalVersionCode)
            }

            else -> dest.writeInt(0)
        }
        dest.writeString(minimalVersionName)
    }

    companion object CREATOR : Parcelable.Creator<AppVersionInfo> by AppVersionInfoCreator()
    {
        // Drops any "-suffix" from the app's version name and joins its digits
        @JvmStatic
        fun currentVersionCode(): Int
        {
            // Drops text from the first hyphen; the fixed name has none, so this returns 1142.
            val versionName = Pattern.compile("-.*$").matcher("1.14.2").replaceAll("")
            return versionName.replace(".", "").toInt()
        }
    }
}
