package login

/** Google Play services on this device, as sign-in found it. */
sealed interface PlayServicesState

/** Missing or outdated, and the user can fix it: the dialog for code is shown once. */
data class PlayServicesAvailable(val code: Int) : PlayServicesState

data object PlayServicesNotSupported : PlayServicesState

data object PlayServicesOk : PlayServicesState
