/*
 * Holds two untyped values, a modifier and a changed value. On invoke it casts the two values to
 * the types the chosen variant expects, then calls one of five rendering functions with the M.p_2
 * first argument and M.d_2.V(changed | 1) as flags. Variants 0 and 1 go to AdviserUiUtils, 2 to
 * IxmeRexComposables, 3 to BondInfoKt and any other value to IxmeRexContent. The casts are checked
 * only when invoke runs, so the constructor accepts any pair.
 */
package app.ui.card;

import app.bond.card.IxmeRexContent;
import app.bond.card.BondInfoKt;
import app.bond.ui2.IxmeRexComposables;
import app.ixmerex.CardBondInfo;
import app.ixmerex.CardIssuerInfo;
import app.currency.DateFormatter;
import app.search.CardItem;
import app.search.Filters;
import app.search.SearchBondInfo;
import app.ui.adviser.AdviserUiUtils;
import bond.model.IxmeRexOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda whose two arguments are interpreted according to the variant.
public final class CardPartContent implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Y.o_2 modifier;
    public final int changed;

    /**
     * The caller must pair the value types with the variant: variant 2 needs a SearchBondInfo
     * first and a DateFormatter second, or invoke throws ClassCastException.
     */
    public CardPartContent(Object first, Object second, Y.o_2 modifier, int i, int i2) {
        this.variant = i2;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The pair each variant expects: 0 takes Filters and Function0, 1 takes CardItem and
        // Function1, 2 takes SearchBondInfo and DateFormatter, and 3 takes CardIssuerInfo and
        // DateFormatter.
        switch (this.variant) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags = M.d_2.V(this.changed | 1);
                AdviserUiUtils.ClueStatusContent((Filters) this.first, (Function0) this.second, this.modifier, composer, iChangedFlags);
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = M.d_2.V(this.changed | 1);
                AdviserUiUtils.arrowIcon((CardItem) this.first, (Function1) this.second, this.modifier, composer2, iChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                M.p_2 composer3 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags3 = M.d_2.V(this.changed | 1);
                IxmeRexComposables.BondEmptyDetails((SearchBondInfo) this.first, (DateFormatter) this.second, this.modifier, composer3, iChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                M.p_2 composer4 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags4 = M.d_2.V(this.changed | 1);
                BondInfoKt.showIssuerInfo((CardIssuerInfo) this.first, (DateFormatter) this.second, this.modifier, composer4, iChangedFlags4);
                return Unit.INSTANCE;
            // Any other value expects a CardBondInfo and IxmeRexOptions, and modifier must also
            // be a Y.l_2.
            default:
                M.p_2 composer5 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags5 = M.d_2.V(this.changed | 1);
                IxmeRexContent.showCallPutHeader((CardBondInfo) this.first, (IxmeRexOptions) this.second, (Y.l_2) this.modifier, composer5, iChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
