/*
 * Restart lambda with two forms, chosen by which constructor built it. Kind 0 re-invokes the
 * overlay layout for a BondList. Kind 1 re-invokes the titled list for an ArrayList with a Titled
 * header. The items and extra fields hold different types in each kind, so invoke casts them
 * according to kind.
 */
package app.bond.ui;

import kotlin.Unit;
import app.bond.ui3.IxmeRexLayouts;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import bond.model.BondList;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import widgets.DateMath;

public final class BrokerListContent implements Function2 {
    /**
     * Set only by the constructors: 0 for the overlay form and 1 for the titled list form.
     */
    public final int kind;

    public final Object items;
    public final boolean enabled;
    public final long id;
    public final Function0 content;
    public final Function1 onClick;
    /**
     * Holds a Function1 in kind 0 and a Titled in kind 1.
     */
    public final Object extra;
    public final int flags;

    /**
     * Overlay form; flags here are the caller's changed flags and go through ChangedFlags.update
     * with the lowest bit set.
     */
    public BrokerListContent(BondList items, boolean enabled, long id, Function0 content, Function1 onClick, Function1 extra, int flags) {
        this.kind = 0;
        this.items = items;
        this.enabled = enabled;
        this.id = id;
        this.content = content;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Titled list form; the changed argument is not stored, and flags is passed on as the trailing
     * argument of TitledList.
     */
    public BrokerListContent(boolean enabled, ArrayList items, Titled extra, long id, Function0 content, Function1 onClick, int changed, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.items = items;
        this.extra = extra;
        this.id = id;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        int i;
        switch (this.kind) {
            case 0:
                // Kind 0 forwards the stored flags, with the lowest bit set, through
                // ChangedFlags.update.
                i = ChangedFlags.update(this.flags | 1);
                IxmeRexLayouts.showOverlay((BondList) this.items,
                        this.enabled,
                        this.id,
                        this.content,
                        this.onClick,
                        (Function1) this.extra,
                        composer,
                        i);
                break;
            default:
                // Kind 1 passes a fixed constant to ChangedFlags.update and hands the stored flags
                // to TitledList as a separate last argument.
                i = ChangedFlags.update(24577);
                DateMath.TitledList(this.enabled,
                        (ArrayList) this.items,
                        (Titled) this.extra,
                        this.id,
                        this.content,
                        this.onClick,
                        composer,
                        i,
                        this.flags);
                break;
        }

        return Unit.INSTANCE;
    }
}
