package errors

/**
 * Thrown when two amounts in different currencies are combined (see bond.model.Amount.plus).
 */
class CurrencyMismatchException(message: String) : IllegalArgumentException(message)
