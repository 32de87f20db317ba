/*
 * Composable body for a bond quote screen that first starts a remembered loading coroutine and
 * then draws one of five cards chosen by the ordinal of uiState.type. The coroutine, a
 * BondLoadCoroutine built from the captured quote and action, is kept in the composer's remembered
 * slot and handed to launchedEffect with Unit as its key. Each card call gets the captured search
 * info, formatter and uiState.options inside its own replace group. The quote and the two Float
 * values passed to invoke are not read by the body.
 */
package app.bond.ui;

import app.bond.ui2.IxmeRexComposables;
import app.bond.ui3.IxmeRexLayouts;
import app.bond.ui3.TextComposables;
import app.bonds.util.BondUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.callbacks.ComposeRenderer;
import app.calendar.CalendarDate;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import app.date.DateMath;
import app.errors.BranchErrors;
import kotlin.Unit;
import app.quote.BondQuote;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerKt;
import app.search.SearchBondInfo;
import app.search.SearchOptions;
import bond.model.IxmeRex;
import garbevo.settings.UserSettingsViewState;

public final class ComposeContentRenderer
        implements ComposeRenderer {
    public final BondQuote state;
    public final Function1 action;
    public final IxmeRex uiState;
    public final ViewState params;
    public final SearchBondInfo items;
    public final UserSettingsViewState callbacks;
    public final SearchOptions modifier;
    public final NumberFormatter textStyle;
    public final DateFormatter colors;
    public final CalendarDate scope;

    public ComposeContentRenderer(BondQuote state, Function1 action, IxmeRex uiState, ViewState params, SearchBondInfo items, UserSettingsViewState callbacks, SearchOptions modifier, NumberFormatter textStyle, DateFormatter colors, CalendarDate scope) {
        this.state = state;
        this.action = action;
        this.uiState = uiState;
        this.params = params;
        this.items = items;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.colors = colors;
        this.scope = scope;
    }

    @Override
    public final Object invoke(BondQuote bondQuote, Float from, Float to, Composer composer, Integer changed) {
        // 0x2001 masks bits 0 and 13, and the body is skipped only when bit 13 is set, bit 0 is
        // clear and the composer allows skipping. For changed = 8192 the masked value is 8192 and
        // the skip can happen; for 8193 it is 8193 and the body runs.
        if ((changed.intValue() & 0x2001) == 8192 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(769636494);
        BondQuote state = this.state;
        // The non-short-circuit | makes both changed calls run on every pass, so the composer
        // compares both keys each time rather than stopping at the first one that changed.
        boolean bl2 = composer.changed(state);
        Function1 action = this.action;
        boolean changedAny = bl2 | composer.changed(action);
        Object object7 = composer.rememberedValue();
        // Recreate the loading effect when the quote state or the callback changes.
        if (changedAny || object7 == ComposerEmpty.EMPTY) {
            object7 = new BondLoadCoroutine(state, action, null);
            composer.updateRememberedValue(object7);
        }
        Function2 effect = (Function2) object7;
        composer.end(false);
        ComposerKt.launchedEffect(composer, Unit.INSTANCE, effect);
        switch (this.uiState.type.ordinal()) {
            default: {
                // Any ordinal outside 0 to 4 throws the error returned by BranchErrors.noMatch.
                throw BranchErrors.noMatch(769647599, composer, false);
            }
            // Ordinal 4 is the only branch that passes the captured CalendarDate, here to ixmeRex.
            case 4: {
                composer.startReplaceGroup(-1909268880);
                DateFormatter dateFormatter = this.colors;
                IxmeRexComposables.ixmeRex(this.items, this.uiState.options, this.scope, this.textStyle, dateFormatter, null, null, composer, 0);
                composer.end(false);
                break;
            }
            // Ordinals 3, 2 and 1 share one argument order and differ only in the card function
            // called: settingsCard, quoteCard and scheduleCard.
            case 3: {
                composer.startReplaceGroup(-1909593605);
                TextComposables.settingsCard(0, this.items, this.callbacks, null, composer, this.textStyle, null, this.uiState.options);
                composer.end(false);
                break;
            }
            case 2: {
                composer.startReplaceGroup(-1909909061);
                BondUtils.quoteCard(0, this.items, this.callbacks, null, composer, this.textStyle, null, this.uiState.options);
                composer.end(false);
                break;
            }
            case 1: {
                composer.startReplaceGroup(-1910227400);
                DateMath.scheduleCard(0, this.items, this.callbacks, null, composer, this.textStyle, null, this.uiState.options);
                composer.end(false);
                break;
            }
            // Ordinal 0 is the only branch that also uses the menu model from params and the
            // captured search modifier.
            case 0: {
                composer.startReplaceGroup(-1910710225);
                ListMenuModel listMenuModel = this.params.menuModel;
                SearchOptions modifier = this.modifier;
                IxmeRexLayouts.listCard(this.items, this.callbacks, this.uiState.options, modifier, this.textStyle, this.colors, listMenuModel, null, null, composer, 0, 384);
                composer.end(false);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
