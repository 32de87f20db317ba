/*
 * Maps a list index, passed as an Integer, to a value from the captured list. Kind 0 returns the
 * id reached through a TabItem's tab, kind 1 the ListItem's key, and any other kind the element
 * itself.
 */
package app.bond.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import bond.model.ListItem;

public final class ListItemSelector implements Function1 {
    public final int kind;
    public final List items;

    public ListItemSelector(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        // The argument must be an Integer, and an index outside the list makes List.get throw.
        int n2 = (Integer)object;
        switch (n) {
            default: {
                object = this.items.get(n2);
                break;
            }
            case 1: {
                object = ((ListItem)this.items.get(n2)).key();
                break;
            }
            case 0: {
                object = ((TabItem)this.items.get(n2)).tab.item.id;
            }
        }
        return object;
    }
}
