package app.bond.ui;

import base.Unit;
import functions.ActionCallback;
import functions.BooleanCallback;
import bond.model.ItemType;

public final class BrokerDismissAction implements ActionCallback {
    public final boolean show;
    public final BooleanCallback onClick;
    public final ItemType account;

    public BrokerDismissAction(boolean show, BooleanCallback onClick, ItemType account) {
        this.show = show;
        this.onClick = onClick;
        this.account = account;
    }

    @Override
    public final Object invoke() {
        // When show is false the click does nothing; otherwise the stored account goes to onClick.
        if (this.show) {
            this.onClick.invoke(this.account);
        }
        return Unit.INSTANCE;
    }
}
