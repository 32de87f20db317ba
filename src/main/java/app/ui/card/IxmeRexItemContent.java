/*
 * Captures a bond's info, user settings, card options, a price formatter, a modifier and an
 * HttpClientBuilder. On invoke it passes all of them, plus the M.p_2 first argument and flags from
 * M.d_2.V(1), to one card layout function. The three callees share one parameter order that
 * differs from the constructor's: flags, bond info, settings, builder, composer, price formatter,
 * modifier, then card options. No changed value is stored, so the flags input is always the
 * constant 1.
 */
package app.ui.card;

import app.bond.rows.DateMath;
import app.bond.ui3.TextComposables;
import app.bonds.util.BondUtils;
import app.currency.PriceFormatter;
import app.search.SearchBondInfo;
import bond.model.IxmeRexOptions;
import garbevo.settings.UserSettingsViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders one of the bond card item layouts, chosen by variant.
public final class IxmeRexItemContent implements Function2 {
    /**
     * Variant 0 renders ixmeRex, 1 renders BondItemCard, and any other value renders ActionRow.
     */
    public final int variant;
    public final SearchBondInfo bondInfo;
    public final UserSettingsViewState settings;
    public final IxmeRexOptions cardOptions;
    public final PriceFormatter priceFormatter;
    public final Y.o_2 modifier;
    public final HttpClientBuilder builder;

    /**
     * The last parameter sets variant, and this constructor takes settings before card options.
     */
    public IxmeRexItemContent(SearchBondInfo searchBondInfo, UserSettingsViewState userSettingsViewState, IxmeRexOptions ixmeRexOptions, PriceFormatter priceFormatter, Y.o_2 modifier, HttpClientBuilder builder, int i, int i2) {
        this.variant = i2;
        this.bondInfo = searchBondInfo;
        this.settings = userSettingsViewState;
        this.cardOptions = ixmeRexOptions;
        this.priceFormatter = priceFormatter;
        this.modifier = modifier;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                // The input to M.d_2.V never depends on the caller here, unlike the content
                // classes that OR a stored changed value with 1.
                int iChangedFlags = M.d_2.V(1);
                Y.o_2 modifier = this.modifier;
                HttpClientBuilder builder = this.builder;
                TextComposables.ixmeRex(iChangedFlags, this.bondInfo, this.settings, builder, composer, this.priceFormatter, modifier, this.cardOptions);
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = M.d_2.V(1);
                Y.o_2 modifier2 = this.modifier;
                HttpClientBuilder builder2 = this.builder;
                UserSettingsViewState userSettingsViewState = this.settings;
                BondUtils.BondItemCard(iChangedFlags2, this.bondInfo, userSettingsViewState, builder2, composer2, this.priceFormatter, modifier2, this.cardOptions);
                return Unit.INSTANCE;
            default:
                M.p_2 composer3 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags3 = M.d_2.V(1);
                Y.o_2 modifier3 = this.modifier;
                HttpClientBuilder builder3 = this.builder;
                UserSettingsViewState userSettingsViewState2 = this.settings;
                DateMath.ActionRow(iChangedFlags3, this.bondInfo, userSettingsViewState2, builder3, composer3, this.priceFormatter, modifier3, this.cardOptions);
                return Unit.INSTANCE;
        }
    }

    /**
     * This second constructor takes card options before settings and always sets variant to 0, so
     * instances it builds render TextComposables.ixmeRex.
     */
    public IxmeRexItemContent(SearchBondInfo searchBondInfo, IxmeRexOptions ixmeRexOptions, UserSettingsViewState userSettingsViewState, PriceFormatter priceFormatter, Y.o_2 modifier, HttpClientBuilder builder, int i) {
        this.variant = 0;
        this.bondInfo = searchBondInfo;
        this.cardOptions = ixmeRexOptions;
        this.settings = userSettingsViewState;
        this.priceFormatter = priceFormatter;
        this.modifier = modifier;
        this.builder = builder;
    }
}
