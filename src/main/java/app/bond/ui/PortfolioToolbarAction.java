/*
 * Holds a report state, back and select callbacks, a modifier and an elevation, and when invoked
 * with a Composer passes them to ReportUiUtils.ReportRequestContent. The incoming changed value
 * must be a non-null Integer, or the cast and getClass call throw. The flags sent along are
 * computed from the constant 1, not from changed.
 */
package app.bond.ui;

import androidx.compose.runtime.Composer;
import M.ComposerKt;
import kotlin.Unit;
import app.composition.Modifier2;
import app.report.ui.ReportUiUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PortfolioToolbarAction implements Function2 {

    public final CurrencyScale state;
    public final Function0 onBack;

    public final Function1 onSelect;

    public final Modifier2 modifier;

    public final float elevation;

    public PortfolioToolbarAction(

        final CurrencyScale state,
        final Function0 onBack,

        final Function1 onSelect,
        final Modifier2 modifier,

        final float elevation,
        final int kind
    )
    {
        this.state = state;
        this.onBack = onBack;

        this.onSelect = onSelect;
        this.modifier = modifier;

        this.elevation = elevation;
    }

    // Restarts the report request content with forced changed flags.
    @Override
    public Object invoke(final Object composerArg, final Object changed)
    {
        final Composer composer = (Composer)composerArg;

        ((Integer)changed).getClass();

        final int changedFlags = ComposerKt.updateChangedFlags(1);

        final CurrencyScale state = this.state;

        final Modifier2 modifier = this.modifier;
        final float elevation = this.elevation;

        // onBack and onSelect are read from the fields directly while the others go through
        // locals; the values passed are the same either way.
        ReportUiUtils.ReportRequestContent(
            state,
            onBack,

            onSelect,
            modifier,

            elevation,

            composer,
            changedFlags
        );

        return Unit.INSTANCE;
    }
}
