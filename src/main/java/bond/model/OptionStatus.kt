package bond.model

import kotlinx.serialization.Serializable

/**
 * Where an offer (option) stands: still Scheduled, or Executed once its date has passed.
 */
@Serializable
enum class OptionStatus {
    Scheduled, Executed
}
