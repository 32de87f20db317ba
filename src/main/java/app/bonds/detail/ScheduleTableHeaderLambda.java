/*
 * Two-argument callback that re-invokes BondInfoKt.showIssuerSection with the issuer, bond, price
 * formatter, date formatter and modifier captured at construction, taking only the composer from
 * its caller. Case 0 and every other lambdaId make the same call.
 */
package app.bonds.detail;

import app.bond.card.BondInfoKt;
import app.ixmerex.CardBondInfo;
import app.ixmerex.CardIssuerInfo;
import app.currency.DateFormatter;
import app.currency.PriceFormatter;

import M.d_2;
import M.p_2;

import k6.n_2;

public final class ScheduleTableHeaderLambda implements n_2 {
    // Identifies which of the merged lambdas this instance stands for.
    public final int lambdaId;
    /**
     * Flag word from the enclosing call; each invoke passes it on with bit 0 set.
     */
    public final int $$changed;
    public final CardBondInfo $bondInfo;
    public final DateFormatter $dateFormatter;
    public final PriceFormatter $formatter;
    public final CardIssuerInfo $issuerInfo;
    public final Y.o_2 $modifier;

    public ScheduleTableHeaderLambda(CardIssuerInfo cardIssuerInfo, CardBondInfo cardBondInfo,
                              PriceFormatter priceFormatter, DateFormatter dateFormatter, Y.o_2 modifier2, int i,
                              int lambdaId) {
        this.lambdaId = lambdaId;
        this.$issuerInfo = cardIssuerInfo;
        this.$bondInfo = cardBondInfo;
        this.$formatter = priceFormatter;
        this.$dateFormatter = dateFormatter;
        this.$modifier = modifier2;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0: {
                // The Integer argument is only type-checked: null fails at getClass and a
                // non-Integer fails at the cast.
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // For example a captured 2 becomes 3 before d_2.V converts it; the converted value
                // is the last argument to showIssuerSection, right after the composer.
                int iV = d_2.V(this.$$changed | 1);
                Y.o_2 modifier2 = this.$modifier;
                BondInfoKt.showIssuerSection(this.$issuerInfo, this.$bondInfo, this.$formatter,
                        this.$dateFormatter, modifier2, composer, iV);
                return X5.z_2.a;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                int iV = d_2.V(this.$$changed | 1);
                Y.o_2 modifier2 = this.$modifier;
                BondInfoKt.showIssuerSection(this.$issuerInfo, this.$bondInfo, this.$formatter,
                        this.$dateFormatter, modifier2, composer, iV);
                return X5.z_2.a;
            }
        }
    }
}
