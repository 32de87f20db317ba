package app.bond.ui;

import S3.DateMath;
import M.MutableState;
import X5.Unit;
import k6.ActionCallback;
import k6.BooleanCallback;

/**
 * Click callback that forwards the captured flags and state to DateMath.handleFilterClick.
 */
public final class ScreenActionWrapper implements ActionCallback {

    public final int kind;

    public final boolean expanded;

    public final LoanModel stateHolder;

    public final boolean enabled;

    public final BooleanCallback onClick;

    public final boolean visible;

    public final PriceState sheetState;

    public final MutableState config;


    /**
     * Parameter names differ from the fields: holder goes to stateHolder, callback to onClick, and
     * priceState to sheetState.
     */
    public ScreenActionWrapper(

        final boolean expanded,

        final LoanModel holder,

        final BooleanCallback callback,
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
        // Both branches make the same call, so kind has no effect on behaviour.
        switch (this.kind)
        {
            case 0:

                // Arguments are passed in constructor order. Swapping the three booleans compiles
                // silently, so keep their order.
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
