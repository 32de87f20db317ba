package app.common

/** Whether a request of the screen is under way. */
sealed interface PendingState {
    data object Idle : PendingState
    data object Pending : PendingState
}
