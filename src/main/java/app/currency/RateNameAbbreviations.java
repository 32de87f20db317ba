/*
 * Maps full rate names to shorter display labels; several keys share one label, for example both
 * RUONIA entries map to "RUONIA".
 */
package app.currency;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import java.util.HashMap;

public abstract class RateNameAbbreviations {
    /**
     * Lookups need the exact uppercase key, and get returns null for a name that is not listed.
     */
    public static final HashMap LABELS = MapsKt.hashMapOf(new Pair("CBR KEY RATE", "КС"), new Pair("CBR REFUND RATE", "КС"), new Pair("EURIBOR", "EURIBOR"), new Pair("GCURVE OFZ", "КБД"), new Pair("INFLATION RUS", "Инфл."), new Pair("LIBOR", "LIBOR"), new Pair("RUONIA O/N", "RUONIA"), new Pair("RUONIA OVERNIGHT", "RUONIA"), new Pair("SOFR O/N", "SOFR"), new Pair("SOFR OVERNIGHT", "SOFR"), new Pair("SWAP RATE", "SWAP RATE"), new Pair("US FED FUNDS RATE", "US FED FUNDS RATE"), new Pair("UST YIELD", "UST YIELD"));
}
