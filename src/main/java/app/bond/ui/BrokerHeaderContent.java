/*
 * Restart lambda that re-invokes the bond filter item composable with the item, label, enabled and
 * visible flags, size and click callback it captured. Flags given at construction go, with their
 * lowest bit set, through ChangedFlags.update before the call. The second invoke argument is not
 * read.
 */
package app.bond.ui;

import kotlin.Unit;
import app.util.CommonUiUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import bond.model.ItemType;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

public final class BrokerHeaderContent implements Function2 {
    public final ItemType item;
    public final String label;
    public final boolean enabled;
    public final boolean visible;
    public final int width;
    public final int height;
    public final Function1 onClick;
    public final int flags;

    public BrokerHeaderContent(ItemType item, String label, boolean enabled, boolean visible, int width, int height, Function1 onClick, int flags) {
        this.item = item;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ChangedFlags.update(this.flags | 1);
        ItemType item = this.item;
        String label = this.label;
        int i2 = this.height;
        Function1 onClick = this.onClick;

        // Width is passed before height, matching the order in the constructor.
        CommonUiUtils.BondFilterItem(item, label, this.enabled, this.visible, this.width, i2, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
