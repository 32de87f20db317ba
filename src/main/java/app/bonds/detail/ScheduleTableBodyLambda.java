/*
 * Two-argument callback that replays BondInfoKt.showIssuerSeries with the issuer, bond, formatter
 * and modifier captured at construction, taking only the composer from its caller. Each lambdaId
 * branch, 0, 1 or any other, makes the same call.
 */
package app.bonds.detail;

import app.bond.card.BondInfoKt;
import app.ixmerex.CardBondInfo;
import app.ixmerex.CardIssuerInfo;
import app.currency.PriceFormatter;

import M.d_2;
import M.p_2;

import k6.n_2;

public final class ScheduleTableBodyLambda implements n_2 {
    // Identifies which of the merged lambdas this instance stands for.
    public final int lambdaId;
    /**
     * Flag word captured from the enclosing call; bit 0 is forced on before each reuse.
     */
    public final int $$changed;
    public final CardBondInfo $bondInfo;
    public final PriceFormatter $formatter;
    public final CardIssuerInfo $issuerInfo;
    public final Y.o_2 $modifier;

    public ScheduleTableBodyLambda(CardIssuerInfo cardIssuerInfo, CardBondInfo cardBondInfo,
                            PriceFormatter priceFormatter, Y.o_2 modifier2, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$issuerInfo = cardIssuerInfo;
        this.$bondInfo = cardBondInfo;
        this.$formatter = priceFormatter;
        this.$modifier = modifier2;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0: {
                // The second argument must be an Integer: a null fails at getClass and another
                // type fails at the cast, though its value is never read.
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets bit 0 of the captured flags, for example 4 becomes 5, before
                // d_2.V turns them into the value passed on.
                int iV = d_2.V(this.$$changed | 1);
                Y.o_2 modifier2 = this.$modifier;
                BondInfoKt.showIssuerSeries(this.$issuerInfo, this.$bondInfo, this.$formatter,
                        modifier2, composer, iV);
                return X5.z_2.a;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                int iV = d_2.V(this.$$changed | 1);
                Y.o_2 modifier2 = this.$modifier;
                BondInfoKt.showIssuerSeries(this.$issuerInfo, this.$bondInfo, this.$formatter,
                        modifier2, composer, iV);
                return X5.z_2.a;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                int iV = d_2.V(this.$$changed | 1);
                Y.o_2 modifier2 = this.$modifier;
                BondInfoKt.showIssuerSeries(this.$issuerInfo, this.$bondInfo, this.$formatter,
                        modifier2, composer, iV);
                return X5.z_2.a;
            }
        }
    }
}
