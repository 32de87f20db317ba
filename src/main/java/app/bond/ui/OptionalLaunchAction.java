package app.bond.ui;

/**
 * Both variants behave the same way. Only a non-null holder.bondInfo produces a NewList for
 * onResult; if it is null, nothing is sent.
 */
public final class OptionalLaunchAction implements k6.a_2 {
    public final int variant;
    public final BondInListsState holder;
    public final k6.k_2 onResult;

    public OptionalLaunchAction(BondInListsState holder, k6.k_2 onResult, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // bondInfo is read from holder each time invoke runs, not when the action is
                // constructed.
                ListBondInfo bondInfo = this.holder.bondInfo;
                NewList action = bondInfo != null ? new NewList(bondInfo) : null;
                if (action != null) {
                    this.onResult.invoke(action);
                }
                return X5.z_2.a;
            default:
                bondInfo = this.holder.bondInfo;
                action = bondInfo != null ? new NewList(bondInfo) : null;
                if (action != null) {
                    this.onResult.invoke(action);
                }
                return X5.z_2.a;
        }
    }
}
