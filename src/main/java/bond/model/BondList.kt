package bond.model

import kotlinx.serialization.Serializable

/**
 * Enum constants serialize by name, so renaming one breaks stored data.
 */
@Serializable
data class BondList(
  override val id: String,
  val name: String,
  val isins: List<String>,
  val sorting: BondSorting,
  val card: IxmeRex,
  val type: Type
) : HasId {

  enum class Type {
    User, System
  }

  /** Lists the app seeds itself (not of the User type); a collection keeps them on clear and remove. */
  fun isSystem(): Boolean = type != Type.User

}
