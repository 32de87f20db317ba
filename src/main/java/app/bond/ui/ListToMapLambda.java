/*
 * No-argument callback: kind 0 turns a list of ListItem into a fresh W.y_2 that maps each position
 * to that item's selected flag, and any other kind returns source unchanged.
 */
package app.bond.ui;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ListToMapLambda implements Function0 {
    // 0 maps each list item's index to its flag; any other value returns source.
    public final int kind;
    public final Object source;

    public ListToMapLambda(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Object obj = source;
                int size = ((List) obj).size();
                // Sized to the list length; for items with selected true then false the pairs are
                // (0, true) and (1, false), and an empty list produces no pairs.
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    Integer index = i;
                    Boolean selected = ((ListItem) ((List) obj).get(i)).selected;
                    arrayList.add(new Pair(index, selected));
                }
                W.y_2 mutableMap = new W.y_2();
                // The pairs pass through Y5.E_2.m0 before putAll copies them, and a new W.y_2 is
                // created on each call, so callers never share one map.
                mutableMap.putAll(Y5.E_2.m0(arrayList));
                return mutableMap;
            default:
                return source;
        }
    }
}
