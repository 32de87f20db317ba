/*
 * Serializable holder for the recent ISIN list, with a fixed serial name that does not follow the
 * Kotlin package.
 */
package app.api

import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.seltaren.garbevo.core.store.RecentIsinsDto")
data class RecentIsinsDto(
        @JvmField
        val isins: PersistentList<String>
        )
