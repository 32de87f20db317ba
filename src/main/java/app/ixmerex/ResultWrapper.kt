package app.ixmerex

/**
 * Load state of the bond card screen and of each card in it (IxmeRexViewModel.loadState and the
 * per-card loadState in [IxmeRexCardsOptions]).
 */
sealed interface ResultWrapper

/** A load has started and its result is not in yet; the screen starts in this state. */
data object MatrixLoadState : ResultWrapper

/** The cards' bonds are loaded (IxmeRexViewModel.open). */
data object CardsLoaded : ResultWrapper

/** Loading the cards' bonds failed with [error]; IxmeRexViewModel.retry loads them again. */
data class CardsLoadFailed(val error: Throwable) : ResultWrapper
