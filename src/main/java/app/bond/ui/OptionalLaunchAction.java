/*
 * When invoke runs, wraps the holder's current bond info in a NewList and passes it to onResult.
 * Nothing is sent when getBondInfo() returns null. Both variant branches run the same steps, so
 * variant does not change the outcome.
 */
package app.bond.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionalLaunchAction implements Function0 {
    public final int variant;
    public final BondInListsState holder;
    public final Function1 onResult;

    public OptionalLaunchAction(BondInListsState holder, Function1 onResult, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getBondInfo() is read on each call, so the value sent is the one current at that
                // moment rather than at construction.
                ListBondInfo bondInfo = this.holder.getBondInfo();
                NewList action = bondInfo != null ? new NewList(bondInfo) : null;
                if (action != null) {
                    this.onResult.invoke(action);
                }
                return Unit.INSTANCE;
            default:
                bondInfo = this.holder.getBondInfo();
                action = bondInfo != null ? new NewList(bondInfo) : null;
                if (action != null) {
                    this.onResult.invoke(action);
                }
                return Unit.INSTANCE;
        }
    }
}
