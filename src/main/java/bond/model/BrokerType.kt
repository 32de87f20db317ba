package bond.model

/**
 * A broker: T-Bank (TCS), Alfa, Sovcombank (SCB) and VTB, or ANY (no broker chosen). Availability
 * is checked at T-Bank, Alfa and Sovcombank; reports are imported from SCB, VTB and T-Bank.
 */
enum class BrokerType {
    ANY, TCS, ALFA, SCB, VTB;

    companion object {
        /** The brokers a bond's availability is checked at; per-broker flag lists follow this order. */
        val all: List<BrokerType> = listOf(TCS, ALFA, SCB)

        /** The order broker rows are shown in; the same as all. */
        val displayOrder: List<BrokerType> = all

        /** One menu entry per broker, in the order of all. */
        val values: List<BrokerType> = all
    }
}
