package bond.model

/**
 * File format of an imported broker report, told by its extension (".pdf" or ".xlsx"); Unknown
 * files are rejected before they are read.
 */
enum class BrokerReportType {
    Pdf, Excel, Unknown
}
