/*
 * Restart lambda with two forms, chosen by which constructor built it. Kind 0 re-invokes the
 * action composable with a flag, a click callback and a modifier. Kind 1 re-invokes the list item
 * toggle with a ListItem, the flag and the callback. Both forms pass a fixed 1 through
 * ChangedFlags.update, and the flags constructor argument is not stored in either case.
 */
package app.bond.ui;

import kotlin.Unit;
import app.bond.ui2.IxmeRexComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import bond.model.ListItem;
import modifier.Modifier;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import widgets.DateMath;

public final class BrokerToggleContent implements Function2 {
    public final int kind;

    /**
     * Holds a ListItem in kind 1 and a Modifier in kind 0, so invoke casts it according to kind.
     */
    public final Object item;
    public final boolean flag;
    public final Function1 onClick;

    /**
     * Kind 1 constructor; flag takes the isTcs value and is passed to the toggle second, after the
     * item.
     */
    public BrokerToggleContent(ListItem item, boolean isTcs, Function1 onClick, int flags) {
        this.kind = 1;
        this.item = item;
        this.flag = isTcs;
        this.onClick = onClick;
    }

    /**
     * Kind 0 constructor; the modifier is stored in the shared item field.
     */
    public BrokerToggleContent(boolean isTcs, Function1 onClick, Modifier modifier, int flags) {
        this.kind = 0;
        this.flag = isTcs;
        this.onClick = onClick;
        this.item = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;

        switch (kind) {
            case 0:
                int changedFlags = ChangedFlags.update(1);
                // The flag comes first here, whereas in the toggle call the item comes first.
                IxmeRexComposables.IxmeRexAction(this.flag, this.onClick, (Modifier) this.item, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = ChangedFlags.update(1);
                // Any kind other than 0 reaches this branch, but only the ListItem constructor
                // sets such a kind.
                DateMath.ListItemToggle((ListItem) this.item, this.flag, this.onClick, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
