package app.ixmerex

/** A card's yield section state, kept per card in [IxmeRexCardsOptions]. */
interface BondYieldState
