package app.ixmerex

/** State of one card of the bond card screen. */
data class IxmeRexCardState(
    val loadState: ResultWrapper? = MatrixLoadState,
    val yieldState: BondYieldState? = null,
)

/** State of every card of the bond card screen, keyed by card id (IxmeRexViewModel.cardSettings). */
data class IxmeRexCardsOptions(val cards: Map<String, IxmeRexCardState>) {
    /** The card's state; an id not in [cards] gets a new card's state. */
    fun card(id: String): IxmeRexCardState = cards[id] ?: IxmeRexCardState()
}

/** Options with a new card's state for each of the ids. */
fun ixmeRexOptionsOf(cardIds: List<String>): IxmeRexCardsOptions =
    IxmeRexCardsOptions(cardIds.associateWith { IxmeRexCardState() })
