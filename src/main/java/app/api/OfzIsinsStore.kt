package app.api

import kotlinx.coroutines.flow.Flow

/** Source of the ISINs of the OFZ (federal loan) bonds offered as a preset list. */
interface OfzIsinsStore {
    fun isins(): Flow<List<String>>
}
