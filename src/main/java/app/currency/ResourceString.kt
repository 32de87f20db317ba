/*
 * Abstract Marker that wraps an Android string resource id and resolves it through a Context.
 */
package app.currency

import android.content.Context
import kotlin.Any

public abstract class ResourceString(public val resId: Int) : Marker {
  public fun asString(context: Context): String = format(context)

  public fun format(context: Context, vararg arguments: Any?): String {
    // With no arguments, the getString overload without format arguments is used, so the resource
    // text comes back unformatted.
    return if (arguments.isEmpty()) {
      context.getString(resId)
    } else {
      context.getString(resId, *arguments)
    }
  }
}
