/*
 * Writes the negation of a captured flag into a snapshot map under a captured integer key.
 */
package app.bond.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class MapToggleAction
        implements Function0 {
    public final SnapshotStateMap map;
    public final int key;
    public final boolean enabled;

    public MapToggleAction(SnapshotStateMap toggleMap, int n, boolean bl) {
        this.map = toggleMap;
        this.key = n;
        this.enabled = bl;
    }

    @Override
    public final Object invoke() {
        Integer integer = this.key;
        // The value comes from the flag fixed at construction, not from the map. With enabled
        // true, every call stores false.
        Boolean toggled = !this.enabled;
        this.map.put(integer, toggled);
        return Unit.INSTANCE;
    }
}
