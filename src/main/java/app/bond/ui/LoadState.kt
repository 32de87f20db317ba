package app.bond.ui

/** The state of a request a dialog waits for (RequestPortfolioReportState.viewState). */
sealed interface LoadState

enum class RequestStatus : LoadState { Idle, Loading, RequestSuccess }
