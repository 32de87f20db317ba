/*
 * Restart lambda with two forms, each storing six positional arguments as Object. Kind 0
 * re-invokes the enum option list with an enum, a list, three callbacks and a modifier. Any other
 * kind calls render on an ItemRenderer held in first, passing it the remaining five values. Both
 * forms set the lowest bit of the stored flags and pass them through ChangedFlags.update.
 */
package app.bond.ui;

import kotlin.Unit;
import app.bond.ui2.IxmeRexComposables;
import cache.ComposableCache;
import app.bond.ui3.IxmeRexLayouts;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import layout.ScrollMetrics;
import modifier.Modifier;
import app.composition.ModifierCompanion;
import render.ItemRenderer;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

public final class BrokerOverlayContent implements Function2 {
    public final int kind;
    /**
     * Holds the selected Enum in kind 0 and the ItemRenderer itself in the other kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    public BrokerOverlayContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        int i;
        switch (this.kind) {
            case 0:
                i = ChangedFlags.update(this.flags | 1);
                // Kind 0 casts sixth to a general Modifier, while the other kind needs third to be
                // the ModifierCompanion instance.
                IxmeRexComposables.EnumOptionList((Enum) this.first,
                        (List) this.second,
                        (Function1) this.third,
                        (Function1) this.fourth,
                        (Function1) this.fifth,
                        (Modifier) this.sixth,
                        composer,
                        i);
                break;
            default:
                i = ChangedFlags.update(this.flags | 1);
                ((ItemRenderer) this.first).render(
                        (IxmeRexLayouts) this.second,
                        (ModifierCompanion) this.third,
                        (ScrollMetrics) this.fourth,
                        (ComposableCache) this.fifth,
                        (Function0) this.sixth,
                        composer,
                        i);
                break;
        }
        return Unit.INSTANCE;
    }
}
