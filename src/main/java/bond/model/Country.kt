/*
 * Wraps a country code and looks up its display name in the CountryNames tables. It uses the
 * Russian table when the locale's language matches LocaleSettings.RUSSIAN and the English one
 * otherwise. Equality and hash use only the code, while compareTo orders by the names under the
 * app's current locale. Two codes with no known name both map to an empty string, so they compare
 * as 0 even though they are not equal.
 */
package bond.model

import app.locale.AppLocale
import app.locale.LocaleSettings
import country.CountryNames
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.garbevo.model.Country")
class Country(val value: String) : Comparable<Country> {
    /**
     * Computed once, on first access, with the locale that is current then, so it stays fixed
     * afterwards; compareTo reads the current locale on every call.
     */
    val displayName by lazy {
        localizedName(AppLocale.provider.current.value)
    }

    // Returns an empty string when no name is known for this code
    fun localizedName(locale: Locale): String {
        val map = if (locale.language == LocaleSettings.RUSSIAN.value) {
            CountryNames.russianNames
        } else {
            CountryNames.englishNames
        }
        // CountryNames declares its tables as Object.
        @Suppress("UNCHECKED_CAST")
        return (map as Map<String, String>)[value] ?: ""
    }

    override fun compareTo(other: Country): Int {
        return localizedName(AppLocale.provider.current.value)
            .compareTo(other.localizedName(AppLocale.provider.current.value))
    }

    //
    // Equality
    //

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    //
    // Object
    //

    override fun toString(): String {
        return "Country(value=$value)"
    }

    //
    // Companion object
    //
    companion object {
        val RUS = Country("RUS")
    }
}
