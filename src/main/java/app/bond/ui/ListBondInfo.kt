/*
 * Holds one bond's list-row data: the id, the bond, principal and outstanding amounts, an optional
 * live quote, and three per-broker flag lists. It also copies a few values out of the bond and
 * quote when constructed.
 */
package app.bond.ui

import bond.model.Bond
import bond.model.BondName
import bond.model.HasId
import bond.model.Money
import bond.model.QuoteCalculator

data class ListBondInfo(
        override val id: String,
        val bond: Bond,
        val principal: Money,
        val amountOutstanding: Money?,
        val liveQuote: QuoteCalculator?,
        val isAvailableInBrokers: List<Boolean>,
        val isErrorInBrokers: List<Boolean>,
        val isLoadingInBrokers: List<Boolean>,
    ) : HasId {
        /**
         * This constructor leaves all three broker lists empty, which ExpandToggleAction treats as
         * no broker loading.
         */
        constructor(
            id: String,
            bond: Bond,
            principal: Money,
            amountOutstanding: Money?,
            liveQuote: QuoteCalculator?
        ) : this(
            id = id,
            bond = bond,
            principal = principal,
            amountOutstanding = amountOutstanding,
            liveQuote = liveQuote,
            isAvailableInBrokers = emptyList(),
            isErrorInBrokers = emptyList(),
            isLoadingInBrokers = emptyList()
        )

        /**
         * These body properties are set once per construction and are left out of equals, hashCode
         * and toString; copy() recomputes them from the new bond. bondName holds the bond's isin
         * and currency holds its identifier.
         */
        val bondName: String = bond.isin
        val currency: BondName = bond.identifier
        val yieldValue: Double? = bond.price

        val liveQuoteValue = liveQuote?.settings
    }
