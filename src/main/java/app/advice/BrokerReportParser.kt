/*
 * Sends a broker report file to the parsing endpoint for that broker and turns the reply into a
 * new bond list with per-ISIN amounts. parse first encodes the file as a multipart form, then uses
 * BrokerType to pick the endpoint, the list id prefix and the settings option. Only SCB, TCS and
 * VTB are handled, and any other type throws before a list is built.
 */
package app.advice

import app.currency.ScbOption
import app.currency.TcsOption
import app.currency.VtbOption
import bond.model.BondInListAmount
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.BondListFactory
import bond.model.BondListId
import bond.model.BrokerReportFile
import bond.model.BrokerReportType
import bond.model.BrokerType
import bond.model.ParsedBrokerReport
import java.util.UUID
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class BrokerReportParser(
    private val file: BrokerReportFile,
    private val brokerType: BrokerType,
    private val repository: ReportRepository
) {
    suspend fun parse(): ParsedBrokerReport {
        // The report type is sent as a plain lowercase string beside the file.
        val fileType = when (file.type) {
            BrokerReportType.Pdf -> "pdf"
            BrokerReportType.Excel -> "excel"
            BrokerReportType.Unknown -> "unknown"
        }

        val fileBody = file.byteArray.toRequestBody()
        // The bytes go into one form part named "file" that carries the original file name.
        val fileRequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.fileName, fileBody)
            .build()

        val result = when (brokerType) {
            BrokerType.SCB -> {
                repository.reportsApi.parseScbBrokerReport(fileType, fileRequestBody)
            }

            BrokerType.TCS -> {
                repository.reportsApi.parseTBankBrokerReport(fileType, fileRequestBody)
            }

            BrokerType.VTB -> {
                repository.reportsApi.parseVtbBrokerReport(fileType, fileRequestBody)
            }

            else -> {
                // Unsupported brokers fail here, after the form is built but before any request is
                // sent.
                throw IllegalArgumentException("Unsupported broker type: $brokerType")
            }
        }

        // Each call makes a new list id from a broker prefix plus a random UUID, so parsing the
        // same file twice gives two distinct lists.
        val bondList = BondListFactory.create(
            when (brokerType) {
                BrokerType.SCB -> "scb_" + UUID.randomUUID()
                BrokerType.TCS -> "tcs_" + UUID.randomUUID()
                BrokerType.VTB -> "vtb_" + UUID.randomUUID()
                else -> error("Failed to create broker report")
            }.let { BondListId(it) }.value,
            when (brokerType) {
                BrokerType.SCB -> repository.settings.resolve(ScbOption.INSTANCE)
                BrokerType.TCS -> repository.settings.resolve(TcsOption.INSTANCE)
                BrokerType.VTB -> repository.settings.resolve(VtbOption.INSTANCE)
                else -> error("Failed to create broker report")
            },
        )

        // Bonds without an ISIN are dropped; the rest keep the report's quantity and order, and
        // duplicate ISINs are not merged.
        val amounts = result.data.list.mapNotNull { bond ->
            bond.isin?.let {
                BondInListAmount(it, bondList.id, bond.quantity, null)
            }
        }
        // The list's isins are replaced with the parsed ones, so the list and the amount
        // collection name the same bonds.
        return ParsedBrokerReport(
            brokerType,
            bondList.copy(isins = amounts.map { it.isin }),
            BondInListAmountCollection(amounts),
        )
    }
}
