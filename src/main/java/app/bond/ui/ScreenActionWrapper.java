/*
 * Captures the filter screen's flags, loan model, callback, price state and a MutableState so that
 * a no-argument call, such as a click, runs DateMath.handleFilterClick with them and returns Unit.
 * Both branches of the switch make the same call with the same fields, so kind does not change the
 * outcome.
 */
package app.bond.ui;

import S3.DateMath;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenActionWrapper implements Function0 {

    public final int kind;

    public final boolean expanded;

    public final LoanModel stateHolder;

    public final boolean enabled;

    public final Function1 onClick;

    public final boolean visible;

    public final PriceState sheetState;

    /**
     * Only the MutableState reference is stored, so the handler sees the value the state holds at
     * call time, while the booleans keep the values they had at construction.
     */
    public final MutableState config;


    public ScreenActionWrapper(

        final boolean expanded,

        final LoanModel holder,

        final Function1 callback,
        final boolean enabled,

        final boolean visible,
        final PriceState priceState,

        final MutableState config,

        final int kind
    )
    {
        this.kind = kind;

        this.expanded = expanded;

        this.stateHolder = holder;

        this.onClick = callback;
        this.enabled = enabled;

        this.visible = visible;
        this.sheetState = priceState;

        this.config = config;
    }

    @Override
    public Object invoke()
    {
        // Example: kind 0 and kind 7 reach identical calls; a change to expanded, enabled or
        // visible needs a new wrapper, because those fields are final.
        switch (this.kind)
        {
            case 0:

                DateMath.handleFilterClick(

                    this.expanded,

                    this.stateHolder,

                    this.onClick,
                    this.enabled,

                    this.visible,
                    this.sheetState,

                    this.config
                );

                return Unit.INSTANCE;

            default:

                DateMath.handleFilterClick(

                    this.expanded,

                    this.stateHolder,

                    this.onClick,
                    this.enabled,

                    this.visible,
                    this.sheetState,

                    this.config
                );

                return Unit.INSTANCE;
        }
    }
}
