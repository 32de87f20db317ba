/*
 * Click callback that hands the captured account to onClick only while show was true at
 * construction. When show is false, invoking it does nothing and just returns Unit.
 */
package app.bond.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import bond.model.ItemType;

public final class BrokerDismissAction implements Function0 {
    public final boolean show;
    public final Function1 onClick;
    public final ItemType account;

    public BrokerDismissAction(boolean show, Function1 onClick, ItemType account) {
        this.show = show;
        this.onClick = onClick;
        this.account = account;
    }

    @Override
    public final Object invoke() {
        if (this.show) {
            this.onClick.invoke(this.account);
        }
        return Unit.INSTANCE;
    }
}
