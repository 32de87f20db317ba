/*
 * Bundles one identity instance's settings as a value object with hand-written equals, hashCode
 * and toString; equals compares the four constructor properties, while hashCode and toString also
 * take in two fixed companion values.
 */
package app.identity2

import b2.AppModule
import c2.Logger2
import java.io.File

class IdentityConfiguration constructor(
    val instanceName: String,
    val identityStorageProvider: AppModule,
    val storageDirectory: File?,
    val logger: Logger2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentityConfiguration) return false

        if (instanceName != other.instanceName) return false
        if (identityStorageProvider != other.identityStorageProvider) return false
        if (storageDirectory != other.storageDirectory) return false
        if (logger != other.logger) return false

        return true
    }

    /**
     * Starts at 0 and folds each value in as 31 * result + hash, with 0 for a null. apiKey and
     * experimentApiKey are the same for every instance, so they shift all hashes alike and equal
     * configurations still hash equal.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + instanceName.hashCode()
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + (experimentApiKey?.hashCode() ?: 0)
        result = 31 * result + identityStorageProvider.hashCode()
        result = 31 * result + (storageDirectory?.hashCode() ?: 0)
        result = 31 * result + (logger?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdentityConfiguration(" +
            "instanceName=$instanceName, " +
            "apiKey=$apiKey, " +
            "experimentApiKey=$experimentApiKey, " +
            "identityStorageProvider=$identityStorageProvider, " +
            "storageDirectory=$storageDirectory, " +
            "logger=$logger" +
            ")"
    }

    private companion object {
        // Fixed keys shared by every configuration; no experiment key is set.
        const val apiKey = "YOUR_API_KEY"
        val experimentApiKey: String? = null
    }
}
