/*
 * Bundles a report file's type, its optional file name and its raw content bytes.
 */
package bond.model

import kotlin.math.pow

data class BrokerReportFile(
    val type: BrokerReportType,
    val fileName: String?,
    val byteArray: ByteArray
) {

    companion object {
        /**
         * 10.0.pow(6.0) is 1,000,000.0; times 10 this gives 10,000,000.0.
         */
        val TEN_MILLION = 10.0.pow(6.0) * 10.0
    }

}
