package app.advice

import bond.model.BondAvailability
import bond.model.BrokerType

/** Whether brokers (T-Bank, Sovcombank, Alfa) offer given bonds; BaseBondChecker implements it. */
interface BondChecker {
    suspend fun checkBatch(assetIds: ArrayList<String>, providers: BrokerType): List<BondAvailability>

    /** One bond at one broker, asked of the broker when not cached today. */
    suspend fun fetchBond(id: String, brokerType: BrokerType): Result<BondAvailability>
}
