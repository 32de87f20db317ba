/*
 * Bundles an event type string with four nullable, insertion-ordered maps for event, user, group
 * and group properties.
 */
package analytics.events

import java.util.LinkedHashMap

data class Event (
  val eventType: String,
  val eventProperties: LinkedHashMap<String, Any>?,
  val userProperties: LinkedHashMap<String, Any>?,
  val groups: LinkedHashMap<String, Any>?,
  val groupProperties: LinkedHashMap<String, Any>?,
)
