package app.onboarding.data

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/** What the onboarding keeps: the app version whose tour was closed, and the sign-in token. */
@Serializable
data class OnboardingData(
    val version: String? = null,
    val token: String? = null
)

/** Stores [OnboardingData] as JSON text. */
object OnboardingDataSerializer : Serializer<OnboardingData> {
    override val defaultValue = OnboardingData()

    override suspend fun readFrom(input: InputStream): OnboardingData =
        try {
            Json.decodeFromString(OnboardingData.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            throw CorruptionException("Unable to read OnboardingData", e)
        }

    override suspend fun writeTo(t: OnboardingData, output: OutputStream) {
        output.write(Json.encodeToString(OnboardingData.serializer(), t).encodeToByteArray())
    }
}

/** The onboarding's stored state (onboarding.json). */
class OnboardingStore(context: Context) {
    val dataStore: DataStore<OnboardingData> = context.onboardingStore

    /** Remembers the app version whose tour the user closed. */
    suspend fun saveVersion(version: String) {
        dataStore.updateData { it.copy(version = version) }
    }

    companion object {
        /** One DataStore per process for this file. */
        private val Context.onboardingStore: DataStore<OnboardingData> by dataStore("onboarding.json", OnboardingDataSerializer)
    }
}
