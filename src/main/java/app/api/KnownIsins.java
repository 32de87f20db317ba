/*
 * Serves a fixed list of 32 twelve-character codes, built once in the static block, as the
 * OfzIsinsStore source. isins() wraps that same list in a flow that emits it as a single element.
 */
package app.api;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class KnownIsins implements OfzIsinsStore {
   public static final List isins;

   static {
      // The order written here is the order collectors receive. Adding or removing a code changes
      // what every collector of isins() sees.
      isins = CollectionsKt.listOf(new String[]{"RU000A0JS3W6", "RU000A0JTK38", "RU000A0JVW48", "RU000A0JWM07", "RU000A0JXFM1", "RU000A0JXQF2", "RU000A0ZYU88", "RU000A0ZYUA9", "RU000A0ZYUB7", "RU000A0ZZYW2", "RU000A1007F4", "RU000A100A82", "RU000A100EG3", "RU000A100EF5", "RU000A100MY9", "RU000A1014N4", "RU000A101F94", "RU000A101QE0", "RU000A1028E3", "RU000A102BT8", "RU000A1038Z7", "RU000A1038V6", "RU000A103901", "RU000A103BR0", "RU000A105FZ9", "RU000A105RV3", "RU000A106E90", "RU000A1074G2", "RU000A108EH4", "RU000A108EF8", "RU000A108EE1", "RU000A108EG6"});
   }

   /** Emits the fixed list once. */
   @Override
   public Flow isins() {
      return FlowKt.flowOf(isins);
   }
}
