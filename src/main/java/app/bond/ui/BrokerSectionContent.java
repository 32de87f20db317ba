/*
 * Content lambda for a swipeable section that draws one clickable box when enabled. The box has a
 * fixed color and a toolbar icon, and tapping it runs an open action. The variant picks the
 * replace-group key, the mode passed to BrokerOpenAction, and the toolbar icon kind, and the two
 * variants are otherwise the same. As in the panel lambda, the four-argument invoke casts and
 * delegates to the typed overload, and the body can be skipped when its flags say nothing changed.
 */
package app.bond.ui;

import android.content.Context;
import kotlin.Unit;
import app.util.CommonUiUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import graphics.ColorOps;
import graphics.ColorValues;
import V5.BitmapLoader;
import lambdas.ComposableLambdas;
import layout.LayoutScope;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyValueMarker;
import kotlinx.coroutines.CoroutineScope;
import app.search.SearchBondInfo;
import state.BondUiState;
import theme.ShapeDefaults;
import theme.ShapeTokens;

public final class BrokerSectionContent implements Function4 {
    /**
     * 0 selects open mode 0 with toolbar icon kind 1; any other value selects open mode 1 with
     * icon kind 4.
     */
    public final int variant;
    public final boolean enabled;
    /**
     * Despite the field name, this is a coroutine scope handed to the open action.
     */
    public final CoroutineScope viewModel;
    public final BondUiState state;
    public final BitmapLoader broker;
    public final SearchBondInfo config;
    public final Context context;
    public final Function1 onRetry;
    /**
     * Passed only to the toolbar icon content; it does not decide whether the box is drawn.
     */
    public final boolean expanded;

    public BrokerSectionContent(boolean enabled, CoroutineScope viewModel, BondUiState state, BitmapLoader broker, SearchBondInfo config, Context context, Function1 onRetry, boolean expanded, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.state = state;
        this.broker = broker;
        this.config = config;
        this.context = context;
        this.onRetry = onRetry;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object swipeState, Object offset, Object composer, Object changed) {
        // A wrong argument type fails here with a ClassCastException before the variant is
        // examined.
        return invoke((BondUiState) swipeState, (Float) offset, (Composer) composer, (Integer) changed);
    }

    public final Object invoke(BondUiState swipeState, Float offset, Composer composer, Integer changed) {
        // Captured fields are copied into locals up front because both variants read the same set.
        Unit unit = Unit.INSTANCE;
        boolean expanded = this.expanded;
        EmptyValueMarker empty = ComposerEmpty.MARKER;
        Function1 onRetry = this.onRetry;
        Context context = this.context;
        SearchBondInfo config = this.config;
        BondUiState state = this.state;
        boolean enabled = this.enabled;
        LayoutScope scopeInstance = LayoutScope.INSTANCE;
        switch (this.variant) {
            case 0: {
                int intValue = changed.intValue();
                // The LayoutScope change bit is filled in only when the caller has not already set
                // bits 1 to 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scopeInstance) ? 4 : 2;
                }
                // Same skip rule as the panel lambda: bits 1 and 10 set and bit 0 clear, with a
                // skipping composer.
                if ((intValue & 0x403) == 1026 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (enabled) {
                    int colorMode = ColorValues.colorMode;
                    ShapeTokens shapeTokens = ShapeDefaults.DEFAULT;
                    long brandColor = ColorOps.fromArgb(4282670737L);
                    composer.startReplaceGroup(769490945);
                    CoroutineScope viewModel = this.viewModel;
                    boolean hChanged = composer.changedInstance(viewModel);
                    // The remembered action is keyed on scope, state, broker, config, context and
                    // onRetry; the OR chain rebuilds it when any of them changed.
                    boolean z = composer.changed(state) | hChanged | composer.changedInstance(this.broker);
                    boolean hChanged2 = composer.changedInstance(config) | z;
                    boolean hChanged3 = composer.changedInstance(context) | hChanged2;
                    boolean invalid = composer.changed(onRetry) | hChanged3;
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when any key changed or the slot is still empty, as on
                    // first composition.
                    if (invalid || remembered == empty) {
                        // Passes mode 0 into BrokerOpenAction; the default variant passes 1 with
                        // otherwise identical arguments.
                        BrokerOpenAction action = new BrokerOpenAction(viewModel, this.state, this.broker, this.config, this.context, this.onRetry, 0);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.end(false);
                    // Icon kind 1 in the toolbar content tells this variant apart visually from
                    // the default one.
                    CommonUiUtils.ClickableBox(brandColor, 0.0F, onClick, ComposableLambdas.lambda(-1552148654, new ToolbarActions(1, expanded), composer), composer, intValue & 0xe | 0x6000);
                }
                return unit;
            }
            default: {
                int intValue = changed.intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scopeInstance) ? 4 : 2;
                }
                // The default variant repeats variant 0's flag handling exactly, so a change to
                // one usually needs the same change in the other.
                if ((intValue & 0x403) == 1026 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (enabled) {
                    int colorMode = ColorValues.colorMode;
                    ShapeTokens shapeTokens = ShapeDefaults.DEFAULT;
                    // Uses the same fixed color constant as variant 0.
                    long brandColor = ColorOps.fromArgb(4282670737L);
                    // Uses a group key different from variant 0's, so the composer does not
                    // confuse the remembered actions of the two variants.
                    composer.startReplaceGroup(922692155);
                    CoroutineScope viewModel = this.viewModel;
                    boolean hChanged = composer.changedInstance(viewModel);
                    boolean fChanged = composer.changed(state) | hChanged;
                    BitmapLoader broker = this.broker;
                    boolean z = fChanged | composer.changedInstance(broker);
                    boolean hChanged2 = composer.changedInstance(config) | z;
                    boolean hChanged3 = composer.changedInstance(context) | hChanged2;
                    boolean invalid = composer.changed(onRetry) | hChanged3;
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        BrokerOpenAction action = new BrokerOpenAction(viewModel, this.state, broker, this.config, this.context, this.onRetry, 1);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.end(false);
                    // Icon kind 4, together with open mode 1 above, are the only visible
                    // differences from variant 0.
                    CommonUiUtils.ClickableBox(brandColor, 0.0F, onClick, ComposableLambdas.lambda(-2088083605, new ToolbarActions(4, expanded), composer), composer, intValue & 0xe | 0x6000);
                }
                return unit;
            }
        }
    }
}
