package bond.model

import timber.log.Timber
import kotlinx.serialization.Serializable

@Serializable
data class SeltarenName(
    val value: String
) {

    /**
     * Null when nothing in value matches or the match throws; the exception is logged, not
     * rethrown.
     */
    var seltarenCode: String?

    init {
        // First "SU" code with ten letters or digits found in the value, case-insensitive
        seltarenCode = try {
            val pattern = "SU[A-Z0-9]{10}"
            Regex(pattern, RegexOption.IGNORE_CASE)
                .find(value)
                ?.value
        } catch (ex: Exception) {
            Timber.tag("Bond")
            Timber.e(ex, "SeltarenName")
            null
        }
    }

}
