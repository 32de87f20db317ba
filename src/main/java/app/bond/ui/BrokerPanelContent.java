/*
 * Content lambda for a swipeable panel that draws up to two clickable boxes from the captured
 * settings. With showHeader set it draws an accent-colored box whose tap launches the primary bond
 * task. With showFooter set it draws a fixed-color box whose tap runs an event handler on the
 * captured state holder. The four-argument invoke only casts its arguments and delegates to the
 * typed overload, and the composer can skip the whole body when its flags say nothing changed.
 */
package app.bond.ui;

import kotlin.Unit;
import app.util.CommonUiUtils;
import events.EventHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import graphics.ColorOps;
import graphics.ColorValues;
import lambdas.ComposableLambdas;
import layout.LayoutScope;
import palette.AppColors;
import palette.AppColorsLocal;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyValueMarker;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.search.SearchBondInfo;
import state.BondUiState;
import theme.ShapeDefaults;
import theme.ShapeTokens;

public final class BrokerPanelContent implements Function4 {
    public final boolean showHeader;
    public final CoroutineScope scope;
    public final BondUiState state;
    public final SearchBondInfo config;
    public final Function1 onClick;
    public final boolean showFooter;
    public final boolean enabled;
    public final MutableState holder;
    public final String label;

    public BrokerPanelContent(boolean showHeader, CoroutineScope scope, BondUiState state, SearchBondInfo config, Function1 onClick, boolean showFooter, boolean enabled, MutableState holder, String label) {
        this.showHeader = showHeader;
        this.scope = scope;
        this.state = state;
        this.config = config;
        this.onClick = onClick;
        this.showFooter = showFooter;
        this.enabled = enabled;
        this.holder = holder;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // A wrong argument type fails here with a ClassCastException before any drawing happens.
        return invoke((BondUiState) p1, (Float) p2, (Composer) p3, (Integer) p4);
    }

    public final Object invoke(BondUiState swipeState, Float offset, Composer composer, Integer changed) {
        LayoutScope scopeInstance = LayoutScope.INSTANCE;
        int intValue = changed.intValue();
        // When bits 1 to 2 of changed are both clear, they are filled in from whether the
        // LayoutScope instance changed: 4 if it changed, 2 if it did not.
        int flags = (intValue & 6) == 0 ? intValue | (composer.changed(scopeInstance) ? 4 : 2) : intValue;

        // 0x403 masks bits 0, 1 and 10. Equality with 1026 (0x402) needs bits 1 and 10 set and bit
        // 0 clear before the body may be skipped.
        if ((flags & 0x403) == 1026 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This group is closed after the header block whether or not the header is drawn, so
            // it must stay outside the showHeader test.
            composer.startReplaceGroup(769551915);
            EmptyValueMarker empty = ComposerEmpty.MARKER;
            boolean enabled = this.enabled;

            if (this.showHeader) {
                long brandColor = ((AppColors) composer.consume(AppColorsLocal.LOCAL)).accent;
                composer.startReplaceGroup(769556305);
                CoroutineScope scope = this.scope;
                // The remembered action is keyed on scope, state, config and onClick; any one of
                // them changing rebuilds it.
                boolean hChanged = composer.changedInstance(scope);
                BondUiState state = this.state;
                boolean z = hChanged | composer.changed(state);
                SearchBondInfo config = this.config;
                boolean hChanged2 = z | composer.changedInstance(config);
                Function1 onClick = this.onClick;
                boolean z2 = hChanged2 | composer.changed(onClick);

                Object remembered = composer.rememberedValue();
                // The empty marker means this slot has never been filled, as on first composition.
                if (z2 || remembered == empty) {
                    // Mode 0 makes the action launch the primary task.
                    BrokerLaunchAction action = new BrokerLaunchAction(scope, state, config, onClick, 0);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                Function0 onTap = (Function0) remembered;
                composer.end(false);
                // Only the low bits of the computed flags (mask 0xe) are passed on, combined with
                // fixed extra bits.
                CommonUiUtils.ClickableBox(brandColor, 0.0f, onTap, ComposableLambdas.lambda(-1141399468, new ToolbarActions(2, enabled), composer), composer, flags & 0xe | 0x6000);
            }
            composer.end(false);

            // The footer is drawn outside any replace group, after the header group has closed.
            if (this.showFooter) {
                int colorMode = ColorValues.colorMode;
                ShapeTokens shapeTokens = ShapeDefaults.DEFAULT;
                long brandColor = ColorOps.fromArgb(4290386458L);
                composer.startReplaceGroup(769602442);
                Object remembered = composer.rememberedValue();
                // Remembered with no keys: the handler is created on first composition and reused
                // afterward, even if holder is later a different object.
                if (remembered == empty) {
                    remembered = new EventHandler(this.holder, 8);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onTap = (Function0) remembered;
                composer.end(false);
                // The icon content gets the label and the enabled flag, and the flags sent on use
                // a different fixed constant from the header box.
                CommonUiUtils.ClickableBox(brandColor, 0.0f, onTap, ComposableLambdas.lambda(-968586563, new RemoveBookmarkIcon(this.label, enabled), composer), composer, flags & 0xe | 0x6c00);
            }
        }
        return Unit.INSTANCE;
    }
}
