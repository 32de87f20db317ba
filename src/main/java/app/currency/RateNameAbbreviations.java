package app.currency;

import X5.j_2;
import Y5.E_2;
import java.util.HashMap;

public abstract class RateNameAbbreviations {
    /**
     * Keys match exactly, case and spacing included; several share a label, e.g. both CBR rates
     * give КС.
     */
    public static final HashMap LABELS = E_2.e0(new j_2("CBR KEY RATE", "КС"), new j_2("CBR REFUND RATE", "КС"), new j_2("EURIBOR", "EURIBOR"), new j_2("GCURVE OFZ", "КБД"), new j_2("INFLATION RUS", "Инфл."), new j_2("LIBOR", "LIBOR"), new j_2("RUONIA O/N", "RUONIA"), new j_2("RUONIA OVERNIGHT", "RUONIA"), new j_2("SOFR O/N", "SOFR"), new j_2("SOFR OVERNIGHT", "SOFR"), new j_2("SWAP RATE", "SWAP RATE"), new j_2("US FED FUNDS RATE", "US FED FUNDS RATE"), new j_2("UST YIELD", "UST YIELD"));
}
