/*
 * Composable content that wraps a card around a nested scope lambda built from the captured
 * context, states, callbacks, formatter and volume data. When not skipped, it passes a FillElement
 * as the card's first argument and a corner shape built with 28. It takes the default component
 * colors with the container color replaced by the one from AppColorsLocal. The nested content is a
 * ComposeLambdaScope registered through composableLambda, which receives every captured value as
 * it was given.
 */
package app.bond.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.ComposableLambdas;
import app.currency.NumberFormatter;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.shape.ShapeHolder;
import app.shape.ShapesKt;
import app.theme.AppColors;
import app.theme.AppColorsLocal;
import app.theme.MaterialComponents;
import app.theme.ThemeColors;
import bond.model.LiveQuoteVolume;

public final class ScaffoldContent
        implements Function2 {
    public final Context context;
    public final MutableState expanded;
    public final MutableState pressed;
    public final Function0 onClose;
    public final NumberFormatter textStyle;
    public final Function1 onSelect;
    public final LiveQuoteVolume uiState;

    public ScaffoldContent(Context context, MutableState expanded, MutableState pressed, Function0 onClose, NumberFormatter textStyle, Function1 onSelect, LiveQuoteVolume uiState) {
        this.context = context;
        this.expanded = expanded;
        this.pressed = pressed;
        this.onClose = onClose;
        this.textStyle = textStyle;
        this.onSelect = onSelect;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Skips only when the low two bits of the changed flags are 2 and the composer can skip;
        // otherwise the whole card is emitted again.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            ShapeHolder shape = ShapesKt.cornerShape(28);
            // The container color is read from the AppColors in the composition local, so the card
            // follows whichever AppColors is provided above it.
            ThemeColors colors = ThemeColors.withContainer(MaterialComponents.defaultColors(composer), ((AppColors) composer.consume(AppColorsLocal.local)).containerColor);
            MutableState expanded = this.expanded;
            LiveQuoteVolume uiState = this.uiState;
            Context context = this.context;
            MutableState pressed = this.pressed;
            Function0 onClose = this.onClose;
            NumberFormatter textStyle = this.textStyle;
            Function1 onSelect = this.onSelect;
            MaterialComponents.card(fillElement, shape, colors, null, ComposableLambdas.composableLambda(484798171, new ComposeLambdaScope(context, expanded, pressed, onClose, textStyle, onSelect, uiState), composer), composer, 196608, 24);
        }
        return Unit.INSTANCE;
    }
}
