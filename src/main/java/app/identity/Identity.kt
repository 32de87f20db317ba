/*
 * Value bundle of an optional user id, an optional device id and a property map, all defaulting to
 * empty. Equality compares all three fields, and hashing combines them in the same order, so equal
 * instances always hash alike.
 */
package app.identity

public class Identity(public val userId: String? = null, public val deviceId: String? = null, public val userProperties: Map<String, Any?> = emptyMap()) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Identity) return false
    val identity = other
    if (!(userId == identity.userId)) return false
    if (!(deviceId == identity.deviceId)) return false
    if (!(userProperties == identity.userProperties)) return false
    return true
  }

  /**
   * Null ids contribute 0, and an empty map hashes to 0, so Identity() hashes to (0 × 31 + 0) × 31
   * + 0 = 0.
   */
  public override fun hashCode(): Int {
    var result = userId?.hashCode() ?: 0
    result = result * 31 + (deviceId?.hashCode() ?: 0)
    result = result * 31 + userProperties.hashCode()
    return result
  }

  public override fun toString(): String = "Identity(userId=" + userId + ", deviceId=" + deviceId + ", userProperties=" + userProperties + ")"
}
