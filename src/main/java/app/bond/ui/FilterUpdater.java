/*
 * Packs a loan model, a change callback, a modifier and a number formatter into a two-argument
 * function that calls one of two DateMath screens with a Composer. The constructor used fixes
 * kind: the form that takes the modifier first sets 1 and leads to FilterSheetContent, and the
 * form that takes the model first sets 0 and leads to FilterContent. Each call passes the stored
 * values unchanged, together with flags computed from the constant 1.
 */
package app.bond.ui;

import androidx.compose.runtime.Composer;
import M.ComposerKt;
import S3.DateMath;
import kotlin.Unit;
import app.composition.Modifier2;
import app.currency.NumberFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterUpdater implements Function2 {
    /**
     * Only 0 selects FilterContent; every other value, which here means 1, selects
     * FilterSheetContent.
     */
    public final int kind;
    public final Modifier2 modifier;

    public final LoanModel stateHolder;

    public final Function1 onChange;

    public final NumberFormatter config;

    public FilterUpdater(

        final Modifier2 modifier,
        final LoanModel stateHolder,
        final Function1 onChange,
        final NumberFormatter config,

        final int changed
    )
    {
        this.kind = 1;

        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.onChange = onChange;
        this.config = config;
    }

    public FilterUpdater(

        final LoanModel stateHolder,
        final Function1 onChange,
        final Modifier2 modifier,
        final NumberFormatter config,

        final int changed
    )
    {
        this.kind = 0;

        this.stateHolder = stateHolder;
        this.onChange = onChange;
        this.modifier = modifier;
        this.config = config;
    }

    // Restarts the composable chosen by kind with forced changed flags.
    public Object invoke(final Object composerArg, final Object changed) {
        switch(this.kind)
        {
            case 0:
            {
                final Composer composer = (Composer)composerArg;

                ((Integer)changed).getClass();

                // The cast above throws if changed is not an Integer, and getClass throws on null;
                // the flags passed on are derived from the constant 1, not from changed.
                final int changedFlags = ComposerKt.updateChangedFlags(1);

                final LoanModel stateHolder = this.stateHolder;
                final Function1 onChange = this.onChange;
                final Modifier2 modifier = this.modifier;
                final NumberFormatter config = this.config;

                // The callee takes its arguments in a different order from the fields: flags,
                // model, composer, formatter, modifier, then callback.
                DateMath.FilterContent(changedFlags, stateHolder, composer, config, modifier, onChange);

                return Unit.INSTANCE;
            }

            default:
            {
                final Composer composer = (Composer)composerArg;
                ((Integer)changed).getClass();

                final int changedFlags = ComposerKt.updateChangedFlags(1);

                final LoanModel stateHolder = this.stateHolder;
                final Function1 onChange = this.onChange;

                final Modifier2 modifier = this.modifier;
                final NumberFormatter config = this.config;

                // This branch receives the same arguments in the same order as FilterContent, so
                // only the target screen differs.
                DateMath.FilterSheetContent(changedFlags, stateHolder, composer, config, modifier, onChange);

                return Unit.INSTANCE;
            }
        }
    }
}
